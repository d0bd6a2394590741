/*
 * A vertical LinearLayout that shows each direction as a caption text row and draws a dotted trail
 * of small circles: a column running up from the middle of the last row to the top, and two
 * circles beside each row. onMeasure works out extra height for each row so the row becomes an
 * even multiple of the circle height, storing the amounts in spacings and adding them to the
 * measured height. onLayout then shifts rows down and stretches them by those amounts, and onDraw
 * places the circles against the laid-out rows. setDirections creates the spacings list, so it
 * runs before rows are measured.
 */
package com.cytadex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;

import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.util3.StringUtils2;

import drawables.DrawableUtils;

import java.util.ArrayList;

/**
 * View for routing directions.
 */
public class DirectionsView extends LinearLayout {

    public final Drawable circleDrawable;
    public final int circleHeight;
    public final int circleWidth;
    public ArrayList<Integer> spacings;

    public DirectionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        // A LinearLayout without a background skips onDraw unless drawing is enabled here.
        setWillNotDraw(false);

        circleDrawable = DrawableUtils.getDrawable(context, DrawableIds.wdg_directions_small_circle);
        // The circle's intrinsic size is the unit for both the drawn dots and the row-height
        // rounding.
        circleHeight = circleDrawable.getIntrinsicHeight();
        circleWidth = circleDrawable.getIntrinsicWidth();
    }

    public final void setDirections(@NonNull ArrayList<CharSequence> directions) {
        removeAllViews();
        // Each row gets an 8dp top margin and 16dp side margins.
        int directionGap = UiUtils.dpToPx(getContext(), 8);
        int sideGap = UiUtils.dpToPx(getContext(), 16);
        for (CharSequence direction : directions) {
            TextView descriptionTextView = new MaterialTextView(getContext(), null);
            StringUtils2.setTextAppearance(descriptionTextView, AttrIds.textAppearanceCaption, AttrIds.colorOnSurfaceEmphasisMedium);
            descriptionTextView.setText(direction);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(sideGap, directionGap, sideGap, 0);
            addView(descriptionTextView, params);
        }

        // Recreated empty with room for each row; onMeasure fills it.
        spacings = new ArrayList<>(directions.size());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemsCount = getChildCount();
        if (itemsCount == 0) {
            return;
        }
        boolean isRtl = LayoutUtilsKt.isRtl(getContext());
        View lastItem = getChildAt(itemsCount - 1);
        // Centers the first circle on the middle of the last row.
        int top = lastItem.getTop() + lastItem.getHeight() / 2 - circleHeight / 2;
        int gap = UiUtils.dpToPx(getContext(), 2);
        // In right-to-left layouts the column sits against the right padding; otherwise against
        // the left padding.
        int left = isRtl ? getWidth() - circleWidth - getPaddingRight() : getPaddingLeft();
        // Draw circles from the last item up to the top.
        while (top > 0) {
            circleDrawable.setBounds(left, top, left + circleDrawable.getIntrinsicWidth(), top + circleDrawable.getIntrinsicHeight());
            circleDrawable.draw(canvas);
            // Steps up by one circle plus a 2dp gap; a circle whose top would be at or above 0 is
            // not drawn.
            top -= gap + circleDrawable.getIntrinsicHeight();
        }

        // Loop over children to draw circles.
        int itemsColumnNumber = getChildCount();
        // Starting left position
        int leftPos = isRtl ? getWidth() - gap - getPaddingRight() - circleWidth * 2 : getPaddingLeft() + circleWidth + gap;
        // Position of the second circle
        int nextPos = isRtl ? getWidth() - gap * 2 - getPaddingRight() - circleWidth * 3 : leftPos + circleWidth + gap;
        for (int childIndex = 0; childIndex < itemsColumnNumber; childIndex++) {
            View item = getChildAt(childIndex);
            int iconLocationHeight = item.getTop() + item.getHeight() / 2 - circleHeight / 2;
            // Both side circles share the row's vertical center.
            int iconBottom = iconLocationHeight + circleHeight;
            // Draw two circles beside each item
            circleDrawable.setBounds(leftPos, iconLocationHeight, leftPos + circleWidth, iconBottom);
            circleDrawable.draw(canvas);
            circleDrawable.setBounds(nextPos, iconLocationHeight, nextPos + circleWidth, iconBottom);
            circleDrawable.draw(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int itemsCount = getChildCount();
        if (itemsCount == 0) {
            return;
        }

        int offset = 0;
        for (int childIndex = 0; childIndex < itemsCount; childIndex++) {
            View view = getChildAt(childIndex);

            // offset carries the padding of all rows above, so each row moves down by that amount
            // and grows by its own. With paddings 4 and 10, row 0 ends 4 px lower, and row 1
            // starts 4 px lower and ends 14 px lower.
            int paddingRequired = spacings.get(childIndex);
            int start = view.getTop() + offset;
            int end = view.getBottom() + offset + paddingRequired;
            offset += paddingRequired;

            view.layout(view.getLeft(), start, view.getRight(), end);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemsCount = getChildCount();
        if (itemsCount == 0) {
            return;
        }

        // Rebuilt on every measure pass so each entry matches the current children in order.
        spacings.clear();
        int extraSpacing = 0;
        for (int i = 0; i < itemsCount; i++) {
            int childHeight = getChildAt(i).getMeasuredHeight();
            // Rounds the row up to the next multiple of the circle height, then adds one more
            // circle if the count is odd. With a circle height of 10, a 23 px row gets 7 (30 is 3
            // circles, which is odd) and then 17, for 40; a 40 px row gets 0.
            int paddingRequired = childHeight % circleHeight != 0 ? circleHeight - childHeight % circleHeight : 0;
            int totalHeight = childHeight + paddingRequired;
            if ((totalHeight / circleHeight) % 2 != 0) {
                paddingRequired += circleHeight;
            }
            spacings.add(paddingRequired);
            extraSpacing += paddingRequired;
        }

        int width = View.resolveSize(getMeasuredWidth(), widthMeasureSpec);
        // The extra spacing is added before resolveSize, which can still cap the height to the
        // parent's constraint.
        int height = View.resolveSize(getMeasuredHeight() + extraSpacing, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
