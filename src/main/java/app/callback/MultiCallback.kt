/*
 * Adapts one captured target object to a dozen callback interfaces (task listeners, continuations,
 * activity-result handlers, predicates, jobs, future resolvers and capture filters), so a single
 * class can be handed wherever any of those callbacks is expected. Each override casts target to
 * the type that callback needs. Where several targets share one interface, the override branches
 * on kind to pick the cast and the work. The only state is those two constructor values, and no
 * state is shared between calls. A caller must pair each kind with a target of the matching type,
 * because an unmatched pair fails with a ClassCastException at the cast, and any unlisted kind
 * falls into that method's else branch.
 */
package app.callback

import android.app.Activity
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.CaptureSession
import androidx.compose.foundation.gestures.snapping.e_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.resources.StringIds
import app.request.ErrorCodes
import app.analytics2.AnalyticsEvent
import app.util3.AppUtils
import app.util3.CompatUtils
import app.util3.ItemPredicate
import app.util3.StringUtils2
import app.camera.CaptureResultUtils
import app.payment.input.InputFieldsFragment
import app.plurals.PluralIds
import com.braze.managers.f0_2
import com.zalririx.sdk.internal.utils.X
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.jobs.ticket.sync.SyncTicketsJobExecutor
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.app.itinerary.view.NextArrivalsView
import com.cytadex.app.mot.qr.MotQrCodeFragment
import com.cytadex.app.reports.community.CommunityStopReportsActivity
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.commons.utils.RtlUtils
import com.cytadex.database.DbEntityRef
import com.cytadex.design.view.list.ListItemView
import com.cytadex.location.LocationHelper
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PersonalDetails
import com.cytadex.payment.account.personalinfo.PaymentAccountDetailsActivity
import com.cytadex.payment.clearance.tokenization.TokenizeStatus
import com.cytadex.payment.registration.AccountRegistrationData
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.transit.Schedule
import com.cytadex.util.phone.PhoneNumberFormatter
import com.cytadex.util.time.Time
import config.AppConfiguration
import futures.PermissionListener
import functions.CaptureFilter
import functions.Consumer
import logging.Logger
import fentetix.FenteTixActionHandler
import passengers.PassengersAdditionFragment
import paymentform.PaymentFormFragment
import payload.ActionMessage
import prompt.LocationPromptController
import registration.PaymentRegistrationEnterPhoneFragment
import registration.RegistrationStepFragment
import resolver.MultiResolver
import results.ActivityResultHandler
import tokenization.TokenizationController
import java.nio.ByteBuffer
import java.util.Formatter
import java.util.Locale

/**
 * Shared callback implementation; [kind] selects the behaviour applied to [target].
 */
