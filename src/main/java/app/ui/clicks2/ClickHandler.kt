/*
 * Routes a click to one of fourteen numbered actions, types 0 to 13, on the object passed as
 * target. Each action casts target to the screen, dialog or adapter class it expects. Any other
 * type falls through to a ResultDispatcher invoked with null. Several branches first build a
 * BUTTON_CLICK analytics event with a TYPE string and submit it through the target before acting.
 * A target that does not match its type fails with a ClassCastException at click time, not at
 * construction.
 */
package app.ui.clicks2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsEvent
import app.crypto.adapters.DispatchAdapter
import app.crypto.adapters.MotActivationFragment
import activation.MotDestinationFragment
import app.payment.card.CreditCardFragment
import app.payment.certificate.CertificateTextFragment
import app.payment.certificate.CertificateTextInputFragment
import app.payment.input.ResultDispatcher
import app.payment.profile.SkipProfileDialogFragment
import app.tod.shuttle.ShuttleTripSelectionFragment
import ticketholder.SparseViewHolder
import app.util3.ActivityLauncher
import com.belsavik.justride.sdk.ui.features.ticket.disclaimer.TicketActivationDisclaimerFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.general.SpreadTheLoveActivity
import com.cytadex.app.intro.onboarding.OnboardingFragment
import com.cytadex.app.mot.activation.MotActivationDetailsActivity
import com.cytadex.app.dordenex.LineServiceAlertSelectionActivity
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.app.tod.order.extras.TodOrderExtrasSelectionDialogFragment
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.paymentmethod.PaymentAccountPaymentMethodsFragment
import com.cytadex.payment.history.TransactionHistoryActivity
import com.cytadex.payment.protocol.TransactionsRequest
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextInputInfo

