/*
 * Bundles several two-argument callbacks in one Function2. Kinds 0 and 1 turn a value into a list
 * for saving, and kinds 2 and 3 apply a setting to n.b of a b1_2. The remaining kinds are
 * composable bodies that take a composer and a flag int. Each branch casts its arguments to the
 * types it needs, so a kind paired with arguments of the wrong types throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.material3.k9_2
import androidx.compose.material3.wa_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.text.m_2
import com.google.maps.android.compose.b1_2
import com.cytadex.feature.environment.EnvironmentComposables
import com.cytadex.feature.tripplan.TripPlanStrings
import indicator.LoadingIndicator
import layout.SizeModifiers
import palette.ColorPairs
import resources.StringLookup
import saveable.SaveScope
import theme.ThemeColors
import theme.ThemeLocals

// One class for several small lambdas; kind selects which body runs.
class SwitchLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as SaveScope
                val v = p2 as PackedIntPair
                // The mask keeps the low 32 bits and the shift keeps the high 32, and the list
                // stores the high half first. For example, packedValue (3 shl 32) + 5 yields [3,
                // 5]. toInt reads each half as signed, so a low half of all ones becomes -1.
                val p = v.packedValue and 4294967295L
                val u = v.packedValue shr 32
                arrayListOf(u.toInt(), p.toInt())
            }
            1 -> {
                val scope = p1 as SaveScope
                val state = p2 as StatusBarStyle
                // The four fields are each converted by m_2.a with m_2.i and the scope, in the
                // fixed order first to fourth.
                arrayListOf(
                    m_2.a(state.first, m_2.i, scope),
                    m_2.a(state.second, m_2.i, scope),
                    m_2.a(state.third, m_2.i, scope),
                    m_2.a(state.fourth, m_2.i, scope)
                )
            }
            // Kinds 2 and 3 change a property of n.b and return Unit.
            2 -> {
                val n = p1 as b1_2
                val v = p2 as Boolean
                n.b.setVisible(v)
                Unit
            }
            3 -> {
                val n = p1 as b1_2
                val v = p2 as Float
                n.b.setRotation(v)
                Unit
            }
            4 -> {
                val composer = p1 as l_2
                val intValue = p2 as Int
                // composer.p gets the low bit of intValue and whether its low two bits differ from
                // 2. For intValue 2 that is 0 and false, and for 3 it is 1 and true. When it
                // returns false, composer.E() runs and nothing is emitted.
                if (composer.p(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeModifiers.fillWidth(androidx.compose.ui.h_2.a_2.a, 1.0f)
                    val wa = wa_2.a
                    // Both colors are read from ThemeLocals.colors through composer.N, and the
                    // title is then drawn at full width.
                    val b = wa_2.b((composer.N(ThemeLocals.colors) as ThemeColors).backgroundColor, 0L, (composer.N(ThemeLocals.colors) as ThemeColors).accentColor, 0L, composer, 54)
                    androidx.compose.material3.j_2.b(EnvironmentComposables.title, modifier, null, null, 0.0f, null, b, composer, 54, 188)
                } else {
                    composer.E()
                }
                Unit
            }
            5 -> {
                val composer = p1 as l_2
                val intValue = p2 as Int
                // Kind 5 emits nothing in either case; it only makes the same composer.p check and
                // calls composer.E() when that check fails.
                if (!composer.p(intValue and 1, (intValue and 3) != 2)) {
                    composer.E()
                }
                Unit
            }
            6 -> {
                val composer = p1 as l_2
                val intValue = p2 as Int
                if (!composer.p(intValue and 1, (intValue and 3) != 2)) {
                    composer.E()
                } else {
                    val ca = ThemeLocals.colors
                    // Shows the loading indicator with the accent color, paired with a value
                    // derived from the accent and 0.3f; kind 7 runs this same body.
                    LoadingIndicator.show(ColorPairs.of((composer.N(ca) as ThemeColors).accentColor, b0_2.b((composer.N(ca) as ThemeColors).accentColor, 0.3f), composer, 1), null, null, composer, 0, 6)
                }
                Unit
            }
            7 -> {
                val composer = p1 as l_2
                val intValue = p2 as Int
                if (!composer.p(intValue and 1, (intValue and 3) != 2)) {
                    composer.E()
                } else {
                    val ca = ThemeLocals.colors
                    LoadingIndicator.show(ColorPairs.of((composer.N(ca) as ThemeColors).accentColor, b0_2.b((composer.N(ca) as ThemeColors).accentColor, 0.3f), composer, 1), null, null, composer, 0, 6)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 7, negative ones included, reaches this branch and shows
                // the fab_pay string.
                val composer = p1 as l_2
                val intValue = p2 as Int
                if (!composer.p(intValue and 1, (intValue and 3) != 2)) {
                    composer.E()
                } else {
                    k9_2.b(StringLookup.stringFor(composer, TripPlanStrings.fab_pay), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                Unit
            }
        }
    }
}
