/*
 * Packs a case number with a receiver and an argument so one zero-argument function object can
 * stand for many different deferred calls. Invoke casts both stored values to whatever its case
 * expects and runs that case. A receiver or argument of the wrong type for the chosen id fails
 * with a ClassCastException inside invoke, not at construction. Most cases delegate straight to
 * another function; cases 1, 2, 5, 11 and 12 do their own work.
 */
package androidx.compose.foundation.lazy.layout

import analytics.AnalyticsEventListener
import android.content.Intent
import androidx.compose.foundation.text.TextLinkScope
import androidx.fragment.app.FragmentActivity
import com.braze.Braze
import com.braze.events.InAppMessageEvent
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.storage.ContentCardsDataStoreProvider
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.zalririx.sdk.api.services.beout.BeOutNotificationPayload
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.tripplanner.TripPlanBridgeImpl
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.gtfs.metroareas.MetroArea
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import app.util3.ActivityLauncher
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import collections.CollectionUtils
import java.io.IOException

internal class i1_2 : Function0<Any?> {
    /**
     * Selects the branch in invoke; any value without a case of its own, including ids above 13,
     * runs the final else branch.
     */
    private val id: Int
    private val receiver: Any?
    private val argument: Any?
    constructor(id: Int, receiver: Any?, argument: Any?) {
        this.id = id
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * The bridge is not stored; case 5 only needs the activity and the itinerary list.
     */
    constructor(bridge: TripPlanBridgeImpl, activity: FragmentActivity, itineraries: ArrayList<*>) {
        this.id = 5
        this.receiver = activity
        this.argument = itineraries
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            // Starts the child registry with an empty saved map rather than null; a null receiver
            // is allowed, and h1_2 then accepts every value as saveable.
            0 -> return h1_2((receiver as m2.h_2?), emptyMap(), (argument as m2.g_2))
            1 -> {
                val scope = receiver as TextLinkScope?
                var text = argument as androidx.compose.ui.text.b_2
                // When a scope exists, its style callbacks are replayed in list order onto a
                // builder seeded with scope.b, and the result is written back to scope.b; with no
                // callbacks scope.b is kept unchanged.
                if (scope != null) {
                    val styles = scope.c
                    val updated: androidx.compose.ui.text.b_2?
                    if (styles.isEmpty()) {
                        updated = scope.b
                    } else {
                        val builder = androidx.compose.foundation.text.p1_2(scope.b)
                        val size = styles.size
                        for (index in 0 until size) {
                            styles[index].invoke(builder)
                        }
                        updated = builder.b
                    }
                    scope.b = updated
                    // A null result leaves the incoming argument text as the return value.
                    if (updated != null) {
                        text = updated
                    }
                }
                return text
            }
            2 -> {
                val host = receiver as androidx.compose.foundation.text.contextmenu.internal.e_2
                val provider = argument as androidx.compose.foundation.text.contextmenu.provider.f_2
                val onChanged = host.f
                val builder = androidx.compose.animation.core.d1_2(provider, 4)
                // The result is expected to be set by the aa.e_2 callback handed to host.e.d under
                // the dataBuilder key; if it is still null afterwards, the uninitialized-property
                // exception is thrown instead of returning null.
                val result = Ref.ObjectRef<Any?>()
                host.e.d("dataBuilder", onChanged, aa.e_2(1, result, builder))
                val element = result.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return element as y1.c_2
            }
            3 -> return BackgroundInAppMessagePreparer.a((receiver as IInAppMessageZippedAssetHtml), (argument as String))
            4 -> return com.zalririx.sdk.internal.services.beout.f_2.c(
                (receiver as com.zalririx.sdk.internal.services.beout.f_2),
                (argument as BeOutNotificationPayload)
            )
            5 -> {
                val activity = receiver as FragmentActivity
                val itineraries = argument as ArrayList<*>
                val intent = Intent(activity, ItineraryCompareOnMapActivity::class.java)
                intent.putParcelableArrayListExtra("itineraries", CollectionUtils.asParcelableList(itineraries))
                // Returns Unit because callers of this case only need the activity launch as a
                // side effect.
                ActivityLauncher.startActivity(activity, intent)
                return Unit
            }
            6 -> {
                (receiver as (MetroArea) -> Unit).invoke(argument as MetroArea)
                return Unit
            }
            7 -> return ContentCardsDataStoreProvider.c(receiver as ContentCardsDataStoreProvider, argument as String)
            8 -> return Braze.o(receiver as Braze, argument as String)
            9 -> return Braze.d0(receiver as Braze, argument as InAppMessageEvent)
            10 -> return Braze.n0(receiver as Intent, argument as Braze)
            11 -> {
                val readerRunnable = receiver as Http2Connection.ReaderRunnable
                val settings = argument as Settings
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                val delta: Long
                val streams: Array<Http2Stream>?
                synchronized(connection.x) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.s
                        val merged = Settings()
                        // Previous peer settings are applied first and the incoming ones second;
                        // delta is the change in a(), e.g. a previous value of 65535 and a merged
                        // value of 100000 give a delta of 34465.
                        merged.b(previousPeerSettings)
                        merged.b(settings)
                        newPeerSettings.element = merged
                        delta = merged.a().toLong() - previousPeerSettings.a()
                        // Streams are snapshotted only when delta is nonzero and the connection
                        // has entries; otherwise no per-stream adjustment follows.
                        streams = if (delta != 0L && !connection.b.isEmpty()) {
                            connection.b.values.toTypedArray()
                        } else {
                            null
                        }
                        connection.s = newPeerSettings.element
                        // Queues a task named after the connection plus onSettings on connection.j
                        // with no delay, carrying the connection and the merged settings.
                        TaskQueue.c(
                            connection.j,
                            connection.c + " onSettings",
                            0L,
                            androidx.work.impl.constraints.g_2(8, connection, newPeerSettings),
                            6
                        )
                    }
                    try {
                        connection.x.a(newPeerSettings.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.a(code, code, e)
                    }
                }
                // Streams are adjusted after the connection locks are released, each under its own
                // monitor; a positive delta wakes threads waiting on the stream, while a negative
                // one only lowers e.
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val listener = receiver as AnalyticsEventListener
                val onClick = argument as Function0<*>
                // The click event is sent before onClick runs, so it is logged even if onClick
                // throws.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "download_taxi_clicked")
                val event = builder.build()
                listener.onEvent(event)
                onClick.invoke()
                return Unit
            }
            13 -> return com.braze.managers.k_2.a((receiver as com.braze.managers.k_2), (argument as String))
            else -> return com.braze.managers.o_2.a(
                (receiver as com.braze.managers.o_2),
                (argument as com.braze.models.k_2)
            )
        }
    }
}
