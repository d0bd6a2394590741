/*
 * Packs many single-argument callbacks into one function object: the constructor captures a target
 * and an integer tag, and each invoke casts the target and the argument to the types that tag's
 * branch expects, then runs that branch. The branches cover view updates, Compose state writes,
 * serializer descriptors, data-store corruption handling, map-marker lookup, trip-plan checks,
 * HTTP client plugin setup, text formatting of maps and type projections, and a Google Pay
 * readiness result. The object holds no state beyond the two constructor values, and no branch
 * changes them. Each tag must be paired with a target and an argument of the matching types,
 * because every `as` cast throws ClassCastException at call time on a mismatch.
 */
package app.dispatch2

import android.content.res.ColorStateList
import android.content.Context
import android.location.Location
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.s1_2
import androidx.compose.material3.ga_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.input.pointer.l_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.layout.e1_2
import androidx.compose.ui.layout.q_2
import androidx.datastore.core.CorruptionException

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.domains.events.ActivityEvent
import com.zalririx.sdk.internal.services.activity.e_2
import com.zalririx.sdk.internal.utils.u_2
import com.google.android.gms.maps.model.Marker
import com.google.firebase.sessions.d0_2
import com.google.firebase.sessions.e0_2
import com.google.maps.android.compose.b1_2
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.saferide.SafeRideButtonFragment
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.home.dashboard.suggestions.line.LinesSuggestionFragment
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.data.tripplan.config.TripPlanConfiguration
import com.cytadex.data.tripplan.itinerary.ItineraryConverters
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.feature.tripplan.preferences.walking.ConfigValueProvider
import com.cytadex.payment.contacts.PaymentAccountAddContactActivity
import com.cytadex.ticketing.wallet.WalletTicketingPurchaseViewModel
import com.cytadex.tripplanner.TripPlannerRoute

import app.googlepay.bridge.GooglePayBridge
import bridge.IsReadyToPayRunnable
import crash.CrashReporter
import descriptors.DescriptorBuilder
import logging.Logger
import app.transit.observers.ObserverRegistry
import app.payment.phone.BaseContactFragment
import serializers.DelegatingSerializer
import wallet.StoredValueItem

import io.ktor.client.HttpClient
import io.ktor.client.plugins.n_2
import io.ktor.client.plugins.o_2

import java.io.IOException

import kotlin.collections.d_2
import kotlin.jvm.internal.y_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import okhttp3.internal._UtilJvmKt
import okhttp3.internal.cache.DiskLruCache

/**
 * Single-argument callback whose behaviour is selected by [tag]; [target] is the captured object.
 */
