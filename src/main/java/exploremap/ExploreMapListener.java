package exploremap;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.map.MapFragment;

import app.analytics2.AnalyticsEvent;
import app.explore.ExploreHomeFragment;

/**
 * Follows the explore tab's map while the tab is started: a user's drag stops the camera from
 * following the location, and each drag is reported once to the tab's analytics flow.
 */
public final class ExploreMapListener extends MapFragment.MapFragmentListener implements MapFragment.FollowModeListener {

    @NonNull
    public final ExploreHomeFragment fragment;

    @NonNull
    public final MapFragment mapFragment;

    @NonNull
    public MapFragment.MapFollowMode followMode;

    /** Set on a drag's first state, cleared once the camera rests, so a drag is reported once. */
    public boolean mapMoving;

    public ExploreMapListener(@NonNull ExploreHomeFragment fragment, @NonNull MapFragment mapFragment) {
        this.fragment = fragment;
        this.mapFragment = mapFragment;
        this.followMode = mapFragment.followMode;
    }

    @Override
    public void onMapStateChanged(int state) {
        if (hasFlag(state, 1) && !mapMoving) {
            mapMoving = true;
            if (followMode.isFollowLocation()) {
                mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            }
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.MAP_MOVED);
            builder.with(AnalyticsAttributeKey.TYPE, "explore");
            fragment.logScreenEvent(builder.build());
        }
        if (!hasFlag(state, 85)) {
            mapMoving = false;
        }
    }

    @Override
    public void onFollowModeChanged(@NonNull MapFragment.MapFollowMode mapFollowMode) {
        followMode = mapFollowMode;
    }
}
