/*
 * Menu-item click listener that hands the stored Context and TextClassification to y_2.a when
 * clicked. It returns true, which marks the click as handled, so Android does no further
 * processing for that item.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final TextClassification classification;
    public final Context context;

    public TextClassificationMenuItemListener(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        y_2.a(this.context, this.classification);
        return true;
    }
}
