/*
 * Holds an integer tag and one payload object, and run() switches on that tag to perform one of
 * many small, unrelated actions on the payload, so one Runnable class can be posted to any
 * executor or handler. The constructors fix the pair: the loader constructor always yields tag 12,
 * the environment constructor always yields tag 18, and the general constructor accepts any tag.
 * Each branch casts the payload to its own type, so a tag paired with the wrong payload fails with
 * ClassCastException. Tags outside 0–23 fall through to the else branch, which clears an
 * IndexedStore.Entries.
 */
package app.clicks2

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.e0_2
import androidx.privacysandbox.ads.adservices.measurement.d_2
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1pSDK
import com.google.android.material.search.o_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.l0_2
import com.google.firebase.perf.config.ConfigurationConstants
import com.google.firebase.perf.util.g_2
import com.belsavik.justride.sdk.ui.features.universalticket.main.barcode.UniversalTicketBarcodeFragment
import com.cytadex.app.actions.QuickActionButtonFragment
import com.cytadex.app.taxi.providers.TaxiProvidersManagerLoader
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.request.RequestContext
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.session.UnclosedAdDetector
import app.cytadex.crash.ConstantSupplier
import app.prefs2.TodBookingBanner
import app.dispatch.DispatchRunnable as Dispatch
import appstate.AppStateMonitor
import collection.IndexedStore
import dialog.AppDialogFragment
import environment.EnvironmentProvider
import environment.EnvironmentSource
import logging.Logger
import perfconfig.PerfConfigResolver
import perftransport.LogTransport
import perftransport.PerfTransportManager
import perftransport.RateLimiter
import quickaction.QuickActionFragment
import scheduler.TaskScheduler
import session.SessionController
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DispatchRunnable : Runnable {

    /**
     * Chooses the branch in run(); no constructor checks its range.
     */
    @JvmField
    val type: Int

    /**
     * Read only by run(), which casts it according to type; it may be null only for a branch that
     * never dereferences it.
     */
    @JvmField
    val payload: Any?

    constructor(loader: TaxiProvidersManagerLoader, requestContext: RequestContext, appDataManager: AppDataManager) {
        type = 12
        payload = requestContext
    }

    /**
     * The arguments come payload first and tag second, the reverse of how they read in run().
     */
    constructor(data: Any?, type: Int) {
        this.type = type
        payload = data
    }

    /**
     * The callback is not stored; only the source is kept as payload.
     */
    constructor(callback: EnvironmentProvider.Callback, source: EnvironmentSource) {
        type = 18
        payload = source
    }

    override fun run() {
        when (type) {
            0 -> UniversalTicketBarcodeFragment.y1(payload as UniversalTicketBarcodeFragment)
            1 -> {
                val holder = payload as f1_2
                // The value is created on the first run only and kept on the holder, so every
                // later run passes the same object to the call below.
                if (holder.c == null) {
                    holder.c = e1_2(holder, 0)
                }
                holder.a.f(holder.c)
            }
            2 -> {
                val view = payload as View
                // The payload view supplies the Context used to reach the input method service;
                // flags 0 passes no extra show options.
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            3 -> e0_2.c(4, payload as ArrayList<View>)
            4 -> {
                val fragment: QuickActionButtonFragment = payload as QuickActionFragment
                val p = QuickActionFragment.requestCode
                fragment.hideLoading()
            }
            5 -> AFa1ySDK.g(payload as AFd1zSDK)
            6 -> AFj1pSDK.c(payload as AFj1pSDK)
            7 -> (payload as o_2).m()
            8 -> FirebaseMessaging.h(payload as FirebaseMessaging)
            9 -> {
                val task = payload as l0_2.a_2
                task.a.action
                task.b.trySetResult(null)
            }
            10 -> VungleInitializer.b(payload as VungleInitializer)
            11 -> {
                val e = payload as androidx.activity.ComponentActivity.e_2
                // Runs the pending action at most once: clearing the field after running it makes
                // a repeat dispatch a no-op.
                val r = e.b
                if (r != null) {
                    r.run()
                    e.b = null
                }
            }
            12 -> {
                val requestContext = payload as RequestContext
                try {
                    // Failures are logged and swallowed, so the exception never propagates to the
                    // executor thread that runs this task.
                    TaxiProvidersManagerLoader.updateManager(requestContext)
                } catch (e: Exception) {
                    Logger.d("TaxiProvidersManagerLoa", e, "Failed to update taxi providers manager!")
                }
            }
            13 -> {
                // Raises the current thread's priority (lower numbers mean higher priority on
                // Android) before running the wrapped task; nothing restores the old priority
                // afterwards.
                android.os.Process.setThreadPriority(-3)
                (payload as Runnable).run()
            }
            14 -> {
                val textView = (payload as TodBookingBanner).bannerView
                // INVISIBLE hides the banner but keeps its layout space, and clearing the text
                // drops the old message.
                textView.visibility = View.INVISIBLE
                textView.text = ""
            }
            15 -> {
                val context = payload as Context
                val profiles = d_2()
                androidx.profileinstaller.c_2.b(context, profiles, androidx.profileinstaller.c_2.a, false)
            }
            16 -> UnclosedAdDetector.c(payload as UnclosedAdDetector)
            // Passing true lets cancel interrupt the task if it is already running.
            17 -> (payload as ScheduledFuture<*>).cancel(true)
            18 -> {
                val src = payload as EnvironmentSource
                // The captured callback is always null here.
                throw NullPointerException()
            }
            19 -> {
                val state = payload as PerfTransportManager
                // ensureActive is called before the app's context is read; every later step uses
                // the context, package name and singletons cached on state here.
                val app = state.app
                app.ensureActive()
                state.context = app.context
                state.packageName = state.context.packageName
                state.configResolver = PerfConfigResolver.getInstance()
                val context = state.context
                val rate = g_2(TimeUnit.MINUTES, 100, 1)
                state.rateLimiter = RateLimiter(context, rate)
                state.appStateMonitor = AppStateMonitor.getInstance()
                val shared = LogTransport.shared
                val transportFactoryProvider = state.transportFactoryProvider
                val component = state.configResolver
                // Lazily creates the shared LogSourceName under the class lock, so concurrent
                // first runs end up with a single instance.
                val logSourceName = synchronized(ConfigurationConstants.LogSourceName::class.java) {
                    if (ConfigurationConstants.LogSourceName.a == null) {
                        ConfigurationConstants.LogSourceName.a = ConfigurationConstants.LogSourceName()
                    }
                    ConfigurationConstants.LogSourceName.a
                }
                // The remote value, defaulting to -1 when fpr_log_source is absent, is looked up
                // in the LogSourceName map; a match is also written to the device cache, and a
                // miss falls back to the cached string, or to "FIREPERF" when nothing is cached.
                val flag = component.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val logSource = ConfigurationConstants.LogSourceName.b
                var source: String? = if (logSource.containsKey(flag)) logSource[flag] else null
                if (source != null) {
                    component.deviceCache.setValue("com.google.firebase.perf.LogSourceName", source)
                } else {
                    val cached = component.readCachedString(logSourceName)
                    source = if (cached.b()) cached.a() else "FIREPERF"
                }
                state.transport = LogTransport(transportFactoryProvider, source)
                val pendingEvents = state.pendingEvents
                val interceptor = state.appStateMonitor
                // A weak reference lets the state monitor hold the manager without keeping it
                // alive.
                val reference = WeakReference(PerfTransportManager.instance)
                synchronized(interceptor.clients) {
                    interceptor.clients.add(reference)
                }
                val builder = com.google.firebase.perf.v1.c_2.s()
                state.applicationInfoBuilder = builder
                val firebaseApp = state.app
                firebaseApp.ensureActive()
                builder.m(firebaseApp.options.appId)
                val androidBuilder = com.google.firebase.perf.v1.a_2.n()
                androidBuilder.h(state.packageName)
                androidBuilder.i()
                val context_ = state.context
                var version = ""
                try {
                    // versionName may be null, and an unknown package raises
                    // NameNotFoundException; in both cases the version sent stays the empty
                    // string.
                    val versionName = context_.getPackageManager().getPackageInfo(context_.getPackageName(), 0).versionName
                    if (versionName != null) {
                        version = versionName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Keep the empty version name.
                }
                androidBuilder.j(version)
                builder.j(androidBuilder)
                state.isInitialized.set(true)
                // Flush events that were queued before initialization finished.
                while (!pendingEvents.isEmpty()) {
                    // poll returns null once the queue is empty, so the null check guards against
                    // another consumer draining it between isEmpty and poll.
                    val x = pendingEvents.poll()
                    if (x != null) {
                        val clientApp = state.executor
                        // Each queued event is handed to the state's executor wrapped in the
                        // aliased dispatch runnable with tag 20, so the events are processed on
                        // that executor rather than on this thread.
                        clientApp.execute(Dispatch(20, state, x))
                    }
                }
            }
            20 -> {
                (payload as CallbackToFutureAdapter.a_2).d(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            21 -> {
                val state = payload as SessionController.Session
                val task = state.pendingTask
                if (task != null) {
                    task.cancel()
                }
                // The owner is released only when no request is active; e.g. with activeRequest
                // null the owner is released, while with a live request it is only cleared, so a
                // second run then releases it.
                if (state.activeRequest == null) {
                    state.owner.release()
                }
                state.activeRequest = null
            }
            22 -> {
                val state = payload as TaskScheduler
                // Posts a ConstantSupplier tagged 27 to the scheduler's dispatcher rather than
                // doing that work on the current thread.
                state.dispatcher.post(ConstantSupplier(state, 27))
            }
            // Dismissing with state loss allowed avoids the exception a plain dismiss throws after
            // the host has saved its state.
            23 -> (payload as AppDialogFragment).dismissAllowingStateLoss()
            else -> (payload as IndexedStore.Entries).clear()
        }
    }
}
