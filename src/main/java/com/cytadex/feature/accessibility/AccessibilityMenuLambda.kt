/*
 * Builds one of three content bodies from the same resource id, chosen by kind: a tinted icon, a
 * top bar title that switches to the search label while searching, or a menu item whose content is
 * a remembered ResTextLambda. Each body tests bits of p3 and calls composer.E() instead of drawing
 * when that test fails.
 */
package com.cytadex.feature.accessibility

import androidx.compose.material3.x3_2
import androidx.compose.runtime.l_2
import com.cytadex.feature.tripplan.preferences.walking.ResTextLambda
import lambdas.LambdaCache
import menu.MenuItemScope
import menu.MenuListItemScope
import res.PainterLoader
import res.StringLoader
import strings.CommonStrings
import theme.AppTheme
import theme.Themes
import topbar.TopBarTitles

/** Composable content lambdas built on a resource id; [kind] selects which body runs. */
class AccessibilityMenuLambda(val resId: Int, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as MenuListItemScope
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    x3_2.a(PainterLoader.load(resId, 0, composer), null, null,
                        Themes.iconTint(Themes.colorsOf(composer.N(Themes.LocalAppTheme) as AppTheme, composer), composer), composer,
                        56, 4)
                } else {
                    composer.E()
                }
            }
            1 -> {
                // Here p1 is the searching flag, not a scope. When bits 1 and 2 of changed are
                // clear, b(isSearching) decides whether 4 or 2 is added, as in the scope-based
                // bodies.
                val isSearching = p1 as Boolean
                val composer = p2 as l_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.b(isSearching)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // resId is shown only when not searching, and while searching the common
                    // search action string takes its place.
                    if (isSearching) {
                        composer.M(-1747251194)
                        TopBarTitles.TopBarTitle(0, composer, null, StringLoader.load(composer, CommonStrings.action_search))
                        composer.G()
                    } else {
                        composer.M(-1747248710)
                        TopBarTitles.TopBarTitle(0, composer, null, StringLoader.load(composer, resId))
                        composer.G()
                    }
                } else {
                    composer.E()
                }
            }
            else -> {
                val scope: MenuItemScope = p1 as MenuListItemScope
                val composer = p2 as l_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // A new ResTextLambda(resId) is built on every call and handed to
                    // LambdaCache.remember with a fixed key, and what remember returns becomes the
                    // content argument.
                    val content = LambdaCache.remember(2001023502, ResTextLambda(resId), composer)
                    // The flags are 0xc00 plus bits 1 to 3 of changed moved up to bits 13 to 15,
                    // so changed = 4 gives 0x4c00.
                    scope.Content(null, null, null, content, composer, 0xc00 or (changed shl 12 and 0xe000))
                } else {
                    composer.E()
                }
            }
        }
        return Unit
    }
}
