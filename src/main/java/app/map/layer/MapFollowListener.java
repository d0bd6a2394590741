/*
 * Relays follow-mode changes from the map fragment into a RecenterController, storing every new
 * mode on it.
 */
package app.map.layer;

import android.view.View;

import com.cytadex.map.MapFragment;
import com.cytadex.map.RecenterController;

public final class MapFollowListener implements MapFragment.FollowModeListener {

    public final RecenterController controller;

    public MapFollowListener(RecenterController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFollowModeChanged(MapFragment.MapFollowMode mapFollowMode) {
        RecenterController controller = this.controller;
        controller.followMode = mapFollowMode;
        if (mapFollowMode.isFollowLocation()) {
            // This only hides the recenter button when the mode follows the location; this
            // listener never shows it again.
            controller.recenterButton.setVisibility(View.GONE);
        }
    }
}
