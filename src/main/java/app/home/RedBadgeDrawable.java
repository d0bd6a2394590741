/*
 * Badge drawable that draws a filled dot in the critical color over the base badge drawing while
 * visible is set. HomeToolbarFragment reads visible to find a badged toolbar icon.
 */
package app.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.cytadex.app.AttrIds;
import com.cytadex.commons.utils.UiUtils;

import drawable.BaseBadgeDrawable;

import app.util3.AttributeUtils;

public final class RedBadgeDrawable extends BaseBadgeDrawable {

    public final float radius;

    @NonNull
    public final Paint paint;

    public boolean visible;

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (visible) {
            // The dot sits in the top-right corner. With size 24 and radius 4 the center is at
            // (20, 4), so the circle spans x 16 to 24 and y 0 to 8.
            canvas.drawCircle(size - radius, radius, radius, paint);
        }
    }

    public RedBadgeDrawable(Context context, boolean visible) {
        super(context);
        this.radius = UiUtils.toPixels(context.getResources(), 4.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        paint.setColor(AttributeUtils.resolveAttribute2(context, AttrIds.colorCritical).data);
        paint.setStyle(Paint.Style.FILL);
        this.visible = visible;
    }
}
