package com.cytadex.feature.settings.metro.progress

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The extra content of the metro change dialog's steps: a spinner while the change runs, a check
 * when it is done and a warning when it failed.
 */
internal object ChangeMetroProgressContent {
    val inProgress: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    val completed: @Composable () -> Unit = {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    val failed: @Composable () -> Unit = {
        Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }
}
