package analytics.ui

import androidx.fragment.app.Fragment
import app.analytics.marketing.MarketingEventListener

/**
 * Base of the fragments whose Compose content runs in the app's analytics context: the marketing
 * events of that content go to [analyticsMarketingManager], which must be set before the content
 * composes.
 */
abstract class BaseFragment : Fragment() {
    lateinit var analyticsMarketingManager: MarketingEventListener
}
