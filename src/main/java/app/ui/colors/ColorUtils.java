/*
 * Provides static helpers that resolve theme color attributes and adjust colors. An attribute
 * resolves either to a referenced color resource or to its inline value. The alpha helpers scale
 * or composite colors using the AndroidX color utilities.
 */
package app.ui.colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.resources.MaterialAttributes;

public final class ColorUtils {
   public static int resolveThemeColor(int attr, @NonNull View view) {
      Context context = view.getContext();
      // Throws instead of returning null when the theme lacks the attribute, and puts the view's
      // class name in the error.
      TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
      // A nonzero resourceId means the attribute points at a color resource that must be looked
      // up; otherwise the color is stored inline in data.
      return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
   }

   public static int resolveColorOrDefault(@NonNull Context context, int attr, int defaultColor) {
      Integer color = resolveColor(context, attr);
      return color != null ? color : defaultColor;
   }

   public static Integer resolveColor(@NonNull Context context, int attr) {
      TypedValue value = MaterialAttributes.resolve(context, attr);
      if (value != null) {
         // Uses the same resource-or-inline rule as resolveThemeColor, but returns null when the
         // attribute is absent instead of throwing.
         return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
      } else {
         return null;
      }
   }

   public static boolean isLightColor(int color) {
      // A color int of 0 always counts as dark; any other color counts as light when its luminance
      // is above 0.5.
      return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
   }

   public static int blendWithAlpha(float alpha, int color1, int color2) {
      int alphaValue = Color.alpha(color2);
      // Scales the overlay's own alpha by the factor, then composites it over color1; a factor of
      // 0.5 on an overlay with alpha 200 composites it at alpha 100.
      return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(color2, Math.round((float)alphaValue * alpha)), color1);
   }

   public static int withAlpha(int color, int factor) {
      // Scales the existing alpha by factor/255 with integer division; alpha 200 with factor = 128 gives
      // 100.
      return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * factor) / 255);
   }
}
