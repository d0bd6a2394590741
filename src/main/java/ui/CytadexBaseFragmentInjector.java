package ui;

import analytics.ui.CytadexBaseFragment;

/**
 * CytadexBaseFragment.inject casts its fragment component to this type.
 */
public interface CytadexBaseFragmentInjector {
    void injectCytadexBaseFragment(CytadexBaseFragment fragment);
}
