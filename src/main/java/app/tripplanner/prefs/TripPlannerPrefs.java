/*
 * Groups the trip planner's available choices with the preferences that hold the current
 * selections. The route, transport, sort and walking type lists are fixed at construction as
 * read-only views. Each current choice is read from a BoundPreference, and transport types are
 * also written back through one. The getters query the preference on every call instead of
 * caching, so each call returns what the preference gives at that moment.
 */
package app.tripplanner.prefs;

import androidx.annotation.NonNull;

import app.prefs.BoundPreference;

import com.cytadex.tripplanner.TripPlannerPersonalPrefs;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerSortType;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;
import com.cytadex.tripplanner.TripPlannerWalkingPrefType;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.util3.Preconditions2;

public final class TripPlannerPrefs {
    @NonNull
    public final List<TripPlannerRouteType> routeTypes;
    @NonNull
    public final BoundPreference<TripPlannerRouteType> routeTypeSource;
    @NonNull
    public final List<TripPlannerTransportTypeInfo> transportTypeInfos;
    @NonNull
    public final BoundPreference<Set<TripPlannerTransportType>> transportTypeSource;
    @NonNull
    public final List<TripPlannerSortType> sortTypes;
    @NonNull
    public final BoundPreference<TripPlannerSortType> sortTypeSource;
    @NonNull
    public final List<TripPlannerWalkingPrefType> walkingPrefTypes;
    @NonNull
    public final BoundPreference<TripPlannerPersonalPrefs> prefsSource;

    public TripPlannerPrefs(@NonNull List routeTypes, @NonNull BoundPreference routeTypeSource, @NonNull ArrayList transportTypeInfos, @NonNull BoundPreference transportTypeSource, @NonNull List sortTypes, @NonNull BoundPreference sortTypeSource, @NonNull List walkingPrefTypes, @NonNull BoundPreference prefsSource) {
        // unmodifiableList wraps rather than copies, so a field still reflects later changes a
        // caller makes to the list it passed in.
        this.routeTypes = Collections.unmodifiableList(routeTypes);
        this.routeTypeSource = routeTypeSource;
        this.transportTypeInfos = Collections.unmodifiableList(transportTypeInfos);
        this.transportTypeSource = transportTypeSource;
        this.sortTypes = Collections.unmodifiableList(sortTypes);
        this.sortTypeSource = sortTypeSource;
        // Only the walking list gets an explicit named check; a null in any other list argument
        // fails inside unmodifiableList instead.
        Preconditions2.checkNotNullWithMessage(walkingPrefTypes, "availableWalkingPrefTypes");
        this.walkingPrefTypes = Collections.unmodifiableList(walkingPrefTypes);
        this.prefsSource = prefsSource;
    }

    @NonNull
    public final TripPlannerPersonalPrefs getPersonalPrefs() {
        return prefsSource.get();
    }

    @NonNull
    public final TripPlannerRouteType getRouteType() {
        return routeTypeSource.get();
    }

    public final TripPlannerSortType getSortType() {
        return sortTypeSource.get();
    }

    @NonNull
    public final Set<TripPlannerTransportType> getTransportTypes() {
        // Wraps the stored set in a read-only view, so a caller cannot modify the selection
        // through the returned set and has to use setTransportTypes.
        return Collections.unmodifiableSet(transportTypeSource.get());
    }

    public final void setTransportTypes(@NonNull AbstractSet abstractSet) {
        // The given set is handed to the preference as is, without a copy or a read-only wrapper.
        transportTypeSource.set(abstractSet);
    }
}
