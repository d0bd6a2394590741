/*
 * Weakly held View; a non-View argument fails the cast with ClassCastException.
 */
package app.refs;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference<View> {
    public ViewRef(Object view) {
        super((View) view);
    }
}
