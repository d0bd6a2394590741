package analytics.ui

import ui.CytadexBaseComposeFragmentInjector

/**
 * Base of the injected fragments whose whole view is Compose content (see [cytadexContent]).
 */
abstract class CytadexBaseComposeFragment : CytadexBaseFragment() {

    override fun inject() {
        (generatedComponent() as CytadexBaseComposeFragmentInjector).injectCytadexBaseComposeFragment(this)
    }
}
