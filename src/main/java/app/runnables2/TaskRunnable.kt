/*
 * Bundles many unrelated tasks behind one Runnable, chosen by the integer type given with the
 * target. run() casts target to the class its branch needs and acts on it. The secondary
 * constructors accept extra arguments but store only one as target and fix the type, so the other
 * arguments are dropped. Branch 10 drives an animation loop: it runs the frame callbacks that are
 * due and reposts the handler's frame runnable while any callbacks remain. Any type outside 0 to
 * 19 goes to the capture-session branch.
 */
package app.runnables2

import abtesting.AbTestingSettings
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import androidx.camera.camera2.internal.p_2
import androidx.camera.camera2.internal.v_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.o0_2
import androidx.camera.core.n_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.ContentLoadingProgressBar
import animation.AnimationHandler
import animation.FrameCallbackWrapper
import app.camera.CaptureSessionImpl
import app.aldetor.AldeTorCoordinator
import com.google.android.material.search.SearchView
import com.belsavik.justride.sdk.ui.features.universalticket.main.MainTicketFragment
import com.cytadex.app.navigation.NavigationDialogFragment
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.request.RequestContext
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.presenter.MRAIDPresenter
import config.ConfigurationLoader
import crash.CrashReporter
import imaging.BitmapProcessor
import java.io.IOException
import jobs.ScheduledJob
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import logging.Logger

class TaskRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {

    /**
     * Only updateManager is stored, with type fixed at 11. context and settings are not kept.
     */
    constructor(
        updateManager: com.google.android.play.core.appupdate.e_2,
        context: Context,
        settings: AbTestingSettings
    ) : this(updateManager, 11)

