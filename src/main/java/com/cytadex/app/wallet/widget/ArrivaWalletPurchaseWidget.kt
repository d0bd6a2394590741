/*
 * Shows a purchase card in the wallet whose content and click target follow the view model's
 * payment state. For each emitted state, the code either hides the fragment's root view or records
 * a content-shown analytics event, installs a click handler on the card and makes both card and
 * root visible. Connected states open a web view at the web shop URL, and disconnected states
 * start payment registration.
 */
package com.cytadex.app.wallet.widget

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.resources4.SimpleFragment
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.web.WebViewActivity

class ArrivaWalletPurchaseWidget :
    SimpleFragment(
        LayoutIds.arriva_wallet_purchase_widget,
    ) {

    /**
     * Scoped to this fragment; its uiState drives every visibility and click change below.
     */
    private val viewModel: ArrivaWalletPurchaseWidgetViewModel by viewModels()

    /**
     * Assigned in onViewCreated before the state collection starts, so the click handlers never
     * see it unset.
     */
    private lateinit var webShopCard: MaterialCardView

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        webShopCard = view.requireViewById(ViewIds.web_shop_card)

        // Collection is bound to the view lifecycle owner, so it follows the view rather than the
        // fragment instance; each state re-applies visibility and replaces the card's click
        // listener.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is WalletPaymentState.Connected -> {
                    val webShopUrl = it.webShopUrl
                    // A connected account without a shop URL has nothing to open, so the whole
                    // widget is hidden.
                    if (webShopUrl == null) {
                        view.isGone = true
                    } else {
                        recordEventInFragment(
                            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                                put(AnalyticsAttributeKey.TYPE, "arriva_purchase_widget")
                                put(AnalyticsAttributeKey.STATUS, PaymentAccountContextStatus.CONNECTED)
                            }.build(),
                        )
                        // The listener captures webShopUrl from this emission; a later state
                        // replaces the listener.
                        webShopCard.setOnClickListener {
                            recordEventInFragment(
                                this@ArrivaWalletPurchaseWidget,
                                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                                    .apply { addAttribute(AnalyticsAttributeKey.TYPE, "arriva_open_web_shop") }
                                    .build(),
                            )
                            val title = getString(StringResourceIds.more_shop_title)
                            startActivity(WebViewActivity.createIntent(requireContext(), webShopUrl, title))
                        }
                        webShopCard.isVisible = true
                        // Needed because an earlier Hide state or null URL may have left the root
                        // gone.
                        view.isVisible = true
                    }
                }
                is WalletPaymentState.Disconnected -> {
                    recordEventInFragment(
                        AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            put(AnalyticsAttributeKey.TYPE, "arriva_purchase_widget")
                            put(AnalyticsAttributeKey.STATUS, it.paymentAccountContextStatus)
                        }.build(),
                    )
                    // Copied to a local so the click handler starts registration with the context
                    // from this emission.
                    val defaultPaymentContext = it.defaultPaymentContext
                    webShopCard.setOnClickListener {
                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        builder.with(AnalyticsAttributeKey.TYPE, "arriva_join_to_service")
                        builder.with(AnalyticsAttributeKey.ID, "web_shop")
                        recordEventInFragment(this@ArrivaWalletPurchaseWidget, builder.build())
                        startActivity(PaymentRegistrationActivity.createStartIntent(requireContext(), PaymentRegistrationType.REGISTRATION, defaultPaymentContext))
                    }
                    webShopCard.isVisible = true
                    // Restores the root, which an earlier Hide may have hidden.
                    view.isVisible = true
                }
                is WalletPaymentState.Hide -> view.isGone = true
            }
        }
    }
}
