/*
 * Draws one menu item text from a string resource inside the item's scope, and skips drawing with
 * composer.E() when the flag test fails.
 */
package com.cytadex.feature.accessibility

import androidx.compose.runtime.l_2
import menu.MenuItemScope
import menu.MenuListItemScope
import res.StringLoader

class MenuItemTextLambda(val textResId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope: MenuItemScope = p1 as MenuListItemScope
        val composer = p2 as l_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
        }
        // changed = 18 skips drawing, but the 4 or 2 set above never does, because neither value
        // has both bit 1 and bit 4 set.
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
            val text = StringLoader.load(composer, textResId)
            scope.Text(text, null, 0L, 0, null, composer, changed shl 15 and 0x70000, 30)
        } else {
            composer.E()
        }
        return Unit
    }
}
