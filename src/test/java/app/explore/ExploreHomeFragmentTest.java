/*
 * Starts HomeActivity on the EXPLORE tab under Robolectric, runs the main looper, and finds
 * ExploreHomeFragment under its tab's name tag. openExploreMap asserts that the tab and its map
 * fragment are resumed and that the tab's mapListener is registered as both a map listener and a
 * state listener, then returns the map. The tests build on it: the map is ready with a view, a
 * marker shows or hides with camera zoom, and with a stored user the tab receives its
 * CONFIGURATION app-data part.
 */
package app.explore;

import static com.cytadex.data.user.TestUsers.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.SparseArray;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.home.HomeActivity;
import com.cytadex.app.home.HomeStart;
import com.cytadex.app.home.tab.HomeTab;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MarkerZoomStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.map.layer.MarkerDescriptors;
import config.AppConfiguration;

@RunWith(RobolectricTestRunner.class)
public class ExploreHomeFragmentTest {

    private MapFragment openExploreMap() {
        CytadexAppApplication app = (CytadexAppApplication) RuntimeEnvironment.getApplication();
        Intent intent = HomeActivity.createStartIntent(app, null, HomeTab.EXPLORE, 0);
        // idleMainLooper runs the work queued on the main thread, so the fragments reach the
        // resumed state before the checks.
        HomeActivity activity = HomeStart.startHome(intent).get();
        ShadowLooper.idleMainLooper();

        assertEquals(HomeTab.EXPLORE, activity.currentTab);
        // The fragment is tagged with the enum name of its tab.
        ExploreHomeFragment tab = (ExploreHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeTab.EXPLORE.name());
        assertTrue(tab.isResumed());
        MapFragment map = tab.getMapFragment();
        assertTrue(map.isResumed());
        // The tab follows its map while started.
        assertTrue(map.mapListeners.contains(tab.mapListener));
        assertTrue(map.mapStateListeners.contains(tab.mapListener));
        return map;
    }

    @Test
    public void exploreTabShowsItsMap() {
        MapFragment map = openExploreMap();
        assertTrue(map.isReady());
        assertNotNull(map.mapView);
    }

    @Test
    public void markersShowWithTheStyleOfTheirZoom() {
        MapFragment map = openExploreMap();
        // The marker gets a single style, keyed 1400 in the SparseArray, and its descriptors are
        // built from that set.
        MarkerZoomStyle stop = new MarkerZoomStyle(null);
        SparseArray<MarkerZoomStyle> styles = new SparseArray<>();
        styles.append(1400, stop);
        LatLonE6 point = new LatLonE6(32_080_000, 34_780_000);
        map.addMarker(point, "stop", MarkerDescriptors.fromStyles(styles));

        // At zoom 13 the marker is not visible, and after moving to 15 it is. Its style set
        // therefore decides at which zooms it shows.
        map.moveCamera(point, 13.0F);
        assertTrue(map.mapView.getVisibleMarkers().isEmpty());

        map.moveCamera(point, 15.0F);
        assertEquals(1, map.mapView.getVisibleMarkers().size());
        // The visible marker carries the same style under the same key it was given.
        assertEquals(stop, map.mapView.getVisibleMarkers().get(0).zoomStyle.zoomStyles.get(1400));
    }

    @Test
    public void withAStoredUserTheTabGetsItsConfigurationAndPresenter() throws Exception {
        // The user is stored before the tab opens, so the tab loads app data for a user.
        storeUser("1");

        ExploreHomeFragment tab = (ExploreHomeFragment) openExploreMap().getParentFragment();
        // The CONFIGURATION part loads on the app-data manager's executor; initPresenter runs with it.
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop sleeps 20 ms and then runs the main looper, so results posted back to the main
        // thread are delivered. The 10-second deadline bounds the wait, and after it the assertion
        // checks whatever arrived.
        while (!tab.appDataParts.contains("CONFIGURATION") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(tab.appDataParts.get("CONFIGURATION") instanceof AppConfiguration);
    }
}
