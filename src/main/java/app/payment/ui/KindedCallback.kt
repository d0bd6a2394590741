/*
 * Several callback interfaces are implemented in one class: Play services task listeners and
 * continuations, a CallbackToFutureAdapter resolver, a camera image listener, and mapping and
 * conversion interfaces. Each method casts payload to the type it needs. Where several behaviours
 * share a method, kind chooses between them. A payload of the wrong type for the chosen kind fails
 * with ClassCastException when the callback runs. In onSuccess, kind 10 builds a second instance
 * with kind 11, so that its then() can pick a ticket out of a wallet Task chain.
 */
package app.payment.ui

import app.dispatch3.ActivationResult
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.x0_2
import app.googlepay.bridge.GooglePayBridge
import app.googlepay.bridge.ReadyToPayResultTask
import app.payment.certificate.CertificateInputProvider
import app.payment.input.InputFieldsInstructionsFragment
import app.payment.webview.CreditCardWebFragment
import callbacks.ListenerCall
import camera.CameraLog
import capture.CaptureControl
import capture.CaptureSequence
import capture.ZeroShutterLagControl
import checks.KindedCheck
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.cytadex.CytadexExecutors
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.app.mot.model.MotActivationRegion
import com.cytadex.app.mot.model.MotActivationRegionFare
import com.cytadex.app.mot.purchase.model.MotQrCodeTrip
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.tod.shuttle.model.TodShuttlePattern
import com.cytadex.app.tod.shuttle.model.TodShuttleSchedule
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.common.util.Converter
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.payment.account.external.employee.EmployeeAccountActivity
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.confirmation.options.PaymentOptions
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo
import com.cytadex.payment.registration.steps.input.InputSecondaryAction
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData
import com.cytadex.dordenex.ServiceAlert
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.transit.TransitLine
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRegionPrice
import com.telmezo.cytadex.protocol.tod.shuttles.MVTodShuttleTrip
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineAlternative
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLeg
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToMultiLineLeg
import continuations.KindedContinuation
import conversions.MotConversions
import diagnostics.ErrorReporter
import dialogs.ErrorDialogs
import dispatch.KindedRunnable
import drawables.DrawableLoader
import futures.CompletedFutures
import futures.FutureFunction
import futures.TimeoutResolver
import images.ImageRef
import listeners.KindedSuccessListener
import loading.LoadRequest
import logging.AppLog
import mapping.Mapper
import mapping.Transformer
import activation.MotManualFareSelectionFragment
import partner.PartnerBannerFragment
import purchase.PurchaseResultHandler
import registration.PaymentRegistrationEnterPhoneFragment
import shuttle.PatternIndex
import wallet.UserWalletStore
import java.util.concurrent.TimeUnit

/**
 * Shared callback whose behaviour for [payload] is selected by [kind].
 */
