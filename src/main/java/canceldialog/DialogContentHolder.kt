/*
 * Holds one shared composable lambda that draws ErrorPlaceholder; CancelDialog uses it as its
 * default title.
 */
package canceldialog

import androidx.compose.runtime.Composable

object DialogContentHolder {
    val content: @Composable () -> Unit = { ErrorPlaceholder.Content() }
}
