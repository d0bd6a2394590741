package tooltips;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.genies.Genie;

import java.util.Locale;

/**
 * Shows a genie once, as a small window under the control it points at; a tap on it closes it.
 */
public final class GenieTooltip {

    public static final GenieTooltip INSTANCE = new GenieTooltip();

    private GenieTooltip() {
    }

    /**
     * Shows the genie under the anchor, moved by the offsets in pixels, unless it was seen before or
     * the screen is going away. Showing it counts as seeing it.
     */
    public void show(@NonNull Genie genie, @NonNull View anchor, @NonNull Activity activity, int offsetX, int offsetY) {
        if (activity.isFinishing() || genie.isSeen(activity) || anchor.getWindowToken() == null) {
            return;
        }
        genie.setSeen(activity);
        TextView text = new TextView(activity);
        text.setText(genie.name().toLowerCase(Locale.ROOT).replace('_', ' '));
        PopupWindow window = new PopupWindow(text, -2, -2, true);
        text.setOnClickListener(v -> window.dismiss());
        window.showAsDropDown(anchor, offsetX, offsetY);
    }
}
