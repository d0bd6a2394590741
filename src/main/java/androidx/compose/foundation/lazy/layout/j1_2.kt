/*
 * Packs a case number with a receiver and an argument into one two-argument function, cast per
 * case inside invoke. Most cases are composable bodies: p1 is the composer and p2 the changed
 * bits, and the body runs only when composer.p allows it, otherwise composer.E is called to skip.
 * Case 5 instead treats p1 and p2 as metro areas and finishes an activity with the chosen one.
 * Every case returns Unit.
 */
package androidx.compose.foundation.lazy.layout

import analytics.AnalyticsEventListener
import android.app.Activity
import android.content.Intent
import androidx.compose.material3.k9_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.l_2
import androidx.compose.runtime.t2_2
import com.google.maps.android.compose.MapClickListenersKt
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.tripplan.model.TripPlanModel
import com.cytadex.feature.tripplan.ui.content.TripPlanContentKt
import com.cytadex.feature.tripplan.history.TripPlanUiState
import com.cytadex.feature.tripplan.model.ItineraryResult
import com.cytadex.feature.tripplan.model.StopInfoState
import com.cytadex.feature.tripplan.ui.content.StopInfoKt
import itinerary.ItineraryContentKt
import kotlin.jvm.internal.MutablePropertyReference0Impl
import logging.Logger

internal class j1_2(
    private val id: Int,
    private val receiver: Any?,
    private val argument: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Stores content as receiver and value as argument under case 6, the reverse of the parameter
     * order.
     */
    constructor(value: c3.z_2, content: ComposableLambdaImpl) : this(6, content, value)

    /**
     * The flag is not stored; only receiver, id and argument are kept.
     */
    constructor(receiver: Any?, flag: Int, id: Int, argument: Any?) : this(id, receiver, argument)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val content = receiver as ComposableLambdaImpl
                val holder = argument as h1_2
                val composer = p1 as l_2
                val changed = p2 as Int
                // composer.p gets bit 0 of changed and whether the low two bits differ from 2;
                // e.g. changed = 2 passes 0 and false, changed = 3 passes 1 and true.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    content.invoke(holder, composer, 0)
                } else {
                    composer.E()
                }
            }
            1 -> {
                val property = receiver as MutablePropertyReference0Impl
                val onClick = argument as Function0<*>
                val composer = p1 as l_2
                // Passes t2_2.a(1) instead of the incoming changed bits, so p2 is not read in this
                // case.
                MapClickListenersKt.a(property, onClick, composer, t2_2.a(1))
            }
            2 -> {
                val onAction = receiver as (Any?) -> Unit
                val state = argument as TripPlanUiState
                val composer = p1 as l_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The cast to the Content subtype is unconditional, so any other
                    // TripPlanUiState fails here with a ClassCastException.
                    val content = state as TripPlanUiState.Content
                    TripPlanContentKt.tripPlanContent(
                        onAction,
                        content.entries,
                        content.groups,
                        content.selection,
                        content.filter,
                        content.status,
                        null,
                        composer,
                        TripPlanModel.stable shl 15
                    )
                } else {
                    composer.E()
                }
            }
            3 -> {
                val state = receiver as StopInfoState.Loaded
                val onAction = argument as (Any?) -> Unit
                val composer = p1 as l_2
                StopInfoKt.stopInfo(state, onAction, composer, t2_2.a(1))
            }
            4 -> {
                val content = receiver as Function3<Any?, Any?, Any?, Any?>
                val scope = argument as s1.l1_2
                val composer = p1 as l_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.E()
                }
            }
            5 -> {
                val activity = receiver as Activity?
                val listener = argument as AnalyticsEventListener
                // The source metro may be null and is then left out of the event through
                // putOptional; the destination must not be null.
                val from = p1 as MetroArea?
                val to = p2 as MetroArea
                // Without an activity nothing happens at all: no log line, no event and no result.
                if (activity != null) {
                    Logger.log("SelectMetroScreen", "onMetroSelected: from=$from, to=$to")
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.put(AnalyticsAttributeKey.TYPE, "change_metro_clicked")
                    builder.putOptional(AnalyticsAttributeKey.FROM, from?.id)
                    builder.put(AnalyticsAttributeKey.TO, to.id)
                    val event = builder.build()
                    listener.onEvent(event)
                    val intent = Intent()
                    intent.putExtra("metro_id", to.id)
                    // Hands the chosen metro id back under metro_id with result code -1
                    // (RESULT_OK) and then closes the activity.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            6 -> {
                val value = argument as c3.z_2
                val content = receiver as ComposableLambdaImpl
                val composer = p1 as l_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // k9_2.a receives 0 rather than the incoming changed bits.
                    k9_2.a(value, content, composer, 0)
                } else {
                    composer.E()
                }
            }
            else -> {
                val onAction = receiver as (Any?) -> Unit
                val item = argument as ItineraryResult.Item
                val composer = p1 as l_2
                ItineraryContentKt.itineraryContent(onAction, item, composer, t2_2.a(1))
            }
        }
        // Composable cases produce their output through the composer, so Unit is the only return
        // value.
        return Unit
    }
}
