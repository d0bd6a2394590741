/*
 * Hosts the explore screen: it inflates a layout that holds a toolbar and a child map fragment,
 * and it ties a map layers button controller to the host activity's lifecycle. A map listener is
 * attached to the map only while the fragment is started. The child map fragment is looked up
 * lazily and cached in mapFragment, so initPresenter, onStart and onStop all work on the same
 * instance. onStop removes the exact listener that the previous onStart created.
 */
package app.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.map.MapFragment;

import config.AppConfiguration;
import exploremap.ExploreMapListener;
import app.home.HomeToolbarFragment;
import maplayers.MapLayersButtonController;
import app.util3.Preconditions2;

import java.util.Collections;
import java.util.Set;

public class ExploreHomeFragment extends HomeToolbarFragment {
    /**
     * Set to a new instance on each onStart and read back by onStop, so the same object is removed
     * from both listener lists.
     */
    public ExploreMapListener mapListener;
    public MapFragment mapFragment;

    @Override
    public final void initPresenter(@NonNull View contentView) {
        CytadexAppActivity activity = (CytadexAppActivity) host;
        // Read from appDataParts under the key that getConfigurationKeys declares. The cast throws
        // ClassCastException if that entry holds another type.
        AppConfiguration config = (AppConfiguration) appDataParts.get("CONFIGURATION");
        MapLayersButtonController controller = new MapLayersButtonController(activity, config, getMapFragment());
        // Clear any selected mode before the controller starts observing the activity
        if (controller.selectedMode != -1) {
            controller.selectedMode = -1;
            controller.onModeChanged();
            controller.refresh();
        }
        activity.getLifecycle().addObserver(controller);
    }

    @NonNull
    @Override
    public final Toolbar getToolbar() {
        return (Toolbar) getView().findViewById(R.id.tool_bar);
    }

    @NonNull
    public final MapFragment getMapFragment() {
        // The lookup is repeated on each call until it finds the child fragment, and the result is
        // then cached for later calls.
        if (mapFragment == null) {
            mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        }

        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");
        return mapFragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.explore_home_fragment, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        MapFragment mapFragment = getMapFragment();
        mapListener = new ExploreMapListener(this, mapFragment);

        // Registered in both lists so the listener receives map events and map state changes.
        // onStop removes it from the same two lists.
        mapFragment.mapListeners.add(mapListener);
        mapFragment.mapStateListeners.add(mapListener);
    }

    @Override
    public final void onStop() {
        super.onStop();

        MapFragment mapFragment = getMapFragment();
        mapFragment.mapListeners.remove(mapListener);
        mapFragment.mapStateListeners.remove(mapListener);
    }

    @NonNull
    @Override
    public final Set<String> getConfigurationKeys() {
        // The single configuration entry that initPresenter reads from appDataParts.
        return Collections.singleton("CONFIGURATION");
    }
}
