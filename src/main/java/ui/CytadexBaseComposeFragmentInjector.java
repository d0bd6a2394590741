package ui;

import analytics.ui.CytadexBaseComposeFragment;

/**
 * CytadexBaseComposeFragment.inject casts its fragment component to this type.
 */
public interface CytadexBaseComposeFragmentInjector {
    void injectCytadexBaseComposeFragment(CytadexBaseComposeFragment fragment);
}
