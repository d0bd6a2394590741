/*
 * Runs one of many small deferred actions, picked by the integer type given at construction, on
 * whatever executor or handler it is posted to. The first and second fields carry that action's
 * two arguments. Inside run() they are cast to the types the chosen branch expects, so a type
 * paired with the wrong arguments fails with ClassCastException only when the runnable executes.
 * Branches forward camera session and device callbacks, complete futures, keep fragment effect
 * collections up to date, set up threads before a task, and call analytics, ad and map hooks. Any
 * type value not matched by 0 through 21 falls through to the capture-tracker cleanup branch.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.z0_2
import androidx.camera.view.PreviewView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import app.analytics2.AnalyticsEvent
import app.camera.CameraSessionController
import app.prefs2.TodPickupMapController
import app.util3.ActivityLauncher
import camera.surface.CaptureProcessor
import capture.CaptureResultTags
import com.appsflyer.internal.AFj1rSDK
import com.google.firebase.perf.util.Timer
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.navigation.MultiLegNavActivity
import com.cytadex.app.navigation.checkin.Checkin
import com.cytadex.ticketing.zalririx.journey.ZalririxAdditionalOptionsActivity
import com.cytadex.transit.LocationDescriptor
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import crash.SettingsCallback
import deferred.LazyValue
import handler.PostDelayedHost
import perf.MetricCollector
import tagging.TagBinder
import tagging.TagPair
import threading.PriorityThreadFactory
import threading.ResolvableScheduledFuture

/**
 * Holds the branch selector and two untyped arguments. All three are read-only, so posting the
 * same instance more than once repeats the same action each time.
 */
