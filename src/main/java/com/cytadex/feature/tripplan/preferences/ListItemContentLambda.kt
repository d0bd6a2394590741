/*
 * Composable body for a list item slot, picked by kind: kind 0 passes the ic_arrow_end_24 painter
 * and the theme's icon colour to x3_2.a, and any other kind emits a "Headline" text through the
 * list item scope. Both branches take the composer from p2 and the changed bits from p3. When the
 * guard on composer.p is false, both call composer.E() instead.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.compose.material3.x3_2
import androidx.compose.runtime.Composer
import com.cytadex.feature.tripplan.R
import components.ListItemScope
import components.ListItemScopeInstance
import resources.Painters
import theme.AppTheme
import theme.Theme

class ListItemContentLambda(val kind: Int) : Function3<Any, Any, Any, Unit> {
   override fun invoke(p1: Any, p2: Any, p3: Any) {
      when (this.kind) {
         0 -> {
            val composer = p2 as Composer
            val changed = p3 as Int
            // The second guard argument is false only when the bits under 0x11 equal 16 exactly,
            // so changed = 16 gives false and 17 gives true.
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
               x3_2.a(
                  Painters.painter(R.drawable.ic_arrow_end_24, 0, composer),
                  null,
                  null,
                  AppTheme.iconColor(AppTheme.colors(composer.N(AppTheme.LocalTheme) as Theme, composer), composer),
                  composer,
                  56,
                  4
               )
            } else {
               composer.E()
            }
         }
         else -> {
            val listItemScope: ListItemScope = p1 as ListItemScopeInstance
            val composer = p2 as Composer
            var changed = p3 as Int
            // Mark whether the scope argument changed since the last composition.
            if ((changed and 6) == 0) {
               // Bit 8 of changed picks which composer check, L or z, is run on the scope; a true
               // result sets bit 4 and a false one sets bit 2.
               val scopeChanged = if ((changed and 8) == 0) composer.L(listItemScope) else composer.z(listItemScope)
               changed = changed or if (scopeChanged) 4 else 2
            }
            if (composer.p(changed and 1, (changed and 0x13) != 18)) {
               // The flags shift changed left by 15, keep the bits under 0x70000 and add 6, so
               // changed = 4 gives 0x20000 and then 0x20006.
               listItemScope.Headline("Headline", null, 0L, 0, null, composer, 6 or ((changed shl 15) and 0x70000), 30)
            } else {
               composer.E()
            }
         }
      }
   }
}
