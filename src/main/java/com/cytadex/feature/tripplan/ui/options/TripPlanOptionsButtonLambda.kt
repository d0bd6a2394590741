/*
 * Supplies button content as a four-argument function, and the stored kind picks the branch. Kind
 * 0 wraps a graphics block built from the captured state into a modifier through l0_2.a, and draws
 * a vector icon that is built once and cached in FilledAddIconCache. Any other kind passes the
 * captured config's button text to k9_2.b. In both branches, drawing runs only when composer.p
 * accepts the bits of changed, and composer.E() runs instead otherwise.
 */
package com.cytadex.feature.tripplan.ui.options

import app.dispatch2.ActionDispatcher
import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n3_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.graphics.l0_2
import androidx.compose.ui.graphics.vector.c_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.h_2
import icon.cache.FilledAddIconCache
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import kotlin.jvm.functions.Function4
import about.AboutScreenStyle
import s1.ButtonContentScope

/**
 * Button content shared by two buttons: kind 0 draws the add icon with a graphics layer driven by the
 * captured state, any other kind shows the text of the captured taxi popup's positive button.
 */
class TripPlanOptionsButtonLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function4<ButtonContentScope, AboutScreenStyle, l_2, Int, Unit> {
    override fun invoke(scope: ButtonContentScope, style: AboutScreenStyle, composer: l_2, changed: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException unless captured is an n3_2, and the else
                // branch likewise requires a TaxiPopupConfig.
                val state = captured as n3_2
                // Passes the low bit of changed and whether the 0x81 bits equal exactly 128. For
                // example, changed = 128 gives 0 and false, changed = 129 gives 1 and true, and
                // changed = 0 gives 0 and true.
                if (composer.p(changed and 1, (changed and 0x81) != 128)) {
                    val stateChanged = composer.L(state)
                    var graphicsBlock = composer.x()
                    // A new ActionDispatcher is created and handed to composer.q only when
                    // composer.L reported a change or the stored value is l_2.a_2.a. Otherwise the
                    // value from composer.x() is reused as is.
                    if (stateChanged || graphicsBlock === l_2.a_2.a) {
                        graphicsBlock = ActionDispatcher(state, 17)
                        composer.q(graphicsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = l0_2.a(h_2.a_2.a, graphicsBlock as Function1<Any?, Unit>)
                    // The icon is built by the first call that finds the cache null and is stored
                    // at the end of that block, so every later call reuses the same instance.
                    var icon: c_2? = FilledAddIconCache.icon
                    if (icon == null) {
                        val builder = c_2.a_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath: List<e_2> = androidx.compose.ui.graphics.vector.l_2.a
                        val fill = f1_2(b0_2.b)
                        // Outline of the plus sign
                        val path = d_2()
                        path.f(19.0f, 13.0f)
                        path.c(-6.0f)
                        path.h(6.0f)
                        path.c(-2.0f)
                        path.h(-6.0f)
                        val horizontalTo = e_2.d_2(5.0f)
                        val nodes = path.a
                        nodes.add(horizontalTo)
                        path.h(-2.0f)
                        path.c(6.0f)
                        nodes.add(e_2.s_2(5.0f))
                        path.c(2.0f)
                        path.h(6.0f)
                        path.c(6.0f)
                        path.h(2.0f)
                        path.a()
                        c_2.a_2.a(builder, nodes, fill)
                        icon = builder.b()
                        FilledAddIconCache.icon = icon
                    }
                    x3_2.b(icon, null, modifier, 0L, composer, 48, 8)
                } else {
                    composer.E()
                }
            }
            else -> {
                val buttonConfig = captured as TaxiPopupConfig
                if (composer.p(changed and 1, (changed and 0x81) != 128)) {
                    k9_2.b(buttonConfig.buttonSpec.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.E()
                }
            }
        }
    }
}
