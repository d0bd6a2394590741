/*
 * Runs one of many unrelated callbacks behind a single Runnable, picked by the integer type stored
 * with the target. run() selects a branch by type, casts target to the class that branch expects
 * and calls into it. Each branch works only on its own target, and no branch shares state with
 * another or takes a lock. A target of the wrong class fails with a ClassCastException when run()
 * executes, not when the runnable is built. Any type outside 0 to 20 falls through to the WebView
 * branch.
 */
package app.runnables2

import actions.PendingAction
import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.n_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import app.aldetor.AldeTorCoordinator
import camera.surface.TripPlanPreferencesEvent
import com.appsflyer.internal.AFd1wSDK
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.facebook.login.DeviceAuthDialog
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants.TraceNames
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2
import com.belsavik.justride.sdk.ui.features.universalticket.details.TicketDetailsFragment
import com.belsavik.justride.sdk.ui.features.universalticket.main.ticketface.TicketFaceFragment
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.map.MapFragment
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import maps.MapController
import privacy.SensitiveViewChecker
import safety.CrashGuard
import scheduling.Scheduler
import screen.RootViewFinder
import viewtracking.ViewClickTracker
import viewtracking.ViewHierarchy
import viewtracking.ViewObserver
import work.WorkQueue
import kotlin.jvm.functions.Function0
import java.lang.ref.Reference

