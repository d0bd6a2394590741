/*
 * Builds a vertical wheel picker on VerticalPager that shows three 50dp rows and one page per
 * value. Vertical content padding of one row lets the first and last values reach the middle row.
 * PickerDividerDrawer draws lines at 50dp and 100dp around that middle row. For accessibility, the
 * pager announces values[state.l()] as its state description. Its setProgress action scrolls
 * through scrollToPageTarget.
 */
package com.cytadex.core.design.component.picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.theme.LocalCytadexColors as LocalMoovitColors

@Composable
fun wheelPicker(
    values: ArrayList<String>,
    state: PagerState,
    modifier: Modifier = Modifier,
    textStyle: androidx.compose.ui.text.b_2? = null
) {
    val itemHeight = 50.dp
    val divider = LocalMoovitColors.current.divider
    // setProgress is not a suspending callback, so the scroll is launched in this scope, which
    // belongs to the composition.
    val scope = rememberCoroutineScope()

    val semantics = modifier.semantics(mergeDescendants = false) {
        stateDescription = values[state.l()]
        setProgress { target ->
            scope.launch { scrollToPageTarget(state, target) }
            // This returns true as soon as the scroll is launched, before it has finished.
            true
        }
    }
    val currentPage = state.v.value.toFloat()
    val maxValue = state.o()
    val valueRange = zd0.b_2(maxValue)
    VerticalPager(
        state = state,
        modifier = semantics
            .progressSemantics(currentPage, valueRange, values.size)
            .drawBehind(remember(divider) { PickerDividerDrawer(divider, 50f) })
            .height(itemHeight * 3)
            .fillMaxWidth(0.6f),
        contentPadding = PaddingValues(vertical = itemHeight),
    ) {
        // itemHeight.value, which is 50f, becomes each item's height in dp.
        WheelPickerItem(values, state, itemHeight.value, it)
    }
}
