package app.util3;

import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.CytadexActivity;

/**
 * A Utils class to work with the activity window state.
 */
public final class WindowUtils {

    /**
     * Get a value indicating whether the activity window background is opaque (view a solid color)
     * @param activity Compat activity
     * @return {@code true} if the background is opaque, {@code false} otherwise
     */
    public static boolean isWindowBackgroundOpaque(@NonNull FragmentActivity activity) {
        View view = activity.getWindow().getDecorView();
        // With no decor view or no background, or a background reporting translucent, transparent
        // or unknown opacity, the window counts as not opaque.
        Drawable background = view == null ? null : view.getBackground();
        return background != null && background.getOpacity() == PixelFormat.OPAQUE;
    }

    /**
     * Set the activity window background to theme color
     * @param activity Compat activity
     */
    public static void setWindowBackgroundToThemeColor(@NonNull CytadexActivity activity) {
        // For a color attribute the resolved data field holds the packed ARGB color, which is
        // wrapped in a solid drawable below.
        int themeColor = AttributeUtils.resolveAttribute2(activity, android.R.attr.colorBackground).data;
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(themeColor));
    }
}
