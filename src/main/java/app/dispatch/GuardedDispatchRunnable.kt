/*
 * Runs one of 21 deferred actions chosen by the integer type, casting first and second to that
 * action's argument types when run. Types 0 to 19 each have their own branch, and every other
 * value takes the last branch. Several branches turn a synchronous call into an asynchronous
 * result: a callable or Firebase call runs, and its value or Exception is written into a future,
 * completer or TaskCompletionSource. Others manage camera and GL surface state, such as wiring a
 * SurfaceRequest to a new SurfaceTexture, registering output surfaces with the renderer, releasing
 * surfaces, or replacing a camera control's pending completer. The remaining branches persist or
 * log SDK state, such as ad-targeting data, which Facebook kits are present, and marketing events
 * gated on the lifecycle state.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.core.CameraControl
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.processing.util.GLUtils
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.analytics.marketing.PostOnStartObserver
import app.barcode.MultiCallback
import app.camera.UseCaseManager
import app.camera.config.InteropCameraControl
import app.payment.ui.KindedCallback
import camera.surface.CameraLog
import camera.surface.SurfaceOutput
import codeless.TextFieldObserver
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.app.useraccount.manager.profile.UserAdsTargetingData
import components.AnalyticsComponent
import crashshield.FacebookReflection
import effects.GlSurfaceProcessor
import effects.ImagePacket
import effects.InputSurfaceReleaser
import effects.OutputSurfaceCloser
import futures.FutureUtils
import locator.ServiceLocator2
import perf.cache.DeviceCache
import processing.CaptureConfig
import processing.CaptureProcessingNode
import processing.ProcessingRequest
import processing.RequestTracker
import storage.DatabaseMetadataManager
import threading.ResolvableScheduledFuture
import java.util.Objects
import java.util.concurrent.Callable

/**
 * first and second are untyped and reinterpreted per branch, so the caller must pair each type
 * with the argument types its branch casts to.
 */
