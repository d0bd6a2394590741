/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each instance holds a
 * captured target and an integer kind, and invoke switches on kind to cast both the target and the
 * argument to the types that branch expects. The kind is fixed at construction, so the kind and
 * the target must match; a mismatched pair fails with a ClassCastException on the first call, not
 * when the instance is built. Most branches run for side effects and return Unit, kinds 16, 17,
 * 20, 26, 27 and the fallback return computed values, kind 25 returns null, and kinds 11 and 12
 * return whatever their delegates return.
 */
package app.dispatch2

import android.content.Context
import androidx.compose.foundation.gestures.j0_2
import androidx.compose.foundation.text.h1_2
import androidx.compose.foundation.text.s1_2
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.o_2
import androidx.compose.foundation.text.selection.w_2
import androidx.compose.runtime.g3_2
import androidx.compose.runtime.k1_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.b0_2
import androidx.compose.ui.semantics.z_2
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.f0_2
import androidx.lifecycle.Lifecycle
import com.zalririx.sdk.internal.domains.events.HeartbeatEvent
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.services.tracking.j_2
import com.zalririx.sdk.internal.services.tracking.m_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.ViewIds
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardConfig
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSectionFragment
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.app.tod.center.subscriptions.TodSubscriptionDetailsActivity
import com.cytadex.app.tod.center.subscriptions.TodWeeklySubscriptionDetailsFragment
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription
import com.cytadex.app.tripplanner.TripPlanBridgeImpl
import com.cytadex.commons.utils.UiUtils
import com.cytadex.data.gtfs.collection.GtfsIdsCollectionBuilder
import com.cytadex.data.tripplan.itinerary.utils.ItineraryDataCollector
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.domain.favorites.locations.FavoriteLocationEvent
import com.cytadex.domain.favorites.locations.RemoveFavoriteLocationSyncUseCase
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.wallet.widget.WalletItemsViewModel
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import app.analytics2.AnalyticsEvent
import app.analytics2.LifecycleTrigger
import app.util3.LoadResult
import app.favorites.FavoritesProvider
import app.tripplan.ItineraryEntity
import app.tripplan.leg.BicycleLegEntity
import app.tripplan.leg.BicycleRentalLegEntity
import app.tripplan.leg.CarLegEntity
import app.tripplan.leg.CarpoolLeg2
import app.tripplan.leg.DocklessLeg
import app.tripplan.leg.MultiTransitLinesLeg2
import app.tripplan.leg.PathwayWalkLeg2
import app.tripplan.leg.TaxiLeg2
import app.tripplan.leg.TransitLineLeg2
import app.tripplan.leg.WaitToMultiTransitLinesLegEntity
import app.tripplan.leg.WaitToTaxiLegEntity
import app.tripplan.leg.WaitToTransitLineLegEntity
import app.tripplan.leg.WalkLegEntity
import template.separator.ListItemTemplateData
import navigation.state2.NavigableStateMap
import geometry.OffsetMath
import menu.MenuScope
import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.client.plugins.cache.storage.FileCacheStorage
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlin.NoWhenBranchMatchedException

/** Shared function object whose body is selected by [kind]; [target] is the captured value. */
class DispatchFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {

/**
 * Builds the itinerary ID callback by fixing kind at 19 with the entity as target. The collector
 * parameter is not stored; kind 19 fills whichever builder is later passed to invoke.
 */
constructor(entity: ItineraryEntity, collector: ItineraryDataCollector) : this(entity, 19)

