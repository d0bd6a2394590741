package analytics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import app.theme.AppTheme
import app.theme.CytadexThemeSpec

/**
 * Base class for fragments that use Compose.
 */
abstract class BaseComposeFragment : BaseFragment() {

    lateinit var cytadexThemeSpec: CytadexThemeSpec

    lateinit var appPermissionTracker: AppPermissionTracker

    /**
     * These properties and the inherited analyticsMarketingManager must be assigned before
     * cytadexContent composes or a permission result arrives, or access throws.
     */
    lateinit var isPremium: StateFlow<Boolean>

    /**
     *  Creates a ComposeView that shows the given content inside the app theme.
     */
    fun cytadexContent(cytadexContent: @Composable () -> Unit): ComposeView {
        // The theme recomposes whenever isPremium emits, and collection pauses while the lifecycle
        // is below STARTED.
        val composable: @Composable () -> Unit = {
            val premium by isPremium.collectAsStateWithLifecycle()
            AppTheme(themeSpec = cytadexThemeSpec, isPremium = premium) {
                FragmentFieldAnalyticsContent(this, cytadexContent)
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view tree, so a recreated view gets
            // a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composable)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every result is forwarded, whatever the request code, so flows stay current for all
        // callers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        appPermissionTracker.onPermissionResult(permissions, grantResults)
    }
}