/**
 * target and type are public JVM fields. type fixes both the branch that run() takes and the class
 * that target must have.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as com.google.firebase.installations.a_2).a()
            }
            1 -> {
                (target as androidx.compose.foundation.text.contextmenu.internal.e_2).h?.finish()
            }
            2 -> {
                (target as Function0<*>).invoke()
            }
            // Clears c and, unless d is set, records the current time in a and shows the bar (0 is
            // View.VISIBLE). TaskRunnable type 1 is the branch that sets c to true.
            3 -> {
                val progressBar = target as ContentLoadingProgressBar
                progressBar.c = false
                if (!progressBar.d) {
                    progressBar.a = System.currentTimeMillis()
                    progressBar.setVisibility(0)
                }
            }
            4 -> {
                // An empty listener list makes this branch do nothing.
                val mOnAttachListeners = (target as FragmentManager).o
                for (listener in mOnAttachListeners) {
                    // Each listener is only checked for null.
                    listener.javaClass
                }
            }
            5 -> {
                val observer = target as ViewObserver
                val activityReference: Reference<*> = observer.activityReference
                // The whole scan is skipped while CrashGuard reports ViewObserver as disabled. Any
                // Throwable that escapes the inner Exception handler, such as an Error, goes to
                // CrashGuard.handleThrowable.
                if (!CrashGuard.isDisabled(ViewObserver::class.java)) {
                    try {
                        try {
                            val rootView: View? = RootViewFinder.getRootView(activityReference.get() as Activity?)
                            // The reference is read twice. If the activity is collected between
                            // the reads, rootView can be non-null while activity is null, and the
                            // check below then skips the scan.
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchy.collectViews(rootView) as ArrayList<View>) {
                                    // Views judged sensitive never get a click listener.
                                    if (SensitiveViewChecker.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.getTextOfView(view)
                                    // Only text from 1 to 300 characters qualifies. For example,
                                    // an empty label (length 0) or a 301-character paragraph is
                                    // skipped, while a 300-character one gets a listener.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        ViewClickTracker.attachListener(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Errors while scanning the views are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewObserver::class.java, e)
                    }
                }
            }
            6 -> {
                // Branches 6 to 12 only hand the target to one method of its own class, so their
                // effects are defined by those classes.
                AFd1wSDK.a(target as AFd1wSDK)
            }
            7 -> {
                (target as DeviceAuthDialog).B1()
            }
            8 -> {
                TicketDetailsFragment.x1(target as TicketDetailsFragment)
            }
            9 -> {
                TicketFaceFragment.v1(target as TicketFaceFragment)
            }
            10 -> {
                VungleThreadPoolExecutor.a(target as VungleThreadPoolExecutor)
            }
            11 -> {
                PendingAction.execute(target as PendingAction)
            }
            12 -> {
                (target as TripPlanPreferencesEvent.CompletionListener).onCompleted()
            }
            13 -> {
                // Gets the enclosing MapController through the callback's this$0 reference and
                // marks it ready. The fragment is refreshed only if the controller is attached and
                // already holds a MapFragment; otherwise only the ready flag changes.
                val mapController: MapController = (target as MapController.Callback).`this$0`
                mapController.ready = true
                if (mapController.attached) {
                    val mapFragment: MapFragment? = mapController.mapFragment
                    if (mapFragment != null) {
                        mapFragment.refresh()
                    }
                }
            }
            14 -> {
                (target as n_2).f()
            }
            15 -> {
                val trace = target as AppStartTrace
                // Each builder gets a TraceNames constant through r, plus values taken from pairs
                // of the trace's fields. The whole start uses a() with l, and the onCreate entry
                // uses a() with i.
                val appStartBuilder: i_2.b_2 = i_2.A()
                appStartBuilder.r(TraceNames.APP_START_TRACE_NAME.toString())
                appStartBuilder.p(trace.a().a)
                appStartBuilder.q(trace.a().b(trace.l))
                // A capacity of 3 matches the most entries this branch adds: one onCreate entry,
                // plus onStart and onResume when k is non-null. The list therefore ends with
                // either one or three entries.
                val subtraces = ArrayList<i_2>(3)
                val onCreateBuilder: i_2.b_2 = i_2.A()
                onCreateBuilder.r(TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateBuilder.p(trace.a().a)
                onCreateBuilder.q(trace.a().b(trace.i))
                subtraces.add(onCreateBuilder.build() as i_2)
                // The onStart and onResume entries chain through i, k and l, so they exist only
                // when k has been set.
                if (trace.k != null) {
                    val onStartBuilder: i_2.b_2 = i_2.A()
                    onStartBuilder.r(TraceNames.ON_START_TRACE_NAME.toString())
                    onStartBuilder.p(trace.i.a)
                    onStartBuilder.q(trace.i.b(trace.k))
                    subtraces.add(onStartBuilder.build() as i_2)
                    val onResumeBuilder: i_2.b_2 = i_2.A()
                    onResumeBuilder.r(TraceNames.ON_RESUME_TRACE_NAME.toString())
                    onResumeBuilder.p(trace.k.a)
                    onResumeBuilder.q(trace.k.b(trace.l))
                    subtraces.add(onResumeBuilder.build() as i_2)
                }
                appStartBuilder.i(subtraces)
                appStartBuilder.j(trace.r.a())
                // The build happens after all subtraces are attached, and the result is handed to
                // b together with FOREGROUND_BACKGROUND as the process state.
                trace.b.c(appStartBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            16 -> {
                ((target as AldeTorCoordinator).showCardButton as View).setVisibility(8)
            }
            17 -> {
                Scheduler.Job.execute(target as Scheduler.Job)
            }
            18 -> {
                val bVar: TodOrderActivity = target as TodOrderActivity
                // 0 is View.VISIBLE. TaskRunnable type 17 hides the same view with INVISIBLE.
                bVar.loadingView.setVisibility(0)
            }
            19 -> {
                (target as WorkQueue.Entry).execute()
            }
            20 -> {
                val camera = target as Camera2CameraImpl
                // Both flags are cleared before the state is checked, so every path below runs
                // with them false.
                camera.z_3 = false
                camera.y = false
                camera.v("OpenCameraConfigAndClose is done, state: " + camera.e)
                val ordinal = camera.e.ordinal
                // The state is matched by ordinal. Ordinals 1 and 5 lead to w() after a check on
                // whether q is empty. Ordinal 7 depends on the error code l: a nonzero code is
                // logged and followed by i.b(), and zero leads to K(false). Any other ordinal is
                // only logged. Reordering the enum would change which path runs.
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 7) {
                        camera.v("OpenCameraConfigAndClose finished while in state: " + camera.e)
                    } else {
                        val errorCode = camera.l
                        if (errorCode != 0) {
                            camera.v("OpenCameraConfigAndClose in error: " + Camera2CameraImpl.x(errorCode))
                            camera.i.b()
                        } else {
                            camera.K(false)
                        }
                    }
                } else {
                    androidx.compose.foundation.gestures.snapping.e_2.k(null, camera.q.isEmpty())
                    camera.w()
                }
            }
            else -> {
                // This branch catches every unlisted type, including negatives and values above
                // 20, and casts target to WebView.
                InAppMessageHtmlBaseView.f(target as WebView)
            }
        }
    }
}
