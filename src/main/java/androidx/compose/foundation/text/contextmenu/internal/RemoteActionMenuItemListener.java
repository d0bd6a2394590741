/*
 * Menu-item click listener that passes its stored RemoteAction to g0_2.a; returning true tells
 * Android the click was consumed, so no further handling runs.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionMenuItemListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        g0_2.a(this.action);
        return true;
    }
}
