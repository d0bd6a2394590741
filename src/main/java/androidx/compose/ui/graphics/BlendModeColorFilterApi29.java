/*
 * Builds a platform BlendModeColorFilter from a color int and a BlendMode through one static
 * factory method.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeColorFilterApi29 {
    /**
     * BlendModeColorFilter requires API level 29.
     */
    public static BlendModeColorFilter create(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
