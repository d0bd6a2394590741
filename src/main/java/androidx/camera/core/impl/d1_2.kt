/*
 * Checks a tag and forwards two captured objects to one of several unrelated handlers. Each case
 * casts the objects to the types that case expects, then calls that case's observer, effect,
 * listener, callback or camera method. The objects are only cast when run() executes, so the tag
 * and the objects must agree. Every case runs on whatever thread executes the Runnable.
 */
package androidx.camera.core.impl

import android.hardware.SensorEvent
import android.location.Location
import android.util.Pair
import android.view.Surface
import android.webkit.WebView
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.internal.AFj1nSDK
import com.facebook.GraphRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.model.AdAsset
import com.vungle.ads.internal.ui.VungleWebClient
import consumers.ValueConsumer
import dispatch.LifecycleDispatcher
import graph.RequestBatch
import graph.Response
import observation.ObservedValue
import tracking.StateTracker
import java.util.Objects

/**
 * Runs one of several deferred tasks, chosen by [a], on the two captured values [b_4] and [c].
 */
class d1_2(
    @JvmField val a: Int,
    @JvmField val b_4: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * If a tag is paired with objects of the wrong types, run() throws ClassCastException.
     * Creating the instance does not check this.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            0 -> {
                val observable = b_4 as f1_2
                val observer = c as l1_2.a_2
                // Case 0 reads the observable's current value each time it runs. If that value is
                // null, the observer is not called.
                val value = observable.a.d() as f1_2.a_2?
                if (value != null) {
                    observer.a(value.a)
                }
            }
            1 -> {
                val operation = b_4 as SpecialEffectsController.Operation
                val effect = c as DefaultSpecialEffectsController.TransitionEffect
                // The string built here is thrown away, so at this logging level the check has no
                // effect beyond calling toString.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(operation)
                }
                operation.c(effect)
            }
            2 -> AFj1nSDK.a(b_4 as AFj1nSDK, c as SensorEvent)
            3 -> FirebaseMessaging.e(b_4 as FirebaseMessaging, (c as TaskCompletionSource<*>).uncheckedCast())
            4 -> BaseAdLoader.b.b(b_4 as BaseAdLoader, c as AdAsset)
            5 -> VungleWebClient.i(b_4 as VungleWebClient, c as WebView)
            6 -> {
                val value = b_4 as ObservedValue
                val observer = c as z0_2.a_2
                observer.b(value)
            }
            7 -> {
                val consumer = b_4 as ValueConsumer<Any?>
                val surface = c as Surface
                // The consumer never sees the raw Surface. It gets a new d_2 built from 3 and the
                // surface.
                consumer.accept(androidx.camera.core.d_2(3, surface))
            }
            8 -> (b_4 as ValueConsumer<Any?>).accept(c as Location)
            9 -> {
                val listeners = b_4 as List<androidx.work.impl.constraints.a_2<Any?>>
                val tracker = c as StateTracker<*>
                // tracker.state is read again for each listener, so all listeners see it at call
                // time rather than as one captured snapshot.
                for (listener in listeners) {
                    listener.a(tracker.state)
                }
            }
            10 -> {
                val callbacks = b_4 as ArrayList<Pair<GraphRequest.b_2, Response>>
                val requests = c as RequestBatch
                // Every request's own callback gets its response before any batch-level callback
                // is told the batch finished.
                for (pair in callbacks) {
                    val callback = pair.first
                    val response = pair.second
                    callback.b(response)
                }
                for (batchCallback in requests.callbacks) {
                    batchCallback.onBatchCompleted(requests)
                }
            }
            11 -> {
                val dispatcher = b_4 as LifecycleDispatcher
                val lifecycle = (c as LifecycleOwner).lifecycle
                // If the lifecycle is below minState, nothing is dispatched and the observer stays
                // registered for a later run.
                if (lifecycle.currentState.isAtLeast(dispatcher.minState)) {
                    val target = dispatcher.target
                    val payload = dispatcher.dispatch
                    val host = target.host
                    val delegate = target.delegate
                    // The delegate takes the dispatch when there is one, else the host does
                    if (delegate != null) {
                        delegate.onDispatch(payload)
                    } else {
                        host.handleDispatch(payload)
                    }
                    // The observer is removed only after a successful dispatch, so a one-shot
                    // dispatcher fires at most once per registration.
                    if (dispatcher.removeAfterDispatch) {
                        lifecycle.removeObserver(dispatcher)
                    }
                }
            }
            else -> {
                val camera = b_4 as Camera2CameraImpl
                val useCaseId = c as String
                camera.v("Use case " + useCaseId + " INACTIVE")
                // Marks the use case inactive and drops it once it is no longer attached
                val attachInfos = camera.a.a
                // If the id is not in the map, nothing changes here, but L() is still called
                // below.
                if (attachInfos.containsKey(useCaseId)) {
                    val info = attachInfos.get(useCaseId) as i2_2.a_2
                    info.f = false
                    // An entry whose e is still true stays in the map with f false. For example,
                    // e=true, f=true becomes e=true, f=false and is kept, while e=false is
                    // removed.
                    if (!info.e) {
                        attachInfos.remove(useCaseId)
                    }
                }
                camera.L()
            }
        }
    }
}

// Lets the callee's parameter type decide the generic type of the cast value.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
