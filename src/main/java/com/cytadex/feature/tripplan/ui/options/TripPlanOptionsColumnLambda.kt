/*
 * Emits one layout node using a measure policy from layout.b_2.a, then composes
 * intermediateStopField with the four stored values followed by an 8f-high spacer. The values
 * given to the node setters are read from the composer before composer.C(), and composer.r() comes
 * only after both children.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import kotlin.jvm.functions.Function3
import li.ComposeErrors
import s1.SizeModifiers
import s1.SpacerLayout

/**
 * AnimatedVisibility content: a column with the location field followed by an 8dp spacer.
 */
class TripPlanOptionsColumnLambda(
    @JvmField val location: TripPlanParamLocation,
    @JvmField val uiMode: TripPlanContentUiMode,
    @JvmField val onModeChange: (TripPlanContentUiMode) -> Unit,
    @JvmField val maxHeightPx: Float,
) : Function3<androidx.compose.animation.b_2, l_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.b_2, composer: l_2, changed: Int) {
        val measurePolicy = androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.a_2.c,
            androidx.compose.ui.d_2.a_2.m,
            composer,
            0,
        )
        // The key hash, the result of composer.n() and the composed modifier are all read before
        // composer.C() and are handed to the m2_2 setters below.
        val compositeKeyHash = composer.l().hashCode()
        val localMap = composer.n()
        val modifierCompanion = androidx.compose.ui.h_2.a_2.a
        val modifier = ComposedModifierKt.c(composer, modifierCompanion)
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
        // When composer.j() returns null, ComposeErrors.invalidApplier() is called before anything
        // is emitted.
        if (composer.j() == null) {
            ComposeErrors.invalidApplier()
        }
        // Emit the column node and set its measure policy, locals, key hash and modifier
        composer.C()
        // When composer.f() is true, D receives the ComposeUiNode.Companion.b factory; otherwise
        // composer.o() runs and the factory goes unused.
        if (composer.f()) {
            composer.D(factory)
        } else {
            composer.o()
        }
        m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
        m2_2.d(composer, localMap, ComposeUiNode.Companion.e)
        m2_2.b(composer, compositeKeyHash, ComposeUiNode.Companion.g)
        m2_2.c(composer, ComposeUiNode.Companion.h)
        m2_2.d(composer, modifier, ComposeUiNode.Companion.d)
        // All four stored values are passed through unchanged, with 0 as the last argument.
        intermediateStopField(
            location,
            uiMode,
            onModeChange,
            maxHeightPx,
            composer,
            0,
        )
        // The spacer is sized from the plain companion modifier, not the composed one, to a height
        // of 8f.
        SpacerLayout.spacer(composer, SizeModifiers.height(modifierCompanion, 8f))
        composer.r()
    }
}