class DispatchRunnable(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val stateCallback = first as CaptureSessionCallbacks.SessionStateCallbackWrapper
                val session = second as CameraCaptureSession
                // Passes the session to the wrapped callback through StateCallbackCompat rather
                // than calling the wrapped callback directly.
                StateCallbackCompat.notifySession(stateCallback.wrapped, session)
            }

            1 -> {
                val stateCallback = first as CameraDeviceCallbacks.DeviceStateCallbackWrapper
                val device = second as CameraDevice
                // Delivers onOpened to the wrapped device callback with the same device object it
                // was given.
                stateCallback.wrapped.onOpened(device)
            }

            2 -> {
                val dynamicRange = first as f1_2
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                // Reads the observable's current value. A null result means no value has been set
                // yet, so the completer fails with IllegalStateException instead of completing
                // with null.
                val value = dynamicRange.a.d() as f1_2.a_2?
                if (value == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.set(value.a)
                }
            }

            3 -> {
                val manager = first as AndroidContentCaptureManager
                val displayView = second as LongSparseArray<*>
                AndroidContentCaptureManager.a_2.a(manager, displayView)
            }

            4 -> {
                val transitionEffect = first as DefaultSpecialEffectsController.TransitionEffect
                val container = second as ViewGroup
                // Applies each transition operation's final state to its fragment's view inside
                // the container. Operations whose fragment has no view are skipped.
                for (transitionInfo in transitionEffect.c) {
                    val operation = transitionInfo.a
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }

            5 -> {
                val controller = first as SpecialEffectsController
                val effectInfo = second as SpecialEffectsController.b_2
                // The same effect entry is removed from both collections b and c of the
                // controller.
                controller.b.remove(effectInfo)
                controller.c.remove(effectInfo)
            }

            6 -> {
                val policy = first as PriorityThreadFactory
                val runnable = second as Runnable
                // The priority and the optional StrictMode policy are set on the current thread
                // before the wrapped task runs, so the task runs under them. When threadPolicy is
                // null, the thread keeps its existing policy.
                Process.setThreadPriority(policy.priority)
                policy.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }

            7 -> {
                val command = first as Runnable
                // Completes the enclosing future of the completion callback
                val future = (second as ResolvableScheduledFuture.Completion).`this$0`
                // On success the command's future completes with null. Any Exception goes to
                // setException instead of reaching the executor. Throwables that are not
                // Exceptions are not caught here.
                try {
                    command.run()
                    future.set(null)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            8 -> {
                val afInfoDescription = first as AFj1rSDK
                val context = second as Context
                AFj1rSDK.a(afInfoDescription, context)
            }

            9 -> {
                val callback = first as MultiLegNavActivity.CheckinCallback
                val checkin = second as Checkin
                // this$0 is the callback's enclosing activity, so the check-in is handled by the
                // activity that created the callback.
                val activity = callback.`this$0`
                activity.handleCheckin(checkin)
            }

            10 -> {
                val context = first as ZalririxAdditionalOptionsActivity
                val event = second as String
                val reporter = context.analyticsRecorder
                // Logs a button-click event with TYPE set to read_more before the view intent is
                // launched, so the click is recorded before any launch attempt.
                com.google.android.material.textfield.v_2.g(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE, "read_more", "build(...)", reporter
                )
                // The string is parsed into a Uri and opened with a view intent. Uri.parse does
                // not validate its input, so malformed text still yields a Uri object.
                ActivityLauncher.startActivity(context, ActivityLauncher.createViewIntent(Uri.parse(event)))
            }

            11 -> {
                val request = first as com.vungle.ads.f_2
                val vungleApi = second as LazyValue
                VungleInternal.a(request, vungleApi)
            }

            12 -> {
                val vungleWebClient = first as VungleWebClient
                val webView = second as WebView
                VungleWebClient.f(vungleWebClient, webView)
            }

            13 -> {
                val result = first as CaptureResultTags?
                val completer = second as CaptureProcessor
                val unexpectedTags = HashSet<Any?>()
                result?.let {
                    unexpectedTags.addAll(it.tags)
                }
                completer.listener.javaClass
            }

            14 -> {
                val listener = first as PreviewView.a
                val surfaceRequest = second as SurfaceRequest
                listener.`this$0`.l.a(surfaceRequest)
            }

            15 -> {
                val useCase = first as androidx.camera.core.l_2
                val listener = second as z0_2.a_2
                useCase.javaClass
                listener.b(useCase)
            }

            16 -> {
                val callback = first as SettingsCallback
                val settings = second as com.google.firebase.crashlytics.internal.settings.a_2
                callback.onSettingsLoaded(settings)
            }

            17 -> {
                val controller = first as TodPickupMapController
                val attributes = second as LocationDescriptor
                // Centers the map fragment on the descriptor's location.
                controller.mapFragment.centerOn(attributes.location)
            }

            18 -> {
                val unclosedAdDetector = first as UnclosedAdDetector
                val vungleAd = second as String
                UnclosedAdDetector.a(unclosedAdDetector, vungleAd)
            }

            19 -> {
                val eventLogger = first as MetricCollector
                val timer = second as Timer
                // collectReading may return null, and only non-null readings are appended to
                // readings.
                val log = eventLogger.collectReading(timer)
                if (log != null) {
                    eventLogger.readings.add(log)
                }
            }

            20 -> {
                val tagBinder = first as TagBinder
                val tagPair = second as TagPair
                // Binds the pair's key and value as separate arguments.
                tagBinder.bind(tagPair.key, tagPair.value)
            }

            21 -> {
                val cont = first as kotlinx.coroutines.k_2
                val ex = second as PostDelayedHost
                cont.z(ex, Unit)
            }

            else -> {
                // Every type outside 0 to 21 lands here. The capture is removed from both the
                // registered and the attached collections of the controller's capture tracker.
                val sessionConfigAdapter = first as CameraSessionController
                val sharedCameraCapture = second as androidx.camera.core.impl.p_2
                val tracker = sessionConfigAdapter.captureTracker
                tracker.registered.remove(sharedCameraCapture)
                tracker.attached.remove(sharedCameraCapture)
            }
        }
    }
}
