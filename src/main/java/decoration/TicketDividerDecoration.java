/*
 * Extends the library's divider decoration, fixed to vertical, and swaps in the given drawable
 * resource when it is built.
 */
package decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the given divider drawable between the rows of a vertical list.
 */
public class TicketDividerDecoration extends DividerItemDecoration {

    public TicketDividerDecoration(@NonNull Context context, @DrawableRes int divider) {
        super(context, VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, divider);
        // If the resource gives no drawable, the decoration keeps the default divider that the
        // library takes from the theme.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
