/*
 * Pairs a captured input with a selector and, on invoke, casts the input to the type its branch
 * expects, runs that branch and returns its result or Unit. Both fields are fixed at construction,
 * so one instance always does the same work, and a wrong input type fails with ClassCastException
 * at the cast. Many branches are thin forwards to static helpers. Others hold real logic: swapping
 * a clickable node's indication factory, opening and closing a descriptor to get a lock from a
 * multi-process coordinator, picking the widest paragraph entry, and finding the host that
 * supplies a transit stop. Branch 7 gets its file from FactoryDispatcher with the same selector
 * value, 7.
 */
package app.dispatch4

import android.os.ParcelFileDescriptor

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.a1_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.foundation.u0_2
import androidx.compose.foundation.u1_2
import androidx.compose.foundation.w0_2
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.ga_2
import androidx.compose.material3.internal.i_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.g3_2
import androidx.datastore.core.MultiProcessCoordinator
import androidx.datastore.core.c0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.a0_2

import app.ui.compose2.j_2

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.enums.DelayedInitializationAnalyticsBehavior
import com.braze.models.cards.Card
import com.braze.storage.f0_2
import com.braze.storage.y0_2
import com.braze.ui.widget.BaseCardView
import com.zalririx.sdk.internal.utils.W
import com.cytadex.app.actions.HasTransitStop
import com.cytadex.app.actions.tripOnMap.StopViewQuickAction
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryLocationCallback
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItinerarySuggestionViewModel
import com.cytadex.app.itinerary2.view.leg.line.ItineraryWaitToMultiTransitLineLegView
import com.cytadex.app.navigation.NavigationBenefitsDialogFragment
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.location.events.GetLocationPermissionChangesStream
import com.cytadex.feature.settings.metro.MetroSelectionViewModel
import com.cytadex.feature.tripplan.itineraries.ItinerariesActivity
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.feature.tripplan.ui.TripPlanViewModelFactory
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.transit.TransitLine

import fh0.x1_2

import io.ktor.http.Url

import java.io.File
import java.security.KeyStore

