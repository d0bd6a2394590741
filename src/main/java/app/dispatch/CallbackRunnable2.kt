/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a kind code
 * and two untyped arguments, and run() picks a branch by kind, casts first and second to the types
 * that branch expects and makes one call or a short sequence of calls with them. The branches
 * share nothing except these fields. A wrong pairing of kind and argument types is not caught at
 * construction; it fails with ClassCastException only when run() executes. Any kind without its
 * own branch, including negative values, falls to the else branch.
 */
package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.location.LocationManager
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.camera.core.SurfaceRequest

import com.appsflyer.internal.AFj1ySDK
import com.facebook.AccessToken
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.CytadexActivity
import com.cytadex.gcm.popup.GcmPopup
import com.vungle.ads.internal.ui.VungleWebClient

import java.util.HashMap
import java.util.UUID

import logging.Logger

import popup.GcmPopupManager

import utils.Checks

/**
 * kind selects the branch in run(). first and second are held as Any? so one class can carry any
 * pair of argument types, and their meaning depends entirely on kind.
 */
class CallbackRunnable2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as a0.c_2.c_3
                val session = second as CameraCaptureSession
                // Forwards the closed capture session to the object held in owner.a.
                owner.a.onClosed(session)
            }
            1 -> {
                val sdk = first as AFj1ySDK
                val context = second as Context
                AFj1ySDK.a(sdk, context)
            }
            2 -> {
                val share = first as AccessTokenAppIdPair
                val appEvent = second as com.facebook.appevents.o_2
                // g_2.a runs only when ic.a_2.b returns false for f_2. Any Throwable it raises is
                // handed to ic.a_2.a with the same class instead of escaping run().
                if (!ic.a_2.b(com.facebook.appevents.f_2::class.java)) {
                    try {
                        com.facebook.appevents.g_2.a(share, appEvent)
                    } catch (t: Throwable) {
                        ic.a_2.a(com.facebook.appevents.f_2::class.java, t)
                    }
                }
            }
            3 -> {
                val systemLocationManager = first as LocationManager
                val zalririxLocationListener = second as com.zalririx.sdk.internal.services.position.u_2
                com.zalririx.sdk.internal.services.position.e_2.c(systemLocationManager, zalririxLocationListener)
            }
            4 -> {
                val client = first as VungleWebClient
                val webView = second as WebView
                VungleWebClient.g(client, webView)
            }
            5 -> {
                val host = first as ComponentActivity
                val receiver = second as e.t_2
                ComponentActivity.n1(host, receiver)
            }
            6 -> {
                val adapter = first as androidx.camera.view.e_2
                val surfaceRequest = second as SurfaceRequest
                val request = adapter.h
                // h and g are cleared only when the stored request is the very same instance as
                // the one being finished (=== compares identity), so a different request stored in
                // h is left in place.
                if (request != null && request === surfaceRequest) {
                    adapter.h = null
                    adapter.g = null
                }
                // This runs whether or not the request matched. Any stored l is released through
                // a() and then set to null, so a later run finds nothing to release.
                val wrapper = adapter.l
                if (wrapper != null) {
                    wrapper.a()
                    adapter.l = null
                }
            }
            7 -> {
                val lhs = first as androidx.camera.core.n_2
                // second may be null; then only lhs.f() runs.
                val rhs = second as androidx.camera.core.n_2?
                lhs.f()
                rhs?.f()
            }
            8 -> {
                val accessor = first as com.google.firebase.crashlytics.internal.common.b_2
                val fileContent = second as String
                // c is always called with false as its first argument and the string from second.
                accessor.c(false, fileContent)
            }
            9 -> {
                val callback = first as j4.f_2.c_2
                val typeface = second as Typeface
                callback.c(typeface)
            }
            10 -> {
                val arguments = first as lb0.a_2
                val openHashMap = second as HashMap<*, *>
                lb0.a_2.a(arguments, openHashMap)
            }
            11 -> {
                val registrar = first as jg.f_2
                val provider = second as TaskCompletionSource<String>
                // Produces a value that persists per registrar. The preferences file name is built
                // from f(). If no value is stored yet, a random UUID is generated, saved and
                // returned, so later runs with the same f() yield the same string.
                registrar.a()
                val context = registrar.a
                val source = registrar.f()
                // These checks throw before any preferences access if context is null or source is
                // empty; run() then exits and provider never receives a result.
                Preconditions.checkNotNull(context)
                Preconditions.checkNotEmpty(source)
                val settingsKey = "com.google.firebase.appcheck.debug.store.$source"
                val preferences: SharedPreferences = context.getSharedPreferences(settingsKey, 0)
                var value = preferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                if (value == null) {
                    value = UUID.randomUUID().toString()
                    // apply() writes asynchronously, so the value reaches provider before it is
                    // necessarily on disk.
                    preferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", value).apply()
                }
                provider.setResult(value)
            }
            12 -> {
                val label = first as String
                val builder = second as tb.e_2
                if (!ic.a_2.b(tb.e_2::class.java)) {
                    try {
                        // The label's UTF-8 bytes are hashed with MD5 through e0_2.t. builder.b is
                        // called only when the digest is null or differs from builder.d, so an
                        // unchanged label does nothing.
                        val bytes = label.toByteArray(kotlin.text.Charsets.UTF_8)
                        val digest: String? = com.facebook.internal.e0_2.t("MD5", bytes)
                        val tokenId = AccessToken.l
                        val token: AccessToken? = AccessToken.b_2.b()
                        if (digest == null || digest != builder.d) {
                            builder.b(tb.e_2.a_2.a(label, token, rb.j_2.b()), digest)
                        }
                    } catch (t: Throwable) {
                        ic.a_2.a(tb.e_2::class.java, t)
                    }
                }
            }
            13 -> {
                val action = first as v0.g_2
                val request = second as v0.a_2
                // Only appends request to action.k; nothing else runs in this branch.
                action.k.add(request)
            }
            14 -> {
                val owner = first as CytadexActivity
                val holder = second as GcmPopup?
                synchronized(GcmPopupManager.lock) {
                    Checks.checkThread()
                    val activeHolders = GcmPopupManager.getPopups(owner)
                    // Nothing happens when holder is null or remove does not find it. When it is
                    // found, the shortened list is stored before the popup is reported as seen and
                    // sorted before notifications are updated, and the dismissed callback runs
                    // last.
                    if (holder != null && activeHolders.remove(holder)) {
                        Logger.log("GcmPopupManager", "GCM popup has seen, type=%s", holder.type.getName())
                        GcmPopupManager.storePopups(owner, activeHolders)
                        GcmPopupManager.reportSeen(owner, holder)
                        GcmPopupManager.sortPopups(activeHolders)
                        GcmPopupManager.updateNotifications(owner, activeHolders)
                        GcmPopupManager.notifyDismissed(owner, holder)
                    }
                }
            }
            else -> {
                // Handles every kind above 14 or below 0 by calling a on the listener with the
                // event.
                val listener = first as yi.e_2
                val event = second as yi.c_2
                listener.a(event)
            }
        }
    }
}
