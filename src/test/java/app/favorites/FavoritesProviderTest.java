/*
 * Feeds snapshots straight to FavoritesProvider's inner observers, bound with provider.new, and
 * records every listener callback as a short string. The tests check that the provider compares
 * each snapshot with what it already holds. Places are reported added or removed, and a changed
 * home is reported as primary. Favourite and frequent line groups share one list, each tagged with
 * its source. The helpers register recording listeners and build the smallest line groups the
 * constructors accept.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import android.util.SparseArray;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.PersistentImageRefSet;
import com.cytadex.core.model.image.PersistentLocalImage;
import com.cytadex.core.model.time.UtcTime;
import com.cytadex.data.favorites.FavoriteSource;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroup;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroups;
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups;
import com.cytadex.data.gtfs.TransitType;
import com.cytadex.data.favorites.location.FavoriteLocation2;
import com.cytadex.domain.favorites.locations.FavoriteLocationModel;
import com.cytadex.domain.favorites.locations.FavoriteLocationsModel;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transit.metro.TransitAgency2;
import transit.metro.TransitLineGroup2;
import transit.metro.TransitLineGroupImageRefParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric supplies the application context and the working SparseArray that lineGroup needs.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesProviderTest {

    /**
     * A stored place arriving in the locations stream becomes a favorite and listeners hear it was
     * added; when it leaves the stream they hear it was removed.
     */
    @Test
    public void placesStreamReportsAddedThenRemoved() {
        // ServerId 7 and "r1" match the ids lineGroup gives its agencies and groups and the "7"
        // the snapshots carry.
        FavoritesProvider provider = new FavoritesProvider(RuntimeEnvironment.getApplication(), new ServerId(7), "r1");
        List<String> events = locationEvents(provider);
        FavoriteLocation2 gym = new FavoriteLocation2(new UtcTime(1L), new LatLonE6(32000000, 34000000),
                Collections.singletonList("Gym"), FavoriteSource.MANUAL, null, null);
        // As an inner class, the observer needs an enclosing instance, so provider.new binds its
        // onChanged to this provider's state.
        FavoritesProvider.FavoriteLocationsObserver observer = provider.new FavoriteLocationsObserver();

        // Both leading arguments are null, so only the list entry is reported: the events hold
        // just "added Gym", with no primary or secondary event.
        observer.onChanged(new FavoriteLocationsModel(null, null, Collections.singletonList(new FavoriteLocationModel.Location(gym))));
        // A descriptor built separately from the same coordinates is recognised, so the lookup
        // does not need the stored instance.
        LocationDescriptor place = LocationDescriptor.fromLatLon(new LatLonE6(32000000, 34000000));
        assertEquals(Collections.singletonList("added Gym"), events);
        assertTrue(provider.isFavoriteLocation(place));

        // Clearing the events leaves only what the next snapshot reports.
        events.clear();
        // A snapshot without Gym yields exactly one removal and no "changed" event.
        observer.onChanged(new FavoriteLocationsModel(null, null, Collections.emptyList()));
        assertEquals(Collections.singletonList("removed Gym"), events);
        assertFalse(provider.isFavoriteLocation(place));
    }

    /**
     * A line groups snapshot reports only what changed: a group left out is reported removed, and
     * the groups still held are neither removed nor added again.
     */
    @Test
    public void lineGroupsStreamReportsOnlyWhatChanged() {
        FavoritesProvider provider = new FavoritesProvider(RuntimeEnvironment.getApplication(), new ServerId(7), "r1");
        List<String> events = lineGroupEvents(provider);
        FavoritesProvider.LineGroupsObserver observer = provider.new LineGroupsObserver();
        // The fully qualified name tells this data-layer type apart from the imported app
        // FavoriteLineGroup, which is what the listener receives.
        com.cytadex.data.favorites.linegroup.FavoriteLineGroup twelve = lineGroup("12"), forty = lineGroup("40");

        observer.onChanged(new FavoriteLineGroups("7", Arrays.asList(twelve, forty)));
        // The additions come in the snapshot's order, each tagged with the MANUAL source that
        // lineGroup sets.
        assertEquals(Arrays.asList("added 12 MANUAL", "added 40 MANUAL"), events);

        events.clear();
        // Group 12 stays in this snapshot, so it is neither removed nor added again. Only 40 is
        // reported, and one group is left.
        observer.onChanged(new FavoriteLineGroups("7", Collections.singletonList(twelve)));
        assertEquals(Collections.singletonList("removed 40 MANUAL"), events);
        // The list field is read directly to check the provider's held state.
        assertEquals(1, provider.lineGroups.size());
    }

    /** A places snapshot that keeps the home (an equal place) reports no home change. */
    @Test
    public void placesSnapshotKeepingTheHomeReportsNoHomeChange() {
        FavoritesProvider provider = new FavoritesProvider(RuntimeEnvironment.getApplication(), new ServerId(7), "r1");
        List<String> events = locationEvents(provider);
        FavoriteLocation2 home = new FavoriteLocation2(new UtcTime(1L), new LatLonE6(32000000, 34000000),
                Collections.singletonList("Home"), FavoriteSource.MANUAL, null, null);
        FavoriteLocation2 gym = new FavoriteLocation2(new UtcTime(2L), new LatLonE6(32100000, 34100000),
                Collections.singletonList("Gym"), FavoriteSource.MANUAL, null, null);
        FavoritesProvider.FavoriteLocationsObserver observer = provider.new FavoriteLocationsObserver();

        // The first snapshot sets the home, which is reported as "primary".
        observer.onChanged(new FavoriteLocationsModel(home, null, Collections.emptyList()));
        // The second snapshot carries the same home, so only the new place is reported.
        observer.onChanged(new FavoriteLocationsModel(home, null, Collections.singletonList(new FavoriteLocationModel.Location(gym))));
        assertEquals(Arrays.asList("primary", "added Gym"), events);
    }

    /**
     * The favourite and the frequent line groups share one list: a snapshot of either kind keeps
     * the other kind's groups and reports none of them removed or added again.
     */
    @Test
    public void favoriteAndFrequentSnapshotsKeepEachOthersGroups() {
        FavoritesProvider provider = new FavoritesProvider(RuntimeEnvironment.getApplication(), new ServerId(7), "r1");
        List<String> events = lineGroupEvents(provider);
        FavoriteLineGroups favorites = new FavoriteLineGroups("7", Collections.singletonList(lineGroup("12")));

        // The favourite snapshot adds 12 as MANUAL.
        provider.new LineGroupsObserver().onChanged(favorites);
        // The frequent snapshot wraps group 40's transit line group, so 40 is added with the
        // FREQUENT source to the same list.
        provider.new FrequentLineGroupsObserver().onChanged(new FrequentLineGroups("7",
                Collections.singletonList(new FrequentLineGroup(lineGroup("40").getLineGroup()))));
        // Repeating the favourite snapshot keeps the frequent group 40 and does not add 12 again,
        // so the events stay at two and the list holds both groups.
        provider.new LineGroupsObserver().onChanged(favorites);
        assertEquals(Arrays.asList("added 12 MANUAL", "added 40 FREQUENT"), events);
        assertEquals(2, provider.lineGroups.size());
    }

    /**
     * Returns the live list that the registered listener fills later, so a test can read and clear
     * it between snapshots.
     */
    private static List<String> locationEvents(FavoritesProvider provider) {
        List<String> events = new ArrayList<>();
        provider.addLocationListener(new FavoritesProvider.LocationListener2() {
            public void onPrimaryLocationChanged(@NonNull FavoritesProvider p, FavoriteLocation l) {
                events.add("primary");
            }

            public void onSecondaryLocationChanged(@NonNull FavoritesProvider p, FavoriteLocation l) {
                events.add("secondary");
            }

            public void onLocationAdded(@NonNull FavoritesProvider p, @NonNull FavoriteLocation l) {
                // The title printed is the single address line the FavoriteLocation2 was given, as
                // in "added Gym".
                events.add("added " + l.value.title);
            }

            public void onLocationRemoved(@NonNull FavoritesProvider p, @NonNull FavoriteLocation l) {
                events.add("removed " + l.value.title);
            }

            public void onLocationsChanged(@NonNull FavoritesProvider p) {
                events.add("changed");
            }
        });
        return events;
    }

    /**
     * Records each line group event as its value and source, for example "removed 40 MANUAL".
     */
    private static List<String> lineGroupEvents(FavoritesProvider provider) {
        List<String> events = new ArrayList<>();
        provider.addLineGroupListener(new FavoritesProvider.LineGroupListener() {
            public void onLineGroupAdded(FavoriteLineGroup lineGroup) {
                events.add("added " + lineGroup.value + " " + lineGroup.source);
            }

            public void onLineGroupRemoved(FavoriteLineGroup lineGroup) {
                events.add("removed " + lineGroup.value + " " + lineGroup.source);
            }
        });
        return events;
    }

    /**
     * Builds an agency and a group for metro "7" with every optional part empty or null. The id
     * shows up as the group's value in the event strings, and the result is wrapped as a MANUAL
     * favourite.
     */
    private static com.cytadex.data.favorites.linegroup.FavoriteLineGroup lineGroup(String id) {
        TransitAgency2 agency = new TransitAgency2("7", "r1", "", "1", new TransitType("3", "Bus", null, new PersistentLocalImage("1", null)), "Agency", null);
        TransitLineGroup2 group = new TransitLineGroup2("7", "r1", "", id, agency, 1, id, null, null, new ArrayList<>(), null, null,
                new PersistentImageRefSet(new SparseArray<>()), new TransitLineGroupImageRefParams("00000000", new SparseArray<>(), "0"));
        return new com.cytadex.data.favorites.linegroup.FavoriteLineGroup(new UtcTime(1L), group, FavoriteSource.MANUAL);
    }
}
