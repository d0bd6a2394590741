/*
 * A two-argument function object that picks its work by caseId and casts its untyped arguments per
 * case. Most cases take an l_2 and an Int mask. These draw a screen, title bar, indicator, text or
 * image only when it.p allows it, and otherwise call it.E. The rest are small helpers: clamped
 * counters, setters on map objects, a passthrough, and a step that merges a coroutine context
 * element into a context. The secondary constructor ignores its argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.content.Context
import androidx.compose.foundation.t0_2
import androidx.compose.material3.k9_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.t2_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.layout.n_2
import com.google.maps.android.compose.b1_2
import com.google.maps.android.compose.k1_2
import com.cytadex.feature.accessibility.AccessibilityScreenKt
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementScreenKt
import com.cytadex.feature.settings.language.LanguageSettingsKt
import com.cytadex.feature.tripplan.ui.options.TripPlanOptionsKt2
import components.ProgressIndicators
import components.TitleBars
import indicators.IndicatorColorsFactory
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import resources.PainterResources
import resources.StringResources
import savedstate.SavedValue
import theme.ThemeColors
import theme.ThemeLocals
import widgets.StaticContentKt
import com.cytadex.feature.accessibility.R as AccessibilityR
import com.cytadex.feature.tripplan.R as TripPlanR

/**
 * caseId selects a branch in invoke. The values 0 to 17 have their own branch, and any other value
 * draws the img_map_intermediate_36 image.
 */
class DispatchFunction2(val caseId: Int, marker: Byte) : (Any?, Any?) -> Any? {
    // Whatever id is passed, this constructor always selects case 6
    constructor(unusedCaseId: Int) : this(6, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? = when (caseId) {
        // The arguments are swapped here: p1 is the Context and p0 is the String.
        0 -> com.zalririx.sdk.internal.services.wakelock.a_2.a(p1 as Context, p0 as String)
        1 -> (p0 as n_2).U(p1 as Int)
        2 -> (p1 as SavedValue).value
        3 -> {
            // The callback's parameter types are erased at runtime
            (p0 as b1_2).d = p1 as (Any?) -> Nothing
        }
        4 -> { (p0 as k1_2).a.setPoints(p1 as List<Nothing>) }
        5 -> { (p0 as k1_2).a.setWidth(p1 as Float) }
        // p1 is ignored here, and the screen always gets t2_2.a(1).
        6 -> AccessibilityScreenKt.AccessibilityScreen(p0 as l_2, t2_2.a(1))
        7 -> (p0 as l_2).let {
            val changed = p1 as Int
            // The mask decides whether content is drawn. p gets bit 0 and whether the low two bits
            // differ from 2, so changed=2 passes (0, false), changed=3 passes (1, true) and
            // changed=0 passes (0, true). When p returns false, E is called instead. The later
            // cases built on l_2 use the same gate.
            if (it.p(changed and 1, (changed and 3) != 2)) TitleBars.titleBar(0, it, null, StringResources.getString(it, AccessibilityR.string.settings_accessibility))
            else it.E()
        }
        8 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) {
                val colorsLocal = ThemeLocals.localColors
                // The indicator colors come from the theme's accent color and from a value derived
                // from it with 0.3f.
                ProgressIndicators.progressIndicator(
                    IndicatorColorsFactory.create((it.N(colorsLocal) as ThemeColors).accentColor, b0_2.b((it.N(colorsLocal) as ThemeColors).accentColor, 0.3f), it, 1),
                    null, null, it, 0, 6
                )
            }
            else it.E()
        }
        9 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) AcknowledgementScreenKt.AcknowledgementScreen(null, it, 0)
            else it.E()
        }
        10 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) LanguageSettingsKt.LanguageSettingsScreen(null, it, 0)
            else it.E()
        }
        11 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) k9_2.b(StringResources.getString(it, TripPlanR.string.delete), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142)
            else it.E()
        }
        12 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) TripPlanOptionsKt2.TripPlanOptionsScreen(it, 0)
            else it.E()
        }
        13 -> {
            // Decrements p1 but never goes below zero, so 5 gives 4 and 0 gives 0. p0 is ignored.
            val value = (p1 as Int) - 1
            if (value < 0) 0 else value
        }
        // Increments p0 and ignores p1.
        14 -> (p0 as Int) + 1
        15 -> {
            val left = p0 as CoroutineContext
            val element = p1 as CoroutineContext.Element
            left.minusKey(element.key).let { if (it === EmptyCoroutineContext) element else it[ContinuationInterceptor].let { interceptor ->
                if (interceptor == null) CombinedContext(it, element)
                else it.minusKey(ContinuationInterceptor).let { minus ->
                    if (minus === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(minus, element), interceptor)
                }
            } }
        }
        // Returns the second argument unchanged and ignores the first.
        16 -> p1
        17 -> (p0 as l_2).let {
            val changed = p1 as Int
            if (it.p(changed and 1, (changed and 3) != 2)) StaticContentKt.StaticContent(it, 0)
            else it.E()
        }
        else -> (p0 as l_2).let {
            val changed = p1 as Int
            // Uses the same gate as above, and when it passes, draws the img_map_intermediate_36
            // painter.
            if (it.p(changed and 1, (changed and 3) != 2)) t0_2.a(PainterResources.getPainter(TripPlanR.drawable.img_map_intermediate_36, 0, it), null, null, null, null, 0f, null, it, 56, 124)
            else it.E()
        }
    }
}
