/*
 * Each instance holds only a case number a, so one instance can map any number of arguments the
 * same way. invoke casts its single argument to the type the case expects and applies one mapping.
 * Depending on the case, it returns a derived value such as an id, flag, string or list, or it
 * changes the argument in place and returns Unit. Case 27 always returns null, and any a outside 0
 * to 28 reaches the last branch, which maps a transport type to a string.
 */
package androidx.compose.animation.core

import alerts.AlertItem
import com.braze.models.cards.Card
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.utils.H
import com.google.android.gms.maps.MapView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.home.dashboard.suggestions.SuggestionCard
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.core.network.ClientLogging
import com.cytadex.data.favorites.routes.local.FavoriteRouteEntity
import com.cytadex.domain.favorites.locations.FavoriteLocationsUpdate
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.ticketing.purchase.cart.CartItem
import com.cytadex.transit.TransitLine
import com.cytadex.tripplanner.TripPlannerTransportType
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeed
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeedType
import app.analytics2.AnalyticsEvent
import java.util.Locale

// Maps a single argument through one of several functions, chosen by the selector in a.
class f2_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (a) {
        // Packs the raw bits of both floats into one Long, with a in the high 32 bits and b in the
        // low 32 bits. The mask stops a negative low int from sign-extending over the high half;
        // for example, a = 1f and b = 2f give 0x3F80000040000000.
        0 -> { val vector = arg as l_2; n3.h_2(java.lang.Float.floatToRawIntBits(vector.a).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(vector.b).toLong() and 4294967295L)) }
        1 -> (arg as k_2).a
        // Null, or any event whose a is not 2, gives true; only a non-null event with a == 2 gives
        // false.
        2 -> { val event = arg as androidx.compose.ui.input.pointer.a0_2?; !(event != null && event.a == 2) }
        3 -> { androidx.compose.ui.semantics.z_2.h(arg as androidx.compose.ui.semantics.b0_2, 0); Unit }
        4 -> { arg as c3.w_2; Unit }
        5 -> (arg as r6.d_2).Z1()
        // Uses bh0.n_2.d's result first and falls back to bh0.f_2 only when that is null and
        // fh0.u1_2.c accepts the type. It returns null when neither yields a value.
        6 -> { val type = arg as ae0.d_2; (bh0.n_2.d(type) ?: if (fh0.u1_2.c(type)) bh0.f_2(type) else null)?.let { serializer -> ch0.a_2.c(serializer) } }
        7 -> g3.n_2(arg as Int)
        8 -> {
            if (arg == false) {
                n3.p_2(n3.p_2.c)
            } else {
                val list = arg as List<*>
                val floatValue = (list[0] as Float?)!!
                val typeValue = list[1]
                val saver = androidx.compose.ui.text.m_2.y
                val unitType = if (typeValue != null) (saver.b as (Any?) -> Any?)(typeValue) as n3.q_2 else null
                // A null second element leaves unitType null, so the !! throws
                // NullPointerException.
                n3.p_2(com.google.android.play.core.appupdate.e_2.w(unitType!!.a, floatValue))
            }
        }
        9 -> {
            val list = arg as List<*>
            val text = (list[0] as String?)!!
            val annotationValue = list[1]
            val saver = androidx.compose.ui.text.m_2.j
            // Both false and null mean no annotation; any other value is restored through the
            // saver's b function.
            val annotation = if (annotationValue != false && annotationValue != null) (saver.b as (Any?) -> Any?)(annotationValue) as c3.x_2 else null
            androidx.compose.ui.text.f_2.a_2(text, annotation)
        }
        10 -> m3.e_2(arg as Int)
        11 -> com.zalririx.sdk.internal.services.activity.c_2.f(arg as Void?)
        12 -> com.zalririx.sdk.internal.services.tracking.j_2.j(arg as TrackerData)
        13 -> H.H(arg as gh0.e_2)
        14 -> H.y(arg as String)
        15 -> { arg as MapView; Unit }
        16 -> { val line = arg as TransitLine; line.getGroup().id }
        17 -> { val card = arg as SuggestionCard; card.id }
        18 -> { val card = arg as Card; card.id }
        // Adds both header names to the config's redactedHeaders collection in place, and the case
        // returns Unit.
        19 -> { val config = arg as ClientLogging.ClientLoggingConfig; val headers = config.redactedHeaders; headers.add("Authorization"); headers.add("Access-Token"); Unit }
        20 -> { val entity = arg as FavoriteRouteEntity; entity.id }
        21 -> (arg as MVTwitterFeed).feedType == MVTwitterFeedType.LINE
        22 -> { val properties = arg as androidx.compose.ui.semantics.b0_2; androidx.compose.ui.semantics.z_2.l(properties, 1.0f); Unit }
        // Transit-line actions give their items, and taxi actions give a one-element list, or an
        // empty one when data or its item is null. All other actions give an empty list.
        23 -> { val itineraryResultItem = arg as TripPlanResultItem.ItineraryResultItem; val tripPlanAction = itineraryResultItem.action; when (tripPlanAction) { is TripPlanAction.TransitLineActionData -> tripPlanAction.items as Collection<*>; is TripPlanAction.TaxiActionData -> listOfNotNull(tripPlanAction.data?.item); else -> emptyList<Any?>() } }
        24 -> (arg as AlertItem).alert?.content?.id
        25 -> { arg as dh0.a_2; Unit }
        // For example, id "t1" with quantity 2 gives "t1 : 2".
        26 -> { val cartItem = arg as CartItem; cartItem.id + " : " + cartItem.quantity }
        27 -> { arg as FavoriteLocationsUpdate.Entry; null }
        // Sends one CONTENT_SHOWN event, with TYPE set to the impression name, to the listener.
        28 -> { val l = arg as ItineraryLegsView.ItineraryLegsListener; val eventKey: AnalyticsEventKey = AnalyticsEventKey.CONTENT_SHOWN; val builder = AnalyticsEvent.Builder(eventKey); builder.put(AnalyticsAttributeKey.TYPE, "train_leg_assistance_button_impression"); val event: AnalyticsEvent = builder.build(); l.reportEvent(event); Unit }
        else -> { val type = arg as TripPlannerTransportType; when (type) { TripPlannerTransportType.TRAIN -> "rail"; TripPlannerTransportType.CABLE -> "cableCar"; else -> type.toString().lowercase(Locale.ROOT) } }
    }
}
