/*
 * Truncates the progress target, so 2.9 becomes 2, and hands it to PagerState.g.
 */
package com.cytadex.core.design.component.picker

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPageTarget(pagerState: PagerState, target: Float) {
    PagerState.g(pagerState, target.toInt())
}
