package app.resources4;

import androidx.fragment.app.Fragment;

/**
 * Wraps one fragment and lets callers refresh it or handle back navigation.
 */
public interface NavigationHost {
    /**
     * Returns the contained fragment.
     *
     * @return the contained fragment.
     */
    Fragment getFragment();

    void refresh();

    boolean canGoBack();

    /**
     * Called when back is pressed.
     */
    boolean onBackPressed();
}
