/*
 * Floating action button whose image is driven only by setCompassRotation: a rotation of exactly
 * zero shows a north image, and any other rotation shows a compass image wrapped in a
 * RotatedDrawable that is then re-angled in place. The public image and tint setters are
 * overridden to do nothing, so only this class's own super calls change the picture, and the tint
 * cleared in the constructor stays cleared. The view tag view_tag_param1 records which resource is
 * shown, so the north image is not reloaded on every call.
 */
package com.cytadex.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drawable.DrawableUtils;
import drawable.RotatedDrawable;
import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.ViewIds;

public class CompassView extends FloatingActionButton {

    public CompassView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.compassViewStyle);
    }

    public CompassView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Make image color same as source
        super.setSupportImageTintList(null);
    }

    public void setCompassRotation(float rotation) {
        // Exact float comparison: 0.0f (and -0.0f) selects the north image, while even 0.01f
        // selects the rotated compass.
        if (rotation == 0.0f) {
            // Show north image
            Integer resId = (Integer) getTag(ViewIds.view_tag_param1);
            // The tag is null on the first call, so north is loaded then and skipped on later zero
            // rotations.
            if (resId == null || resId != DrawableIds.img_map_north) {
                setTag(ViewIds.view_tag_param1, DrawableIds.img_map_north);
                super.setImageDrawable(DrawableUtils.getDrawable(getContext(), DrawableIds.img_map_north));
            }
        } else {
            // Show compass image
            Drawable drawable = getDrawable();
            // Any other drawable, such as the north image or none, means the compass must be
            // loaded and wrapped.
            if (!(drawable instanceof RotatedDrawable)) {
                drawable = DrawableUtils.getDrawable(getContext(), DrawableIds.img_live_navigation_compass);
                if (drawable == null) {
                    // When the compass drawable cannot be loaded, the image is cleared; the next
                    // non-zero call finds no RotatedDrawable and retries the load.
                    setTag(ViewIds.view_tag_param1, 0);
                    super.setImageDrawable(null);
                    return;
                }
                setTag(ViewIds.view_tag_param1, DrawableIds.img_live_navigation_compass);
                super.setImageDrawable(new RotatedDrawable(drawable, rotation));
                return;
            }

            RotatedDrawable rotatedDrawable = (RotatedDrawable) drawable;
            // Redraws only when the angle actually changes.
            if (rotatedDrawable.rotation != rotation) {
                rotatedDrawable.rotation = rotation;
                rotatedDrawable.invalidateSelf();
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
    }

    @Override
    public void setImageIcon(Icon icon) {
    }

    @Override
    public void setImageResource(int resId) {
    }

    @Override
    public void setImageTintList(ColorStateList tint) {
    }

    @Override
    public void setSupportImageTintList(ColorStateList tint) {
    }
}