class MultiCallback(val target: Any, val kind: Int) :
    PermissionListener,
    OnFailureListener,
    Continuation<Any, Task<Any?>>,
    OnCompleteListener<Any>,
    Consumer,
    OnSuccessListener<Any>,
    ActivityResultHandler,
    ItemPredicate,
    Job,
    X.a_2,
    CallbackToFutureAdapter.Resolver<Void?>,
    CaptureFilter {

    /**
     * Runs the target as a Runnable once the preceding task finishes, ignoring that task's result
     * and exception. Because kind is not consulted here, every instance used as a continuation
     * must wrap a Runnable.
     */
    override fun then(task: Task<Any>): Task<Any?> {
        (target as Runnable).run()
        // Returning a task already completed with null lets the next chained step run at once
        // instead of waiting on further work.
        return Tasks.forResult(null)
    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            8 -> (target as InputFieldsFragment).onTaskComplete()
            // Passes false to the view model's loading state once the task completes, whether it
            // succeeded or failed.
            3 -> (target as TodBookingOrderViewModel).loadingState.j(false)
            9 -> {
                // A failed task is treated the same as a successful one that produced no status:
                // status becomes null and onStatus is skipped.
                val status = if (task.isSuccessful)
                    task.result as TokenizeStatus?
                else
                    null
                (target as TokenizationController.Listener).owner.run {

                    if (status != null) {
                        onStatus.invoke(status)
                    }
                    // The fallback starts only while isActive is still set and no usable status
                    // arrived. For example, a failure (null) or NOT_PROCESSED starts it, while any
                    // other status goes to onStatus alone.
                    if (isActive.get() && (status == null || status == TokenizeStatus.NOT_PROCESSED)) {
                        fallback.start()
                    }
                }
            }
            14 -> f0_2.a(target as f0_2, task)
            20 -> {
                val activity = target as PaymentAccountDetailsActivity
                // Progress is hidden before the result is checked, so it clears on both the error
                // path and the success path.
                activity.hideProgress()
                // A failed task and a null result both leave account null, which shows a generic
                // error toast and closes the activity.
                val account = if (task.isSuccessful) task.result as PaymentAccount? else null
                activity.account = account
                if (account == null) {
                    Toast.makeText(activity, StringIds.general_error_title, Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    // The cast is nullable, so a missing CONFIGURATION entry passes null straight
                    // into getDisplayName.
                    val configuration =
                        activity.appDataParts.get("CONFIGURATION") as AppConfiguration?
                    val details = account.personalDetails
                    val name = PersonalDetails.getDisplayName(configuration, details)
                    val email = details.email
                    // Values that StringUtils2.isEmpty reports as empty are replaced by an empty
                    // string before they are shown.
                    activity.nameItemView.setSubtitle(if (StringUtils2.isEmpty(name)) "" else name)
                    activity.emailItemView.setSubtitle(if (StringUtils2.isEmpty(email)) "" else email)

                    val phoneView = activity.phoneItemView.subtitleView
                    val isRTL = RtlUtils.isRtl(activity)
                    // On API 17 and above, alignment is set through text alignment, and older
                    // levels fall back to gravity. Either way the number sits at the start for
                    // left-to-right locales and at the end for right-to-left ones.
                    if (CompatUtils.isApiAtLeast(17)) {
                        phoneView.setTextAlignment(if (!isRTL) View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_VIEW_END)
                    } else {
                        phoneView.setGravity(if (!isRTL) Gravity.START else Gravity.END)
                    }
                    // The view itself is forced to left-to-right so the digits and plus sign of an
                    // international number keep their order in RTL layouts, while the alignment
                    // set above still places the text on the locale's side.
                    phoneView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    // activity.account was just set to account, so these are the same personal
                    // details as details.
                    val phoneNumber = activity.account.personalDetails.phoneNumber
                    // A missing number shows an empty subtitle. Any other number is formatted in
                    // international form, with a plus sign and the country calling code.
                    phoneView.text = if (phoneNumber != null) PhoneNumberFormatter.format(
                        activity,
                        phoneNumber,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    ) else ""

                    // A birth date of -1 means no date and gives an empty subtitle. Any other
                    // value is read as epoch milliseconds and formatted as a one-day range in UTC
                    // with numeric day, month and year, so the shown day does not shift with the
                    // device time zone.
                    activity.birthDateItemView.setSubtitle(
                        details.birthDate.takeUnless { it == -1L }?.let {
                            DateUtils.formatDateRange(
                                activity,
                                Formatter(),
                                it,
                                it,
                                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
                                "UTC"
                            ).toString()
                        }.orEmpty()
                    )

                    // A null address gives an empty subtitle.
                    val address = details.address
                    activity.addressItemView.setSubtitle(
                        if (address != null) address.run {
                            // Joins the address parts with StringUtils2.SEPARATOR. The country
                            // appears as its name in the current locale's language, followed by
                            // its code in brackets: a code of DE under an English locale gives
                            // Germany (DE).
                            StringUtils2.join(
                                StringUtils2.SEPARATOR, addressLine1, addressLine2, city, String.format(
                                    null,
                                    "%1\$s (%2\$s)",
                                    CompatUtils.getLocale(activity.resources.configuration).language.let { language -> Locale(language, countryCode).displayCountry },
                                    countryCode
                                ), state, postalCode
                            )
                        } else ""
                    )
                }
            }
            else -> {
                // Any kind not matched above treats the target as the feedback form, whose
                // progress indicator is hidden first on every outcome.
                val activity = target as FeedbackFormActivity
                activity.showProgress(false)
                // Only a successful task whose result is exactly Boolean true counts as sent. A
                // false, null or non-Boolean result, or a failed task, goes to the error branch.
                if (task.isSuccessful && true == task.result) {
                    activity.reportEvent(
                        AnalyticsEvent.Builder(AnalyticsEventKey.TASK_COMPLETED).apply {
                            setString(AnalyticsAttributeKey.TYPE, "feedback_form_feedback_sent")
                            setBoolean(AnalyticsAttributeKey.SUCCESS, true)
                        }.build()
                    )
                    // The returned task is not awaited, so the toast and finish below run
                    // immediately, without waiting for this background work.
                    Tasks.call(
                        CytadexExecutors.IO,
                        com.belsavik.justride.sdk.platform.storage.a_2(activity, 3)
                    )
                    Toast.makeText(
                        activity,
                        StringResourceIds.feedback_form_success,
                        Toast.LENGTH_LONG
                    ).show()
                    activity.finish()
                } else {
                    // On failure the activity stays open and the error is shown in the coordinator
                    // view. The same analytics event is then sent with SUCCESS false.
                    Snackbar.make(
                        activity.findViewById(ViewIds.coordinator),
                        StringResourceIds.feedback_form_server_error,
                        Snackbar.LENGTH_LONG
                    ).n()
                    activity.reportEvent(
                        AnalyticsEvent.Builder(AnalyticsEventKey.TASK_COMPLETED).apply {
                            setString(AnalyticsAttributeKey.TYPE, "feedback_form_feedback_sent")
                            setBoolean(AnalyticsAttributeKey.SUCCESS, false)
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * Kind 1 reports the exception through the purchase activity. Every other kind treats the
     * target as the payment form fragment, and requireContext throws if that fragment is no longer
     * attached when the failure arrives.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            // Errors are reported under the "Belsavik" provider name.
            1 -> (target as PurchaseTicketActivity).handleProviderError("Belsavik", exception)
            else -> (target as PaymentFormFragment).showError(
                ErrorCodes.createError(
                    target.requireContext(),
                    "receive_url_error",
                    exception
                )
            )
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            12 -> (target as LocationPromptController).run {
                // The settings callback is stored before computeState runs, so the recomputed
                // state reflects the new location settings.
                this.locationSettings = result as LocationHelper.LocationSettingsCallback
                updateState(computeState())
            }
            5 -> {
                val index = result as MetroEntityIndex
                val activity = target as CommunityStopReportsActivity
                // The stop is looked up by the activity's stopId, and its icon, name and
                // description fill the header list item.
                val stop = index.findStop(activity.stopId)
                activity.findViewById<ListItemView>(ViewIds.header).run {
                    setIcon(stop.icon)
                    setTitle(stop.name)
                    setSubtitle(stop.description)
                }
            }
            else -> {
                // The buffer is wrapped before the checks. The action runs only when both itemId
                // and action are non-null; otherwise the message is dropped.
                val message = ActionMessage(result as ByteBuffer)
                val handler = target as FenteTixActionHandler
                val position = handler.itemId
                if (position != null) {
                    val voiceCallback = handler.action
                    if (voiceCallback != null) {
                        handler.performAction(position, voiceCallback, message)
                    }
                }
            }
        }
    }

    /**
     * Hands the shared registration data to each registration step fragment and always returns
     * true, so no item is filtered out.
     */
    override fun invoke(p1: Any): Boolean =
        (target as AccountRegistrationData).run {
            (p1 as RegistrationStepFragment).setRegistrationData(this)
            true
        }

    override fun a() {
        com.zalririx.sdk.internal.services.heartbeat.a_2.b(
            target as com.zalririx.sdk.internal.services.heartbeat.a_2
        )
    }

    /**
     * The completer is stored inside a block synchronized on the session's monitor, so the
     * assignment is ordered with other code that locks the same object. The returned string labels
     * the future in its description, as CallbackToFutureAdapter uses it.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any =
        (target as CaptureSession).run {
            synchronized(a) {
                e_2.k("Release completer expected to be null", this.l == null)
                this.l = completer
                "Release[session=$this]"
            }
        }

    /**
     * p1 is ignored in both branches. Kind 0 defers to the target, and any other kind builds a new
     * future from a MultiResolver wrapping the pipeline owner's capture controller.
     */
    override fun apply(p1: Any?): ListenableFuture<Void?> =
        when (kind) {
            0 -> (target as androidx.camera.view.a_2).d.g()
            else -> {
                val captureController = (target as CaptureResultUtils.PipelineStep).owner.captureController
                CallbackToFutureAdapter.getFuture(MultiResolver(captureController, 19))
            }
        }

    override fun convert(p1: Any?): Any? =
        when (kind) {
            // Turns an integer id into a shape-segment reference and resolves it at once when the
            // index already holds that segment. An unknown id gives an unresolved reference rather
            // than null.
            4 -> {
                val stopId = ServerId(p1 as Int)
                DbEntityRef.newShapeSegmentRef(stopId).apply {
                    (target as MetroEntityIndex).shapeSegmentsById[stopId]?.let { resolveTo(it) }
                }
            }
            else -> (target as com.cytadex.app.itinerary.view.NextArrivalsView.LegSchedule).run {
                // Inside this nested run the innermost receiver is MultiCallback, which has no
                // leg, so leg still resolves from the target. The result is a new schedule for the
                // same leg, built from the Time and keeping whether it is real-time.
                this@MultiCallback.run {
                    com.cytadex.app.itinerary.view.NextArrivalsView.LegSchedule(leg, Schedule.ofTime(p1 as Time), p1.isRealTime())
                }
            }
        }

    /**
     * Runs as a job by delegating to the ticket sync executor and returning its result unchanged.
     */
    override fun execute(): JobResult = (target as SyncTicketsJobExecutor).execute()

    override fun handleResult(result: Any) {
        when (kind) {
            7 -> (target as PassengersAdditionFragment).run {
                // A result other than RESULT_OK, or an OK result with no data intent, leaves the
                // passenger list untouched.
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.run {
                        // A missing contactIds extra clears the list rather than keeping the
                        // previous selection.
                        val list: List<String> = getStringArrayListExtra("contactIds") ?: emptyList()
                        passengerIds.run { clear(); addAll(list) }
                        // The accessory count adds one to the number of selected contacts: two
                        // returned contacts show 3.
                        val text = (passengerIds.size + 1).toString()
                        itemView.setAccessoryText(text)
                        // No toast appears when the list is empty. The plural text is chosen from
                        // the number of contacts returned.
                        if (list.isNotEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                resources.getQuantityString(
                                    PluralIds.payment_account_contacts_addition,
                                    list.size
                                ), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            10 -> (target as PaymentRegistrationEnterPhoneFragment).run {
                val result = result as ActivityResult
                // Any throwable from reading, parsing, formatting or submitting the hinted number
                // is caught, logged and reported with isEnabled false.
                try {
                    val activity = requireActivity()
                    val clientClient =
                        Identity.getSignInClient(activity)
                    val phone = clientClient.getPhoneNumberFromIntent(result.data)

                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    val phoneNumber = Phonenumber.PhoneNumber()
                    phoneNumberUtil.t(
                        phone,
                        null,
                        false,
                        phoneNumber
                    )
                    // The spinner position is derived from the parsed number together with the
                    // current locale's country.
                    val position = PhoneNumberFormatter.getCountryCodePosition(
                        activity, phoneNumber.b(),
                        AppUtils.getCurrentLocale(activity).country
                    )
                    countryCodeSpinner.setSelection(position)

                    val text =
                        PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    phoneNumberInput.setText(text)
                    // The flag is read after the text is set, so it reflects any enabling done
                    // while that text was applied.
                    val isNextEnabled = nextButton.isEnabled

                    Logger.d(
                        "PaymentRegistrationEnterPhoneFragment",
                        "Phone Number Hint result: raw=%1\$s, formatted=%2\$s, isEnabled=%3\$s",
                        phone, text, isNextEnabled
                    )

                    // The hint is reported before any automatic submission, with no error
                    // attached.
                    reportPhoneNumberHint(phone, null, isNextEnabled)
                    if (isNextEnabled) {
                        submitPhoneNumber()
                    }
                } catch (e: Throwable) {
                    Logger.e("PaymentRegistrationEnterPhoneFragment", e, "Phone Number Hint result failed!")
                    reportPhoneNumberHint(null, e, false)
                }
            }
            else -> {
                // Every other kind closes the QR code fragment's host activity, whatever the
                // result, and the host must be of the cast activity type.
                val fragment: CytadexFragment2 = target as MotQrCodeFragment
                (fragment.hostActivity as CytadexAppActivity).finish()
            }
        }
    }
}
