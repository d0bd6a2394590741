/*
 * Creates a DrawerPresenter for a DrawerFragment by passing the fragment to the superclass.
 */
package app.drawer;

import com.cytadex.app.general.more.DrawerFragment;

public final class DrawerFragmentPresenter extends DrawerPresenter {
    public DrawerFragmentPresenter(DrawerFragment drawerFragment) {
        super(drawerFragment);
    }
}
