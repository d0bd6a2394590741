/*
 * Handles clicks on the wallet's ride-purchase rows with one listener class whose behaviour is
 * picked by the integer kind, so the types of target, payload and extra must match that kind. Kind
 * 0 records a button-click analytics event for a taxi provider and launches that provider's app
 * with a new dashboard order. Kind 1 and every other value take an account id, report the
 * registration click to the item, and open the payment registration screen for a purchase.
 */
package com.cytadex.app.tod.wallet.widget

import android.os.Parcelable
import android.view.View
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.taxi.TaxiOrder
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.transit.LocationDescriptor
import app.resources4.BaseFragment
import paymentlogin.PaymentLoginItem
import paymentmethod.PaymentMethodItem

/**
 * The casts below turn a kind and argument mismatch into a ClassCastException at click time, not
 * at construction.
 */
class TodRideWalletClickListener(private val target: BaseFragment, private val payload: Any, private val extra: Parcelable?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val widget = target as TodRideWalletPurchaseWidget
                val listItem = payload as View
                // The cast is to a non-null type, so extra must not be null for kind 0.
                val taxiProvider = extra as TaxiProvider
                // The provider id sent with the event ties the click to the tapped provider.
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    addAttribute(AnalyticsAttributeKey.TYPE, "tod_promo_clicked")
                    addAttribute(AnalyticsAttributeKey.PROVIDER, taxiProvider.id)
                }.build()
                recordEventInFragment(widget, event)

                val taxiAppInfo = taxiProvider.appInfo
                listItem.context.let {
                    val source = TaxiOrder.Source.DASHBOARD
                    val origin = LocationDescriptor.createCurrentLocation(it)
                    // Only the source and the current-location origin are filled in, and both
                    // remaining order arguments are null.
                    val taxiOrder = TaxiOrder(source, origin, null, null)
                    // Throws NullPointerException if cytadexActivity is null when the row is
                    // clicked.
                    taxiAppInfo.launcher.launch(widget.cytadexActivity!!, taxiProvider, taxiOrder, null)
                }
            }

            1 -> {
                (target as PaymentLoginItem).apply {
                    val accountId = payload as String
                    // Here extra may be null, because it is cast to a nullable status.
                    onRegistrationClick(accountId, extra as PaymentAccountContextStatus?)
                    // The registration type is always PURCHASE, whatever status was passed.
                    startActivity(PaymentRegistrationActivity.createStartIntent(requireContext(), PaymentRegistrationType.PURCHASE, accountId))
                }
            }

            else -> {
                (target as PaymentMethodItem).apply {
                    val accountId = payload as String
                    onRegistrationClick(accountId, extra as PaymentAccountContextStatus?)
                    startActivity(PaymentRegistrationActivity.createStartIntent(requireContext(), PaymentRegistrationType.PURCHASE, accountId))
                }
            }
        }
    }


}
