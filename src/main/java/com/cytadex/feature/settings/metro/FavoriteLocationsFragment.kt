/*
 * Dispatches on caseIndex to one of three content lambdas. Case 0 shows a metro area's name as
 * menu item text. Case 1 shows the no-grouping itineraries content padded by the caller's
 * PaddingSpec. Any other case shows an ImageModel through ImageModelContent. Each branch casts its
 * arguments to a scope, an l_2 composer and an Int flag word, then either calls the content
 * function or calls E when p returns false.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.runtime.l_2
import androidx.compose.ui.h_2
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingContent
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingState
import imagemodel.ImageModel
import imageui.ImageModelContent
import layout.PaddingModifiers
import layout.PaddingSpec
import menu.MenuItemScope
import menu.MenuListItemScope

/**
 * The type of captured depends on caseIndex: MetroArea for 0, ItinerariesNoGroupingState for 1,
 * ImageModel otherwise. A mismatch throws ClassCastException.
 */
class FavoriteLocationsFragment(
    val captured: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?) {
        when (caseIndex) {
            0 -> {
                val metroArea2: MetroArea = captured as MetroArea
                val menuItemScope: MenuItemScope = o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                var changed: Int = o2 as Int
                // The flag bits under mask 6 are set only when both are clear. Bit 8 chooses
                // whether L or z checks the scope, and the result ORs in 4 for true or 2 for
                // false. For example, changed 0 with L returning true becomes 4.
                if ((changed and 6) == 0) {
                    val scopeChanged: Boolean =
                        if ((changed and 8) == 0) composer.L(menuItemScope) else composer.z(menuItemScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // With changed 4, (4 and 0x13) is 0, which is not 18, so true is passed. Only a
                // word whose masked bits are exactly 2 and 16, with bit 1 clear, passes false.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val c: String = metroArea2.name
                    // The flag argument shifts changed left by 15 and keeps the bits under
                    // 0x70000. So changed 4 passes 0x20000 and changed 2 passes 0x10000.
                    menuItemScope.Text(
                        c,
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
            1 -> {
                val itinerariesNoGroupingState: ItinerariesNoGroupingState = captured as ItinerariesNoGroupingState
                val paddingValues: PaddingSpec = o as PaddingSpec
                val composer: l_2 = o1 as l_2
                var changed: Int = o2 as Int
                // Unlike case 0, this branch has no bit-8 test, so only L decides whether 4 or 2
                // is ORed in.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(paddingValues)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The state captured at construction passes through unchanged, while the
                    // padding comes from the caller's first argument on each call.
                    ItinerariesNoGroupingContent(
                        itinerariesNoGroupingState,
                        PaddingModifiers.padding(
                            h_2.a_2.a,
                            paddingValues,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.E()
                }
            }
            else -> {
                val imageModel: ImageModel = captured as ImageModel
                // The scope is cast but never used, so an argument of the wrong type still throws
                // ClassCastException here.
                o as MenuListItemScope
                val composer: l_2 = o1 as l_2
                val changed: Int = o2 as Int
                // This branch skips the scope check, so its test uses mask 0x11 against 16 instead
                // of 0x13 against 18.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ImageModelContent(
                        imageModel,
                        null,
                        null,
                        composer,
                        3072,
                        6,
                    )
                } else {
                    composer.E()
                }
            }
        }
    }
}
