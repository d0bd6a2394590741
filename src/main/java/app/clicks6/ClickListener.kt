/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor's
 * kind picks a branch, which casts instance to the type that branch expects and calls into it.
 * Most branches first build a BUTTON_CLICK analytics event with a TYPE attribute and submit it
 * through the host. They then act: show a dialog, send a request, advance or finish a flow step,
 * or move a pager or picker. Some branches read their payload from the clicked view's tag, so the
 * view must carry a tag of the expected type, and the listener keeps no state of its own between
 * clicks.
 */
package app.clicks6

import app.analytics2.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.DatePickerDialogFragment
import app.payment.certificate.CertificatePhotoFragment
import app.resources.DrawableIds
import app.resources.StringIds
import app.tod.subscriptionutil.getWeeklyDayNumbers
import app.ticketing.selection.PurchaseTypeSelectionFragment
import cardoption.CardOptionFragment
import collections.CollectionUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.linedetail.ui.LineDetailMapFragment
import com.cytadex.app.mot.activation.MotActivationDetailsActivity
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.qr.MotQrCodeFragment
import com.cytadex.app.tod.TodRideRatingDialogFragment
import com.cytadex.app.tod.bottomsheet.stateviews.TodAutonomousRideHeadingDropOffView
import com.cytadex.app.tod.center.rides.TodRideDetailsActivity
import com.cytadex.app.tod.model.TodRideVehicleAction
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity
import com.cytadex.app.tod.shuttle.booking.subscriptionenroll.TodShuttleBookingSubscriptionEnrollDialogFragment
import com.cytadex.app.tod.shuttle.booking.subscriptionenroll.TodShuttleBookingSubscriptionEnrollState
import com.cytadex.design.view.TextPicker
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.paymentmethod.PaymentAccountPaymentMethodsFragment
import com.cytadex.ticketing.purchase.PurchaseStep
import com.cytadex.ticketing.purchase.type.PurchaseType
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStep
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStepResult
import dialogs.AlertDialogFragment
import dialogs.ButtonDialogFragment
import java.util.Calendar
import activation.MotDestinationFragment
import activation.MotManualFareSelectionFragment
import activation.MotQrCodeSuggestionsFragment
import payment.PaymentRegistrationRequest
import payment.VerificationCodeRequest
import paymentstep.PaymentStepFragment
import photo.PhotoPromptDialogFragment
import pincode.PinCodeFragment
import popup.PopupDialogFragment
import privacy.PrivacyUpdateDialogFragment
import profile.DateOfBirthInputFragment
import util.Checks
import verification.VerificationCodeFragment

/**
 * Shared click listener for several screens; [kind] selects which handler runs on [instance].
 */
public class ClickListener (private val instance: Any, private val kind: Int): View.OnClickListener {