    /**
     * The branches keep no state between calls and read only target and p1, so an instance can be
     * invoked again and again. Any kind outside 0 through 27, negatives included, falls to the
     * final else branch.
     */
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            // p1 may be null because it is cast to a nullable CharSequence; the label view, the
            // text and the flag 4 are passed unchanged to UiUtils.setTextOrVisibility.
            UiUtils.setTextOrVisibility((this.target as SwipeButton).labelView, p1 as CharSequence?, 4)
            Unit
        }
        1 -> {
            (this.target as j0_2).invoke()
            Unit
        }
        2 -> {
            val state = this.target as ArrayList<*>
            val scope = p1 as Placeable.PlacementScope
            // The size is read once before the loop. Each element is passed with offsets 0 and 0
            // to PlacementScope.w, in list order.
            val size = state.size
            for (index in 0 until size) {
                Placeable.PlacementScope.w(scope, state.get(index) as Placeable, 0, 0)
            }
            Unit
        }
        3 -> {
            val state = this.target as h1_2
            val speakingNow = p1 as Boolean
            (state.q as g3_2<Any?>).value = speakingNow
            Unit
        }
        4 -> {
            (this.target as TextFieldSelectionManager).u()
            Unit
        }
        5 -> {
            val state = this.target as s1_2
            // The offset's packed value is passed to b together with w_2.a_2.a.
            state.b((p1 as OffsetMath).packedValue, w_2.a_2.a)
            Unit
        }
        6 -> {
            val state = this.target as k1_2<q_2>
            val layoutCoordinates = p1 as q_2
            // Each call replaces the held value, so the state keeps only the most recent q_2 it
            // was given.
            state.value = layoutCoordinates
            Unit
        }
        7 -> {
            val state = this.target as c_2
            val wrapper = p1 as MenuScope
            // The target and AndroidCompositionLocals_androidKt.b are passed to d_2.a, and the
            // result goes to the target's q along with the incoming MenuScope.
            val providers = d_2.a(state, AndroidCompositionLocals_androidKt.b)
            state.q.invoke(wrapper, providers)
            Unit
        }
        8 -> {
            val state = this.target as o_2
            val pin = p1 as r_2
            // a is called on the incoming r_2 only when the target's c returns true for the r_2's
            // own c field; otherwise the argument is left alone.
            if (state.c(pin.c)) {
                pin.a()
            }
            Unit
        }
        9 -> {
            val mutableStateList = this.target as Function0<*>
            val drawScope = p1 as m0_2
            // The captured function is called again on every invocation, so its current Number is
            // read each time and converted to Float before it reaches y.
            drawScope.y((mutableStateList.invoke() as Number).toFloat())
            Unit
        }
        10 -> {
            val store = this.target as DataStoreImpl<Any?>
            // j is read before the throwable is handled, and the close below is guarded so that it
            // runs only if j reports that it is initialized.
            val value = store.j
            val throwable = p1 as Throwable?
            val actual = throwable?.let {
                androidx.datastore.core.q_2<Any?>(it)
            }
            // A null throwable skips this step, so a normal completion only runs the close check
            // below.
            if (actual != null) {
                store.h.b(actual)
            }
            if (value.isInitialized()) {
                (value.value as f0_2).close()
            }
            Unit
        }
        11 -> {
            // The target and the TrackerData are handed to j_2.m, and its return value becomes the
            // result of invoke.
            j_2.m(this.target as j_2, p1 as TrackerData)
        }
        12 -> {
            // The HeartbeatEvent goes to m_2.b with the target, and its result is returned
            // unchanged.
            m_2.b(this.target as m_2, p1 as HeartbeatEvent)
        }
        13 -> {
            val section = this.target as PackageSection
            val account = p1 as PaymentAccount
            // The account is forwarded as is; the section decides what to refresh.
            section.updateSection(account)
            Unit
        }
        14 -> {
            val fragment = this.target as SuggestionsSectionFragment
            val perTypeDurationMillis = p1 as Map<SuggestionCardConfig, Float>
            val adapter = fragment.adapter
            // When the adapter holds exactly one item, the indicator is set to GONE, and the
            // pager's f0 receives either the compact or the default item decoration, depending on
            // useCompactDecoration.
            if (adapter.items.size == 1) {
                fragment.indicator.setVisibility(8)
                fragment.viewPager.j.f0(
                    if (fragment.useCompactDecoration)
                        fragment.compactItemDecoration
                    else
                        fragment.defaultItemDecoration
                )
            }

            // Only configs marked active add their type here, so the summary query string lists
            // only types that were loaded.
            val loadedTypes = ArrayList<String>()
            for (typeAndEmptinessSet in perTypeDurationMillis) {
                val typeAndEmptiness = typeAndEmptinessSet.key

                // The map value is widened to Number before conversion, so any numeric value the
                // map holds is accepted.
                val durationInMillis = (typeAndEmptinessSet.value as Number).toFloat()

                // An active config reports DATA_LOADED with its analyticsType and duration. An
                // inactive one reports EXPERIMENT_DATA with its type, emptiness and distance, and
                // SUCCESS always false.
                if (typeAndEmptiness.isActive) {
                    LifecycleTrigger.observeSticky(
                        fragment,
                        Lifecycle.State.RESUMED,
                        AnalyticsEvent
                            .Builder(AnalyticsEventKey.DATA_LOADED)
                            .putString(AnalyticsAttributeKey.TYPE, typeAndEmptiness.analyticsType)
                            .putNumber(AnalyticsAttributeKey.DURATION, durationInMillis)
                            .build(),
                    )
                    loadedTypes.add(typeAndEmptiness.type)
                } else {
                    LifecycleTrigger.observeSticky(
                        fragment,
                        Lifecycle.State.RESUMED,
                        AnalyticsEvent
                            .Builder(AnalyticsEventKey.EXPERIMENT_DATA)
                            .putString(AnalyticsAttributeKey.TYPE, typeAndEmptiness.type)
                            .putBoolean(AnalyticsAttributeKey.IS_EMPTY, typeAndEmptiness.isEmpty)
                            .putNumber(AnalyticsAttributeKey.DISTANCE, typeAndEmptiness.distance)
                            .putBoolean(AnalyticsAttributeKey.SUCCESS, false)
                            .build()
                    )
                }
            }

            // The summary duration sums every map value, inactive ones included. For example, an
            // active entry of 120 and an inactive entry of 30 give a DURATION of 150 and a query
            // string holding only the active type. An empty map gives 0 and an empty string.
            LifecycleTrigger.observeSticky(
                fragment,
                Lifecycle.State.RESUMED,
                AnalyticsEvent
                    .Builder(AnalyticsEventKey.DATA_LOADED)
                    .putString(AnalyticsAttributeKey.TYPE, "suggestions_result")
                    .putBoolean(AnalyticsAttributeKey.IS_FIRST_TIME, !fragment.hasBeenShown)
                    .putNumber(AnalyticsAttributeKey.DURATION, perTypeDurationMillis.values.sum())
                    .putString(
                        AnalyticsAttributeKey.RESULTS_QUERY_STRING,
                        loadedTypes.joinToString(",")
                    )
                    .build(),
            )
            Unit
        }
        15 -> {
            val state = this.target as TodSubscriptionDetailsActivity
            val value = p1 as LoadResult<*>
            // A failed load with no data finishes the activity. A weekly shuttle subscription
            // shows its details fragment even if the load is not marked as succeeded. Any other
            // data, including null data from a successful load, also finishes.
            if (!value.succeeded && value.data == null) {
                state.finish()
            } else if (value.data is TodWeeklyShuttleSubscription) {
                val fragment = TodWeeklySubscriptionDetailsFragment()
                val fragmentManager = state.getSupportFragmentManager()
                // A transaction is built on the support fragment manager; g receives the container
                // id, the new fragment and a null tag, and e is then called.
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.g(ViewIds.fragment_container, fragment, null as String?)
                transaction.e()
            } else {
                state.finish()
            }
            Unit
        }
        16 -> {
            val state = this.target as TripPlanBridgeImpl
            val transportType = p1 as TripPlanTransportType
            // Two constants are given fixed names. Every other constant uses its lowercase
            // toString, so a constant printed as FERRY would become ferry. Locale.ROOT keeps the
            // lowercasing the same on every device locale. The string is the branch's result.
            when (transportType) {
                TripPlanTransportType.TRAIN -> "rail"
                TripPlanTransportType.CABLE -> "cableCar"
                else -> {
                    transportType.toString().lowercase(Locale.ROOT)
                }
            }
        }
        17 -> {
            val state = this.target as NavigableStateMap
            // The captured map is returned as is, whatever the argument.
            state
        }
        18 -> {
            val app = this.target as Context
            val state = p1 as io.ktor.client.plugins.cache.b_2.b_3
            // The cache storage is placed under the app cache directory in http-public-cache.
            // FileCacheStorage is given Dispatchers.IO and wrapped in CachingCacheStorage before
            // it is assigned to the a field.
            state.a =
                CachingCacheStorage(
                    FileCacheStorage(
                        File(app.getCacheDir(), "http-public-cache"),
                        Dispatchers.IO,
                    )
                )
            Unit
        }
        19 -> {
            val entity = this.target as ItineraryEntity
            val collector = p1 as GtfsIdsCollectionBuilder
            // Legs are visited in itinerary order. An empty itinerary adds nothing to the
            // collector.
            for (leg in entity.legs) {
                when (leg) {
                    is BicycleLegEntity -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                    }
                    is BicycleRentalLegEntity -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                        // A bicycle rental leg adds, besides its journey, the nearby bicycle stop
                        // IDs at both its origin and its destination.
                        for (id in leg.originNearbyBicycleStopIds) {
                            collector.addId(collector.bicycleStopIds, id)
                        }
                        for (id in leg.destinationNearbyBicycleStopIds) {
                            collector.addId(collector.bicycleStopIds, id)
                        }
                    }
                    is CarLegEntity -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                    }
                    is CarpoolLeg2 -> {
                        ItineraryDataCollector.collectLocation(leg.origin, collector)
                        ItineraryDataCollector.collectLocation(leg.destination, collector)
                    }
                    is DocklessLeg -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                    }
                    is MultiTransitLinesLeg2 -> {
                        // A multi-line leg is flattened, and each inner line leg is collected just
                        // like a single transit line leg.
                        for (lineLeg in leg.transitLineLegs) {
                            ItineraryDataCollector.collectTransitLineLeg(lineLeg, collector)
                        }
                    }
                    is PathwayWalkLeg2 -> {
                        collector.addStop(leg.fromStop)
                        collector.addStop(leg.toStop)
                    }
                    is TaxiLeg2 -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                    }
                    is TransitLineLeg2 -> {
                        ItineraryDataCollector.collectTransitLineLeg(leg, collector)
                    }
                    is WaitToMultiTransitLinesLegEntity -> {
                        // Each wait option contributes its line ID and both its boarding and
                        // drop-off stops.
                        for (waitLeg in leg.waitLegs) {
                            collector.addId(collector.lineIds, waitLeg.waitToLine)
                            collector.addStop(waitLeg.waitAtStop)
                            collector.addStop(waitLeg.dropOffStop)
                        }
                    }
                    is WaitToTaxiLegEntity -> {
                        ItineraryDataCollector.collectLocation(leg.origin, collector)
                    }
                    is WaitToTransitLineLegEntity -> {
                        collector.addId(collector.lineIds, leg.waitToLine)
                        collector.addStop(leg.waitAtStop)
                        collector.addStop(leg.dropOffStop)
                    }
                    is WalkLegEntity -> {
                        ItineraryDataCollector.collectJourney(leg.journey, collector)
                    }
                    else -> {
                        // Any leg type not listed above throws, so a new leg subtype must get its
                        // own branch before it reaches this loop.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            Unit
        }
        20 -> {
            // A copy of the preferences is returned with only routeType replaced by the captured
            // value.
            val routeType = this.target as TripPlanRouteType
            (p1 as TripPlanUserPreferences).copy(routeType = routeType)
        }
        21 -> {
            val vm = this.target as WalletItemsViewModel
            val value = p1 as List<*>
            // The incoming list becomes the new UI state as is, replacing the previous value.
            vm.mutableUiState.value = value
            Unit
        }
        22 -> {
            (this.target as WeTechTicketReceiptFragment).handleFailure()
            Unit
        }
        23 -> {
            val state = this.target as ListItemTemplateData
            val text = p1 as b0_2
            // Nothing is applied when the template has no content description.
            state.contentDescription?.let {
                z_2.e(
                    text,
                    it
                )
            }
            Unit
        }
        24 -> {
            val leg = this.target as CarLeg
            val listener = p1 as ItineraryLegsView.Listener
            // The leg comes from the captured target, not from the argument, so each instance
            // always reports the same leg.
            listener.onCarLegClick(leg)
            Unit
        }
        25 -> {
            val state = this.target as FavoritesProvider
            val event = p1 as FavoriteLocationEvent.Removed
            // The removed location is passed along with both the local and the remote store. This
            // branch returns null instead of Unit.
            RemoveFavoriteLocationSyncUseCase.removeLocation(
                state.localStore,
                state.remoteStore,
                event.location
            )
            null
        }
        26 -> {
            (this.target as Class<*>).isInstance(p1)
        }
        27 -> {
            (this.target as Collection<*>).contains(p1)
        }
        else -> {
            val state = this.target as b0_2
            val autofillValue = p1 as androidx.compose.ui.autofill.r_2
            // A null result leaves the state unchanged and returns false. true maps to
            // ToggleableState.On and false to Off, and both of those return true.
            val checked = autofillValue.b()
            if (checked != null) {
                z_2.j(state, if (checked) ToggleableState.On else ToggleableState.Off)
                true
            } else {
                false
            }
        }
    }
}
