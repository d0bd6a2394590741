/*
 * Draws a vertical timeline in a gutter on the row's start side, with a dot for each item.
 * getItemOffsets reserves the gutter. onDraw then draws, for each attached child, a segment and a
 * dot placed at the child's vertical center or at the center of a chosen inner view. The paint for
 * each segment and dot depends on whether the item comes before, at or after selectedPosition, a
 * mutable field that is read on each draw.
 */
package ticketholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;

public final class TimelineDecoration extends RecyclerView.ItemDecoration {

    public final int lineWidth;

    public final float ringWidth;

    public final int dotRadius;

    public final int padding;

    public final Paint linePaint;

    public final Paint ringPaint;

    @IdRes
    public final int alignViewId;

    @NonNull
    public final Paint selectedPaint;

    public int selectedPosition;

    public TimelineDecoration(@NonNull Context context,
                              int selectedPosition,
                              int lineWidth,
                              int radius,
                              int strokeWidth,
                              @ColorInt int lineColor,
                              @ColorInt int selectedColor,
                              @ColorInt int ringColor,
                              @IdRes int alignViewId) {
        this.selectedPosition = selectedPosition;
        this.lineWidth = lineWidth;
        this.dotRadius = radius;
        this.padding = 0;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
        // Stroke width sets the line thickness for drawLine; ringPaint gets none because it only
        // fills circles.
        linePaint.setStrokeWidth(strokeWidth);
        this.selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStrokeWidth(strokeWidth);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(ringColor);
        this.alignViewId = alignViewId;
        // This is the thickness of the dot's ring: the inner disk is drawn this much smaller than
        // dotRadius.
        this.ringWidth = UiUtils.dpToPx(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = RecyclerView.M(itemView);
        // A negative position leaves outRect untouched, so that child gets no gutter.
        if (position < 0) {
            return;
        }
        boolean isRtl = LayoutUtilsKt.isRtl(parent);
        // The gutter, lineWidth wide, goes on the right in RTL and on the left otherwise; padding,
        // which is zero, is the opposite inset.
        if (isRtl) {
            outRect.set(padding, 0, lineWidth, 0);
        } else {
            outRect.set(lineWidth, 0, padding, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        boolean isRtl = LayoutUtilsKt.isRtl(parent);
        // The line's x is the middle of the gutter: lineWidth 48 gives x 24, or 1056 in RTL on a
        // list 1080 wide.
        int lineLeft = (lineWidth / 2);
        if (isRtl) {
            lineLeft = parent.getWidth() - lineLeft;
        }
        int childCount = parent.getChildCount();
        int itemCount = layoutManager.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.N(child);
            // The old position is used while it is set, so the drawing follows the item's previous
            // place during changes; otherwise the adapter position is used.
            int position = holder.getOldPosition() == -1 ? holder.getAdapterPosition() : holder.getOldPosition();
            if (position >= 0) {
                int offset = child.getTop();
                int align;
                // The dot's y is the child's top plus an alignment: half the child's height, or
                // the center of alignViewId's view when that view exists and is not the child
                // itself. Example: top 200 and height 100 give y 250.
                if (alignViewId == 0) {
                    align = child.getHeight() / 2;
                } else {
                    View alignView = child.findViewById(alignViewId);
                    align = alignView != null && alignView != child ? (alignView.getTop() + alignView.getHeight() / 2) : child.getHeight() / 2;
                }
                offset += align;
                // The first item draws only from its dot down, and the last only from its top to
                // its dot; a one-item list takes the first branch.
                if (position == 0) {
                    if (position == selectedPosition) {
                        c.drawLine(lineLeft, offset, lineLeft, child.getBottom(), selectedPaint);
                    } else {
                        c.drawLine(lineLeft, offset, lineLeft, child.getBottom(), linePaint);
                    }
                } else if (position == itemCount - 1) {
                    if (position == selectedPosition) {
                        c.drawLine(lineLeft, child.getTop(), lineLeft, offset, linePaint);
                    } else {
                        c.drawLine(lineLeft, child.getTop(), lineLeft, offset, selectedPaint);
                    }
                } else {
                    // A selected middle item splits its segment at the dot, with linePaint above
                    // and selectedPaint below.
                    if (position == selectedPosition) {
                        c.drawLine(lineLeft, child.getTop(), lineLeft, offset, linePaint);
                        c.drawLine(lineLeft, offset, lineLeft, child.getBottom(), selectedPaint);
                    } else if (position > selectedPosition) {
                        c.drawLine(lineLeft, child.getTop(), lineLeft, child.getBottom(), selectedPaint);
                    } else {
                        c.drawLine(lineLeft, child.getTop(), lineLeft, child.getBottom(), linePaint);
                    }
                }
                // The selected item gets a solid dot; the others get a ring, which is an outer
                // disk (selectedPaint after the selection, linePaint before it) under a ringPaint
                // disk of radius dotRadius minus ringWidth. For example, radius 12 with ring 3
                // leaves an inner disk of 9.
                if (position == selectedPosition) {
                    c.drawCircle(lineLeft, offset, dotRadius, selectedPaint);
                } else {
                    if (position > selectedPosition) {
                        c.drawCircle(lineLeft, offset, dotRadius, selectedPaint);
                        c.drawCircle(lineLeft, offset, dotRadius - ringWidth, ringPaint);
                    } else {
                        c.drawCircle(lineLeft, offset, dotRadius, linePaint);
                        c.drawCircle(lineLeft, offset, dotRadius - ringWidth, ringPaint);
                    }
                }
            }
        }
    }
}
