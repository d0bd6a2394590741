/*
 * Holds three composable lambdas, one per step, each passing a header and details snack to the
 * shared Content layout.
 */
package com.cytadex.feature.settings.metro.progress

import androidx.compose.runtime.Composable

internal object ChangeMetroProgressStepComposables {
    val firstContent: @Composable () -> Unit = {
        ChangeMetroProgressStepComposables.Content(
            snack = value {
                snack(header = "first header", details = "first details")
            }
        )
    }

    /**
     * Only the second step adds a progress slot: a determinate horizontal indicator fixed at 0F,
     * so the bar is drawn empty rather than advancing.
     */
    val secondContent: @Composable () -> Unit = {
        ChangeMetroProgressStepComposables.Content(
            snack = value {
                snack(header = "second header", details = "second details")
            },
            progress = {
                progress(progress = progressIndicator.horizontalDeterminate(progress = 0F))
            }
        )
    }

    val thirdContent: @Composable () -> Unit = {
        ChangeMetroProgressStepComposables.Content(
            snack = value {
                snack(header = "third header", details = "third details")
            }
        )
    }
}
