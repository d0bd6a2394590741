/*
 * A single Function1 class covers many unrelated callbacks, with kind choosing which one runs.
 * Each branch casts owner and the constructor's argument to the types it needs, and a bare
 * argument inside invoke is the parameter passed at call time. A kind paired with mismatched
 * objects fails with ClassCastException on first use. Kinds 2 and 3 return a computed value, while
 * every other branch returns Unit. Several branches take a lock, clear a reference, or reset a
 * stored value before or after acting, so repeated or overlapping invocations stay consistent.
 */
package androidx.compose.foundation.gestures

import analytics.flow2.AnalyticsRecorderProvider
import android.content.Context
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.i2_2
import androidx.compose.animation.core.o1_2
import androidx.compose.animation.core.u1_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.barcode.PostPurchaseCallback
import app.barcode.ScanCameraFragment
import camera.ScannerController
import com.cytadex.CallbackHost
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.barcode.scan.BarcodeScannerFragment
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesEvents
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiEvent
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesViewModel
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import dao.EntityDao
import deferred.LazyValue
import logging.Logger
import registry.RegistryEntry
import registry.RegistryKey
import registry.StateRegistry
import app.dispatch.AppCallbacks
import sqlite.DatabaseConnection
import app.web.WebViewFragment
import java.io.File

class t0_2(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val st = owner as u0_2
            val block = this.argument as Function1<Float, Unit>
            // The stored value is zeroed before block runs, so it is handed over once, and a call
            // made from inside block sees 0f.
            val value = st.e
            st.e = 0f
            block.invoke(value)
            Unit
        }
        1 -> {
            val holder = owner as androidx.compose.foundation.lazy.layout.c_2.a_2
            val nodeApi = this.argument as androidx.compose.foundation.lazy.layout.c_2
            // Each reference is cleared right after it is used, so invoking again finds null and
            // does nothing more.
            val cleanup = holder.o
            cleanup?.b()
            holder.o = null
            nodeApi.b?.X(Unit)
            nodeApi.b = null
            Unit
        }
        2 -> {
            val state = owner as MutableState<*>
            val source = this.argument as androidx.compose.foundation.interaction.k_2
            // Returns the new u1_2 rather than Unit.
            u1_2(1, state, source)
        }
        3 -> {
            val scope = owner as TextLinkScope
            val callback = this.argument as Function1<Any?, Unit>
            scope.c.add(callback)
            // The callback is added to scope.c before TextLinkScope.a runs, and the result of that
            // call is returned.
            TextLinkScope.a(scope, callback)
        }
        4 -> {
            val logger = owner as androidx.compose.material3.internal.m0_2
            val manager = this.argument as AccessibilityManager
            // Acts only on ON_RESUME; all other lifecycle events are ignored.
            if (argument == Lifecycle.Event.ON_RESUME) {
                logger.i(manager)
            }
            Unit
        }
        5 -> {
            val templateFile = owner as File
            val channel = this.argument as kotlinx.coroutines.channels.k_2
            // Sends to the channel only when the invoke argument equals the file's name; any other
            // name, or null, does nothing.
            if (argument as String? == templateFile.name) {
                kotlinx.coroutines.channels.h_2.a(channel, Unit)
            }
            Unit
        }
        6 -> {
            val handler = owner as ScannerController
            val navigator: CallbackHost = this.argument as ScanCameraFragment
            val scanResults = argument as List<*>
            // Derives an id from the scan results through a sequence pipeline; nothing happens
            // unless the id is non-null.
            val widgetId = kotlin.sequences.a_2.r(
                kotlin.sequences.a_2.o(kotlin.sequences.a_2.v(scanResults.asSequence(), i2_2(5)), o1_2(6))
            ) as String?
            if (widgetId != null) {
                // Teardown runs under handler.lock, and the session is closed only if one is open,
                // so the scanner is stopped before the purchase callback is sent.
                synchronized(handler.lock) {
                    handler.analyzer?.setTarget(null, null)
                    if (handler.session != null) {
                        handler.closeSession()
                    }
                    handler.config = null
                    handler.session = null
                }
                navigator.notifyCallbacks(BarcodeScannerFragment::class.java, PostPurchaseCallback(widgetId))
            }
            Unit
        }
        7 -> {
            val context = owner as Context
            val vm = this.argument as TripPlanPreferencesViewModel
            val event = argument as TripPlanPreferencesUiEvent
            TripPlanPreferencesEvents.handleUiEvent(context, vm, event)
            Unit
        }
        8 -> {
            val pendingType = owner as MutableState<TripPlanTime.Type?>
            val callback = this.argument as Function1<TripPlanUiEvent, Unit>
            val time = argument as UtcTime
            val type = pendingType.value
            // Emits TimeChanged only when a type was pending. The type is cleared in every case,
            // so a later time without a new type is dropped.
            if (type != null) {
                callback.invoke(TripPlanUiEvent.TimeChanged(TripPlanTime(time, type, false)))
            }
            pendingType.value = null
            Unit
        }
        9 -> {
            val store = owner as EntityDao
            val keys = this.argument as List<*>
            val db = argument as DatabaseConnection
            // The keys come from the constructor and the connection from the call, so one instance
            // can insert the same keys through different connections.
            store.insertAdapter.insert(db, keys)
            Unit
        }
        10 -> {
            val item = owner as FenteTixIntegrationItem
            val flow = this.argument as FenteTixIntegrationItem.FlowType
            val listener = argument as ItineraryLegsView.ItineraryLegsListener
            listener.onFenteTixItemClick(item, flow)
            Unit
        }
        11 -> {
            val cache = owner as StateRegistry
            val key = this.argument as RegistryKey
            val value = argument as RegistryEntry
            synchronized(cache.lock) {
                // Under cache.lock an active entry is stored under key and an inactive one removes
                // the key, so entries holds only entries that were active when written.
                if (value.isActive()) {
                    cache.entries[key] = value
                } else {
                    cache.entries.remove(key)
                }
            }
            Unit
        }
        else -> {
            val fragmentRef = owner as MutableState<WebViewFragment?>
            val url = this.argument as String
            val fragment = argument as WebViewFragment
            // The fragment is stored before the webView check, so the reference updates even when
            // nothing is loaded.
            fragmentRef.value = fragment
            val webView = fragment.webView
            if (webView != null) {
                Logger.debug("WebViewFragment", "setUrl: $url")
                // When the client handles the URL itself, nothing is loaded, and the host activity
                // finishes only if the web view has no current page to show.
                if (fragment.webClient.shouldOverrideUrlLoading(webView, url)) {
                    val host = fragment.activity
                    if (host != null) {
                        if (TextUtils.isEmpty(webView.url)) {
                            host.finish()
                        }
                    }
                } else {
                    webView.loadUrl(url)
                }
                // Runs after either branch, so every URL sent to an existing web view is recorded,
                // whether or not it was loaded.
                val recorder = ((fragment.analyticsTracker as LazyValue).getValue() as AnalyticsRecorderProvider).analyticsRecorder
                AppCallbacks.reportAnalyticsAttribute(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.WEB_VIEW_LOAD),
                    AnalyticsAttributeKey.WEB_VIEW_URL,
                    url,
                    "build(...)",
                    recorder,
                )
            }
            Unit
        }
    }
}
