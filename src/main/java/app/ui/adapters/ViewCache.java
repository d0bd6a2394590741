/*
 * Holds views keyed by int in a SparseArray sized for three entries.
 */
package app.ui.adapters;

import android.util.SparseArray;
import android.view.View;

public final class ViewCache {
    public final SparseArray<View> views = new SparseArray<>(3);
}
