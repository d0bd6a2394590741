/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind given at
 * construction, with first and second as untyped arguments. run() casts first and second to the
 * types its branch expects. A kind paired with arguments of other types therefore fails with a
 * cast exception only when the runnable executes, not when it is built. Kinds 0 through 14 have
 * their own branches, and any other value falls to the capture-result branch. Several branches
 * take a lock owned by an argument object, so run() can block.
 */
package app.runnables

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import android.webkit.WebView

import androidx.appcompat.app.f_2
import androidx.appcompat.widget.w0_2
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.d_2
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.processing.util.GLUtils
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.room.z_2
import androidx.work.impl.e_2
import androidx.work.impl.r_2

import com.appsflyer.internal.AFj1sSDK
import com.google.firebase.messaging.k_2
import com.cytadex.app.ads.targerting.proximity.model.ProximityTagsInfo
import com.vungle.ads.internal.ui.VungleWebClient

import app.ads.AdManager
import app.camera.CaptureResultListeners
import app.capture.CaptureJob
import app.clickevents.ClickPredictor
import app.crash.CrashHandler
import app.crashinfo.CrashUtils
import app.events.ListenerEvent
import app.events.ListenerKey
import app.pair.PairListener
import app.storage.FileStore
import app.surface.SurfaceCallback
import app.surface.TextureSurfaceProvider
import app.threads.ThreadChecks
import app.work.WorkKey

import java.util.ArrayList
import java.util.HashSet

class TaskRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Only the entry's key is used; it receives the event, and the entry's value is
                // never read.
                val entry = first as Map.Entry<*, *>
                val event = second as ListenerEvent
                (entry.key as ListenerKey).onEvent(event)
            }

            1 -> {
                val holder = first as h0_2
                val camera = second as CameraInternal
                // While holder.a is held, the camera is removed from holder.c. Once c is empty,
                // e.b(null) is called and e and d are cleared in the same critical section. The !!
                // throws NullPointerException if e is already null at that point.
                synchronized(holder.a) {
                    holder.c.remove(camera)
                    if (holder.c.isEmpty()) {
                        holder.e!!.b(null)
                        holder.e = null
                        holder.d = null
                    }
                }
            }

            2 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as f1_2.a_2
                val key = entry.key as l1_2.a_2
                // Only the event's a field reaches the key.
                key.a(event.a)
            }

            3 -> {
                val operation = first as SpecialEffectsController.Operation
                val effect = second as DefaultSpecialEffectsController.TransitionEffect
                if (FragmentManager.isLoggingEnabled(2)) {
                    operation.toString()
                }
                // operation.c receives the effect whether or not logging is enabled.
                operation.c(effect)
            }

            4 -> {
                val task = first as Runnable
                val resource = second as z_2
                // The finally makes resource.a() run even when task.run() throws; that exception
                // still propagates out of run().
                try {
                    task.run()
                } finally {
                    resource.a()
                }
            }

            5 -> {
                val holder = first as r_2
                val result = second as WorkKey
                // Each callback in holder.j receives the WorkKey and false while holder.k is held,
                // so every callback runs inside that lock.
                synchronized(holder.k) {
                    val l = holder.j as ArrayList<e_2>
                    for (callback in l) {
                        callback.c(result, false)
                    }
                }
            }

            6 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                // Passes an empty float array alongside the two strings.
                ClickPredictor.Companion.handlePrediction(queriedEvent, buttonText, FloatArray(0))
            }

            7 -> {
                val system = first as AFj1sSDK
                val runnable = second as Runnable
                AFj1sSDK.e(system, runnable)
            }

            8 -> {
                val messaging = first as k_2
                val intent = second as Intent
                messaging.a(intent)
            }

            9 -> {
                val client = first as VungleWebClient
                val view = second as WebView
                VungleWebClient.j(client, view)
            }

            10 -> {
                val adManager = first as AdManager
                // This is the only branch that accepts a null second argument.
                val tagsInfo = second as ProximityTagsInfo?
                val context = adManager.context
                // Both cases use the same file name: a null value deletes the stored file, and a
                // non-null value overwrites it with the serialized object.
                if (tagsInfo == null) {
                    context.deleteFile("mobile_ads_manager_proximity_targeting.dat")
                } else {
                    FileStore.writeObject(context, "mobile_ads_manager_proximity_targeting.dat", tagsInfo, ProximityTagsInfo.SERIALIZER)
                }
            }

            11 -> {
                val listener = first as PairListener
                val surface = second as Surface
                // The surface is wrapped in d_2 with the constant 2 before it reaches the
                // listener.
                listener.accept(d_2(2, surface))
            }

            12 -> {
                val crash = first as CrashHandler
                val title = second as String
                val state = crash.controller.metadata
                // The title is first passed through CrashUtils.truncate with the limit 1024, and
                // the comparison uses that result.
                val truncated = CrashUtils.truncate(1024, title)
                synchronized(state.current) {
                    // Two nulls, or equal strings, count as unchanged. The return then exits run()
                    // from inside the synchronized block, so an unchanged title submits no write.
                    if (if (truncated == null) state.current.reference == null else truncated == state.current.reference) {
                        return
                    }
                    state.current.set(truncated, true)
                }
                // The writer task is submitted after the lock is released, so it does not run
                // while state.current is locked.
                state.workers.writer.submit(w0_2(state, 10))
            }

            13 -> {
                val captureJob = first as CaptureJob
                val exception = second as ImageCaptureException
                val session = captureJob.task
                // Both checks require the calling thread to be the main thread.
                ThreadChecks.checkMainThread()
                // A closed session skips the whole branch, so the callback never sees the
                // exception.
                if (!session.isClosed) {
                    androidx.compose.foundation.gestures.snapping.e_2.k(
                        "onImageCaptured() must be called before onFinalResult()",
                        session.captureState.future.isDone()
                    )
                    // The session is marked complete before the error is dispatched. The callback
                    // then receives it through f_2 on its own executor rather than on this thread.
                    session.markComplete()
                    ThreadChecks.checkMainThread()
                    val callback = session.callback
                    callback.executor().execute(f_2(callback, exception))
                }
            }

            14 -> {
                val provider = first as TextureSurfaceProvider
                val request = second as SurfaceRequest
                // frameCount rises once for each surface request handled here.
                provider.frameCount++
                val setup = provider.setup
                val shouldRenderInput = request.e
                val size = request.b
                GLUtils.d(setup.initialized, true)
                GLUtils.c(setup.glThread)
                // request.e selects which of the two setup texture names backs the new surface,
                // and request.b sets its buffer size.
                val surfaceTextureName = if (shouldRenderInput) setup.primaryTextureId else setup.secondaryTextureId
                val surfaceTexture = SurfaceTexture(surfaceTextureName)
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val newSurface = Surface(surfaceTexture)
                // The SurfaceCallback receives the same texture and surface that were created
                // here.
                request.a(newSurface, provider.executor, SurfaceCallback(provider, surfaceTexture, newSurface))

                if (shouldRenderInput) {
                    provider.primaryTexture = surfaceTexture
                } else {
                    provider.secondaryTexture = surfaceTexture
                    // Only the secondary texture gets a frame-available listener, delivered on
                    // provider.handler; the primary texture is just stored.
                    surfaceTexture.setOnFrameAvailableListener(provider, provider.handler)
                }
            }

            else -> {
                val cameraCallbacks = first as CaptureResultListeners.Listener
                val captureResult = second as TotalCaptureResult
                // Matches are collected in a separate set first because removing from h while
                // iterating it with this loop would throw ConcurrentModificationException.
                val toRemove = HashSet<CaptureResultListeners.Pending>()
                val h = cameraCallbacks.pending as HashSet<CaptureResultListeners.Pending>
                for (pending in h) {
                    if (pending.matches(captureResult)) {
                        toRemove.add(pending)
                    }
                }
                if (!toRemove.isEmpty()) {
                    h.removeAll(toRemove)
                }
            }
        }
    }
}
