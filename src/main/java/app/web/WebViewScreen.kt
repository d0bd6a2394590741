/*
 * Shows a screen with a WebViewFragment filling the scaffold body and passes it the URL as a
 * fragment argument. A top bar appears only when a title is given, and its back button finishes
 * the current activity. The fragment instance is handed back to the caller through a MutableState,
 * so the caller can reach it, for example its webView.
 */
package app.web

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import com.cytadex.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewContent(
    webViewFragmentState: MutableState<WebViewFragment?>,
    url: String,
    title: String?,
) {
    val context = LocalActivity.current
    Scaffold(
        topBar = {
            if (title != null) {
                TopAppBar(
                    navigationIcon = {
                        IconButton(onClick = { context?.finish() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back_24),
                                contentDescription = stringResource(id = R.string.component_action_bar_back)
                            )
                        }
                    },
                    title = {
                        Text(text = title)
                    }
                )
            }
        }
    ) { paddingValues ->
        AndroidFragment<WebViewFragment>(
            modifier = Modifier.padding(paddingValues),
            arguments = Bundle().apply {
                // This key must match the one WebViewFragment reads in onViewCreated, or no page
                // loads.
                putString("WEB_VIEW_URL", url)
            },
            onUpdate = { fragment ->
                if (webViewFragmentState.value == null) {
                    // Only the first fragment seen is stored; later updates leave the state
                    // unchanged.
                    webViewFragmentState.value = fragment
                }
            }
        )
    }
}