    /**
     * Pairing kind with an instance of another type makes the as-cast in that branch throw
     * ClassCastException. Every kind outside 0 to 22, negatives included, falls to the else
     * branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (instance as ActionHost).onActionClicked()
            1 -> (instance as LineDetailFragment).onHeaderClicked()
            2 -> {
                val fragment = instance as LineDetailMapFragment
                // The tag must hold a non-null Boolean saying whether the map is zoomed in; a
                // missing tag makes the cast fail rather than defaulting to false.
                val zoomedIn = v.tag as Boolean
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "zoom_out_in_clicked")
                recordEventInFragment(fragment, builder.build())
                // Not zoomed in means fitting the line's bounds; zoomed in means zooming to the
                // selected stop. With no bounds, or no selected stop, the click does nothing
                // beyond the analytics event.
                if (!zoomedIn) {
                    val bounds = fragment.lineBounds
                    if (bounds != null) {
                        if (!fragment.isMapReady()) {
                            // While the map is not ready, the same three steps are deferred in a
                            // closure over the captured bounds, so they use the bounds seen at
                            // click time.
                            fragment.runWhenMapReady {
                                fragment.lineBounds = bounds
                                fragment.zoomTo(fragment.mapFragment, bounds, true)
                                fragment.updateZoomButton(true)
                            }
                        } else {
                            fragment.lineBounds = bounds
                            fragment.zoomTo(fragment.mapFragment, bounds, true)
                            fragment.updateZoomButton(true)
                        }
                    }
                } else {
                    val stop = fragment.selectedStop
                    if (stop != null) {
                        fragment.zoomToStop(stop)
                    }
                }
            }
            3 -> {
                val dropOffView = instance as TodAutonomousRideHeadingDropOffView
                // A null tag means no action is attached to this view, and the click is ignored.
                val action = v.tag as TodRideVehicleAction?
                if (action != null) {
                    dropOffView.onVehicleActionClicked(action)
                }
            }
            4 -> {
                val fragment = instance as PinCodeFragment
                // Submits whatever the pin code view holds at click time; this branch does no
                // checking of its own.
                fragment.submitPinCode(fragment.pinCodeView.pinCode)
            }
            5 -> {
                val activity = instance as TodRideDetailsActivity
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "rating_promotion_clicked")
                activity.submit(builder.build())
                val fragmentManager = activity.supportFragmentManager
                // The tag lookup keeps repeat clicks from stacking a second rating dialog, while
                // the analytics event above is still sent on every click.
                if (fragmentManager.findFragmentByTag("TodRideRatingDialogFragment") == null) {
                    val rideId = activity.rideId
                    val bundle = Bundle()
                    Checks.notNull(rideId, "rideId")
                    // The dialog receives the ride id through its arguments under the rideId key.
                    bundle.putString("rideId", rideId)
                    val fragment = TodRideRatingDialogFragment()
                    fragment.arguments = bundle
                    fragment.show(fragmentManager, "TodRideRatingDialogFragment")
                }
            }
            6 -> (instance as PaymentStepFragment).onNextClicked()
            7 -> {
                val fragment = instance as CardOptionFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "pango_card")
                fragment.submit(builder.build())
                fragment.setCardSelected(true)
            }
            8 -> {
                val fragment = instance as VerificationCodeFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "resend_code")
                fragment.submit(builder.build())
                val r = fragment.verificationState
                // A non-null verificationState resends the verification code with the token and
                // registration id. Null sends the registration request again with only the phone
                // number. Both paths key the request by its own cache key and set forceRequest on
                // fresh default options. Each path routes the reply to its own callback.
                if (r != null) {
                    val request : VerificationCodeRequest = VerificationCodeRequest(
                        fragment.requestContext(),
                        fragment.phoneNumber,
                        fragment.verificationToken,
                        fragment.registrationId
                    )
                    val requestKey : String = request.getCacheKey()
                    val options = fragment.defaultRequestOptions()
                    options.forceRequest = true
                    fragment.sendRequest(requestKey, request, options, fragment.verificationCallback)
                } else {
                    val request : PaymentRegistrationRequest = PaymentRegistrationRequest(
                        fragment.requestContext(),
                        fragment.phoneNumber
                    )
                    val requestKey : String = request.getCacheKey()
                    val options = fragment.defaultRequestOptions()
                    options.forceRequest = true
                    fragment.sendRequest(requestKey, request, options, fragment.registrationCallback)
                }
            }
            9 -> {
                val fragment = instance as PurchaseTypeSelectionFragment
                val purchaseType = v.tag as PurchaseType?
                if (purchaseType != null) {
                    val typeId = purchaseType.id
                    val step: PurchaseStep = fragment.step as PurchaseTypeSelectionStep
                    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.put(AnalyticsAttributeKey.TYPE, "item_selected")
                    builder.put(AnalyticsAttributeKey.SELECTED_ID, typeId)
                    builder.put(AnalyticsAttributeKey.SELECTED_CAPTION, purchaseType.caption)
                    builder.put(AnalyticsAttributeKey.SELECTED_TYPE, step.analyticType)
                    fragment.submit(builder.build())
                    fragment.completeStep(PurchaseTypeSelectionStepResult(step.id, typeId))
                }
            }
            10 -> {
                val pager = (instance as ItineraryStepsBaseActivity).viewPager
                // Steps back one logical page, clamped at the first: from item 3 it moves to 2,
                // and from item 0 max(-1, 0) keeps it at 0.
                pager.setCurrentLogicalItem(Math.max(pager.currentLogicalItem - 1, 0), true)
            }
            11 -> {
                val activity = instance as TodShuttleBookingConfirmationActivity
                // Acts only while no booking is confirmed and a ride is selected; otherwise the
                // click is ignored, with no analytics.
                if (activity.confirmedBooking == null && activity.selectedRide != null) {
                    val days = getWeeklyDayNumbers(activity.subscriptionDays)
                    // A null or empty weekly day list gives tod_shuttle_recurring_set_clicked, and
                    // any chosen day gives tod_shuttle_recurring_details_clicked.
                    val type = if (days != null && !days.isEmpty())
                        "tod_shuttle_recurring_details_clicked" else "tod_shuttle_recurring_set_clicked"
                    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.put(AnalyticsAttributeKey.TYPE, type)
                    activity.submit(builder.build())
                    val state = TodShuttleBookingSubscriptionEnrollState(
                        activity.bookingInfo,
                        activity.selectedRide,
                        activity.subscriptionDays
                    )
                    val fragment = TodShuttleBookingSubscriptionEnrollDialogFragment()
                    val bundle = Bundle()
                    // The enroll dialog gets booking info, ride and current subscription days as
                    // one parcelable under selectionState.
                    bundle.putParcelable("selectionState", state)
                    fragment.arguments = bundle
                    fragment.show(activity.supportFragmentManager, "subscription_enroll")
                }
            }
            12 -> {
                val activity: CytadexActivity = instance as MotPaymentAccountActivity
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "payment_account_disconnect_clicked")
                activity.submit(builder.build())
                // This branch only shows a confirmation dialog tagged
                // confirm_disconnect_dialog_tag; nothing is disconnected here.
                val dialogBuilder = AlertDialogFragment.Builder(activity)
                dialogBuilder.setImage(DrawableIds.img_door_logout, false)
                dialogBuilder.setTag("confirm_disconnect_dialog_tag")
                dialogBuilder.setTitle(StringIds.payment_mot_profile_disconnect_title)
                dialogBuilder.setMessage(StringIds.payment_mot_profile_disconnect_subtitle)
                dialogBuilder.setPositiveButton(StringIds.payment_mot_profile_disconnect_button)
                dialogBuilder.setCancelable(true)
                activity.showAlertDialog(dialogBuilder.build())
            }
            13 -> {
                val fragment = instance as CertificatePhotoFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "take_photo_clicked")
                builder.put(AnalyticsAttributeKey.ID, fragment.certificate.id)
                builder.putValue(AnalyticsAttributeKey.STATUS, fragment.certificate.status)
                recordEventInFragment(fragment, builder.build())
                val certificateId = fragment.certificate.id
                // The bundle is sized for its single entry and hands the certificate id to
                // finishStep after the event is recorded.
                val bundle = Bundle(1)
                bundle.putString("certificate_id", certificateId)
                fragment.finishStep(true, false, bundle)
            }
            14 -> {
                val fragment: CytadexFragment = (instance as MotDestinationFragment.SelectedLineHolder).fragment
                // With a null host the nullable cast skips both the event and the line selection.
                // A non-null host of any other activity type still makes the cast throw.
                val activity = fragment.hostActivity as MotQrCodeActivationActivity?
                if (activity != null) {
                    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.put(AnalyticsAttributeKey.TYPE, "change_line_clicked")
                    builder.put(AnalyticsAttributeKey.SELECTED_TYPE, "mot_dest_stop_selection_step")
                    fragment.submit(builder.build())
                    activity.showLineSelection()
                }
            }
            15 -> {
                val fragment: CytadexFragment = instance as MotQrCodeSuggestionsFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "mot_suggestions_manual_fare_selection_clicked")
                fragment.submit(builder.build())
                // Unlike kind 14, the host is cast with no null check, so this branch requires the
                // fragment to be hosted by a MotQrCodeActivationActivity.
                val activity = fragment.hostActivity as MotQrCodeActivationActivity
                val isGpsDisruption = activity.activationInfo.isGpsDisruption
                val bundle = Bundle()
                // The GPS disruption flag from the activation info is forwarded to the manual fare
                // step through its arguments.
                bundle.putBoolean("isGpsDisruption", isGpsDisruption)
                val fareSelectionFragment = MotManualFareSelectionFragment()
                fareSelectionFragment.arguments = bundle
                activity.showStep(fareSelectionFragment, "manual_fare_selection", true)
            }
            16 -> {
                val dialog = instance as ButtonDialogFragment
                val callback = dialog.findCallback()
                if (callback != null) {
                    val dialogTag = dialog.dialogTag
                    // The button at index 2, the third in the list, is reported to the callback.
                    // The dialog is dismissed whether or not a callback was found.
                    callback.onDialogButtonClicked(dialog.extras(), dialog.buttons.get(2), dialogTag)
                }
                dialog.dismiss()
            }
            17 -> {
                val dialog = instance as PrivacyUpdateDialogFragment
                val context = dialog.requireContext()
                // The click is logged twice, once directly to Firebase and once as an app
                // analytics event. Consent is then recorded with a cause string naming the
                // call-to-action.
                FirebaseAnalytics.getInstance(context).a(null, "privacy_update_dialog_continue_click")
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "continue_clicked")
                dialog.submit(builder.build())
                dialog.agreeToPrivacy(context, "PRIVACY_AGREED_BY_CTA_CLICK")
            }
            18 -> {
                val fragment = instance as MotQrCodeFragment
                // Details open for the first activation only; its id is added to the event through
                // putOptional.
                val activation: MotActivation = CollectionUtils.first(fragment.activations)
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "mot_activation_details_clicked")
                builder.putOptional(AnalyticsAttributeKey.ID, activation.id)
                fragment.submit(builder.build())
                val activity = fragment.hostActivity
                val intent = Intent(activity, MotActivationDetailsActivity::class.java)
                intent.putExtra("activation", activation)
                fragment.startActivity(intent)
            }
            19 -> (instance as PopupDialogFragment).dismissAllowingStateLoss()
            20 -> PaymentAccountPaymentMethodsFragment.openAddPaymentMethod(
                (instance as PaymentAccountPaymentMethodsFragment.PaymentMethodsAdapter).fragment
            )
            21 -> {
                val dialog = instance as PhotoPromptDialogFragment
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "take_photo_clicked")
                val event = builder.build()
                // The event goes through the application's analytics manager under the POPUP flow
                // rather than through the dialog.
                AppContextWrapper.from(dialog.requireContext(), CytadexAppApplication::class.java)
                    .analyticsManager.submit(AnalyticsFlowKey.POPUP, event)
                // The flag is set before the callback runs and before dismissal, so code reading
                // it during either sees the take-photo choice.
                dialog.takePhotoClicked = true
                dialog.notifyCallback(PhotoPromptDialogFragment.Callback::class.java) { callback ->
                    callback.onTakePhotoClicked()
                }
                dialog.dismissAllowingStateLoss()
            }
            22 -> {
                val picker = instance as TextPicker
                val animator = picker.viewAnimator
                // The previous-direction animations are installed before showPrevious so stepping
                // back animates in that direction. The buttons and selection listeners are then
                // updated for the new item.
                animator.setInAnimation(picker.previousInAnimation)
                animator.setOutAnimation(picker.previousOutAnimation)
                animator.showPrevious()
                picker.updateButtons()
                picker.notifySelectionChanged()
            }
            else -> {
                // Reached by every kind not matched above, not only by one reserved value.
                val fragment: Fragment = instance as DateOfBirthInputFragment
                val activity = fragment.activity
                if (activity != null) {
                    // If the fragment is attached, focus is cleared in its activity before the
                    // picker opens.
                    val currentFocus = activity.currentFocus
                    currentFocus?.clearFocus()
                }
                // The picker opens on today's date; Calendar.MONTH is zero-based, so March is
                // passed as 2.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                val bundle = Bundle()
                bundle.putInt("year", year)
                bundle.putInt("month", month)
                bundle.putInt("dayOfMonth", dayOfMonth)
                // The flags allowHistory=true and allowFuture=false go to the picker. It is shown
                // on the fragment's child fragment manager under date_of_birth_picker.
                bundle.putBoolean("allowHistory", true)
                bundle.putBoolean("allowFuture", false)
                val dialog = DatePickerDialogFragment()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "date_of_birth_picker")
            }
        }
    }
}
