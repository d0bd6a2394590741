/*
 * Provides two content slots for a metro-area country inside a menu list item. Case 0 shows the
 * country's image when one is set. Any other case shows the country's name as item text. Both
 * branches cast a scope, an l_2 composer and an Int flag word, and both call E instead when p
 * returns false.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.runtime.l_2
import com.cytadex.core.model.image.Image
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import imageui.ImageContent
import menu.MenuItemScope
import menu.MenuListItemScope

class MetroAreaItemContent2(
    val metroArea: MetroAreaCountry,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        when (caseIndex) {
            0 -> {
                o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                val changed: Int = o2 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val image: Image? = metroArea.image
                    // Each branch calls M with its own key: -447679854 when there is no image and
                    // -447679853 when there is one. Both branches then reach the single G call
                    // after the if, so that call must stay outside both branches.
                    if (image == null) {
                        composer.M(-447679854)
                    } else {
                        composer.M(-447679853)
                        // Only the image from metroArea is passed on; the flags 8 and 30 are fixed
                        // and do not depend on changed.
                        ImageContent(
                            image,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            8,
                            30,
                        )
                    }
                    composer.G()
                } else {
                    composer.E()
                }
            }
            else -> {
                val rowScopeInstance: MenuItemScope = o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                var changed: Int = o2 as Int
                // The same scope check as in the other menu lambdas applies here: bit 8 chooses
                // between L and z, and the result ORs in 4 or 2 when the bits under mask 6 are
                // clear.
                if ((changed and 6) == 0) {
                    val scopeChanged: Boolean =
                        if ((changed and 8) == 0) composer.L(rowScopeInstance) else composer.z(rowScopeInstance)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // For changed 4 the masked value is 0, not 18, so true is passed.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val b: String = metroArea.name
                    // The flag argument is changed shifted left by 15 and masked with 0x70000,
                    // which gives 0x20000 for changed 4.
                    rowScopeInstance.Text(
                        b,
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        (changed shl 15) and 0x70000,
                        30,
                    )
                } else {
                    composer.E()
                }
            }
        }
    }
}
