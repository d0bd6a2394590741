/*
 * Shows an error layout that fills its space: a column padded by 24dp whose image, title and
 * subtitle slots, in that order, are centred horizontally and grouped at the vertical centre 8dp
 * apart; a null slot emits nothing and adds no gap.
 */
package states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-screen error: an image above a title and a subtitle, centred. Null slots are left out.
 */
@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        image?.invoke()
        title?.invoke()
        subtitle?.invoke()
    }
}
