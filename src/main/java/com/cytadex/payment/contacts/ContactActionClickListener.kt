/*
 * Routes one view click to one of five actions chosen by actionId, casting the three untyped
 * constructor arguments to the types that branch expects. The creator must pair each id with
 * matching objects, or the casts throw ClassCastException. Ids 0 to 3 have their own branches, and
 * every other value falls to the service alert branch. The branches open contact additional info,
 * start purchase registration for an id after reporting analytics or updating account status, or
 * open service alert details. No state is kept between clicks, and each branch ends by starting an
 * activity.
 */
package com.cytadex.payment.contacts

import android.content.Intent
import android.view.View
import app.analytics2.AnalyticsEvent
import app.dispatch.AppCallbacks
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.dordenex.LineServiceAlertSelectionActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.dordenex.ServiceAlert
import com.cytadex.dordenex.ServiceAlertAffectedLine
import com.cytadex.ticketing.zalririx.alert.ZalririxBlockedFragment
import payment.account.PaymentAccountContextActivity
import app.payment.ui.VerifiedAccountItem
import ticketholder.SparseViewHolder

/** Click listener that runs one of several contact, registration or service alert actions, selected by [actionId]. */
class ContactActionClickListener(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val activity = first as PaymentAccountContactDetailsActivity
                val contact = second as PaymentAccountContact
                val holder = third as SparseViewHolder

                // The click is recorded with the contact id before navigation, so the event is
                // logged even if starting the activity fails.
                activity.trackEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .addAttribute(AnalyticsAttributeKey.TYPE, "contact_info_clicked")
                        .addAttribute(AnalyticsAttributeKey.CONTACT_ID, contact.id)
                        .build()
                )

                // The context comes from the holder's item view, while the activity itself starts
                // the intent.
                val context = holder.itemView.context
                val paymentSettings = activity.paymentSettings
                val contactId = contact.id

                // The extras carry the theme resource, the whole settings object and the contact
                // id under fixed string keys, which the receiving activity has to read back with
                // the same keys.
                val intent = Intent(context, PaymentAccountContactAdditionalInfoActivity::class.java)
                intent.putExtra("EXTRA_CUSTOM_THEME_RES_ID", paymentSettings.customThemeResId)
                intent.putExtra("paymentSettings", paymentSettings)
                intent.putExtra("contactId", contactId)
                activity.startActivity(intent)
                return
            }
            1 -> {
                val fragment = first as ZalririxBlockedFragment
                val peerId = second as String
                val peerName = third as String

                // Reading value initialises the lazy session on first access, before it is passed
                // to the analytics report.
                val session = fragment.sessionLazy.value
                AppCallbacks.reportAnalyticsEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    peerName,
                    "build(...)",
                    session
                )

                val intent = PaymentRegistrationActivity.createStartIntent(
                    fragment.requireContext(),
                    PaymentRegistrationType.PURCHASE,
                    peerId
                )
                fragment.startActivity(intent)

                return
            }
            2 -> {
                val paymentContextActivity = first as PaymentAccountContextActivity
                val peerId = second as String
                val contextStatus = third as PaymentAccountContextStatus
                // The account status is updated before the registration intent is built.
                paymentContextActivity.updateAccountStatus(peerId, contextStatus)
                val intent = PaymentRegistrationActivity.createStartIntent(
                    paymentContextActivity.requireContext(),
                    PaymentRegistrationType.PURCHASE,
                    peerId
                )
                // The intent goes through the activity's launcher rather than startActivity, so
                // the result is delivered to the callback registered with that launcher.
                paymentContextActivity.launcher.launch(intent)
                return
            }
            3 -> {
                val paymentAccountItem = first as VerifiedAccountItem
                val peerId = second as String
                val contextStatus = third as PaymentAccountContextStatus
                // This matches branch 2 but starts the activity directly, so no result comes back.
                paymentAccountItem.updateAccountStatus(peerId, contextStatus)
                val context = paymentAccountItem.requireContext()
                val registrationType = PaymentRegistrationType.PURCHASE
                val intent = PaymentRegistrationActivity.createStartIntent(context, registrationType, peerId)
                paymentAccountItem.startActivity(intent)
                return
            }
            else -> {
                // An unexpected actionId also lands here, so its arguments must have these types
                // or the first cast throws.
                val lineServiceAlertSelectionActivity = first as LineServiceAlertSelectionActivity
                val serviceAlert = second as ServiceAlert
                val serviceAlertAffectedLine = third as ServiceAlertAffectedLine
                // The details intent receives the whole alert but only the lineId of the affected
                // line.
                lineServiceAlertSelectionActivity.startActivity(
                    ServiceAlertDetailsActivity.createIntent(
                        lineServiceAlertSelectionActivity,
                        serviceAlert,
                        serviceAlertAffectedLine.lineId
                    )
                )
                return
            }
        }
    }
}
