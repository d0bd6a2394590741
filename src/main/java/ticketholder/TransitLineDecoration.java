/*
 * Draws a vertical line with a dot per row in a gutter on the start side, but only for rows from
 * firstPosition onward; earlier rows get neither a gutter nor any drawing. The create factory
 * builds it from a transit line group's colors and from dimension resources. onDraw uses one line
 * paint throughout and picks a filled dot or a ring from each child's activated state.
 */
package ticketholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.Color;
import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.transit.TransitLineGroup;
import com.cytadex.transit.TransitLineGroupColors;

import resources.DimenResources;

public final class TransitLineDecoration extends RecyclerView.ItemDecoration {

    public final int lineWidth;

    public final float ringWidth;

    public final int dotRadius;

    public final int padding;

    public final int firstPosition;

    public final Paint linePaint;

    public final Paint ringPaint;

    public TransitLineDecoration(@NonNull Context context,
                                 int firstPosition,
                                 int lineWidth,
                                 int radius,
                                 int strokeWidth,
                                 @ColorInt int lineColor,
                                 @ColorInt int ringColor) {
        this.firstPosition = firstPosition;
        this.lineWidth = lineWidth;
        this.dotRadius = radius;
        this.padding = 0;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(ringColor);
        // This is the ring thickness: the inner disk is drawn this much smaller than dotRadius.
        this.ringWidth = UiUtils.dpToPx(context, 1);
    }

    @NonNull
    public static TransitLineDecoration create(@NonNull Context context,
                                               int firstPosition,
                                               @NonNull TransitLineGroup group) {
        // The group color becomes the line and dot color, and the fill color derived from it
        // becomes the ring's inner color.
        final Color color = TransitLineGroupColors.getGroupColor(context, group);
        final Color lineColor = TransitLineGroupColors.getFillColor(context, color);
        Resources res = context.getResources();
        // The start-offset dimension is the gutter width, and the line is placed at half of it.
        return new TransitLineDecoration(context, firstPosition,
                res.getDimensionPixelSize(DimenResources.line_group_decorator_start_offset),
                res.getDimensionPixelSize(DimenResources.line_group_decorator_radius),
                res.getDimensionPixelSize(DimenResources.line_group_decorator_stroke_size),
                color.argb, lineColor.argb);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = RecyclerView.M(itemView);
        // Rows before firstPosition leave outRect untouched, so they get no gutter.
        if (position < firstPosition) {
            return;
        }
        boolean isRtl = LayoutUtilsKt.isRtl(parent);
        // The gutter goes on the right in RTL and on the left otherwise; padding, which is zero,
        // is the opposite inset.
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
        // The line's x sits in the middle of the gutter: lineWidth 40 gives 20, mirrored to the
        // width minus 20 in RTL.
        int lineLeft = (lineWidth / 2);
        if (isRtl) {
            lineLeft = parent.getWidth() - lineLeft;
        }
        int childCount = parent.getChildCount();
        int itemCount = layoutManager.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.N(child);
            // The old position is used while it is set, so the drawing tracks the item's previous
            // place during changes.
            int position = holder.getOldPosition() == -1 ? holder.getAdapterPosition() : holder.getOldPosition();
            if (position >= firstPosition) {
                int offset = child.getTop();
                // The dot sits at the child's vertical center, so a top of 300 and a height of 80
                // put it at 340.
                int align = child.getHeight() / 2;
                offset += align;
                // The row at firstPosition draws from its dot down, the last row from its top to
                // its dot, and all others across the whole row. If firstPosition is the last row,
                // only the lower half is drawn.
                if (position == firstPosition) {
                    c.drawLine(lineLeft, offset, lineLeft, child.getBottom(), linePaint);
                } else if (position == itemCount - 1) {
                    c.drawLine(lineLeft, child.getTop(), lineLeft, offset, linePaint);
                } else {
                    c.drawLine(lineLeft, child.getTop(), lineLeft, child.getBottom(), linePaint);
                }
                // Activated rows get a solid dot; others get a ring, made by covering the center
                // with a ringPaint disk of radius dotRadius minus ringWidth.
                if (child.isActivated()) {
                    c.drawCircle(lineLeft, offset, dotRadius, linePaint);
                } else {
                    c.drawCircle(lineLeft, offset, dotRadius, linePaint);
                    c.drawCircle(lineLeft, offset, dotRadius - ringWidth, ringPaint);
                }
            }
        }
    }
}
