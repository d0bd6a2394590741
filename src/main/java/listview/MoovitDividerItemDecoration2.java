package listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider under the rows of a vertical list by their view type: the drawable given for
 * the row's type (none for a type not given); under the last row only when asked.
 */
public class MoovitDividerItemDecoration2 extends RecyclerView.ItemDecoration {

    @NonNull
    public final Context context;
    @NonNull
    public final SparseIntArray dividers;
    public final boolean drawAfterLast;

    public MoovitDividerItemDecoration2(@NonNull Context context, @NonNull SparseIntArray dividers, boolean drawAfterLast) {
        this.context = context;
        this.dividers = dividers;
        this.drawAfterLast = drawAfterLast;
    }

    /** The divider under the row, or null when it gets none. */
    private Drawable divider(@NonNull View child, @NonNull RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || (!drawAfterLast && position == adapter.getItemCount() - 1)) {
            return null;
        }
        int drawable = dividers.get(adapter.getItemViewType(position));
        return drawable != 0 ? ContextCompat.getDrawable(context, drawable) : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = divider(view, parent);
        outRect.set(0, 0, 0, divider != null ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = divider(child, parent);
            if (divider != null) {
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
