/*
 * Bundles many unrelated callbacks into one Function2 class. The integer a picks the branch in
 * invoke, and b and c carry the values that branch needs, cast to the types it expects. Branch 2
 * compares two pairs and returns an Int. Every other branch takes a Composer as its first
 * argument, calls a helper that accepts that Composer along with its captured values, and returns
 * Unit. Branches 4, 5, 6 and 8 also read the second argument as an Int of change bits and skip
 * their body when the composer's p check fails. d0_2.d builds a branch-0 instance through the
 * four-argument constructor, so the stored object can later call d again with the same drawable.
 */
package androidx.compose.foundation.text.contextmenu.internal

import activityui.ActivityContentHost
import analyticsui.AnalyticsEventEffect
import android.graphics.drawable.Drawable
import androidx.compose.foundation.text.e2_2
import androidx.compose.material3.e7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Modifier
import buttons.ButtonColorsDefaults
import buttons.MoovitButtons
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.components.CytadexComponentActivity
import com.cytadex.feature.environment.CallbackLambda
import com.cytadex.feature.settings.metro.MetroSettingsComposables
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressState
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingViewModel
import com.cytadex.feature.tripplan.nogroup.ItineraryNoGroupingLineLegKt
import com.cytadex.feature.tripplan.ui.options.TripPlanOptionsKt
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import composables.ComposableLambdas
import app.tripplan.ui.TodBannerKt
import theme.MoovitTheme
import theme.ThemeSpec
import app.util3.CommonUtils2
import app.util3.ImmutablePair
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Runs one of several two-argument lambdas, selected by [a], with [b] and [c] as captured values. */
class c0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The argument order differs from the primary constructor: the first value becomes b, the
     * third becomes a, the fourth becomes c, and the second Int is dropped. For example, c0_2(x,
     * 48, 0, drawable) yields a = 0, b = x and c = drawable.
     */
    constructor(b: Any?, unused: Int, a: Int, c: Any?) : this(a, b, c)

    /**
     * Each branch casts b, c, p1 and p2 unchecked, so a branch number paired with the wrong
     * captured values fails with ClassCastException when invoked. Any a outside 0 to 9 falls
     * through to the taxi label branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val helper = b as d0_2
                val drawable = c as Drawable
                // Re-enters d0_2.d with the captured drawable. p2 is ignored, and a fixed value
                // from t2_2.a is passed as the change bits.
                helper.d(drawable, p1 as Composer, t2_2.a(49))
                return Unit
            }
            1 -> {
                val provider = b as androidx.compose.foundation.text.contextmenu.provider.b_2
                val callback = c as Function0<Unit>
                // The captured callback reaches provider.b unchanged. p2 is not read in this
                // branch.
                provider.b(t2_2.a(7), p1 as Composer, callback)
                return Unit
            }
            2 -> {
                val fragment = b as StopSuggestionFragment
                val comparator = c as Schedule.ScheduleComparator
                // Both arguments must be pairs whose first element is a TransitLine and whose
                // second is a Schedule, or the casts below fail.
                val lhs = p1 as ImmutablePair<*, *>
                val rhs = p2 as ImmutablePair<*, *>
                val favorites = fragment.favoritesManager
                // Lines that are not favorites sort after favorite ones
                val leftFlag = if (!favorites.isFavoriteLineGroup((lhs.first as TransitLine).getLineGroup().serverId)) 1 else 0
                val rightFlag = if (!favorites.isFavoriteLineGroup((rhs.first as TransitLine).getLineGroup().serverId)) 1 else 0
                // Example: a favorite on the left and a non-favorite on the right give flags 0 and
                // 1, so flagOrder is nonzero and the schedules are never compared. Two favorites
                // give 0 and 0 and fall through to the schedule comparator.
                val flagOrder = CommonUtils2.compareInts(leftFlag, rightFlag)
                return if (flagOrder == 0) comparator.compare(lhs.second as Schedule, rhs.second as Schedule) else flagOrder
            }
            3 -> {
                val digests = b as com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
                val modifier = c as Modifier
                com.cytadex.feature.dordenex.digest.ServiceAlertDigestKt.ServiceAlertDigest(
                    digests, modifier, p1 as Composer, t2_2.a(1)
                )
                return Unit
            }
            4 -> {
                val text = b as String
                val onClick = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The p check takes bit 1 of changed and whether changed masked with 3 differs
                // from 2. With changed = 2 the second argument is false; with 0 or 3 it is true.
                // When p returns false, the body is skipped and E is called instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Blank or whitespace-only text produces no button. Both paths call M with
                    // different keys and then share the single G call after the if.
                    if (!text.isBlank()) {
                        composer.M(539298344)
                        val invalid = composer.L(onClick)
                        var remembered = composer.x()
                        // A new CallbackLambda wrapping onClick is built and passed to q only when
                        // L(onClick) returns true or x returns Composer.Companion.a. Otherwise the
                        // value returned by x is reused as the click handler.
                        if (invalid || remembered === Composer.Companion.a) {
                            remembered = CallbackLambda(1, onClick)
                            composer.q(remembered)
                        }
                        // The button color is the accent color of the ThemeSpec read with N from
                        // LocalTheme.
                        MoovitButtons.textButton(
                            remembered as Function0<Unit>, null, false, null,
                            ButtonColorsDefaults.colors(
                                MoovitTheme.accentColor(composer.N(MoovitTheme.LocalTheme) as ThemeSpec, composer),
                                0L, composer, 5
                            ),
                            MetroSettingsComposables.buttonContent, composer, 196608, 14
                        )
                    } else {
                        composer.M(-468667748)
                    }
                    composer.G()
                } else {
                    composer.E()
                }
                return Unit
            }
            5 -> {
                val state = b as ChangeMetroProgressState
                val viewModel = c as com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same change-bit check as branch 4; when it fails, neither the event nor the
                // content is produced.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.L(state)
                    var remembered = composer.x()
                    // The event is rebuilt only when L(state) returns true or x returns
                    // Composer.Companion.a. Otherwise the stored event, which may be null, is
                    // reused.
                    if (invalid || remembered === Composer.Companion.a) {
                        // Analytics event to report for the current state, if any
                        remembered = when (state) {
                            is ChangeMetroProgressState.Initial, is ChangeMetroProgressState.Preparing -> null
                            is ChangeMetroProgressState.SwitchStarted -> {
                                // FROM_METRO goes through putNullable because fromMetro can be
                                // null, while TO_METRO is put directly.
                                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.START_METRO_SWITCH)
                                builder.putNullable(AnalyticsAttributeKey.FROM_METRO, state.fromMetro?.name)
                                builder.put(AnalyticsAttributeKey.TO_METRO, state.toMetro)
                                builder.build()
                            }
                            is ChangeMetroProgressState.Succeeded -> {
                                // Succeeded and Failed both report CHANGE_METRO and differ only in
                                // the SUCCESS flag.
                                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CHANGE_METRO)
                                builder.putBoolean(AnalyticsAttributeKey.SUCCESS, true)
                                builder.build()
                            }
                            is ChangeMetroProgressState.Failed -> {
                                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CHANGE_METRO)
                                builder.putBoolean(AnalyticsAttributeKey.SUCCESS, false)
                                builder.build()
                            }
                            is ChangeMetroProgressState.Finished -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                        composer.q(remembered)
                    }
                    // Initial, Preparing and Finished yield null, so only SwitchStarted, Succeeded
                    // and Failed reach AnalyticsEventEffect.log. Any other subtype throws
                    // NoWhenBranchMatchedException while the event is built.
                    val event = remembered as AnalyticsEvent?
                    if (event != null) {
                        composer.M(2097385882)
                        AnalyticsEventEffect.log(event, composer, 0)
                    } else {
                        composer.M(591075392)
                    }
                    composer.G()
                    // Whether or not an event was logged, the content lambda built by e2_2 from
                    // state and viewModel is handed to e7_2.a.
                    e7_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.remember(-145768175, e2_2(2, state, viewModel), composer),
                        composer, 805306368, 511
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            6 -> {
                val viewModel = b as ItinerariesNoGroupingViewModel
                val modifier = c as Modifier
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // uiState is read through a_2.a on each run of this branch, and its value must
                    // be an ItinerariesNoGroupingUiState or the cast fails.
                    com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingScreenKt.ItinerariesNoGroupingScreen(
                        androidx.lifecycle.compose.a_2.a(viewModel.uiState, composer).value
                            as com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingUiState,
                        modifier, composer, 0
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            7 -> {
                val line = b as com.cytadex.feature.tripplan.nogroup.ItineraryNoGroupingLineLeg
                val modifier = c as Modifier
                val composer = p1 as Composer
                // As in branch 0, p2 is ignored and a fixed value from t2_2.a is passed.
                ItineraryNoGroupingLineLegKt.ItineraryNoGroupingLineLeg(line, modifier, composer, t2_2.a(49))
                return Unit
            }
            8 -> {
                val uiState = b as TripPlanUiState
                val onClick = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Precondition: b must be TripPlanUiState.Success here, since any other state
                    // fails the cast. Only its optionsUiState is passed on, together with onClick.
                    TripPlanOptionsKt.TripPlanOptions(
                        (uiState as TripPlanUiState.Success).optionsUiState, onClick, composer, 0
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            9 -> {
                val activity = b as CytadexComponentActivity
                val content = c as Function2<Any?, Any?, Unit>
                val composer = p1 as Composer
                // The activity and its captured content go to ActivityContentHost with the
                // Composer from p1, and p2 is ignored.
                ActivityContentHost.content(activity, content, composer, t2_2.a(1))
                return Unit
            }
            else -> {
                // Reached for a = 10 and for any other value not matched above.
                val spec = b as com.cytadex.data.taxiconfig.model.TaxiButtonSpec
                val modifier = c as Modifier
                val composer = p1 as Composer
                TodBannerKt.TaxiProviderLabel(spec, modifier, composer, t2_2.a(1))
                return Unit
            }
        }
    }
}
