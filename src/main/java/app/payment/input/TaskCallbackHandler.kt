/*
 * Bundles many unrelated callbacks into one class. Each instance holds a target object and an
 * integer kind, and each interface method casts the target, and usually its argument, to the type
 * its branch expects before acting. One instance can serve as a Play services task listener or
 * continuation, a future resolver, a predicate, a window insets listener or a permission callback.
 * Methods with several branches switch on kind, and their else branch takes every unnamed kind, so
 * a mismatched target or argument fails with ClassCastException at the cast.
 */
package app.payment.input

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.accessibility.AccessibilityHelper
import app.alerts.ui.ServiceAlertBottomSheet
import app.analytics2.AnalyticsEvent
import app.camera.CameraIdsSource
import app.camera.CaptureResultUtils
import app.camera.processing.SurfaceOutputImpl
import collections.ListTransformer
import app.config.ConfigComponents
import app.dispatch.CallbackRunnable2
import app.dispatch.MultiTaskRunnable2
import app.futures.PermissionListener
import app.googlepay.bridge.GooglePayBridge
import app.graphics.InsetsRect
import app.insets.InsetsListenerHolder
import app.location.LocationResult
import logging.Logger
import app.mot.MotActivationFragment
import app.mot.activation2.FavoritesManager
import app.mot.activation2.OfferActionHandler
import app.notifications.NotificationPermissionPrefs
import app.payment.confirmation.PaymentRequester
import app.result.ActivityResultHandler
import app.transform.MaxItemsTransformer
import app.util3.AttributeUtils
import app.util3.ItemPredicate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.ViewIds
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.model.MotQrCodeTrip
import com.cytadex.app.dordenex.LineServiceAlertDigestView
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.commons.utils.TextViewUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.notifications.NotificationsPermissionActivity
import com.cytadex.payment.confirmation.options.PaymentOptions
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.wallet.WalletTickets
import com.cytadex.transit.LocationDescriptor
import org.json.JSONException

/**
 * Kind values are compared only inside one method, so the same number can select different target
 * types in different methods; target and kind are fixed at construction.
 */
