/*
 * Holds a composable lambda that shows AboutAndContactScreen with no arguments, for previews.
 */
package com.cytadex.feature.settings.about

import androidx.compose.runtime.Composable

internal object AboutScreenPreviewComposables {
    val previewContent: @Composable () -> Unit = { AboutAndContactScreen() }
}