/**
 * Click listener shared by several screens: [type] selects the action, [target] is the screen or adapter it acts on.
 */
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnClickListener {
    /**
     * The action is fixed at construction, so one handler instance always runs the same branch;
     * the clicked view v is used only by types 2, 11 and 12.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val activity = target as TodOrderActivity
                // Without order extras the click does nothing: no event is sent and no dialog is
                // shown.
                if (activity.hasOrderExtras) {
                    val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    event.addString(AnalyticsAttributeKey.TYPE, "change_ride_options_clicked")
                    activity.submitEvent(event.build())
                    // A new dialog instance is created on every qualifying click and shown under
                    // this tag in the activity's fragment manager.
                    TodOrderExtrasSelectionDialogFragment()
                        .show(activity.supportFragmentManager, "order_extra_selection_dialog")
                }
            }

            1 -> {
                val fragment = target as CreditCardFragment
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                event.addString(AnalyticsAttributeKey.TYPE, "update_pango_credit_card_clicked")
                fragment.sendEvent(event.build())
                fragment.startCardUpdate(false)
            }

            2 -> SpreadTheLoveActivity.handleShareClick(target as SpreadTheLoveActivity, v)

            3 -> {
                val fragment = target as MotActivationFragment
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                event.addString(AnalyticsAttributeKey.TYPE, "reconnect_clicked")
                fragment.sendEvent(event.build())
                // Reconnecting reopens payment registration in PURCHASE mode, passing the
                // IsraelMot string to createIntent.
                fragment.startActivity(
                    PaymentRegistrationActivity.createIntent(
                        fragment.requireContext(),
                        PaymentRegistrationType.PURCHASE,
                        "IsraelMot"
                    )
                )
            }

            // No analytics event here; the click only forwards a DispatchAdapter built with 6 to
            // the fragment's Listener callbacks.
            4 -> (target as OnboardingFragment).notifyCallback(
                OnboardingFragment.Listener::class.java,
                DispatchAdapter(6)
            )

            5 -> {
                val activity = target as MotActivationDetailsActivity
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                event.addString(AnalyticsAttributeKey.TYPE, "mot_activation_details_support_clicked")
                // Besides the TYPE string, the event records the id of the activation details
                // currently shown.
                event.addValue(AnalyticsAttributeKey.ID, activity.details.id)
                activity.submitEvent(event.build())
                // Builds a dial intent from the support number in string resources and starts it
                // through ActivityLauncher.
                ActivityLauncher.startActivity(
                    activity,
                    ActivityLauncher.createDialIntent(activity.getString(StringResourceIds.payment_mot_pango_number))
                )
            }

            6 -> {
                val dialog = target as SkipProfileDialogFragment
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                event.addString(AnalyticsAttributeKey.TYPE, "ok_clicked")
                dialog.reportEvent(event.build())
                // The dialog is dismissed before its listener is notified;
                // dismissAllowingStateLoss does not throw if the host's state was already saved.
                dialog.dismissAllowingStateLoss()
                dialog.notifyDialogCallback(SkipProfileDialogFragment.Listener::class.java, DispatchAdapter(8))
            }

            7 -> (target as LineServiceAlertSelectionActivity).confirmSelection()

            8 -> {
                val activity = target as MotPaymentAccountActivity
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                event.addString(AnalyticsAttributeKey.TYPE, "payment_account_transaction_history_clicked")
                activity.submitEvent(event.build())
                // The history screen receives the MOT domain as the transactionsDomain extra.
                val domain = TransactionsRequest.TransactionsDomain.MOT
                val intent = Intent(activity, TransactionHistoryActivity::class.java)
                intent.putExtra("transactionsDomain", domain)
                activity.startActivity(intent)
            }

            9 -> {
                val fragment = target as CertificateTextFragment
                val fragmentManager = fragment.childFragmentManager
                // Checking the tag first keeps repeated taps from stacking a second input dialog
                // while one is still attached.
                if (fragmentManager.findFragmentByTag("text_input_fragment") == null) {
                    val spec = fragment.spec
                    val inputValue = fragment.inputValue
                    // Prefills with the value already entered, or with the spec's default when
                    // inputValue is null; for example, a field not yet filled shows
                    // spec.defaultValue.
                    val info = ProfileCertificateTextInputInfo(
                        "request_input",
                        spec.title,
                        spec.description,
                        spec.hint,
                        if (inputValue != null) inputValue.value else spec.defaultValue
                    )
                    val inputFragment = CertificateTextInputFragment()
                    // Bundle sized for its single entry, the input info stored under
                    // textInputInfo.
                    val bundle = Bundle(1)
                    bundle.putParcelable("textInputInfo", info)
                    inputFragment.arguments = bundle
                    inputFragment.show(fragmentManager, "text_input_fragment")
                }
            }

            10 -> {
                val fragment = target as ShuttleTripSelectionFragment
                val adapter = fragment.tripsRecyclerView.adapter
                if (adapter is ShuttleTripSelectionFragment.TripsAdapter) {
                    // A selectedPosition of -1 means no row is chosen, so trip stays null and the
                    // click does nothing.
                    val position = adapter.selectedPosition
                    val trip: TodShuttleTrip? = if (position != -1) adapter.trips[position] else null
                    if (trip != null) {
                        val state = fragment.requireBookingState()
                        // The pattern comes from the selector's displayed index; for example,
                        // index 1 picks the second entry of shuttle.patterns.
                        state.patternId = fragment.shuttle.patterns[fragment.patternSelector.displayedTextIndex].id
                        state.trip = trip
                        // Both stop indexes are set to -1, so no pickup or drop-off index from an
                        // earlier selection carries over to the new trip.
                        state.pickupStopIndex = -1
                        state.dropOffStopIndex = -1
                        val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        event.addString(AnalyticsAttributeKey.TYPE, "continue_clicked")
                        event.addString(AnalyticsAttributeKey.TRIP_ID, trip.id)
                        fragment.sendEvent(event.build())
                        fragment.continueBooking()
                    }
                }
            }

            11 -> {
                val adapter = target as MotDestinationFragment.DestinationsAdapter
                // The row's holder is read from the view tag; a missing tag or a holder whose
                // adapterPosition is -1 is ignored.
                val holder = v.tag as SparseViewHolder?
                if (holder != null && holder.adapterPosition != -1) {
                    adapter.select(holder.adapterPosition, true)
                }
            }

            12 -> TicketActivationDisclaimerFragment.v1(target as TicketActivationDisclaimerFragment, v)

            13 -> PaymentAccountPaymentMethodsFragment.onAddPaymentMethod(
                (target as PaymentAccountPaymentMethodsFragment.PaymentMethodsAdapter).`this$0`
            )

            else -> (target as ResultDispatcher).invoke(null)
        }
    }
}
