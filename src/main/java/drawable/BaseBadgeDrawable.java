package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.UiUtils;

/**
 * Base of the badges drawn over a toolbar icon: a transparent square of the icon's size (24dp) that
 * subclasses draw their mark into.
 */
public abstract class BaseBadgeDrawable extends Drawable {

    /** The side of the square, in pixels. */
    public final int size;

    public BaseBadgeDrawable(@NonNull Context context) {
        this.size = (int) UiUtils.toPixels(context.getResources(), 24.0f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
