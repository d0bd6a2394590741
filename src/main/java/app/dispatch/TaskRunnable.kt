/*
 * Holds many deferred actions in one Runnable: kinds 0 to 15 each have a branch, and any other
 * kind falls to else. Each branch casts the two untyped arguments and calls into camera, work,
 * messaging, fragment, web view, timer, job or task-pool code. Most branches make a single call.
 * Kind 2 runs a command and then always calls a() on its executor, and kind 6 builds a fragment
 * transaction for a fixed container id. Kind 8 retires a finished task from a TaskPool and starts
 * pending tasks whose priority is at or above the highest running one.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.Surface
import android.webkit.WebView

import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.appsflyer.internal.AFj1wSDK
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.cytadex.app.ViewIds
import com.vungle.ads.internal.ui.VungleWebClient

import camera.surface.u0_2

import gcmcallback.GcmCallbackDispatcher

import tasks.TaskPool

import tb.e_2

import utils.Checks

/**
 * As in the other dispatch runnables, kind picks the branch, and first and second have no fixed
 * type outside it.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as a0.c_2.c_3
                val session = second as CameraCaptureSession
                owner.a.onActive(session)
            }
            1 -> {
                val owner = first as a0.z_2.b_2
                val camera = second as CameraDevice
                owner.a.onClosed(camera)
            }
            2 -> {
                val executor = first as androidx.appcompat.app.g_2.c_2
                val command = second as Runnable
                try {
                    // Because of the finally block, executor.a() is called even when command
                    // throws; the exception still propagates out of run().
                    command.run()
                } finally {
                    executor.a()
                }
            }
            3 -> {
                val service = first as androidx.work.impl.o0_2
                // The UUID is converted to its string form before it is handed to e_2.a.
                val id = (second as java.util.UUID).toString()
                androidx.work.impl.utils.e_2.a(service, id)
            }
            4 -> {
                val sdk = first as AFj1wSDK
                val context = second as Context
                AFj1wSDK.a(sdk, context)
            }
            5 -> {
                val messaging = first as FirebaseMessaging
                val task = second as TaskCompletionSource<*>
                FirebaseMessaging.m(messaging, task)
            }
            6 -> {
                val manager = first as FragmentManager
                val fragment = second as Fragment
                // A transaction is created on manager; g places the fragment under the
                // ViewIds.homepage2_subscription_promo container with a null tag, and then l(true,
                // true) is called.
                val transaction = androidx.fragment.app.a_2(manager)
                transaction.g(ViewIds.homepage2_subscription_promo, fragment, null)
                transaction.l(true, true)
            }
            7 -> {
                val client = first as VungleWebClient
                val webView = second as WebView
                VungleWebClient.h(client, webView)
            }
            8 -> {
                val job = first as TaskPool.Task
                val pool = second as TaskPool
                // All reads and changes of activeTasks, maxActivePriority and pendingTasks in this
                // branch happen while holding the pool's monitor.
                synchronized(pool) {
                    // The entry is removed only if the map still holds this exact task object
                    // under its key, so a different task stored under the same key is kept.
                    // checkNotNull guards the result of remove.
                    if (job === pool.activeTasks.get(job.key)) {
                        Checks.checkNotNull(pool.activeTasks.remove(job.key))
                        pool.listener.onTaskRemoved(job.key)
                    }
                    // Recomputes the highest priority value among the remaining active tasks, or
                    // null when none are left; for example, values 2, 5 and 3 give 5.
                    var maxPriority: Int? = null
                    for (running in pool.activeTasks.values) {
                        if (maxPriority != null && running.priority.value <= maxPriority) {
                            continue
                        }
                        maxPriority = running.priority.value
                    }
                    pool.maxActivePriority = maxPriority
                    // Start pending tasks until one ranks below the highest running priority
                    var next = pool.pendingTasks.peek()
                    while (next != null) {
                        val cachedPriority = pool.maxActivePriority
                        // With no active tasks, every pending task is started. Otherwise the loop
                        // stops at the first task whose value is below the maximum: a maximum of 5
                        // starts tasks of 5 or 7 but stops at 4. Started tasks are not added to
                        // activeTasks here, so the cached maximum does not change during the loop.
                        if (cachedPriority == null || next.priority.value >= cachedPriority) {
                            pool.executor.execute(next)
                            // execute runs before remove, so if execute throws, the task stays at
                            // the head of the queue.
                            pool.pendingTasks.remove()
                        } else {
                            // This return leaves run() itself, not just the loop; the monitor is
                            // released on exit.
                            return
                        }
                        next = pool.pendingTasks.peek()
                    }
                }
            }
            9 -> {
                val consumer = first as u4.a_2
                val request = second as Surface
                // Wraps the surface in d_2 kind 4 and passes the result to consumer.accept.
                consumer.accept(androidx.camera.core.d_2(4, request))
            }
            10 -> {
                val continuation = first as kotlinx.coroutines.selects.i_2
                val selectInstance = second as kotlinx.coroutines.selects.a_2
                continuation.e(selectInstance, Unit)
            }
            11 -> {
                val arguments = first as n0.j_2
                val detail = second as androidx.lifecycle.y_2
                n0.j_2.m(arguments, detail)
            }
            12 -> {
                val client = first as e_2
                val job = second as e_2.c
                if (!ic.a_2.b(e_2::class.java)) {
                    try {
                        try {
                            // Cancels any previous timer and clears d, then schedules job to run
                            // at once and every 1000 ms on a new Timer stored in c. Exceptions
                            // here are silently dropped, while other Throwables go to ic.a_2.a.
                            client.c?.cancel()
                            client.d = null
                            val timer = java.util.Timer()
                            timer.scheduleAtFixedRate(job, 0L, 1000L)
                            client.c = timer
                        } catch (_: Exception) {
                        }
                    } catch (t: Throwable) {
                        ic.a_2.a(e_2::class.java, t)
                    }
                }
            }
            13 -> {
                val service = first as Context
                val workerName = second as String
                GcmCallbackDispatcher.INSTANCE.dispatch(service, workerName)
            }
            14 -> {
                val extension = first as w0.f_2
                val provider = second as u0_2
                // The request returned by z1 is passed to extension.a.g and stored in h under
                // provider, replacing any earlier entry for that provider.
                val request = provider.z1(extension.c, w0.d_2(extension, provider))
                extension.a.g(request)
                extension.h[provider] = request
            }
            15 -> {
                val service = first as JobInfoSchedulerService
                val params = second as android.app.job.JobParameters
                // false tells the job scheduler that this job does not need to be rescheduled.
                service.jobFinished(params, false)
            }
            else -> {
                val request = first as SessionConfig.d_2
                val config = second as SessionConfig
                // Handles every kind above 15 or below 0, reporting a surface-reset error for
                // config to the request.
                request.a(config, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
        }
    }
}
