/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type picks a
 * branch, and that branch casts target to the object it expects and acts on it. Most branches log
 * a BUTTON_CLICK analytics event and then change state on the target, such as toggling a transport
 * card, returning a text value, activating a fare, picking or confirming a payment method, or
 * closing a dialog. The final branch checks the feedback form field by field and, when every check
 * passes, submits it through a chain of Play services tasks on the IO executor.
 */
package app.clicks8

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.fragment.app.n_2

import com.google.android.gms.tasks.Tasks
import com.google.android.material.card.MaterialCardView
import com.belsavik.justride.sdk.ui.features.ticket.TicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.gallery.embedded.ZendeskGalleryFragment
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.app.intro.onboarding.OnboardingLoginActivity
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare
import com.cytadex.payment.account.PaymentAccountActivity
import com.cytadex.payment.account.paymentmethod.PaymentMethodConfirmation
import com.cytadex.payment.account.paymentmethod.PaymentMethodDialog
import com.cytadex.request.RequestOptions
import com.cytadex.tripplanner.TripPlannerTransportType

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import bikestations.BikeStationDialog
import app.compat.BundleUtils
import callbacks.IndexedCallback
import completion.CompletionCallback
import app.util.CallbackDispatcher
import feedback.FeedbackRequest
import feedbacktasks.SubmitCallable
import app.analytics.MapSettingsFormatter
import app.callbacks.MiscHelpers
import holders.ToggleHolder
import app.payment.certificate.CertificateTextInputFragment
import activation.MotManualFareSelectionFragment
import app.converter.PaymentAccountManager
import paymentrequests.ConfirmPaymentMethodRequest
import app.util3.StringUtils2
import successcallbacks.MultiCallback
import app.tripplanner.prefs.TripPlannerPrefs
import app.resources4.ComponentHolder

/**
 * The target and type must match: a mismatched pair throws ClassCastException in the cast. Any
 * type outside 0 to 8 falls into the feedback-form branch.
 */