class GuardedDispatchRunnable(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val stateCallback = first as CaptureSessionCallbacks.SessionStateCallbackWrapper
                val session = second as CameraCaptureSession
                // Forwards the configured session to the wrapped state callback.
                stateCallback.wrapped.onConfigured(session)
            }

            1 -> {
                val cameraInternal = first as CameraInternal
                val supportState = second as androidx.lifecycle.c0_2
                cameraInternal.k().b().i(supportState)
            }

            2 -> {
                val callable = first as Callable<*>
                // Completes the enclosing future of the completion callback
                val future = (second as ResolvableScheduledFuture.Completion).`this$0`
                try {
                    // The callable's return value completes the future. An Exception thrown by
                    // call() fails the future instead, so an Exception does not leave it
                    // unresolved.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            3 -> {
                val inAppMessageViewWrapper = first as DefaultInAppMessageViewWrapper
                val backgroundColorSetter = second as ViewGroup
                `DefaultInAppMessageViewWrapper$open$2`.b(inAppMessageViewWrapper, backgroundColorSetter)
            }

            4 -> {
                val context = first as Context
                val appEventsLogger = second as com.facebook.appevents.j_2
                // Each class found on the classpath sets bit 1 shl index and puts the value 1
                // under the matching key. For example, if only the core and login classes load,
                // the bitmask is 1 or 2 = 3 and the bundle holds two keys.
                var buildKitsBitmask = 0
                val bundle = Bundle()
                val classPaths = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                for (index in classPaths.indices) {
                    val bit = 1 shl index
                    try {
                        // A ClassNotFoundException is swallowed, so a missing library just leaves
                        // its bit clear. The two arrays must keep the same length and order,
                        // because the index links each class to its key and its bit.
                        Class.forName(classPaths[index])
                        bundle.putInt(keys[index], 1)
                        buildKitsBitmask = buildKitsBitmask or bit
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val preferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val storedKitsBitmask = preferences.getInt("kitsBitmask", 0)
                // The event is logged only when the detected bitmask differs from the stored one,
                // and the new value is saved first. Each change in kit combination is therefore
                // reported once. For example, with no kits found and nothing stored, 0 equals the
                // default 0 and nothing is logged.
                if (storedKitsBitmask != buildKitsBitmask) {
                    preferences.edit().putInt("kitsBitmask", buildKitsBitmask).apply()
                    appEventsLogger.f(bundle, "fb_sdk_initialize")
                }
            }

            5 -> {
                val event = first as Int
                val processedEvents = second as List<Nothing>
                // Events in set a leave the state unchanged, and events in neither a nor b return
                // early. For events in b only, the counter e decides what happens. Below 5, the
                // processed events are put back at the front of b() and e grows by one. At 5 or
                // more, b() is cleared and e is reset to 0. For example, with e = 5 the next such
                // event empties the list instead of adding to it.
                if (!com.facebook.appevents.cloudbridge.d_2.a.contains(event)) {
                    if (!com.facebook.appevents.cloudbridge.d_2.b.contains(event)) {
                        return
                    }
                    if (com.facebook.appevents.cloudbridge.d_2.e >= 5) {
                        com.facebook.appevents.cloudbridge.d_2.b().clear()
                        com.facebook.appevents.cloudbridge.d_2.e = 0
                    } else {
                        com.facebook.appevents.cloudbridge.d_2.b().addAll(0, processedEvents)
                        com.facebook.appevents.cloudbridge.d_2.e++
                    }
                }
            }

            6 -> {
                val callWithExceptionTranslation = first as com.google.firebase.messaging.p_2
                val taskCompletionSource = second as TaskCompletionSource<Any?>
                try {
                    // The result of a() becomes the task result, and any Exception it throws
                    // becomes the task failure.
                    taskCompletionSource.setResult(callWithExceptionTranslation.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            7 -> {
                val braze2Bridge = first as String
                val assets = second as Function1<Any?, Unit>
                com.vungle.ads.internal.util.h_2.a(braze2Bridge, assets)
            }

            8 -> {
                val adManager = first as AdManager
                val userAdsTargetingData = second as UserAdsTargetingData?
                val context = adManager.context
                // A null targeting object deletes the stored file, and a non-null one overwrites
                // it through the codec. The file therefore reflects the latest value passed here.
                if (userAdsTargetingData == null) {
                    context.deleteFile("mobile_ads_manager_user_targeting_data.dat")
                } else {
                    DatabaseMetadataManager.write(
                        context,
                        "mobile_ads_manager_user_targeting_data.dat",
                        userAdsTargetingData,
                        UserAdsTargetingData.CODEC
                    )
                }
            }

            9 -> {
                val control = first as InteropCameraControl
                val future = second as CallbackToFutureAdapter.Completer<Void?>
                // pendingUpdate is set first and stays true when the control is inactive, marking
                // options that are still to be applied. Any earlier completer is failed with
                // OperationCanceledException before the new one replaces it, so this path leaves
                // one pending completer at a time.
                control.pendingUpdate = true
                val cancelled = CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.")
                val pendingFuture = control.pendingCompleter
                if (pendingFuture != null) {
                    pendingFuture.setException(cancelled)
                    control.pendingCompleter = null
                }
                control.pendingCompleter = future
                // Only an active control starts the update now. A listener on control.executor
                // handles completion, and pendingUpdate is cleared once the update is started.
                if (control.isActive) {
                    val data = control.cameraController
                    data.javaClass
                    FutureUtils.detached(CallbackToFutureAdapter.getFuture(KindedCallback(data, 19)))
                        .addListener(androidx.compose.ui.platform.k_2(control, 7), control.executor)
                    control.pendingUpdate = false
                }
            }

            10 -> {
                val perfSession = first as DeviceCache
                val context = second as Context?
                if (perfSession.sharedPreferences == null && context != null) {
                    perfSession.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            11 -> {
                val node = first as CaptureProcessingNode
                val captureListener = second as CaptureProcessingNode.CaptureListener
                val captureConfig: CaptureConfig = captureListener.config()
                try {
                    val imageProxy = node.imageProcessor.apply(captureListener) as ImagePacket
                    val imageFormat = imageProxy.format()
                    // Only three image format codes pass this check. The message and the check
                    // result are passed to e_2.c together.
                    val isValidFormat = imageFormat == 35 || imageFormat == 256 || imageFormat == 4101
                    androidx.compose.foundation.gestures.snapping.e_2.c(
                        "Postview only supports to convert YUV, JPEG and JPEG_R format image to the postview output bitmap. Image format: $imageFormat",
                        isValidFormat
                    )
                    val bitmap = node.bitmapConverter.apply(imageProxy) as Bitmap
                    j1_2.u().execute(com.appsflyer.internal.b_2(5, captureConfig, bitmap))
                } catch (e: Exception) {
                    captureListener.image().close()
                    CameraLog.error("ProcessingNode")
                }
            }

            12 -> {
                val tracker = first as RequestTracker
                val request = second as ProcessingRequest
                val set = tracker.requests
                // Removes the handled request from the tracker's set.
                set.remove(request)
            }

            13 -> {
                val completer = first as CallbackToFutureAdapter.Completer<Void?>
                val attemptToDeferCall = second as CallbackToFutureAdapter.c_2<*>
                // Completes the completer with null first, then cancels the c_2 future, allowing
                // interruption.
                completer.set(null)
                attemptToDeferCall.cancel(true)
            }

            14 -> {
                val view = first as View
                val observer = second as TextFieldObserver
                // If the crash guard reports TextFieldObserver as crashing, this branch does
                // nothing. Otherwise only EditText views are observed, and any Throwable from
                // observing goes to the guard rather than being thrown.
                if (FacebookReflection.isCrashing(TextFieldObserver::class.java)) {
                    return
                }
                try {
                    if (view is EditText) {
                        observer.observe(view)
                    }
                } catch (e: Throwable) {
                    FacebookReflection.handleThrowable(TextFieldObserver::class.java, e)
                }
            }

            15 -> {
                val marketingAnalyticsEntryPoint = first as PostOnStartObserver
                val lifecycle = second as LifecycleOwner
                // The marketing event is tracked only if the lifecycle is at least STARTED when
                // this runs. Otherwise it is dropped, and this branch does not try again.
                if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val component = ServiceLocator2.getComponent(
                        AnalyticsComponent::class.java,
                        marketingAnalyticsEntryPoint.context.applicationContext
                    ) as AnalyticsComponent
                    val eventType = marketingAnalyticsEntryPoint.config
                    component.marketingTracker().track(eventType)
                }
            }

            16 -> {
                val processor = first as GlSurfaceProcessor
                val surfaceRequest = second as SurfaceRequest
                // Counts the new input surface before any setup.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                GLUtils.d(renderer.isInitialized, true)
                GLUtils.c(renderer.glThread)
                // A SurfaceTexture bound to the renderer's input texture is sized to the request's
                // resolution, so its buffers match the requested size, and is then wrapped in a
                // Surface.
                val surfaceTexture = SurfaceTexture(renderer.inputTextureId)
                surfaceTexture.setDefaultBufferSize(
                    surfaceRequest.b.width,
                    surfaceRequest.b.height
                )
                val surface = Surface(surfaceTexture)
                val executor = processor.glExecutor
                // The request gets a MultiCallback on the GL executor. The Surface is provided
                // with an InputSurfaceReleaser that holds both the surface and the texture.
                // Frame-available callbacks go to the processor on glHandler.
                surfaceRequest.b(executor, MultiCallback(9, processor, surfaceRequest))
                surfaceRequest.a(surface, executor, InputSurfaceReleaser(
                    processor, surfaceRequest,
                    surfaceTexture,
                    surface
                ))
                surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
            }

            17 -> {
                val processor = first as GlSurfaceProcessor
                val surfaceOutput = second as SurfaceOutput
                val surface: Surface? =
                    surfaceOutput.createSurface(processor.glExecutor, OutputSurfaceCloser(processor, surfaceOutput))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(surfaceOutput, surface)
            }

            18 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // The Surface is released before the SurfaceTexture it wraps.
                surface.release()
                surfaceTexture.release()
            }

            19 -> {
                val useCaseManager = first as UseCaseManager
                val completer = second as CallbackToFutureAdapter.Completer<Void?>?
                useCaseManager.attachCompleter(completer)
            }

            else -> {
                // Every type other than 0 to 19 lands here.
                val singleMerge = first as androidx.camera.camera2.internal.v_2
                val singleCreate = second as androidx.camera.camera2.internal.t_2
                // requireNonNull throws NullPointerException before s is called if f is null.
                Objects.requireNonNull(singleMerge.f)
                singleMerge.f.s(singleCreate)
            }
        }
    }
}
