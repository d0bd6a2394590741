/*
 * Column-scoped content that shows metro-area search results only when a SearchResults query is
 * present. It builds a modifier from fillMaxSize and the theme background color, then passes the
 * captured metro areas, the query and the resultContent lambda to MetroAreaSearchResults.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.f_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.h_2
import com.cytadex.data.gtfs.metroareas.MetroArea
import layout.ColumnLayoutScope
import layout.SizeModifiers
import theme.LocalThemeColors
import theme.ThemeColors
import theme.backgroundColor

class SearchBarContent(
    val query: MetroAreasUiState.SuccessState.SearchResults?,
    val metroAreas: MetroArea,
    val resultContent: Function2<*, *, *>,
) : Function3<ColumnLayoutScope, Any?, Int, Unit> {
    override fun invoke(o1: ColumnLayoutScope, o2: Any?, o4: Int) {
        val composer: l_2 = o2 as l_2
        if (composer.p(o4 and 1, (o4 and 0x11) != 16)) {
            val query: MetroAreasUiState.SuccessState.SearchResults? = query
            // A null query renders nothing but still calls M, with key -1114300476 versus
            // -1114300475 for results. Either branch ends at the single G call after the if.
            if (query == null) {
                composer.M(-1114300476)
            } else {
                composer.M(-1114300475)
                // The theme colors are read from LocalThemeColors through N and cast unchecked to
                // ThemeColors before backgroundColor turns them into a color.
                val modifier: h_2 = f_2.a(
                    SizeModifiers.fillMaxSize,
                    backgroundColor(composer.N(LocalThemeColors) as ThemeColors, composer),
                    a1_2.a,
                )
                val function2: Function2<*, *, *> = resultContent
                // resultContent is forwarded unchanged, so this class never calls it itself.
                MetroAreaSearchResults(metroAreas, query, function2, modifier, null, composer, 0)
            }
            composer.G()
        } else {
            composer.E()
        }
    }
}