class TaskCallbackHandler(
    val target: Any?,
    val kind: Int,
) : OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    ItemPredicate<Any?>,
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    ActivityResultHandler,
    OnApplyWindowInsetsListener,
    PermissionListener {

    /**
     * Kind 6 refreshes stored remote config from a finished fetch and returns whether the task
     * succeeded; every other kind resolves a location from the task.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        6    -> {
            val c = target as ConfigComponents
            var ok = false
            if (task.isSuccessful) {
                // The fetched store is cleared on every successful task before the result is
                // checked, so it is emptied even when the container is null.
                c.fetchedStore.clear()
                val containerData = task.result as ConfigContainer?
                if (containerData != null) {
                    val jsonArray = containerData.d
                    c.abTesting?.let { cb ->
                        // Failures to update the experiments are ignored
                        try {
                            // Skipped when abTesting is null; a JSONException or AbtException is
                            // swallowed, so listener notification below still runs.
                            cb.replaceAll(ConfigComponents.toExperimentList(jsonArray))
                        } catch (error: JSONException) {
                        } catch (error: AbtException) {
                        }
                    }
                    val notifier = c.updateNotifier
                    // Failures to notify the listeners are ignored
                    try {
                        // One update object is shared by all listeners, each dispatched as its own
                        // runnable on the notifier's executor; if create throws, no listener is
                        // notified.
                        val update = notifier.updateFactory.create(containerData)
                        for (l in notifier.listeners) {
                            notifier.executor.execute(MultiTaskRunnable2(15, l, update))
                        }
                    } catch (error: FirebaseRemoteConfigException) {
                    }
                }
                // True after any successful task, even when the container was null; a failed task
                // returns false.
                ok = true
            }
            ok
        }
        else -> {
            val descriptor = target as LocationDescriptor?
            val result: LocationResult? =
                if (task.isSuccessful) task.result as LocationResult? else null
            // Prefers resolvedLocation, then location, of a successful result; a failed task or
            // null result returns the target descriptor, itself possibly null. A non-null result
            // with both fields null yields null, not the descriptor.
            if (result != null) result.resolvedLocation ?: result.location else descriptor
        }
    }

    /**
     * Ignores its argument and returns the future from enabling the owner's control.
     */
    override fun apply(cardResponse: Any?): ListenableFuture<*> {
        val holder = target as CaptureResultUtils.CaptureHolder
        return holder.owner.control.setEnabled(true)
    }

    /**
     * Per CallbackToFutureAdapter, the returned string serves only as a debug label for the
     * future. Kind 7 stores the completer in the surface output's closeCompleter field, which must
     * later complete it; other kinds pass it, with the source, to a runnable on the source's
     * executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        7 -> { // SurfaceOutputImpl#close future complete
            (target as SurfaceOutputImpl).closeCompleter = completer
            "SurfaceOutputImpl close future complete"
        }
        else -> {
            val source = target as CameraIdsSource
            source.executor.execute(CallbackRunnable2(19, source, completer))
            "FetchData for CameraAvailability"
        }
    }

    /**
     * Pushes the sheet's current state to the given listener and always returns true, so every
     * item passes.
     */
    override fun invoke(value: Any?): Boolean {
        val sheet = target as ServiceAlertBottomSheet
        val item = value as ServiceAlertBottomSheet.Listener
        item.onUpdate(sheet.state)
        return true
    }

    /**
     * Kind 1 logs the task exception, null for a successful task, then hands the whole task to the
     * payment launcher, so success and failure both reach handleResult. The last branch finishes
     * loading whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0    -> (target as SearchResult).onTaskComplete()
            1    -> {
                val bridge = target as GooglePayBridge
                Logger.logError(bridge.logTag, task.exception, "requestPaymentData() onComplete")
                bridge.paymentLauncher.handleResult(task)
            }
            else -> (target as FenteTixRideActivity).finishLoading()
        }
    }

    /**
     * Each branch turns the previous task's value into a new task for the chain.
     */
    override fun then(value: Any?): Task<Any?> = when (kind) {
        4 -> {
            val options = target as PaymentOptions
            val summaryInfo = value as PaymentSummaryInfo
            // The request is built on the computation executor, not on the thread delivering the
            // summary.
            Tasks.call<Any?>(CytadexExecutors.COMPUTATION) {
                PaymentRequester.buildRequest(
                    options,
                    summaryInfo
                )
            }
        }
        5 -> {
            val ticketId = target as TicketId
            val result = value as WalletTickets
            // A null ticket list or no matching id gives a failed task with
            // ApplicationBugException instead of a null result.
            result.tickets?.find { ticketId == it.id }?.let {
                Tasks.forResult<Any?>(it)
            } ?: Tasks.forException(ApplicationBugException("Couldn't find history user wallet ticket with id: $ticketId"))
        }
        else -> {
            val favorite = target as FavoritesManager
            val miniQrResponse = value as MotQrCodeTrip
            // The offer handler runs on the IO executor with the favorites manager's stop and
            // station data and the QR trip; the cast widens the resulting task to the declared
            // type.
            @Suppress("UNCHECKED_CAST")
            Tasks.call(CytadexExecutors.IO, OfferActionHandler(
                favorite.trainStopTypes,
                favorite.stations,
                favorite.motRepository,
                favorite.stopTypes,
                miniQrResponse,
            )) as Task<Any?>
        }
    }

    /**
     * Listeners run only when the system or IME insets differ from the stored pair, and both are
     * stored before any call, so a listener reading the holder sees the new values. Walking from
     * the last index down means a listener that removes itself during its call does not cause an
     * unvisited entry to be skipped.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsListenerHolder
        val listeners = holder.listeners
        val impl = insets.a
        val systemInsets = InsetsRect.create(impl.g(519), impl.g(64))
        val imeInsets = InsetsRect.create(impl.h(519), impl.h(64))
        if (systemInsets != holder.systemInsets || imeInsets != holder.imeInsets) {
            holder.systemInsets = systemInsets
            holder.imeInsets = imeInsets
            for (i in listeners.size - 1 downTo 0) {
                listeners[i].onInsetsChanged(systemInsets, imeInsets)
            }
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            // Kind 2 fills the digest view from a DigestResult: status text and icon, a header
            // tinted from the status category, the alert summary, a click listener and a spoken
            // description.
            2    -> (target as LineServiceAlertDigestView).apply {
            val result = o as LineServiceAlertDigestView.DigestResult

            val tv = alertTextView
            visibility = View.VISIBLE

            val s = result.statusInfo.serviceStatus
            statusTextView.apply {
                text = s.message
                TextViewUtils.setStartIcon(this, s.category.smallIconResId)
            }
            headerView.setBackgroundResource(DrawableResources2.bg_top_rounded_corners_4)
            headerView.backgroundTintList =
                AttributeUtils.getColorStateListFromAttr(context, s.category.colorAttrId)
            val digest = result.serviceAlert?.summary
            UiUtils.setTextOrHide(tv, digest)
            // The divider copies whatever visibility setTextOrHide left on the alert text view.
            divider.visibility = tv.visibility
            setBackgroundResource(DrawableResources2.bg_line_service_alert)
            setOnClickListener(LineServiceAlertDigestView.ClickListener(result))
            contentDescription = AccessibilityHelper.joinNonEmpty(s.message, digest)
        }
            else -> (target as MotActivationFragment).apply {
                @Suppress("UNCHECKED_CAST")
                val result = o as List<MotActivation>
                // Returns before touching UI or analytics when the fragment has no view.
                if (view == null) return

                // Show activations
                activations = result
                // The activations field keeps the full list; only the list passed to the QR view
                // goes through the transformer.
                qrCodesView.setQrCodes(ListTransformer.transform(result, null, MaxItemsTransformer(10)))
                // The show_activation view is visible only for exactly one activation.
                viewById(
                    ViewIds.show_activation
                ).visibility = if (result.size == 1) View.VISIBLE else View.GONE

                // Report analytics
                val activation = result[0]
                // Only the first activation is reported; a transit type other than the three
                // listed throws IllegalStateException via error().
                val viewName = when (activation.transitType.name) {
                    "BUS" -> "mot_activation_qr_viewer_location_impression"
                    "LIGHT_RAIL" -> "mot_activation_qr_viewer_light_rail_impression"
                    "CARMELIT" -> "mot_activation_qr_viewer_carmelit_impression"
                    else -> error("Wrong activation transit type: ${activation.transitType}")
                }
                sendEvent(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                        putString(AnalyticsAttributeKey.TYPE, viewName)
                        putServerId(AnalyticsAttributeKey.ID, activation.id)
                        // COUNT uses the full result size, not the transformed list given to the
                        // QR view.
                        putInt(AnalyticsAttributeKey.COUNT, result.size)
                        putServerId(AnalyticsAttributeKey.AGENCY_ID, activation.agencyRef?.serverId)
                        putOptionalString(AnalyticsAttributeKey.AGENCY_NAME, activation.agencyName())
                    }.build()
                )
            }
        }
    }

    /**
     * Logs the choice, records the deny time only on denial, increments the prompt count on every
     * choice, then launches the pending activity and finishes.
     */
    override fun onPermissionChoice(o: Any?) {
        val activity = target as NotificationsPermissionActivity
        val isAllowed = o as Boolean
        val actionName = when (isAllowed) {
            true -> "allow_notifications_android_popup_clicked"
            false -> "deny_notifications_android_popup_clicked"
        }
        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
            putString(AnalyticsAttributeKey.TYPE, actionName)
            activity.submitEvent(build())
        }

        if (isAllowed.not()) {
            // Both preference writes use the same file opened in mode 0, the private mode.
            NotificationPermissionPrefs.lastDenyTime.save(
                activity.getSharedPreferences("notification_permission_manager", 0),
                System.currentTimeMillis()
            )
        }
        NotificationPermissionPrefs.promptCount.let {
            val sharedPreferences = activity.getSharedPreferences("notification_permission_manager", 0)
            // For example, a stored 4 becomes 5, while Int.MAX_VALUE is saved again unchanged.
            val count = it.read(sharedPreferences)
            // The count saturates instead of overflowing
            it.save(sharedPreferences, if (count < Int.MAX_VALUE) count + 1 else Int.MAX_VALUE)
        }

        // Runs last, after both preference writes, whichever choice was made.
        activity.launchPendingActivityAndFinish()
    }
}
