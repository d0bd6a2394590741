package app.compose.analytics

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.cytadex.app.R
import com.cytadex.feature.settings.metro.MetroSelectionContent
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressIntent
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressScreen

/**
 * Top-level value, so every use shares one lambda instance.
 *
 * The metro list until a metro is picked, then the change progress. The pick travels as the
 * activity's "intent" extra, which Hilt hands to ChangeMetroProgressViewModel's SavedStateHandle
 * when the view model is made; a starter that sets that extra goes straight to the progress.
 */
@Suppress("LambdaName")
val ComposableLambdaHolder2: @Composable () -> Unit = {
    val activity = LocalActivity.current
    var picked by remember { mutableStateOf(activity?.intent?.hasExtra("intent") == true) }
    if (picked) {
        ChangeMetroProgressScreen()
    } else {
        MetroSelectionContent(
            titleRes = R.string.change_metro_title,
            onMetroSelected = { selected, _ ->
                activity?.intent?.putExtra("intent", ChangeMetroProgressIntent(selected.metroId))
                picked = true
            },
        )
    }
}
