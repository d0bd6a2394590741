/*
 * Supplies menu list item content that passes the captured checked flag, together with a modifier
 * from the item scope, to p6_2.a. The arguments false, null and 48 are fixed.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.material3.p6_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.h_2
import menu.MenuItemScope
import menu.MenuListItemScope

class MetroSwitchItem(
    val checked: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        val menuItemScope: MenuItemScope = o as MenuListItemScope
        val composer: l_2 = o1 as l_2
        var changed: Int = o2 as Int
        // The bits under mask 6 are filled in only when both are clear. Bit 8 picks L or z to
        // check the scope, and the result ORs in 4 or 2. For example, changed 0 with L true
        // becomes 4.
        if ((changed and 6) == 0) {
            val scopeChanged: Boolean =
                if ((changed and 8) == 0) composer.L(menuItemScope) else composer.z(menuItemScope)
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
            // itemModifier receives changed shifted left by 3 and masked with 0x70, then ORed with
            // 6. So changed 4 gives 0x26 and changed 2 gives 0x16.
            val modifier: h_2 = menuItemScope.itemModifier(composer, ((changed shl 3) and 0x70) or 6)
            p6_2.a(
                checked,
                modifier,
                false,
                null,
                composer,
                48,
            )
        } else {
            composer.E()
        }
    }
}
