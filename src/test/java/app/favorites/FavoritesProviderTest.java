package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.time.UtcTime;
import com.cytadex.data.favorites.FavoriteSource;
import com.cytadex.data.favorites.location.FavoriteLocation2;
import com.cytadex.domain.favorites.locations.FavoriteLocationModel;
import com.cytadex.domain.favorites.locations.FavoriteLocationsModel;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesProviderTest {

    /**
     * A stored place arriving in the locations stream becomes a favorite and listeners hear it was
     * added; when it leaves the stream they hear it was removed.
     */
    @Test
    public void placesStreamReportsAddedThenRemoved() {
        FavoritesProvider provider = new FavoritesProvider(RuntimeEnvironment.getApplication(), new ServerId(7), "r1");
        List<String> events = new ArrayList<>();
        provider.addLocationListener(new FavoritesProvider.LocationListener2() {
            public void onPrimaryLocationChanged(@NonNull FavoritesProvider p, FavoriteLocation l) {
                events.add("primary");
            }

            public void onSecondaryLocationChanged(@NonNull FavoritesProvider p, FavoriteLocation l) {
                events.add("secondary");
            }

            public void onLocationAdded(@NonNull FavoritesProvider p, @NonNull FavoriteLocation l) {
                events.add("added " + l.value.title);
            }

            public void onLocationRemoved(@NonNull FavoritesProvider p, @NonNull FavoriteLocation l) {
                events.add("removed " + l.value.title);
            }

            public void onLocationsChanged(@NonNull FavoritesProvider p) {
                events.add("changed");
            }
        });
        FavoriteLocation2 gym = new FavoriteLocation2(new UtcTime(1L), new LatLonE6(32000000, 34000000),
                Collections.singletonList("Gym"), FavoriteSource.MANUAL, null, null);
        FavoritesProvider.FavoriteLocationsObserver observer = provider.new FavoriteLocationsObserver();

        observer.onChanged(new FavoriteLocationsModel(null, null, Collections.singletonList(new FavoriteLocationModel.Location(gym))));
        LocationDescriptor place = LocationDescriptor.fromLatLon(new LatLonE6(32000000, 34000000));
        assertEquals(Collections.singletonList("added Gym"), events);
        assertTrue(provider.isFavoriteLocation(place));

        events.clear();
        observer.onChanged(new FavoriteLocationsModel(null, null, Collections.emptyList()));
        assertEquals(Collections.singletonList("removed Gym"), events);
        assertFalse(provider.isFavoriteLocation(place));
    }
}
