/*
 * Builds the body of a menu list item slot from checked. It fills in the receiver's change bits,
 * then passes checked and the scope's padded modifier to p6_2.a.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.material3.p6_2
import androidx.compose.runtime.l_2
import kotlin.jvm.functions.Function3
import rows.MenuListItemScope
import rows.SlotScope

class MetroToggleItem(val checked: Boolean) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
        val scope: SlotScope = param1 as MenuListItemScope
        val composer = param2 as l_2
        var changed = param3 as Int
        // Records whether the receiver changed since the last composition
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
        }
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
            val menuItem = MenuListItemScope
            // shl 3 and 0x70 moves the receiver bits up, so 4 becomes 32 and 2 becomes 16; or 6
            // then sets bits 2 and 4.
            val modifier = scope.paddedModifier(composer, changed shl 3 and 0x70 or 6)
            p6_2.a(checked, modifier, false, null, composer, 48)
        } else {
            composer.E()
        }
        return Unit
    }
}
