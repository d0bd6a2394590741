/*
 * Renders one row of a lazy list of metro areas: a horizontally padded divider, then a
 * MetroCityItem for the area at the given index. The row is marked selected when the area's
 * metroId equals query.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.data.gtfs.metroareas.MetroArea
import divider.HorizontalDivider

class MetroAreaItemContent(
    private val items: List<MetroArea>,
    private val query: String,
    private val onSelect: (MetroArea, MetroArea) -> Unit,
    private val currentArea: MetroArea,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val area = items[index]
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        val isSelected = area.metroId == query
        MetroCityItem(
            metroArea = area,
            selected = isSelected,
            onClick = remember(isSelected, onSelect, currentArea) {
                MetroAreaClickHandler(isSelected, onSelect, currentArea)
            },
            null,
        )
    }
}
