/*
 * Supplies menu list item content driven by the captured expanded flag. Case 0 draws an arrow
 * icon, using the up arrow when expanded and the down arrow otherwise. Any other case draws a
 * ToggleSwitch for the same flag. Both cases cast a scope, an l_2 composer and an Int flag word,
 * set the scope bits the same way as the other menu lambdas here, and take their modifier from
 * itemModifier.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.material3.x3_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.graphics.vector.c_2
import androidx.compose.ui.graphics.vector.e_2
import icon.cache.ArrowDropDownIcon
import icons.ArrowDropUpIcon
import menu.MenuItemScope
import menu.MenuListItemScope
import toggle.ToggleSwitch

class StatusBarStyle(
    val expanded: Boolean,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        when (caseIndex) {
            0 -> {
                val menuItemScope: MenuItemScope = o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                var changed: Int = o2 as Int
                // When the bits under mask 6 are clear, bit 8 picks L or z for the scope check and
                // the result ORs in 4 or 2. For example, changed 0 with L true becomes 4.
                if ((changed and 6) == 0) {
                    val scopeChanged: Boolean =
                        if ((changed and 8) == 0) composer.L(menuItemScope) else composer.z(menuItemScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // A word whose bits under 0x13 equal exactly 18 (bits 2 and 16 set, bit 1 clear)
                // passes false, and the else branch then calls E.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val expanded: Boolean = expanded
                    var icon: c_2?
                    if (expanded) {
                        icon = ArrowDropUpIcon.cachedIcon
                        // The up arrow is built only when ArrowDropUpIcon.cachedIcon is still
                        // null. It is then stored there, so every later expanded call reuses that
                        // instance.
                        if (icon == null) {
                            // Builds the up arrow vector once and caches it
                            val builder: c_2.a_2 = c_2.a_2(
                                "Filled.ArrowDropUp",
                                24f,
                                24f,
                                24f,
                                24f,
                                0L,
                                0,
                                false,
                                96,
                            )
                            // The path is filled from b0_2.b, and its point list is created with
                            // capacity 32.
                            val fill: f1_2 = f1_2(b0_2.b)
                            val h: ArrayList<e_2> = ArrayList(32)
                            h.add(e_2.f_2(7f, 14f))
                            h.add(e_2.m_2(5f, -5f))
                            h.add(e_2.m_2(5f, 5f))
                            h.add(e_2.b_2.c)
                            c_2.a_2.a(builder, h, fill)
                            // The builder result is cached before it is drawn, so the first call
                            // and later calls draw the same icon.
                            icon = builder.b()
                            ArrowDropUpIcon.cachedIcon = icon
                        }
                    } else {
                        // The collapsed arrow comes from ArrowDropDownIcon's own getter and does
                        // not use the local builder.
                        icon = ArrowDropDownIcon.getArrowDropDown()
                    }
                    // itemModifier receives changed shifted left by 3, masked with 0x70 and ORed
                    // with 6. So changed 4 gives 0x26 and changed 2 gives 0x16.
                    x3_2.b(
                        icon,
                        null,
                        menuItemScope.itemModifier(composer, ((changed shl 3) and 0x70) or 6),
                        0L,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.E()
                }
            }
            else -> {
                val menuItemScope: MenuItemScope = o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                var changed: Int = o2 as Int
                // The same scope check as in case 0 applies: when the bits under mask 6 are clear,
                // bit 8 chooses between L and z, and the result ORs in 4 or 2.
                if ((changed and 6) == 0) {
                    val scopeChanged: Boolean =
                        if ((changed and 8) == 0) composer.L(menuItemScope) else composer.z(menuItemScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The captured expanded flag goes straight to the switch without using either
                    // cached arrow. The same shifted flag, 0x26 for changed 4, is passed to
                    // itemModifier.
                    ToggleSwitch(
                        expanded,
                        null,
                        menuItemScope.itemModifier(composer, ((changed shl 3) and 0x70) or 6),
                        composer,
                        48,
                    )
                } else {
                    composer.E()
                }
            }
        }
    }
}