class ActionDispatcher(
    val target: Any?,
    val tag: Int,
) : (Any?) -> Any? {

    /**
     * Tags 0 through 28 each have their own branch, and any other value, negative ones included,
     * falls through to the Google Pay branch. Branches 1, 7, 9–12, 14, 16, 18, 23, 24, 26 and 27
     * return a computed value, and the rest return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val button = target as SwipeButton
                val color = p1 as ColorStateList
                // The color state list goes to the button's inner text view, not to the button
                // itself.
                button.textView.setTextColor(color)
                return Unit
            }
            1 -> {
                val state = target
                val i = p1 as Int
                // Returns the captured target unchanged, but a non-Int argument still throws at
                // the cast before the return.
                return state
            }
            2 -> {
                val stateHolder = target as k1_2<q_2>
                val q = p1 as q_2
                stateHolder.value = q
                return Unit
            }
            3 -> {
                val registry = target as ObserverRegistry
                val configure = p1 as ObserverRegistry.() -> Unit
                // Runs the caller's receiver block with the registry as `this`, so the block
                // configures the captured registry in place.
                configure.invoke(registry)
                return Unit
            }
            4 -> {
                val listener = target as s1_2
                val event = p1 as r_2
                listener.d(l_2.f(event, false))
                event.a()
                return Unit
            }
            5 -> {
                val placeable = target as e1_2
                val scope = p1 as e1_2.a_2
                e1_2.a_2.s(scope, placeable, 0, 0)
                return Unit
            }
            6 -> {
                val changeListener = target as ga_2
                val snapshot = p1 as androidx.compose.foundation.text.e1_2
                changeListener.a(1)
                return Unit
            }
            7 -> {
                val group = target as androidx.compose.runtime.e1_2
                val op = p1 as f1_2
                return group.a.c(op.e)
            }
            8 -> {
                val annotator = target as DelegatingSerializer
                val descriptor = p1 as DescriptorBuilder
                val serializer = annotator.delegate
                // Copies the delegate's descriptor annotations onto the builder, and a null
                // delegate or null annotations yield an empty list, so the field is always
                // overwritten with a non-null list.
                descriptor.annotations = serializer?.getDescriptor()?.getAnnotations() ?: emptyList()
                return Unit
            }
            9 -> {
                return e_2.b(target as Instant, p1 as ActivityEvent)
            }
            10 -> {
                return u_2.b(target as Context, p1 as Throwable)
            }
            11 -> {
                val store = target as e0_2
                val e = p1 as CorruptionException

                // Answers a CorruptionException with a fresh d0_2 built from the captured store's
                // a.a(null), passing null for the other two constructor arguments.
                return d0_2(store.a.a(null), null, null)
            }
            12 -> {
                val group = target as com.google.maps.android.compose.r_2
                val mapMarker = p1 as Marker
                // Scans the group's children in order for the first b1_2 whose b equals the
                // marker, and returns null when nothing matches or the list is empty.
                return group.g.firstOrNull { ch -> ch is b1_2 && ch.b == mapMarker } as b1_2?
            }
            13 -> {
                val fragment = target as SafeRideButtonFragment
                val access = p1 as FeatureAccessResult.Allowed
                // Runs only for an Allowed result, since any other FeatureAccessResult fails the
                // cast; it then starts fetching the share message.
                fragment.fetchShareMessage()
                return Unit
            }
            14 -> {
                val location = target as Location
                val favorite = p1 as FavoriteRoute
                val route = favorite.data as TripPlannerRoute
                // The favorite's data must be a TripPlannerRoute or the cast throws, and the
                // result pairs the favorite with its destination's distance to the captured
                // location.
                val distance = route.destination.getLatLon().distanceTo(location)
                return favorite to distance
            }
            15 -> {
                val fragment = target as LinesSuggestionFragment
                val allLines = p1 as List<*>
                val emptyState = fragment.viewById(ViewIds.error) as TextView
                // An empty list shows the error view and hides the list, while a non-empty one
                // builds a new adapter on every call, replacing any earlier adapter, before
                // showing the list.
                if (allLines.isEmpty()) {
                    emptyState.visibility = View.VISIBLE
                    fragment.recyclerView.visibility = View.GONE
                } else {
                    fragment.recyclerView.adapter = fragment.LinesAdapter(allLines)
                    fragment.recyclerView.visibility = View.VISIBLE
                    emptyState.visibility = View.GONE
                }
                return Unit
            }
            16 -> {
                val config = target as TripPlanConfiguration
                val transport = p1 as TripPlanTransportType
                // True once any transport type config matches the given type, so an empty config
                // list gives false.
                return config.transportTypeConfigs.any { n -> n.transportType == transport }
            }
            17 -> {
                val alphaState = target as n3_2<*>
                val scope = p1 as m0_2
                // The state's current value must be a Number, and it is converted to Float before
                // it is passed to t; a non-numeric value throws.
                scope.t((alphaState.value as Number).toFloat())
                return Unit
            }
            18 -> {
                val activity = target as PaymentAccountAddContactActivity
                val fragment = p1 as BaseContactFragment
                val settings = activity.addContactSettings
                // True only when the fragment's contact info type is among the activity's required
                // info types.
                return fragment.getContactInfoType() in settings.requiredInfoType
            }
            19 -> {
                val vm = target as WalletTicketingPurchaseViewModel
                // A null or empty list clears the statuses to null rather than to an empty list,
                // while a list of three items maps to three statuses in the same order, passed to
                // h with null as its first argument.
                val result = p1 as List<StoredValueItem>?
                if (result != null && result.isNotEmpty()) {
                    val newValue = result.map { it.status }
                    vm.storedValueStatuses.h(null, newValue)
                } else {
                    vm.storedValueStatuses.value = null
                }
                return Unit
            }
            20 -> {
                val provider = target as CarpoolProvider
                val builder = p1 as AnalyticsEvent.AnalyticsEventBuilder
                // Puts the provider's analytics source under the SOURCE key, stored as the name of
                // the value analyticsSourceOf returns.
                builder.put(AnalyticsAttributeKey.SOURCE, ItineraryConverters.analyticsSourceOf(provider).name)
                return Unit
            }
            21 -> {
                val originalHandler = target as (CorruptionException) -> Any?
                val exception = p1 as CorruptionException
                // The crash report is sent before the wrapped handler runs, so it is recorded even
                // if that handler throws, and the handler's result is returned unchanged.
                CrashReporter.getInstance().report(exception)
                return originalHandler.invoke(exception)
            }
            22 -> {
                val pluginInstance = target as n_2
                val httpClient = p1 as HttpClient
                val attributes = httpClient.i.g(o_2.a, ConfigValueProvider(4))
                // A hook must already be registered under the plugin's key, otherwise `!!` throws
                // NullPointerException.
                val hook = httpClient.k.b[pluginInstance.key]!!
                val wrappedHook = pluginInstance.b(hook as (HttpClient) -> Unit)
                // The wrapped hook is applied to the client first, then given under the same key
                // to the object obtained from g.
                pluginInstance.a(wrappedHook, httpClient)
                attributes.b(pluginInstance.key, wrappedHook)
                return Unit
            }
            23 -> {
                val self = target as d_2<*, *>
                val entry = p1 as Map.Entry<*, *>
                // Writes the entry as key=value and prints "(this Map)" when the key or value is
                // the map itself by identity, which keeps a map containing itself from recursing
                // without end. For key "a" and value 1 the result is a=1.
                return buildString {
                    val k = entry.key
                    append(if (k === self) "(this Map)" else k)
                    append('=')
                    val v = entry.value
                    append(if (v === self) "(this Map)" else v)
                }
            }
            24 -> {
                val ref = target as y_2
                val argument = p1 as KTypeProjection
                val variance = argument.variance
                val argType = argument.type
                // A null variance marks the star projection, which is written as *.
                if (variance == null) return "*"

                // A y_2 type is formatted through a(true), and any other type falls back to
                // toString.
                val formatted = (argType as? y_2)?.a(true) ?: argType.toString()

                // The variance keyword becomes a prefix, so an OUT projection whose type formats
                // as String reads "out String", while INVARIANT adds nothing.
                return when (variance) {
                    KVariance.INVARIANT -> formatted
                    KVariance.IN -> "in $formatted"
                    KVariance.OUT -> "out $formatted"
                }
            }
            25 -> {
                val cache = target as DiskLruCache
                val exception = p1 as IOException
                val log = DiskLruCache.t
                val name = _UtilJvmKt.a

                // On an IOException the cache's k flag is set to true and the branch returns
                // normally, without rethrowing.
                cache.k = true
                return Unit
            }
            26 -> {
                val current = target as TripPlanUserPreferences
                val fallback = p1 as CorruptionException
                // Any CorruptionException is answered with the captured preferences.
                return current
            }
            27 -> {
                val insetsNode = target as InsetsConsumingModifierNode
                val ancestor = p1 as androidx.compose.ui.node.f1_2
                // The argument is cast a second time to read its p, so an argument that is not an
                // InsetsConsumingModifierNode throws here. This node then copies the ancestor's p
                // into its own o.
                val ancestorInsets = (p1 as InsetsConsumingModifierNode).p

                insetsNode.o = ancestorInsets
                return false
            }
            28 -> {
                val paddingValues = target as PaddingValues
                val platformElement = p1 as androidx.compose.ui.platform.f1_2
                // Hands the padding values to the element's a.c under the name "paddingValues".
                platformElement.a.c(paddingValues, "paddingValues")
                return Unit
            }
            else -> {
                val bridge = target as GooglePayBridge
                // A null result counts as not ready, so isReady is true only for an explicit true.
                val isReady = p1 as Boolean? ?: false
                Logger.log(bridge.logTag, "onIsReadyToPayResult()")
                // After the log line, the readiness result is applied on the activity's UI thread
                // through an IsReadyToPayRunnable carrying the bridge and the flag.
                bridge.activityHolder.getActivity().runOnUiThread(IsReadyToPayRunnable(bridge, isReady))
                return Unit
            }
        }
    }
}