class DispatchingClickListener(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Transport type card toggled
            0 -> {
                val outer = (target as SearchResult.ItemClickListener).outer
                val selectedTypes = outer.selectedTypes
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val cardView = view as MaterialCardView
                cardView.toggle()

                // Each card must carry its TripPlannerTransportType as its tag. The checked state
                // is read after toggle(), so it is the new state.
                val selectedType = cardView.tag as TripPlannerTransportType
                val checked = cardView.isChecked
                if (checked) {
                    selectedTypes.add(selectedType)
                } else {
                    selectedTypes.remove(selectedType)
                }

                // The button follows the new count. For example, if minimumSelectionCount()
                // returns 1 and the user unchecks the only selected card, the size drops to 0 and
                // the button is disabled.
                outer.confirmButton.isEnabled = selectedTypes.size >= outer.minimumSelectionCount()

                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "transport_type_clicked")
                    putString(AnalyticsAttributeKey.ACTIVITY_NAME, outer.activityName())
                    putEncodedId(AnalyticsAttributeKey.ID, MapSettingsFormatter.formatId(selectedType))
                    putBoolean(AnalyticsAttributeKey.IS_CHECKED, checked)
                }
                outer.logEvent(builder.build())
            }

            // Login cancelled
            1 -> {
                val activity = target as OnboardingLoginActivity
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "cancel_clicked")
                }
                activity.logActivityEvent(builder.build())
                activity.cancelLogin()
            }

            // Text input confirmed
            2 -> {
                val fragment = target as CertificateTextInputFragment
                // If validation fails or the value is null, nothing is returned and the dialog
                // stays open.
                if (fragment.inputFieldView.validate()) {
                    val inputFieldValue = fragment.inputFieldView.inputFieldValue
                    if (inputFieldValue != null) {
                        val resultKey = fragment.textInputInfo.resultKey
                        // The value is passed under resultKey before the dialog is dismissed.
                        // dismissAllowingStateLoss still closes it after the state has been saved.
                        n_2.a(BundleUtils.bundleOf("inputFieldValue" to inputFieldValue), fragment, resultKey)
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }

            3 -> TicketFragment.z1(target as TicketFragment, view)

            // Fare selected
            4 -> {
                val adapter = target as MotManualFareSelectionFragment.FareAdapter
                // Views without a fare tag are ignored.
                val ruleFare = view.tag as MotQrCodeActivationFare?
                if (ruleFare != null) {
                    val outer: CytadexFragment = adapter.outer
                    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        putString(AnalyticsAttributeKey.TYPE, "fare_clicked")
                        putId(AnalyticsAttributeKey.ID, ruleFare.activation.id)
                        val regionFare = ruleFare.regionFare
                        putId(AnalyticsAttributeKey.ITEM_ID, regionFare.region.id)
                        val price = regionFare.price
                        putAmount(AnalyticsAttributeKey.BALANCE, AnalyticsUtils.formatAmount(price.amount))
                        putString(AnalyticsAttributeKey.CURRENCY_CODE, price.amount.currencyCode)
                    }
                    // The event is logged before activation. The host activity must be a
                    // MotQrCodeActivationActivity.
                    outer.logEvent(builder.build())
                    (outer.cytadexActivity as MotQrCodeActivationActivity).activateFare(ruleFare,
                            null, null, false)
                }
            }

            5 -> {
                val holder = target as ToggleHolder
                val toggleView = holder.view
                // Flips the activated flag on the holder's view, then asks the holder to refresh.
                toggleView.isActivated = !toggleView.isActivated
                holder.refresh()
            }

            // Payment method picked
            6 -> {
                val dialog = target as PaymentMethodDialog
                // Any non-null tag dismisses the dialog, even an unknown type, or a credit_card
                // tag with no payment method, which notifies no listener.
                val tag = view.tag as PaymentMethodDialog.Tag?
                if (tag != null) {
                    when (tag.type) {
                        "add" -> dialog.notifyListener(PaymentMethodDialog.ValueListener::class.java,
                                IndexedCallback(13))
                        "credit_card" -> {
                            if (tag.paymentMethod != null) {
                                dialog.notifyListener(PaymentMethodDialog.ValueListener::class.java,
                                        CallbackDispatcher(tag, 29))
                            }
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            // Payment method confirmed
            7 -> {
                val confirmation = target as PaymentMethodConfirmation
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "confirm_clicked")
                }
                confirmation.logDialogEvent(builder.build())
                // The confirmation must be hosted by a PaymentAccountActivity, or the cast throws.
                val activity: CytadexActivity = confirmation.hostActivity as PaymentAccountActivity
                val request = ConfirmPaymentMethodRequest(activity.requestContextProvider.requestContext(),
                        confirmation.params)
                // Request id: type prefix, "#" and the hash of the request data
                val requestClass = ConfirmPaymentMethodRequest::class.java
                val idBuilder = StringBuilder()
                MiscHelpers.appendTypePrefix(requestClass, idBuilder, "#")
                // Because the id comes from the hash of requestData, confirmations with equal
                // params share the same request id.
                val requestId = idBuilder.append(request.requestData.hashCode()).toString()
                val requestOptions = RequestOptions()
                // The request is sent with forceRefresh set to true, and
                // confirmation.requestHandler receives the result.
                requestOptions.forceRefresh = true
                activity.sendRequest(requestId, request, requestOptions, confirmation.requestHandler)
            }

            8 -> (target as BikeStationDialog).dismissAllowingStateLoss()

            // Feedback form submitted
            else -> {
                val activity = target as FeedbackFormActivity
                // Focus is cleared on all four fields first, so the later requestFocus lands on
                // the single field that fails.
                activity.subjectLayout.clearFocus()
                activity.detailsLayout.clearFocus()
                activity.emailLayout.clearFocus()
                activity.feedbackLayout.clearFocus()

                // Checks run in order and only the first failure is shown. Any failure then falls
                // through to log an event with IS_VALID false.
                if (activity.selectedType == null || activity.selectedSubtype == null) {
                    activity.header.setSubtitle(R.string.feedback_form_type_error)
                    activity.header.setSubtitleThemeTextColor(R.attr.colorError)
                    // Scrolls the list to the header so the type error subtitle is visible.
                    activity.findViewById<View>(R.id.feedback_list).scrollTo(0, activity.header.top)
                } else if (!StringUtils2.hasText(activity.subjectText.text)) {
                    activity.subjectLayout.error = activity.getString(R.string.feedback_form_required_empty)
                    activity.subjectLayout.requestFocus()
                } else if (!StringUtils2.isValidEmail(activity.emailText.text)) {
                    activity.emailLayout.error = activity.getString(R.string.email_error)
                    activity.emailLayout.requestFocus()
                } else if (activity.feedbackText.text.toString().trim { it <= ' ' }.length < 5) {
                    activity.feedbackLayout.error = activity.getString(R.string.feedback_form_your_feedback_error, 5)
                    activity.feedbackLayout.requestFocus()
                } else {
                    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        putString(AnalyticsAttributeKey.TYPE, "submit_clicked")
                        putBoolean(AnalyticsAttributeKey.IS_VALID, true)
                    }
                    activity.logActivityEvent(builder.build())

                    // The attachments are read from the gallery fragment. If that fragment is
                    // absent, no request is built, although the valid-submit event has already
                    // been logged.
                    val fragment = activity.findFragment(R.id.gallery) as ZendeskGalleryFragment?

                    if (activity.selectedType != null && activity.selectedSubtype != null && fragment != null) {
                        val subject = StringUtils2.asString(activity.subjectText.text)
                        val email = StringUtils2.asString(activity.emailText.text)
                        val phone = StringUtils2.asString(activity.phoneText.text)
                        val message = StringUtils2.asString(activity.feedbackText.text)

                        // The user id comes from the "user_context" system service, which must
                        // return a ComponentHolder.
                        val userId = (activity.getSystemService("user_context") as ComponentHolder).component.id
                        val accountId = PaymentAccountManager.getInstance().accountId
                        val attachments: Collection<*> = fragment.attachments.values
                        val feedbackRequest = FeedbackRequest(activity.appId, activity.selectedType,
                                activity.selectedSubtype, subject, email, userId, accountId, phone, message,
                                Collections.unmodifiableList(
                                        if (attachments is List<*>) attachments else ArrayList(attachments)))

                        // Progress is shown before the asynchronous work starts.
                        activity.showProgress(true)

                        val userContextHolder = activity.appDataParts.getPart("USER_CONTEXT") as ComponentHolder?
                        val tripPlannerPrefs =
                                activity.appDataParts.getPart("TRIP_PLANNER_CONFIGURATION") as TripPlannerPrefs?

                        val service: ExecutorService = CytadexExecutors.IO
                        // SubmitCallable runs on the IO executor. MultiCallback with the feedback
                        // request is chained there only if that step succeeds, and the completion
                        // callback is scoped to the activity, so Play services drops it once the
                        // activity stops.
                        Tasks.call(service, SubmitCallable(activity, userContextHolder, tripPlannerPrefs, 1))
                                .onSuccessTask(service, MultiCallback(14, activity, feedbackRequest))
                                .addOnCompleteListener(activity, CompletionCallback(activity, 21))
                    }
                    // Returning here skips the IS_VALID false event below.
                    return
                }

                // Only reached after a failed check, so each invalid submit attempt is logged
                // once.
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, "submit_clicked")
                    putBoolean(AnalyticsAttributeKey.IS_VALID, false)
                }
                activity.logActivityEvent(builder.build())
            }
        }
    }
}
