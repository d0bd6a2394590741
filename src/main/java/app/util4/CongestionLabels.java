/*
 * Fills a text view with an icon, label, colour and spoken description for how crowded a line is.
 * The congestion level picks one of three tiers. Within each tier, a prediction source picks the
 * "usually" wording. The accessibility text is built last, from the label that has just been set.
 */
package app.util4;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.util.time.CongestionLevel;
import com.cytadex.util.time.CongestionSource;

import app.accessibility.AccessibilityHelper;
import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.StringResources;
import app.util3.AttributeUtils;
import lists.ExtraListItem;

public final class CongestionLabels {

  public static final ExtraListItem SPACE = new ExtraListItem(" ", null);
  public static final ExtraListItem COMMA_SEPARATOR = new ExtraListItem(", ", null);

  public static void bindCongestion(
      @NonNull TextView textView,
      @NonNull CongestionLevel congestionLevel,
      CongestionSource congestionSource) {
    // These zeros stay only if the level matches none of the listed cases.
    int icon = 0;
    int text = 0;
    int textColor = 0;
    switch (congestionLevel) {
      case EMPTY:
      case FEW:
      case LOW:
        icon = DrawableIds.ic_crowded_low_16_on_surface_emphasis_medium;
        // equals is called on the constant, so a null congestionSource gives the non-prediction
        // wording instead of throwing.
        text =
            CongestionSource.PREDICTION.equals(congestionSource)
                ? StringResources.crowdedness_line_usually_available_seats
                : StringResources.crowdedness_line_available_seats;
        textColor = AttrIds.colorOnSurfaceEmphasisMedium;
        break;
      case MED:
      case HIGH:
        icon = DrawableIds.ic_crowded_medium_16_on_surface_emphasis_medium;
        text =
            CongestionSource.PREDICTION.equals(congestionSource)
                ? StringResources.crowdedness_line_usually_standing_only
                : StringResources.crowdedness_line_standing_only;
        textColor = AttrIds.colorOnSurfaceEmphasisMedium;
        break;
      case FULL:
      case PACKED:
        // Only the top tier uses the critical colour; the two lower tiers share the
        // medium-emphasis colour.
        icon = DrawableIds.ic_crowded_high_16_critical;
        text =
            CongestionSource.PREDICTION.equals(congestionSource)
                ? StringResources.crowdedness_line_usually_crowded
                : StringResources.crowdedness_line_crowded;
        textColor = AttrIds.colorCritical;
        break;
    }
    LayoutUtilsKt.setDrawableRes(textView, icon);

    textView.setText(text);
    // textColor holds a theme attribute id rather than a colour, so it is resolved against the
    // view's theme and its data field is used as the colour.
    textView.setTextColor(AttributeUtils.resolveAttribute2(textView.getContext(), textColor).data);

    // Reads back the text just set, so the spoken description wraps the localized label, for
    // example the standing-only string, in the voiceover format.
    String voiceOver =
        textView.getContext().getString(StringResources.voiceover_line_crowdedness, textView.getText());
    AccessibilityHelper.setContentDescriptionFrom(textView, voiceOver);
  }
}