class TaskDispatcher(
    @JvmField val input: Any?,
    @JvmField val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> com.braze.models.outgoing.e_2.a(input as List<*>)
        1 -> {
            val node = input as AbstractClickableNode
            // The value from d_2.a may be null. A null also fails the a1_2 test below, so the
            // message built for r1.d_2.a then ends in "null".
            val indication = androidx.compose.ui.node.d_2.a(node, w0_2.a) as u0_2?
            if (indication !is a1_2) {
                r1.d_2.a(
                    "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                        + indication
                )
            }
            // The old factory is kept so that a swap can be detected. Nothing is reset on the
            // first binding, when previousFactory is null, or when the same factory is set again.
            val previousFactory = node.y
            node.y = indication as a1_2?
            val currentFactory = node.y
            if (previousFactory != null && currentFactory != previousFactory) {
                val indicationNode = node.A
                // If node.A is null and node.H is true, the new factory is stored and nothing else
                // happens. Otherwise X1 receives any existing node.A before A is cleared, and g2
                // runs last. Example: replacing factory F1 with F2 while A holds a node calls X1,
                // clears A, then calls g2.
                if (indicationNode != null || !node.H) {
                    if (indicationNode != null) {
                        node.X1(indicationNode)
                    }
                    node.A = null
                    node.g2()
                }
            }
            Unit
        }
        // The cast to e3_2 throws if o.e holds another kind of state. The value from o() is
        // widened to Float for the caller.
        2 -> ((input as u1_2).o.e as e3_2).o().toFloat()
        3 -> (input as h0_2).a()
        // The branch masks the packed Long returned by a() and compares it with a fixed constant.
        // It returns true whenever the masked bits differ from that constant.
        4 -> ((input as p_2).a() and 0x7fffffff7fffffffL) != 9205357640488583168L
        5 -> {
            val state = input as ga_2
            // 12 is added to g() only when TimePickerKt.k(state) is false, so a g() of 3 becomes
            // 15. When k is true, the state is left as it is.
            if (!TimePickerKt.k(state)) {
                state.c(state.g() + 12)
            }
            Unit
        }
        6 -> {
            val holder = input as i_2
            val currentState = holder.l
            val targetState = holder.g
            var value = (currentState as g3_2<*>).value
            // A stored non-null value is returned as it is. Otherwise the float from holder.j
            // decides. A real number goes to holder.c together with 0.0f and the target value. NaN
            // falls back directly to the target value.
            if (value == null) {
                val offset = (holder.j as d3_2).d()
                value = if (!offset.isNaN()) {
                    holder.c(offset, 0.0f, (targetState as g3_2<*>).value)
                } else {
                    (targetState as g3_2<*>).value
                }
            }
            value
        }
        7 -> {
            val coordinator = input as MultiProcessCoordinator
            val file = FactoryDispatcher(coordinator, 7).invoke() as File
            var descriptor: ParcelFileDescriptor? = null
            val lock = try {
                // The descriptor is opened with a fixed mode constant and handed to c0_2.a_2.a,
                // whose result is what this branch returns.
                descriptor = ParcelFileDescriptor.open(file, 939524096)
                c0_2.a_2.a(descriptor)
            } catch (e: Throwable) {
                descriptor?.close()
                throw e
            }
            // The descriptor is also closed on success, after c0_2.a_2.a returns, so every opened
            // descriptor is closed exactly once.
            descriptor?.close()
            lock
        }
        8 -> BaseCardView.d(input as Card)
        9 -> {
            val paragraphInfos = (input as androidx.compose.ui.text.h_2).e
            var widest: j_2? = null
            // An empty list returns 0.0f. Otherwise the loop scans from index 1 and replaces the
            // best entry only when a width is strictly greater, so a tie keeps the earlier entry.
            // Example: for widths 3, 7, 7, the second entry wins and 7.0f is returned.
            if (!paragraphInfos.isEmpty()) {
                widest = paragraphInfos[0] as j_2
                var maxWidth = widest.a.c()
                val lastIndex = paragraphInfos.lastIndex
                if (1 <= lastIndex) {
                    var index = 1
                    while (true) {
                        val candidate = paragraphInfos[index] as j_2
                        val width = candidate.a.c()
                        if (maxWidth.compareTo(width) < 0) {
                            widest = candidate
                            maxWidth = width
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
            }
            if (widest != null) widest.a.c() else 0.0f
        }
        10 -> com.zalririx.sdk.internal.stateMachine.domains.a_2.a(
            input as com.zalririx.sdk.internal.stateMachine.domains.d_2
        )
        11 -> W.f(input as KeyStore)
        12 -> {
            val fragment: Fragment = input as StopViewQuickAction
            // Read only so that the class is initialized first.
            StopViewQuickAction.INIT_MARKER
            // The host is searched in a fixed order: target fragment, then parent fragment, then
            // activity. The first one that implements HasTransitStop supplies the stop.
            val targetFragment = fragment.targetFragment
            var host = targetFragment as? HasTransitStop
            if (host == null) {
                val parentFragment = fragment.parentFragment
                host = parentFragment as? HasTransitStop
                if (host == null) {
                    val activity = fragment.activity
                    host = activity as? HasTransitStop
                    if (host == null) {
                        // Reaching this point means none of the three candidates implements the
                        // interface, so the branch fails loudly instead of returning without a
                        // host.
                        throw ApplicationBugException(
                            "Neither the target or parent fragments and attached activity is instance of "
                                + HasTransitStop::class.java.simpleName
                        )
                    }
                }
            }
            host.getTransitStop()
        }
        13 -> {
            val viewModel = input as ItinerarySuggestionViewModel
            // Each call builds a new a0_2 and passes the current value of sourceLiveData to
            // mediator.l, together with a SourceObserver that wraps a callback bound to this view
            // model. The mediator is returned without being observed here.
            val mediator = a0_2<Any?>()
            val source = viewModel.sourceLiveData.value
            val callback = ItineraryLocationCallback(viewModel)
            mediator.l(source, ItinerarySuggestionViewModel.SourceObserver(callback))
            mediator
        }
        14 -> {
            val bundle = (input as NavigationBenefitsDialogFragment).requireArguments()
            // requireArguments throws when the fragment has no arguments bundle. The "line" entry
            // is read as a nullable TransitLine.
            BundleExtensions.getParcelableCompat(bundle, "line", TransitLine::class.java) as TransitLine?
        }
        15 -> GetLocationPermissionChangesStream.permissionChangesFlow(input as GetLocationPermissionChangesStream)
        // The query text is trimmed before it is returned. A null or non-String value in
        // queryState makes the cast throw.
        16 -> (((input as MetroSelectionViewModel).queryState as g3_2<*>).value as String).trim()
        17 -> {
            val activity = input as ItinerariesActivity
            // The marker read forces ItinerariesActivity to initialize before its properties are
            // read. The factory receives the activity, its bridge, its config and its analytics
            // manager, with null as the final argument.
            ItinerariesActivity.INIT_MARKER
            val tripPlanBridge = activity.tripPlanBridge
            val tripPlanConfig = activity.tripPlanConfig
            val analyticsMarketingManager = activity.getAnalyticsMarketingManager()
            TripPlanViewModelFactory(activity, tripPlanBridge, tripPlanConfig, analyticsMarketingManager, null)
        }
        18 -> {
            @Suppress("UNCHECKED_CAST")
            (input as (TripPlanUiEvent) -> Unit)
                .invoke(TripPlanUiEvent.TripPlanAfterMapAction(TripPlanContentUiMode.MAP))
            Unit
        }
        19 -> {
            val target = input as dh0.g_2
            x1_2.a(target, target.k)
        }
        20 -> com.braze.requests.framework.b_2.a(input as com.braze.requests.framework.h_2)
        21 -> com.braze.requests.framework.e_2.a(input as com.braze.requests.framework.g_2)
        22 -> {
            val leg = input as WaitToMultiTransitLinesLeg
            // The constant is read only for class initialization, and the leg is returned
            // unchanged.
            ItineraryWaitToMultiTransitLineLegView.DEFAULT_LEG_INDEX
            leg
        }
        // loadClass on the input's a field looks up the provider class by name. It throws
        // ClassNotFoundException when that class is not present.
        23 -> (input as h7.a_2).a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        24 -> Url.e(input as Url)
        25 -> com.google.common.collect.c_2.c((input as io.ktor.http.content.j_2.a_2).d())
        26 -> f0_2.a(input as DelayedInitializationAnalyticsBehavior)
        27 -> y0_2.a(input as y0_2)
        // Any other selector treats the input as a BrazeActivityLifecycleCallbackListener. A
        // different input type fails at the cast.
        28 -> Braze.B(input as Class<*>)
        else -> BrazeActivityLifecycleCallbackListener.g(input as BrazeActivityLifecycleCallbackListener)
    }
}
