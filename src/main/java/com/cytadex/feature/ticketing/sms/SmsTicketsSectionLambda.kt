/*
 * Holds three composable blocks chosen by index. Index 0 draws a checkbox whose checked value
 * comes from the state in param. Index 1 lays out an itinerary item's tag groups in a flow row.
 * Any other index draws param as a small section header title. Unlike SmsTicketsContentLambda, the
 * constructor takes param first and index second.
 */
package com.cytadex.feature.ticketing.sms

import androidx.compose.material3.u0_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n3_2
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanAttributesContent
import layoutmodifier.FlowRowLayoutScope
import listitem.ListItemScope
import listitem.MenuListItemScope
import listitem.SmallSectionHeaderScope

class SmsTicketsSectionLambda(
    @JvmField val param: Any?,
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (this.index) {
            0 -> {
                val checkedState: n3_2<*> = param as k1_2<*>
                val scope: ListItemScope = arg1 as MenuListItemScope
                val composer = arg2 as l_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                // With changed = 4, the colors call gets ((4 shl 3) and 0x70) or 6, which is 0x26.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // value is cast to Boolean, so a state holding any other type throws here.
                    val checked = checkedState.value as Boolean
                    u0_2.a(
                        checked,
                        scope.checkboxColors(composer, ((changed shl 3) and 0x70) or 6),
                        false,
                        null,
                        composer,
                        48,
                    )
                } else {
                    composer.E()
                }
                return Unit
            }

            1 -> {
                val itineraryItem = param as TripPlanResultItem.ItineraryItem
                arg1 as FlowRowLayoutScope
                val composer = arg2 as l_2
                val changed = arg3 as Int
                // This branch has no scope bits, so only the pattern with bit 16 set and bit 1
                // clear, such as changed = 16, skips to E().
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    TripPlanAttributesContent.TagAttributeGroups(itineraryItem.tagGroups, composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }

            else -> {
                // Every index other than 0 and 1 lands here, and param must then be a String.
                val title = param as String
                val scope: ListItemScope = arg1 as SmallSectionHeaderScope
                val composer = arg2 as l_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The scope bits move up 15 places: changed = 4 gives 0x20000 under mask
                    // 0x70000.
                    scope.Title(title, null, 0L, 0, null, composer, (changed shl 15) and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