class KindedCallback(val payload: Any, val kind: Int) : OnFailureListener, ListenerCall<Any?>, Mapper<Any?, Any?>,
        Transformer<Any?, Any?>, OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>,
        CallbackToFutureAdapter.Resolver<Any?>, FutureFunction<Any?, Any?>, ImageReaderProxy.OnImageAvailableListener,
        Converter<Any?, Any?> {

    /**
     * kind is ignored here. A true input starts waiting for a camera capture result and returns a
     * future bounded by the steps' timeout. A false or null input, which the Boolean? cast treats
     * as false, returns an already-completed null result.
     */
    override fun apply(o: Any?): ListenableFuture<Any?> {
        val steps = payload as CaptureSequence.Steps
        if (o as Boolean? == true) {
            val timeoutNanos = steps.timeoutNanos
            val scheduler = steps.scheduler
            val cameraControl: CaptureControl = steps.cameraControl
            val checker = KindedCheck(21)
            // TimeoutResolver takes milliseconds while the steps store nanoseconds. For example,
            // 1_500_000_000 ns becomes 1500 ms, and any remainder below a millisecond is dropped.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = CaptureSequence.ResultWaiter(checker)
            cameraControl.addResultListener(waiter)
            val listenerTask = KindedRunnable(16, cameraControl, waiter)
            val executor: SequentialExecutor = cameraControl.executor
            val future = waiter.future
            // When the waiter's future finishes, listenerTask runs on the control's
            // SequentialExecutor, which runs its tasks one at a time in submission order.
            future.b.addListener(listenerTask, executor)
            return CallbackToFutureAdapter.getFuture<Any?>(TimeoutResolver(future, scheduler, timeoutMillis))
        }
        return CompletedFutures.Successful.NULL_RESULT
    }

    /**
     * completer is passed to a runnable on the camera control's executor, so the future is
     * completed from there. The returned string is the debug label that CallbackToFutureAdapter
     * gives the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraControl = payload as CaptureControl
        cameraControl.executor.execute(KindedRunnable(15, cameraControl, completer))
        return "updateSessionConfigAsync"
    }

    /**
     * kind is ignored here. The value from imageReader.a() is queued in the control's ring buffer
     * only when it is non-null.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val zslControl = payload as ZeroShutterLagControl
        try {
            val image = imageReader.a()
            if (image != null) {
                zslControl.imageRingBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the reader or the buffer is logged under the
            // ZslControlImpl tag and is not rethrown.
            e.message
            CameraLog.error("ZslControlImpl")
        }
    }

    /**
     * Kinds 3, 6 and 17 decode protocol objects into app models. Any other kind loads a Drawable
     * for an ImageRef through a DrawableLoader payload.
     */
    override fun convert(o: Any?): Any? {
        when (kind) {
            3 -> {
                val multiLineLeg = payload as MVWaitToMultiLineLeg
                val alternative = o as MVWaitToLineAlternative
                // Time, line id, future departures and the vehicle wait come from the chosen
                // alternative. The stop ids and metro id come from the enclosing multi-line leg.
                val leg = MVWaitToLineLeg(alternative.time, alternative.waitToLineId,
                        multiLineLeg.waitAtStopId, multiLineLeg.departOnStopId, alternative.futureDepartureTimes,
                        alternative.waitOnVehicle, multiLineLeg.metroId)
                if (alternative.isSetServiceAlert()) {
                    leg.serviceAlert = alternative.serviceAlert
                }
                return leg
            }
            6 -> {
                val regions = payload as SparseArray<*>
                val price = o as MVPTBRegionPrice
                // A region id missing from the SparseArray gives a null region, and that null is
                // passed into the fare as it is.
                val region = regions.get(price.regionId) as MotActivationRegion?
                val activationPrice = MotConversions.toActivationPrice(price.activationPrice)
                return MotActivationRegionFare(region, activationPrice)
            }
            17 -> {
                val index = payload as PatternIndex
                val trip = o as MVTodShuttleTrip
                val tripId = trip.tripId
                val patternId = trip.patternId
                val pattern = index.patterns.get(patternId) as TodShuttlePattern?
                        ?: throw BadResponseException(String.format("Pattern(%1\$s) not found in meta data while decoding shuttle trip(%2\$S)",
                                trip.patternId, tripId))
                val departure = trip.departure
                val arrivalsIntervals: List<Short> = trip.arrivalsIntervals
                val size = pattern.stops.size
                val size1 = arrivalsIntervals.size
                // A pattern with n stops needs n - 1 intervals, one for each hop. For an empty
                // pattern size1 can never be -1, so this check throws before times[0] is written
                // into a zero-length array.
                if (size1 != size - 1) {
                    throw BadResponseException(String.format("number of arrivalsIntervals(%1\$s) does not match number of stops in the pattern(%2\$s) - 1",
                            size1, size))
                }
                // Each stop time is the previous one plus its interval in seconds
                val times = LongArray(size)
                times[0] = departure
                for (i in 0 until size1) {
                    // Each interval is converted from seconds to milliseconds before it is added.
                    // For departure D and intervals [60, 120], the times are [D, D + 60000, D +
                    // 180000].
                    times[i + 1] = TimeUnit.SECONDS.toMillis(arrivalsIntervals[i].toLong()) + times[i]
                }
                val schedule = TodShuttleSchedule(times)
                // -1 stands for a trip that has no lock time set.
                val lockTime = if (trip.isSetLockTime()) trip.lockTime else -1L
                val inaccurateTimes = trip.inaccurateTimes
                return TodShuttleTrip(tripId, pattern, schedule, lockTime, inaccurateTimes)
            }
            else ->
                return (payload as DrawableLoader).invoke(o as ImageRef) as Drawable
        }
    }

    /**
     * Kind 2 sends payload as a footer action to the listener passed in. Any other kind reports
     * payload as the changed certificate text. Both cases return true.
     */
    override fun invoke(o: Any?): Boolean {
        when (kind) {
            2 -> (o as InputFieldsInstructionsFragment.InputFieldsListener).onFooterAction(payload as InputSecondaryAction)
            else -> (o as CertificateInputProvider.CertificateCallback).onCertificateChanged(payload as ProfileCertificateTextData)
        }
        return true
    }

    /**
     * Nothing is done if the activity is finishing or destroyed, so a late result does not touch
     * the views of a screen that is going away.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = payload as ServiceAlertDetailsActivity
        if (!activity.isFinishing && !activity.destroyed) {
            if (task.isSuccessful) {
                activity.serviceAlert = task.result as ServiceAlert?
                AppLog.debug("ServiceAlertDetailsActivity", "Service alert retrieved successfully - alert: %s",
                        activity.serviceAlert)
                activity.showServiceAlert()
                return
            }
            AppLog.debug("ServiceAlertDetailsActivity", "Failed to retrieve service alert")
            // The content view is replaced with the failure layout, so both ad views are looked up
            // in that layout. Of the two, only ad_view is checked for null.
            activity.setContentView(LayoutIds.service_alert_failure_loading)
            activity.findViewById<CytadexBannerAdView>(ViewIds.ad_banner).setAdSource(AdSource.SERVICE_ALERT_SCREEN_BANNER)
            val view: CytadexBannerAdView? = activity.findViewById(ViewIds.ad_view)
            view?.setAdSource(AdSource.SERVICE_ALERT_INLINE_BANNER)
        }
    }

    /**
     * Each kind sends the failure to its own screen's error handling. Kind 12 completes the load
     * request with null instead of passing the error on. Any kind not listed expects a
     * TicketValidationActivity.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val activity = payload as EmployeeAccountActivity
                ErrorDialogs.create(activity, null, e).show(activity.supportFragmentManager, null)
            }
            1 -> {
                val fragment = payload as CreditCardWebFragment
                ErrorDialogs.create(fragment.requireContext(), "receive_url_error", e)
                        .show(fragment.childFragmentManager, "receive_url_error")
            }
            4 -> {
                val fragment = payload as PaymentRegistrationEnterPhoneFragment
                ErrorReporter.error("PaymentRegistrationEnterPhoneFragment", e, "Phone Number Hint request failed!")
                fragment.onPhoneNumberHintResult(null, e, false)
            }
            5 -> {
                val bridge = payload as GooglePayBridge
                val tag = bridge.tag
                AppLog.error(tag, e, "requestIsReadyToPay() failure")
                AppLog.debug(tag, "onIsReadyToPayResult()")
                // The not-ready result (false) is posted to the host activity's UI thread.
                bridge.host.requireActivity().runOnUiThread(ReadyToPayResultTask(bridge, false))
            }
            12 -> (payload as LoadRequest).result.complete(null)
            13 -> (payload as MotManualFareSelectionFragment).showLoadError()
            15 -> (payload as FenteTixRideActivity).finish()
            18 -> (payload as PurchaseResultHandler).onResult(false, e, null)
            else -> {
                val activity = payload as TicketValidationActivity
                activity.hideWaitDialog()
                AppLog.error("TicketValidationActivity", e, "onTicketValidationError")
                activity.showAlertDialog(ErrorDialogs.create(activity, "validation_error", e))
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            10 -> {
                val walletStore = payload as UserWalletStore
                val ticketId = (o as ActivationResult).ticketId
                // A result without a ticket id stops here, and no wallet lookup is made.
                if (ticketId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val task = walletStore.getUserWallet(false) as Task<Any?>
                    val service = CytadexExecutors.COMPUTATION
                    // Every step runs on COMPUTATION. The kind 11 instance's then() turns the
                    // wallet into the matching ticket or a failed task. The continuation and the
                    // listener built with the same store and id receive what follows from that.
                    task.onSuccessTask(service, KindedCallback(ticketId, 11))
                            .continueWithTask(service, KindedContinuation(9, walletStore, ticketId))
                            .addOnSuccessListener(service, KindedSuccessListener(12, walletStore, ticketId))
                }
            }
            else -> {
                val fragment = payload as PartnerBannerFragment
                val account = o as PaymentAccount?
                if (PaymentAccount.hasContextStatus(account, "BusItalia", PaymentAccountContextStatus.CONNECTED)) {
                    fragment.connectedView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each branch returns a Task so it can be chained with onSuccessTask. Kind 8 hands the work to
     * the COMPUTATION executor, kind 11 finds a ticket by id, and any other kind finds a QR code
     * trip by line.
     */
    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            8 -> {
                val options = payload as PaymentOptions
                val info = o as PaymentSummaryInfo?
                return Tasks.call<Any?>(CytadexExecutors.COMPUTATION, x0_2(3, options, info))
            }
            11 -> {
                val id = payload as TicketId
                // If tickets is null or has no entry with this id, the result is a task failed
                // with ApplicationBugException, so later steps see an error instead of a null
                // ticket.
                val ticket = (o as TicketWalletResult).tickets?.firstOrNull { id == it.id }
                return if (ticket != null) {
                    Tasks.forResult<Any?>(ticket)
                } else {
                    Tasks.forException<Any?>(ApplicationBugException("Couldn't find user wallet ticket with id: $id"))
                }
            }
            else -> {
                val line = payload as TransitLine
                // The first trip whose line equals payload is chosen. A null list or no match
                // gives a canceled task, not a failed one.
                val trip = (o as List<*>?)?.firstOrNull { line == (it as MotQrCodeTrip).line } as MotQrCodeTrip?
                return if (trip != null) Tasks.forResult<Any?>(trip) else Tasks.forCanceled<Any?>()
            }
        }
    }
}