    override fun run() {
        when (type) {
            0 -> {
                (target as com.google.firebase.installations.a_2).a()
            }
            1 -> {
                // Resets a to -1, clears d and b, and cancels any pending e. It then posts f after
                // 500 ms unless c is already set, so repeated runs queue f only once until
                // ActionRunnable type 3 clears c.
                val progressBar = target as ContentLoadingProgressBar
                progressBar.a = -1L
                progressBar.d = false
                progressBar.removeCallbacks(progressBar.e)
                progressBar.b = false
                if (!progressBar.c) {
                    progressBar.postDelayed(progressBar.f, 500L)
                    progressBar.c = true
                }
            }
            2 -> {
                // The function is read from the ObjectRef at run time, not at construction. The
                // value assigned to element last is what gets invoked, and a null element does
                // nothing.
                val function0 = (target as Ref.ObjectRef<*>).element as Function0<*>?
                function0?.invoke()
            }
            3 -> {
                val searchView: SearchView = target as SearchView
                searchView.l()
            }
            4 -> {
                val dropdown = target as com.google.android.material.textfield.m_2
                // Whether the popup is showing is read once, then passed to s and stored in m, so
                // both use the same snapshot.
                val popupShowing = dropdown.h.isPopupShowing
                dropdown.s(popupShowing)
                dropdown.m = popupShowing
            }
            5 -> {
                MainTicketFragment.y1(target as MainTicketFragment)
            }
            6 -> {
                (target as NavigationDialogFragment).dismissAllowingStateLoss()
            }
            7 -> {
                AnalyticsClient.a(target as VungleThreadPoolExecutor)
            }
            8 -> {
                MRAIDPresenter.b(target as MRAIDPresenter)
            }
            9 -> {
                (target as o0_2).a()
            }
            10 -> {
                val handler: AnimationHandler = (target as AnimationHandler).dispatcher.`this$0`
                // Both timestamps are taken before the loop, so every callback in this pass gets
                // the same frameTime.
                val frameTime: Long = SystemClock.uptimeMillis()
                val callbacks = handler.animationCallbacks
                val currentTime: Long = SystemClock.uptimeMillis()
                var i: Int = 0
                // The size is re-read on each pass, so callbacks appended during a frame still run
                // in this pass. Null slots are skipped.
                while (i < callbacks.size) {
                    val callback: AnimationHandler.AnimationFrameCallback? = callbacks.get(i)
                    i++
                    if (callback == null) {
                        continue
                    }
                    val delayedStartTimes = handler.delayedStartTimes
                    val startTime: Long? = delayedStartTimes.get(callback)
                    if (startTime != null) {
                        // Callbacks whose start time has not come yet are skipped for this frame.
                        if (startTime >= currentTime) {
                            continue
                        }
                        // The delay entry is dropped once its time has passed, so later frames
                        // skip the check. For example, with a start of 1000, a current time of
                        // 1000 skips the callback, while 1001 runs it and removes the entry.
                        delayedStartTimes.remove(callback)
                    }
                    callback.doAnimationFrame(frameTime)
                }
                if (handler.listDirty) {
                    // The loop walks backwards so that removeAt does not shift indices still to be
                    // visited. Null slots are compacted only when listDirty is set.
                    for (index in callbacks.size - 1 downTo 0) {
                        if (callbacks.get(index) == null) {
                            callbacks.removeAt(index)
                        }
                    }
                    // The idle listener fires only on API 33 or later, and only when compaction
                    // leaves the list empty.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.idleListener.onIdle()
                    }
                    handler.listDirty = false
                }
                // Reposting only while callbacks remain keeps the frame loop alive. An empty list
                // queues no further frame callback.
                if (callbacks.size > 0) {
                    val provider = handler.provider
                    val frameRunnable: TaskRunnable = handler.frameRunnable
                    provider.choreographer.postFrameCallback(FrameCallbackWrapper(frameRunnable))
                }
            }
            11 -> {
                val updateManager = target as com.google.android.play.core.appupdate.e_2
                try {
                    updateManager.javaClass
                } catch (e: IOException) {
                    // An IOException is logged under the AbTestingManagerLoader tag and also
                    // reported to CrashReporter.
                    Logger.error("AbTestingManagerLoader", e, "Failed to retrieve A/B testing variants")
                    CrashReporter.getInstance().report(e)
                }
            }
            12 -> {
                (target as n_2?)?.f()
            }
            13 -> {
                val processor = target as BitmapProcessor
                // complete() is called only after process() returns normally. If process() throws,
                // complete() is skipped.
                processor.process()
                processor.complete()
            }
            14 -> {
                ((target as AldeTorCoordinator).showCardButton as android.view.View).setVisibility(0)
            }
            15 -> {
                val requestContext: RequestContext = target as RequestContext
                try {
                    Logger.debug("ConfigurationLoader", "updateFromRemoteSource")
                    // Any Exception from the remote update is logged and swallowed, so a failed
                    // update still lets run() return normally.
                    ConfigurationLoader.updateFromRemoteSource(requestContext)
                } catch (e: Exception) {
                    Logger.error("ConfigurationLoader", e, "failed to update configuration")
                }
            }
            16 -> {
                val completer: CallbackToFutureAdapter.a_2<Any?> =
                    target as CallbackToFutureAdapter.a_2<Any?>
                completer.b(null)
            }
            17 -> {
                val bVar: TodOrderActivity = target as TodOrderActivity
                // 4 is View.INVISIBLE, which hides the loading view but keeps its space.
                // ActionRunnable type 18 shows it again.
                bVar.loadingView.setVisibility(4)
            }
            18 -> {
                (target as DeferrableSurface).a()
            }
            19 -> {
                val task: ScheduledJob = target as ScheduledJob
                // requested is already true while dispatch() runs.
                task.requested = true
                task.dispatch()
            }
            else -> {
                // The order here is fixed: prepareClose, then a check on g carrying the
                // openCaptureSession message, then registering the session in the repository,
                // closing g.a.a, and finally posting follow-up work on executor d.
                val session: v_2 = target as CaptureSessionImpl
                CaptureSessionImpl.prepareClose()
                androidx.compose.foundation.gestures.snapping.e_2.j(
                    session.g,
                    "Need to call openCaptureSession before using this API."
                )
                val sessionRepository: p_2 = session.b
                // The add to d happens under the repository's b lock, so other code that locks b
                // sees a consistent set.
                synchronized(sessionRepository.b) {
                    sessionRepository.d.add(session)
                }
                session.g.a.a.close()
                session.d.execute(androidx.compose.ui.platform.k_2(session, 16))
            }
        }
    }

    /**
     * Only the processor is stored, with type 13. The bitmap is not kept.
     */
    constructor(bitmapProcessor: BitmapProcessor, bitmap: Bitmap) : this(bitmapProcessor, 13)

    /**
     * Only requestContext is stored, with type 15. The loader and appDataManager are dropped, and
     * branch 15 calls ConfigurationLoader statically.
     */
    constructor(
        configurationLoader: ConfigurationLoader,
        requestContext: RequestContext,
        appDataManager: AppDataManager
    ) : this(requestContext, 15)
}
