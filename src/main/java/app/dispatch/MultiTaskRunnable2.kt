/*
 * Runs one small job per instance: the constructor fixes a kind code with a target and an
 * argument, and run() casts both to the types that kind expects before acting on them. The jobs
 * cover camera session callbacks, camera setup for a barcode scanner fragment, settling future
 * completers, event sending guarded by CrashShield, map, link and accessibility actions, and
 * listing camera ids. No state is kept between runs, and each branch touches only the objects it
 * was given. A kind paired with objects of the wrong types fails with ClassCastException at its
 * first cast. Kind 13 receives the processed image that TaskRunnable2 kind 10 posts on success.
 */
package app.dispatch

import app.accessibility.AccessibilityHelper
import android.hardware.camera2.CameraCaptureSession
import android.media.ImageWriter
import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.impl.n1_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.y0_2
import androidx.camera.view.PreviewView
import androidx.compose.foundation.gestures.snapping.e_2
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.LifecycleOwner
import barcode.AnalyzerCallback
import barcode.BarcodeScannerFragment
import camera.AnalyzerTask
import camera.CameraChooser
import camera.CameraHandle
import camera.CameraIdGroup
import camera.CameraPreview
import camera.FrameAnalysis
import camera.OutputEvent
import app.camera.CameraIdsSource
import camera2.ReleaseListener
import cameraprovider.LifecycleCamera
import cameraprovider.LifecycleCameraProvider
import capture.PendingCapture
import com.appsflyer.internal.AFj1sSDK
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.perf.util.Timer
import com.cytadex.transit.LocationDescriptor
import com.cytadex.web.WebViewActivity
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.VungleWebClient
import components.DeferredProvider
import crashshield.CrashShield
import futures.FutureHandle
import futures.FutureUtils
import inject.ValueProvider
import interop.InteropControl
import links.LinkOpener
import locationmap.MapLocationBinder
import logging.Logger
import app.analytics.facebook.OnDeviceProcessingUtil
import perfmetrics.MetricsCollector
import resolution.AspectRatioPreference
import resolution.SizePreference
import resolution.SizeSelector
import resolvers.IndexedResolver
import scanner.ScannerViewIds
import surface.OutputSurface
import threads.Threads
import util.ValueConsumer
import worker.SerialWorker
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class MultiTaskRunnable2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        // Any kind outside 0 to 18, including negative values, falls to the else branch, which
        // always treats target as a CameraIdsSource.
        when (kind) {
            0 -> {
                val forwarder = target as CaptureSessionCallbacks.Forwarder
                val session = argument as CameraCaptureSession
                // The failed session is passed to the wrapped callback as is, so that callback
                // sees the same CameraCaptureSession instance.
                forwarder.callback.onConfigureFailed(session)
            }
            1 -> {
                val applicationId = target as String
                val event = argument as AppEvent
                // Two nested guards: each layer is skipped entirely while CrashShield reports its
                // class as crashing, and a throwable raised inside a layer is handed to
                // CrashShield under that class instead of being rethrown from this branch.
                if (!CrashShield.isObjectCrashing(OnDeviceProcessingUtil::class.java)) {
                    try {
                        // The single event is wrapped in a one-element list because the send call
                        // takes a list of events.
                        val events = listOf(event)
                        if (!CrashShield.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.a.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(RemoteServiceWrapper::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessingUtil::class.java, e)
                    }
                }
            }
            2 -> {
                val provider = target as DeferredProvider
                val newProvider = argument as ValueProvider
                // This check makes provide a one-shot operation: once delegate differs from EMPTY,
                // any later call throws IllegalStateException before touching the lock.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing pendingHandler and setting delegate happen under the
                // provider's lock together, so the pending handler is taken out exactly once by
                // this call.
                val handler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = newProvider
                    pending
                }
                // The handler is called after the lock is released, with the same provider that
                // was just stored as delegate.
                handler.handle(newProvider)
            }
            3 -> {
                val camera: CameraHandle = target as androidx.camera.core.impl.z_2
                val callback = argument as androidx.camera.core.impl.b0_2
                camera.cameraInfo.removeSessionCallback(callback)
            }
            4 -> {
                val controller: SpecialEffectsController = target as DefaultSpecialEffectsController
                val operation = argument as SpecialEffectsController.Operation
                controller.a(operation)
            }
            5 -> {
                val fragment = target as BarcodeScannerFragment
                // The argument's get() result is cast straight to LifecycleCameraProvider, so the
                // handle must already hold a provider of that type.
                val provider = (argument as FutureHandle<*>).get() as LifecycleCameraProvider
                val aspect = AspectRatioPreference.DEFAULT
                // One selector asking for 1080 by 1920 is stored under the same option key in both
                // the preview and the analysis builders, so both use cases carry the same size
                // preference.
                val size = SizePreference(Size(1080, 1920))
                val selector = SizeSelector(aspect, size)
                val previewView = fragment.requireView().findViewById<View>(ScannerViewIds.previewView) as PreviewView
                val previewBuilder = CameraPreview.Builder()
                val previewOptions = previewBuilder.options
                val optionKey = y0_2.s
                previewOptions.Y(optionKey, selector)
                // Each config is built from its builder's options and then passed to y0_2.s before
                // the use case is constructed from it.
                val previewConfig = q1_2(n1_2.U(previewBuilder.options))
                y0_2.s(previewConfig)
                val preview = CameraPreview(previewConfig)
                preview.surfaceExecutor = CameraPreview.DEFAULT_EXECUTOR
                // Frames from the preview go to the fragment's PreviewView surface, with surface
                // work on the default preview executor.
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysisBuilder = FrameAnalysis.Builder()
                analysisBuilder.options.Y(optionKey, selector)
                analysisBuilder.options.Y(v0_2.O, 0)
                val analysisConfig = v0_2(n1_2.U(analysisBuilder.options))
                y0_2.s(analysisConfig)
                val analysis = FrameAnalysis(analysisConfig)
                val executor: ThreadPoolExecutor = fragment.analysisExecutor
                val analyzer = AnalyzerCallback(0, fragment, analysis)
                // Under analyzerLock the analyzer is given to the bridge when one exists,
                // notifyActive runs only if no analyzer was set before, and the executor and
                // analyzer fields are then replaced together.
                synchronized(analysis.analyzerLock) {
                    val bridge = analysis.analyzerBridge
                    if (bridge != null) {
                        bridge.setAnalyzer(executor, AnalyzerTask(analyzer, 0))
                    }
                    if (analysis.analyzer == null) {
                        analysis.notifyActive()
                    }
                    analysis.analyzerExecutor = executor
                    analysis.analyzer = analyzer
                }
                try {
                    // All earlier use cases are unbound first, so binding preview and analysis to
                    // the back camera replaces whatever was bound before, tied to the fragment's
                    // view lifecycle.
                    provider.cameras.unbindAll()
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    val backCamera = CameraChooser.DEFAULT_BACK_CAMERA
                    fragment.camera = provider.bindToLifecycle(viewLifecycleOwner, backCamera, preview, analysis) as LifecycleCamera
                } catch (e: Exception) {
                    Logger.error("MLKitBarcodeScannerFragment", e, "Unable to bind to the camera provider!")
                }
            }
            6 -> {
                val runnable = target as Runnable
                val task = argument as SerialWorker.Task
                try {
                    // An Exception from the wrapped runnable is reported to the worker and
                    // swallowed here, unlike TaskRunnable2 kind 2, which rethrows it; Errors are
                    // not caught.
                    runnable.run()
                } catch (e: Exception) {
                    task.outer.onTaskFailed(e)
                }
            }
            7 -> AFj1sSDK.c(target as AFj1sSDK?, argument as Runnable?)
            8 -> AndroidPlatform.a(target as AndroidPlatform?, argument as ValueConsumer<String>?)
            9 -> VungleWebClient.k(target as VungleWebClient?, argument as String?)
            10 -> {
                val control = target as InteropControl
                val completer = argument as CallbackToFutureAdapter.Completer<Void>
                // The flag is raised first and cleared only when the control is active, so an
                // inactive control keeps the update marked as pending.
                control.pendingUpdate = true
                val canceled = CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.")
                // An earlier completer that is still held is failed with
                // OperationCanceledException, so only the newest request's future is settled by
                // this update.
                val previous = control.completer
                if (previous != null) {
                    previous.setException(canceled)
                    control.completer = null
                }
                control.completer = completer
                if (control.isActive) {
                    val cameraControl = control.cameraControl
                    // The update future is wrapped so cancelling the wrapper does not cancel the
                    // underlying work, and its completion listener runs on the control's executor.
                    FutureUtils.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(IndexedResolver(cameraControl, 19)))
                        .addListener(androidx.compose.ui.platform.k_2(control, 7), control.executor)
                    control.pendingUpdate = false
                }
            }
            11 -> {
                val binder = target as MapLocationBinder
                val descriptor = argument as LocationDescriptor
                binder.mapFragment.centerOn(descriptor.latLon)
            }
            12 -> {
                val opener = target as LinkOpener
                val url = argument as String?
                val context = opener.context
                // The link opens in WebViewActivity using the opener's own context, with the url
                // passed through unchanged, null included.
                context.startActivity(WebViewActivity.createIntent(context, url, null))
            }
            13 -> {
                val request = target as PendingCapture
                val image: AutoCloseable = argument as androidx.camera.core.k_2
                val tracker = request.tracker
                // The main-thread check runs before any tracker state is read.
                Threads.checkMainThread()
                if (tracker.isAborted) {
                    // An aborted request still gets its image closed here, since no listener is
                    // handed this image.
                    image.close()
                } else {
                    e_2.k("onImageCaptured() must be called before onFinalResult()",
                        tracker.futures.captureFuture.isDone)
                    // The request is marked captured before the image is posted, as kind 9 of
                    // DispatchRunnable, to the listener's own executor.
                    tracker.markCaptured()
                    val listener = tracker.listener
                    listener.executor.execute(DispatchRunnable(9, listener, image))
                }
            }
            14 -> {
                val collector = target as MetricsCollector
                // collect may return null for a timer, and only non-null readings are appended to
                // metrics.
                val reading = collector.collect(argument as Timer?)
                if (reading != null) {
                    collector.metrics.add(reading)
                }
            }
            15 -> (target as ReleaseListener).onImageReleased(argument as ImageWriter?)
            16 -> {
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer it holds at that moment receives the event for this output.
                val output = target as OutputSurface
                ((argument as AtomicReference<*>).get() as ValueConsumer<OutputEvent>).accept(OutputEvent(output))
            }
            // The given texts are joined by AccessibilityHelper and announced from the target
            // view.
            17 -> (target as View).announceForAccessibility(AccessibilityHelper.joinTexts(argument as Array<CharSequence>?))
            18 -> {
                val camera = target as Camera2CameraImpl
                val completer = argument as CallbackToFutureAdapter.Completer<Boolean>
                // The completer always receives a value: false when no session is held, otherwise
                // the lookup result for the session's derived id.
                var attached = false
                val session = camera.B
                if (session != null) {
                    val sessionId = Camera2CameraImpl.y(session)
                    attached = camera.a.e(sessionId)
                }
                completer.set(attached)
            }
            else -> {
                val source = target as CameraIdsSource
                val completer = argument as CallbackToFutureAdapter.Completer<List<CameraIdGroup>>
                try {
                    // Each camera id becomes its own group holding just that id; for example ids
                    // "0" and "2" yield two groups, one per id, in list order.
                    val ids: Array<String> = source.cameraManager.cameraIdList
                    val groups = ArrayList<CameraIdGroup>(ids.size)
                    for (id in ids) {
                        groups.add(CameraIdGroup(mutableListOf(id), null))
                    }
                    groups.joinToString()
                    // On success and on CameraAccessExceptionCompat alike, the source is told the
                    // outcome before the completer is settled; other exceptions escape without
                    // settling the completer.
                    source.deliver(groups, null)
                    completer.set(groups)
                } catch (e: CameraAccessExceptionCompat) {
                    val error: CameraUnavailableException = j1_2.j(e)
                    source.deliver(null, error)
                    completer.setException(error)
                }
            }
        }
    }
}
