/*
 * Dispatches one Callback result to one of five actions chosen by the integer kind, casting target
 * and result to the types that action needs. Kinds 0 to 3 each have a branch, and every other
 * value, negatives included, falls to the refreshable branch. A mismatched kind, target or result
 * makes a cast throw, so the creator must pair each kind with the matching target, and the caller
 * must pass the matching result type.
 */
package com.cytadex.app.home.dashboard

import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.Callback
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.contacts.PaymentAccountContactAdditionalInfoActivity
import com.cytadex.payment.registration.steps.input.InputSecondaryAction
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFare
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStep
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStepFragment
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStepResult
import app.analytics2.AnalyticsEvent
import refresh.RefreshableValue
import app.payment.input.InputFieldsInstructionsFragment

/**
 * Callback whose action is selected by [kind].
 */
class DashboardCallback2(val target: Any?, val kind: Int) : Callback<Any?> {
    override fun invoke(result: Any?) {
        when (kind) {
            // Kind 0 ignores the result and only refreshes the location services item.
            0 -> (target as LocationServicesStateSection).updateLocationServicesStateItem()
            1 -> {
                val activity = target as PaymentAccountContactAdditionalInfoActivity
                val profile = result as PaymentProfile
                // The click is recorded before the edit screen starts, tagged with the profile id
                // and the activity's contact id.
                activity.submitEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, "payment_account_edit_profile_clicked")
                        .putServerId(AnalyticsAttributeKey.ID, profile.id)
                        .putString(AnalyticsAttributeKey.CONTACT_ID, activity.contactId)
                        .build()
                )
                activity.startActivity(
                    PaymentAccountEditProfileActivity.createStartIntent(
                        activity,
                        profile.id,
                        activity.paymentSettings.paymentContext,
                        activity.contactId
                    )
                )
            }
            2 -> {
                val fragment = target as SuggestedTicketFareSelectionStepFragment
                val fare = result as SuggestedTicketFare
                // The step id comes from the fragment's current step, so the completed result
                // pairs that step with the chosen fare.
                val step = fragment.step as SuggestedTicketFareSelectionStep
                fragment.completeStep(SuggestedTicketFareSelectionStepResult(step.id, fare))
            }
            3 -> {
                val fragment = target as InputFieldsInstructionsFragment
                val action = result as InputSecondaryAction
                fragment.submitEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .putString(AnalyticsAttributeKey.TYPE, "footer_action_clicked")
                        .putString(AnalyticsAttributeKey.ID, fragment.step.id)
                        .putString(AnalyticsAttributeKey.ACTION, action.type)
                        .build()
                )
                // After the analytics event, the action goes to the Listener found through
                // notifyCallback, and the lambda returns true once the listener has run.
                fragment.notifyCallback(InputFieldsInstructionsFragment.Listener::class.java) { listener ->
                    listener.onSecondaryActionClicked(action)
                    true
                }
            }
            else -> {
                val refreshable = target as RefreshableValue
                val status = result as Int
                // Only status 0 triggers a reload: the cached value is cleared before compute,
                // then the fresh value is published. Any other status, such as 1, leaves the value
                // untouched.
                if (status == 0) {
                    refreshable.cached = null
                    refreshable.publish(refreshable.compute())
                }
            }
        }
    }
}
