/*
 * Runs one of several deferred jobs chosen by kind, casting three untyped arguments to the types
 * that job needs. Kind 0 forwards a prepared capture surface, and kind 1 hands a Runnable to the
 * executor in g_2.a wrapped together with an h_2.a object. The else branch passes a context and a
 * Perf session to SessionManager.b. Kind 2 is the long path: it reads cached app settings from
 * shared preferences, obtains and stores new settings and gatekeepers, performs further setup when
 * conditions allow, and finally records whether settings for the application id are present.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

import bh.h_2

import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager

import org.json.JSONException
import org.json.JSONObject

/**
 * Unlike the other dispatch runnables, this one takes kind as its last constructor argument.
 */
class SettingsRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as a0.c_2.c_3
                val session = second as CameraCaptureSession
                val surface = third as Surface
                owner.a.onSurfacePrepared(session, surface)
            }
            1 -> {
                val owner = first as bh.g_2
                val work = second as Runnable
                val injectedAtomicBoolean = third as h_2.a
                // The work is not run directly; it goes to owner.a's execute, wrapped in
                // WrappedRunnable kind 6 together with the h_2.a object.
                owner.a.execute(WrappedRunnable(6, work, injectedAtomicBoolean))
            }
            2 -> {
                // details stays null unless a cached entry exists and parses; later it is used
                // only for the j check.
                var details: com.facebook.internal.p_2? = null
                val context = first as Context
                val settingsKey = second as String
                val applicationId = third as String
                // Read the cached settings first, then refresh and store them
                val preferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                val jsonResponse = preferences.getString(settingsKey, null)
                // When e0_2.z returns true the cache is skipped. A string that is not valid JSON
                // is treated as absent, because the JSONException is swallowed and jsonObject
                // becomes null.
                if (!com.facebook.internal.e0_2.z(jsonResponse)) {
                    val jsonObject = try { JSONObject(jsonResponse ?: throw IllegalStateException("Required value was null.")) } catch (_: JSONException) { null }
                    if (jsonObject != null) {
                        FetchedAppSettingsManager.a
                        details = FetchedAppSettingsManager.d(applicationId, jsonObject)
                    }
                }
                FetchedAppSettingsManager.a
                // The new settings object is passed to d and overwrites the cached string under
                // settingsKey whether or not a cache entry existed; apply() stores it
                // asynchronously.
                val appResponse2 = FetchedAppSettingsManager.a()
                FetchedAppSettingsManager.d(applicationId, appResponse2)
                preferences.edit().putString(settingsKey, appResponse2.toString()).apply()
                if (details != null) {
                    val idArray = details.j
                    // This branch only sets f to true and never clears it, and it does so only
                    // when the cached details carry a non-empty j. The newly obtained settings do
                    // not affect f.
                    if (!FetchedAppSettingsManager.f && idArray != null && idArray.length > 0) {
                        FetchedAppSettingsManager.f = true
                    }
                }
                com.facebook.internal.o_2.a
                val gateKeepersResponse = com.facebook.internal.o_2.a()
                val gateKeepersContext = rb.j_2.a()
                // The key is the format string with applicationId substituted; for example, id 123
                // gives com.facebook.internal.APP_GATEKEEPERS.123.
                val gateKeepersKey = a80.h0_2.h(
                    arrayOf<Any>(applicationId), 1, "com.facebook.internal.APP_GATEKEEPERS.%s",
                    "java.lang.String.format(format, *args)"
                )
                gateKeepersContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                    .putString(gateKeepersKey, gateKeepersResponse.toString()).apply()
                com.facebook.internal.o_2.d(applicationId, gateKeepersResponse)
                val applicationContext = rb.j_2.a()
                val currentApplicationId = rb.j_2.b()
                // The whole block up to the final state update runs only when rb.x_2.b() is true
                // and the application context is an Application.
                if (rb.x_2.b() && applicationContext is Application) {
                    val application = applicationContext as Application
                    val executorService = com.facebook.appevents.j_2.c
                    // If the flag in rb.j_2.p is false, FacebookException ends run() here, before
                    // the settings state at the end is recorded.
                    if (!rb.j_2.p.get()) {
                        throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
                    }
                    if (!com.facebook.appevents.a_2.d) {
                        val executor = com.facebook.appevents.j_2.b()
                        // When b() returns null, j_2.a_2.d() is called and b() is read again. A
                        // result that is still null throws IllegalStateException through error().
                        if (executor == null) {
                            com.facebook.appevents.j_2.a_2.d()
                        }
                        val scheduledExecutor = com.facebook.appevents.j_2.b() ?: error("Required value was null.")
                        scheduledExecutor.execute(cc.d_2(1))
                    }
                    // Each guarded block below is skipped when ic.a_2.b returns true for its
                    // class. Its Throwables go to ic.a_2.a rather than stopping the later steps.
                    if (!ic.a_2.b(com.facebook.appevents.p_2::class.java)) {
                        try {
                            val updater = com.facebook.appevents.p_2.c
                            // p_2.a.b() is called only while the flag in p_2.c is false.
                            if (!updater.get()) {
                                com.facebook.appevents.p_2.a.b()
                            }
                        } catch (t: Throwable) {
                            ic.a_2.a(com.facebook.appevents.p_2::class.java, t)
                        }
                    }
                    if (!ic.a_2.b(rb.j_2::class.java)) {
                        try {
                            rb.j_2.c().execute(com.appsflyer.internal.b_2(9, application.applicationContext, currentApplicationId))
                            // This second submission also requires the OnDeviceEventProcessing
                            // feature, a true result from ac.a_2.a() and the ac.a_2 guard. Its
                            // failures are reported under ac.a_2, separately from the outer rb.j_2
                            // handler.
                            if (FeatureManager.b(FeatureManager.Feature.OnDeviceEventProcessing) && ac.a_2.a() && !ic.a_2.b(ac.a_2::class.java)) {
                                try {
                                    val appContext = rb.j_2.a()
                                    rb.j_2.c().execute(AppContextRunnable(1, appContext, currentApplicationId))
                                } catch (t: Throwable) {
                                    ic.a_2.a(ac.a_2::class.java, t)
                                }
                            }
                        } catch (t: Throwable) {
                            ic.a_2.a(rb.j_2::class.java, t)
                        }
                    }
                    yb.d_2.c(application, currentApplicationId)
                }
                // SUCCESS means settings for applicationId are in c after this run, whether they
                // came from the cache or from the new response; otherwise ERROR is stored. e() on
                // a is called in both cases.
                val initialized = FetchedAppSettingsManager.c.containsKey(applicationId)
                val status = if (initialized) {
                    FetchedAppSettingsManager.FetchAppSettingState.SUCCESS
                } else {
                    FetchedAppSettingsManager.FetchAppSettingState.ERROR
                }
                FetchedAppSettingsManager.d.set(status)
                FetchedAppSettingsManager.a.e()
            }
            else -> {
                val client = first as SessionManager
                val context = second as Context
                val session = third as PerfSession
                // Handles every kind other than 0, 1 and 2.
                SessionManager.b(client, context, session)
            }
        }
    }
}
