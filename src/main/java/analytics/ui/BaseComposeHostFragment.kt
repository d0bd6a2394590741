/*
 * Wraps caller-supplied composable content in AppTheme inside a ComposeView. The premium flag is
 * collected from isPremium in a lifecycle-aware way. Runtime permission results are passed to
 * AppPermissionTracker so its per-permission flows update.
 */
package analytics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import app.analytics.marketing.MarketingEventListener
import app.theme.ThemeSpec
import app.theme.AppTheme

/**
 * Base fragment that hosts Compose content inside the app theme.
 */
abstract class BaseComposeHostFragment : ContextMenuHost() {

    /**
     * Must be assigned before cytadexContent composes, or reading it throws.
     */
    lateinit var isPremium: StateFlow<Boolean>

    lateinit var cytadexThemeSpec: ThemeSpec

    /**
     * Must be assigned before any permission result arrives, because onRequestPermissionsResult
     * reads it.
     */
    lateinit var appPermissionTracker: AppPermissionTracker

    lateinit var analyticsMarketingManager: MarketingEventListener

    /**
     *  Creates a ComposeView that shows the given content inside the app theme.
     */
    fun cytadexContent(cytadexContent: @Composable () -> Unit): ComposeView {
        val composable: @Composable () -> Unit = {
            val premium by isPremium.collectAsStateWithLifecycle()
            AppTheme(themeSpec = cytadexThemeSpec, isPremium = premium) {
                cytadexContent()
            }
        }
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, then
            // disposes it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composable)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the superclass handler and sets each permission's tracked flow from the grant
        // result at the same index.
        appPermissionTracker.onPermissionResult(permissions, grantResults)
    }
}
