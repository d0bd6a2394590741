/*
 * Runs one small job per instance, chosen by the kind code, with target and argument cast to the
 * types that kind needs. The jobs forward camera callbacks, show a map dialog, update listing and
 * header views, run latch-signalled background work, force a report upload, query billing details
 * and drive camera control updates. Kind 10 runs capture image processing and posts its outcome
 * through the j1_2.u() executor, with success handed to MultiTaskRunnable2 kind 13 and every
 * caught failure to CallbackTask kind 13. No state is kept between runs.
 */
package app.dispatch

import android.content.res.ColorStateList
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import billing.BillingClientWrapper
import camera.CameraPreview
import camera2.CameraControlCore
import camera2.CaptureResultHub
import camera2.ReprocessingControl
import camera2.SessionUpdateResolver
import capture.CaptureProcessor
import capture.PendingCapture
import com.appsflyer.internal.AFj1sSDK
import com.google.android.datatransport.Priority
import com.cytadex.AppFragment
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.bookingflow.TodBookingOrderActivity
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.map.MapDisplayInfo
import com.cytadex.map.MapFragment
import com.cytadex.ticketing.purchase.web.WebPurchaseJsInterface
import com.cytadex.transit.LocationDescriptor
import com.vungle.ads.internal.ui.VungleWebClient
import components.CallbackTask
import content.ContentData
import crashshield.CrashShield
import delivery.DefaultEventTransport
import delivery.DeliveryRuntime
import events.ListDelivery
import futures.FutureUtils
import listing.ListingFragment
import app.map.layer.DialogFragmentHost
import reports.CrashReport
import sections.SectionsView
import sending.ReportQueue
import tags.LogTags
import app.tod.ProgressFragment
import transport.EventTransport
import worker.SerialWorker
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class TaskRunnable2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val forwarder = target as CaptureSessionCallbacks.Forwarder
                val session = argument as CameraCaptureSession
                // The session is forwarded unchanged to the wrapped callback's onReady.
                forwarder.callback.onReady(session)
            }
            1 -> {
                val forwarder = target as CameraAvailabilityCallbacks.Forwarder
                val cameraId = argument as String
                forwarder.callback.onCameraAvailable(cameraId)
            }
            2 -> {
                val runnable = target as Runnable
                val task = argument as SerialWorker.Task
                try {
                    // On success the branch returns at once; on an Exception the worker is told
                    // and the same exception is rethrown to the caller.
                    runnable.run()
                    return
                } catch (e: Exception) {
                    task.outer.onTaskFailed(e)
                    throw e
                }
            }
            3 -> AFj1sSDK.a(target as AFj1sSDK?, argument as Runnable?)
            4 -> {
                val resource = target as MapDisplayInfo
                val script = argument as WebPurchaseJsInterface
                val dialogFragment = DialogFragmentHost()
                val arguments = Bundle(1)
                arguments.putParcelable("mapDisplayInfo", resource)
                dialogFragment.arguments = arguments
                val host = script.host
                // The fragment manager is taken from the activity host first, then from the
                // fragment host's children, and ApplicationBugException is thrown when neither is
                // present.
                var fm = host.activityHost?.supportFragmentManager
                if (fm == null) {
                    fm = host.fragmentHost?.childFragmentManager
                    if (fm == null) {
                        throw ApplicationBugException()
                    }
                }
                dialogFragment.show(fm, "map_display_fragment")
            }
            5 -> VungleWebClient.d(target as VungleWebClient?, argument as WebView?)
            6 -> (target as CameraPreview.SurfaceCallback).provideSurface(argument as SurfaceRequest?)
            7 -> {
                val delivery = target as ListDelivery
                val items = argument as List<Any?>
                // Items are delivered together with the delivery's own key, so the listener can
                // tell which request they answer.
                delivery.listener.onListReady(delivery.key, items)
            }
            8 -> {
                // The host activity must be a TodBookingOrderActivity whose map_fragment is a
                // MapFragment, or the casts throw ClassCastException.
                val fragment: AppFragment = target as ProgressFragment
                val descriptor = argument as LocationDescriptor
                ((fragment.hostActivity as TodBookingOrderActivity).findFragmentById(ViewIds.map_fragment) as MapFragment)
                    .moveCameraTo(descriptor.latLon)
            }
            9 -> {
                val fragment = target as ListingFragment
                val data = argument as ContentData?
                if (fragment.isReady) {
                    // Data arriving before the fragment is ready is dropped, not queued.
                    fragment.applyData(data)
                }
            }
            10 -> {
                val processor = target as CaptureProcessor
                val input = argument as CaptureProcessor.Input
                val request: PendingCapture = input.request
                try {
                    processor.inputs.stages.size
                    val image: androidx.camera.core.k_2 = processor.process(input)
                    j1_2.u().execute(MultiTaskRunnable2(13, request, image))
                } catch (e: ImageCaptureException) {
                    j1_2.u().execute(CallbackTask(13, request, e))
                } catch (e: OutOfMemoryError) {
                    val error = ImageCaptureException(0, "Processing failed due to low memory.", e)
                    j1_2.u().execute(CallbackTask(13, request, error))
                } catch (e: RuntimeException) {
                    val error = ImageCaptureException(0, "Processing failed.", e)
                    j1_2.u().execute(CallbackTask(13, request, error))
                }
            }
            11 -> {
                val sections = target as SectionsView
                val color = argument as ColorStateList?
                sections.tertiaryHeader.titleView.setTextColor(color)
                // All three headers receive the same ColorStateList in a single pass.
                sections.primaryHeader.titleView.setTextColor(color)
                sections.secondaryHeader.titleView.setTextColor(color)
            }
            12 -> {
                val task = target as LatchedTask
                val latch = argument as CountDownLatch
                try {
                    // The finally block counts the latch down even when the task throws, so a
                    // thread waiting on it is released.
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            13 -> {
                val queue = target as ReportQueue
                val latch = argument as CountDownLatch
                try {
                    val transport: EventTransport<CrashReport> = queue.transport
                    val priority = Priority.HIGHEST
                    if (transport is DefaultEventTransport<*>) {
                        // Only a DefaultEventTransport is uploaded, with its context raised to
                        // HIGHEST priority; any other transport type results in no upload.
                        val context = transport.context.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: Exception) {
                    // A failed forced send is ignored; the latch is released either way.
                }
                latch.countDown()
            }
            14 -> {
                val wrapper = target as BillingClientWrapper
                val queryPurchaseHistoryRunnable = argument as com.facebook.appevents.i_2
                if (!CrashShield.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // The purchase SKUs are copied into a new ArrayList before the query, so
                        // the query gets its own list.
                        wrapper.querySkuDetails(ArrayList(wrapper.purchaseSkus), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BillingClientWrapper::class.java, e)
                    }
                }
            }
            15 -> {
                val control = target as CameraControlCore
                val completer = argument as CallbackToFutureAdapter.Completer<Void>
                // The id from requestSessionUpdate is handed to the resolver, and the resolver's
                // future outcome is propagated into the given completer.
                val updateId = control.requestSessionUpdate()
                FutureUtils.propagate(CallbackToFutureAdapter.getFuture(SessionUpdateResolver(control, updateId)), completer)
            }
            16 -> {
                val control = target as CameraControlCore
                val listener = argument as CaptureResultHub.Listener
                // Removing the listener stops it from receiving further results from the hub.
                control.captureResultHub.listeners.remove(listener)
            }
            else -> {
                val image = target as androidx.camera.core.n_2
                val holder = argument as ReprocessingControl.WriterHolder
                image.f()
                // The holder is marked inactive before its ImageWriter is closed, and a holder
                // without a writer is only marked.
                holder.isActive.set(false)
                val writer = holder.imageWriter
                if (writer != null) {
                    writer.close()
                }
            }
        }
    }
}
