/*
 * Hosts a Compose screen in a fragment: onCreateView returns cytadexContent, whose content block
 * calls EtaTracker.withPath with "favorites_bottom_sheet".
 */
package app.compose.screen

import analytics.ui.BaseComposeFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeHostFragment : BaseComposeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return cytadexContent {
            EtaTracker.withPath("favorites_bottom_sheet")
        }
    }
}
