/*
 * Wraps a WebViewFragment in a composable lambda that pads it by the inner padding. On each
 * update, the lambda hands the fragment the given state and url.
 */
package about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.web.WebViewFragment

internal fun androidFragmentContent(
    state: MutableState<*>,
    url: String,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    AndroidFragment<WebViewFragment>(
        modifier = Modifier.padding(innerPadding),
        onUpdate = { fragment -> fragment.update(state, url) },
    )
}
