/*
 * Several unrelated asynchronous callbacks are gathered behind one object that implements many
 * listener and continuation interfaces. Each interface method casts the captured target and extra
 * to the types its call site supplied, so a dispatcher built with the wrong pair throws
 * ClassCastException as soon as that method runs. Only onSuccess looks at kind. The other methods
 * ignore it, and activateApp is a plain method rather than an override. The three constructor
 * fields are the only state, and no method changes them.
 */
package app.callbacks3

import adapters.MessageAdapter
import adapters.SectionsListAdapter
import app.alerts.ui.ServiceAlertDigestsChooserDialog
import analytics.AppContextHolder
import analytics.UserSettings
import android.view.View
import android.widget.Toast
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import autolog.AutoLogging
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.p_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.belsavik.justride.sdk.models.wallet.TicketSummary
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ads.reward.AbstractRewardOfferActivity
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.map.LineStyle
import com.cytadex.map.MapFragment
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.paymentmethod.PaymentAccountPaymentMethodsFragment
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.transit.LocationDescriptor
import collections.CollectionUtils
import commons.Converter
import commons.FilterUtils
import config.AppConfiguration
import crashguard.CrashGuard
import digests.ServiceAlertDigests
import dispatch.RunnableDispatcher
import download.FileDownloader
import logging.Logger
import mlmodel.PredictionModel
import app.resources.StringIds
import paymentconfig.PaymentConfigKeys
import stationselection.PurchaseStationSelectionFragment
import receipt.TicketReceipt
import receipt.TicketReceiptFragment
import rewards.RewardSource
import routes.RouteShapeDrawer
import search.StationFilter
import store.EventUploader
import sync.LockGuard
import app.aldetor.LocationMarkerUpdater
import app.aldetor.TaxiFragment
import ticketing.TicketingConfiguration
import app.util3.CommonUtils2
import app.util3.StringUtils2
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback shared by several call sites; [target] and [extra] hold the captured values
 * and [kind] selects the branch taken in [onSuccess].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Converter<Any?, Any?>, OnSuccessListener<Any?>, Continuation<Any?, Any?>, OnUserEarnedRewardListener,
    CallbackToFutureAdapter.Resolver<Any?>, SuccessContinuation<Any?, Any?>, LockGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>, FileDownloader.Callback {

    /**
     * Stores the model and the downloaded file on the handler, then runs the handler's h runnable.
     */
    override fun onFileDownloaded(file: File) {
        val handler = target as ModelManager.a_2
        val model = extra as PredictionModel
        handler.g = model
        handler.f = file
        // When h is null the method returns early, but the model and file stay stored on the
        // handler.
        val onPostExecute: Runnable = handler.h ?: return
        onPostExecute.run()
    }

    /**
     * Hands the completer out through the captured AtomicReference so the caller can complete or
     * fail the future later.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val request = target as SurfaceRequest
        (extra as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // The returned label is used only for identification and contains the request's hash code.
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
    }

    /**
     * Starts auto logging at most once per process, and only when the settings object is non-null,
     * its h flag is set, and the user setting is enabled. Each stage is skipped for a class
     * CrashGuard already marks as crashing, and any Throwable is handed to CrashGuard instead of
     * propagating.
     */
    fun activateApp() {
        val settings = target as p_2?
        val appId = extra as String
        if (!CrashGuard.isCrashing(AutoLogging::class.java)) {
            try {
                var autoLogEnabled = false
                // A null settings object counts as detection disabled.
                val detectionEnabled = settings != null && settings.h
                if (!CrashGuard.isCrashing(UserSettings::class.java)) {
                    try {
                        // Settings are initialized before they are read. If either call throws,
                        // autoLogEnabled stays false and logging is not started.
                        UserSettings.initializeIfNeeded()
                        autoLogEnabled = UserSettings.autoLogEnabledSetting.getValue()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(UserSettings::class.java, e)
                    }
                }
                if (detectionEnabled && autoLogEnabled) {
                    if (!CrashGuard.isCrashing(AutoLogging)) {
                        try {
                            // Starts only once per process
                            if (!AutoLogging.started) {
                                AutoLogging.started = true
                                // The start work runs on the shared executor, off the calling
                                // thread.
                                AppContextHolder.getExecutor().execute(RunnableDispatcher(appId, 19))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(AutoLogging, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AutoLogging::class.java, e)
            }
        }
    }

    /**
     * Turns a ticket summary into a TicketId. The agency key is derived from the configuration
     * together with the summary, and the same captured extras map goes into every id this
     * converter produces.
     */
    override fun convert(value: Any?): Any? {
        val configuration = target as TicketingConfiguration
        val extras = extra as Map<String, String>
        val summary = value as TicketSummary
        val agencyKey = TicketSummaryUtils.getAgencyKey(configuration, summary)
        return TicketId(TicketSdk.PROVIDER, agencyKey, summary.ticketId, extras)
    }

    /**
     * Passes the captured batch to the uploader's store. The critical section has no result, so it
     * always returns null.
     */
    override fun execute(): Any? {
        (target as EventUploader).store.processAll(extra as Iterable<Nothing>)
        return null
    }

    /**
     * Drops stale results: a canceled task, or a result for a stop the activity no longer shows.
     * For example, if a load for stop A finishes after the activity switched to stop B, nothing is
     * bound.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = target as StopDetailActivity
        val stopId = extra as ServerId
        if (task.isCanceled || !CommonUtils2.equals(activity.stopId, stopId)) {
            // This early return also leaves metroEntitiesTask unchanged.
            return
        }
        // A failed task and a successful null result both fall through to the error message
        // adapter.
        val metroEntityIndex = if (task.isSuccessful) task.result as MetroEntityIndex? else null
        if (metroEntityIndex != null) {
            activity.onStopLoaded(metroEntityIndex.getStop(stopId))
        } else {
            activity.recyclerView.setAdapter(MessageAdapter(LayoutIds.stop_detail_error))
        }
        // The pending task reference is cleared only after a current result has been handled.
        activity.metroEntitiesTask = null
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            1 -> {
                // Kind 1: the receipt is bound only if it is an instance of the fragment's
                // receiptClass; otherwise it is ignored. The host activity must be a
                // TicketValidationActivity.
                val fragment = target as TicketReceiptFragment<TicketReceipt>
                val view = extra as View
                val receipt = value as TicketReceipt
                val receiptClass = fragment.receiptClass
                if (receiptClass.isInstance(receipt)) {
                    val typedReceipt = receiptClass.cast(receipt) as TicketReceipt
                    (fragment.hostActivity as TicketValidationActivity).setTitle(fragment.getReceiptTitle(typedReceipt))
                    fragment.bindReceipt(view, typedReceipt)
                }
            }
            5 -> {
                // Kind 5: draws the loaded route shape on the map with the captured line style.
                val shapeDrawer = target as RouteShapeDrawer
                val lineStyle = extra as LineStyle
                val polyline = value as Polyline
                shapeDrawer.mapFragment.addPolyline(polyline, lineStyle)
            }
            6 -> {
                // Kind 6: descriptors without a location are ignored. The marker update is
                // deferred until the map fragment is ready.
                val updater = target as TaxiFragment.LocationTagUpdater
                val mapFragment = extra as MapFragment
                val descriptor = value as LocationDescriptor
                if (descriptor.location != null) {
                    mapFragment.runWhenReady(LocationMarkerUpdater(updater, mapFragment, descriptor))
                }
            }
            9 -> {
                // Kind 9: the dialog receives the loaded digests together with its current chooser
                // state.
                val dialog = target as ServiceAlertDigestsChooserDialog
                val view = extra as View
                val digests = value as ServiceAlertDigests
                dialog.onDigestsLoaded(view, dialog.chooserState, digests)
            }
            else -> {
                // Any other kind, such as 2, lands here and treats value as a nullable payment
                // account.
                val fragment = target as PaymentAccountPaymentMethodsFragment
                val configuration = extra as AppConfiguration
                val account = value as PaymentAccount?
                if (account == null) {
                    // A null account clears the list.
                    fragment.contentAdapter.setInnerAdapter(null)
                } else {
                    val paymentMethods = account.paymentMethods
                    if (CollectionUtils.isEmpty(paymentMethods)) {
                        // With no payment methods, the empty state is shown only when the
                        // configuration flag is on; otherwise the list is cleared.
                        if (configuration.get(PaymentConfigKeys.SHOW_EMPTY_PAYMENT_METHODS)) {
                            fragment.contentAdapter.setInnerAdapter(fragment.emptyStateAdapter)
                        } else {
                            fragment.contentAdapter.setInnerAdapter(null)
                        }
                    } else {
                        val adapter = fragment.PaymentMethodsAdapter()
                        // All payment methods are shown in a single section titled with the
                        // payment method string.
                        adapter.setSections(Collections.singletonList(SectionsListAdapter.Section(paymentMethods,
                            fragment.getString(StringIds.purchase_ticket_confirmation_payment_method))))
                        fragment.contentAdapter.setInnerAdapter(adapter)
                    }
                }
            }
        }
    }

    /**
     * Records the reward before anything else, then logs it, reports analytics with the captured
     * source, shows a long toast and closes the activity.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val activity = target as AbstractRewardOfferActivity
        val source = extra as RewardSource
        activity.getRewardModel().markRewarded(activity)
        val logTag = activity.logTag
        Logger.log(logTag, "onUserRewarded")
        activity.sendRewardAnalytics("ad_reward_given", source)
        Toast.makeText(activity, activity.getString(StringResourceIds.remove_ads_rv_popup_toast), 1).show()
        activity.finish()
    }

    /**
     * Removes the key from the pending-request map, whatever the task's outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        val requests = target as com.google.firebase.messaging.z_2
        val key = extra as String
        // The removal holds the map owner's lock so that concurrent lookups and inserts on it stay
        // consistent.
        synchronized(requests) {
            requests.b.remove(key)
        }
        // The task is passed through unchanged, so later continuations see its original result or
        // failure.
        return task
    }

    /**
     * Produces the station sections for a search query as a finished task. A null state yields a
     * failed task carrying ApplicationBugException rather than throwing.
     */
    override fun then(value: Any?): Task<Any?> {
        val fragment = target as PurchaseStationSelectionFragment
        val query = extra as String?
        val state = value as PurchaseStationSelectionFragment.StationSearchState?
        if (state != null) {
            val filter: StationFilter = fragment.stationFilter
            // A null, empty or whitespace-only query becomes "" and gets the full unfiltered
            // sections. Trimming makes "  Central " and "Central" share one cache entry.
            val trimmedQuery = if (!StringUtils2.isEmpty(query)) query!!.trim() else ""
            val sections: List<*>
            if (trimmedQuery.isEmpty()) {
                sections = state.sections
            } else {
                // Filtered sections are cached per query
                sections = synchronized(state.cache) {
                    var cached = state.cache.map[trimmedQuery]
                    if (cached == null) {
                        // The shared filter is reconfigured inside the cache lock, so two queries
                        // cannot interleave their filter settings.
                        filter.setQuery(trimmedQuery)
                        val list = ArrayList<SectionsListAdapter.Section<Any?>>(state.sections.size)
                        cached = list
                        for (section in state.sections) {
                            // Each section is filtered into a fresh list, and sections with no
                            // matching items are dropped.
                            val items = FilterUtils.filter(section, ArrayList<Any?>(section.items.size), filter) as List<Any?>
                            if (!items.isEmpty()) {
                                list.add(SectionsListAdapter.Section(items, section.title))
                            }
                        }
                        // An empty result is cached too, so a repeated query with no matches is
                        // not filtered again.
                        state.cache.put(trimmedQuery, cached)
                    }
                    cached
                }
            }
            return Tasks.forResult<Any?>(sections)
        }
        return Tasks.forException<Any?>(ApplicationBugException("Unable to build sections state!"))
    }
}
