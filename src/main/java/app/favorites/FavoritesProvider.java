/*
 * Keeps an in-memory mirror of one metro's favorite locations, line groups, stops and routes, and
 * lets callers query, add and remove them. load() reads each kind once through synchronous use
 * cases, fills each full list and its visible subset (entries whose source is in ALLOWED_SOURCES),
 * and then hands each LiveData, paired with its observer, to a task on the main-thread executor.
 * Each observer later diffs a new model against the current list, replaces the list, rebuilds the
 * visible subset and tells the matching listeners what was added, removed or changed. The add and
 * remove methods check the in-memory lists and submit storage use cases to the IO executor; they
 * never edit the lists themselves.
 */
package app.favorites;

import app.commons.CollectionFilter;
import hashing.HashUtils;
import collections.ListTransformer;
import app.favorites.mapper.FavoriteConverters;
import app.preferences.AppPreferences;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.tracking.TrackingEvent;
import com.cytadex.app.useraccount.manager.UserAccountDataProvider;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop;
import com.cytadex.commons.request.ServerException;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroup;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroups;
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups;
import com.cytadex.data.favorites.location.FavoriteLocation2;
import com.cytadex.data.favorites.routes.FavoriteRoutes;
import com.cytadex.data.favorites.stop.FavoriteStops;
import com.cytadex.domain.favorites.frequentlinegroups.GetFrequentLineGroupsLiveDataSyncUseCase;
import com.cytadex.domain.favorites.frequentlinegroups.GetFrequentLineGroupsSyncUseCase;
import com.cytadex.domain.favorites.linegroups.GetFavoriteLineGroupsLiveDataSyncUseCase;
import com.cytadex.domain.favorites.linegroups.GetFavoriteLineGroupsSyncUseCase;
import com.cytadex.domain.favorites.locations.FavoriteLocationModel;
import com.cytadex.domain.favorites.locations.FavoriteLocationsModel;
import com.cytadex.domain.favorites.locations.GetFavoriteLocationsAndStopsLiveDataSyncUseCase;
import com.cytadex.domain.favorites.locations.GetFavoriteLocationsAndStopsSyncUseCase;
import com.cytadex.domain.favorites.locations.LocationModelMapper;
import com.cytadex.domain.favorites.routes.GetFavoriteRoutesLiveDataSyncUseCase;
import com.cytadex.domain.favorites.routes.GetFavoriteRoutesSyncUseCase;
import com.cytadex.domain.favorites.routes.UpdateFavoriteRouteSyncUseCase;
import com.cytadex.domain.favorites.stops.GetFavoriteStopsLiveDataSyncUseCase;
import com.cytadex.domain.favorites.stops.GetFavoriteStopsSyncUseCase;
import com.cytadex.domain.favorites.locations.RemoveFavoriteLocationSyncUseCase;
import com.cytadex.domain.favorites.stops.AddFavoriteStopSyncUseCase;
import com.cytadex.domain.favorites.stops.RemoveFavoriteStopSyncUseCase;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitLineGroup;
import com.cytadex.tripplanner.TripPlannerRoute;
import com.cytadex.tripplanner.TripPlannerRouteSequence;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every visible list and every find/is-favorite query is filtered by this provider's source rules.
 * The UserAccountDataProvider contract is met through getType and load.
 */
public final class FavoritesProvider implements UserAccountDataProvider<List<Object>> {
    /**
     * FREQUENT is not in this set, so entries tagged FREQUENT stay in the full lists but are left
     * out of every visible list. The find methods, and so the is-favorite checks, therefore never
     * return them.
     */
    public static final EnumSet<FavoriteSource> ALLOWED_SOURCES = EnumSet.of(FavoriteSource.UNKNOWN, FavoriteSource.MANUAL, FavoriteSource.AUTOMATIC);

    /**
     * Called from the favorite and frequent line-group observers. For each listener, every removal
     * is reported before any addition.
     */
    public interface LineGroupListener {
        void onLineGroupAdded(FavoriteLineGroup lineGroup);

        void onLineGroupRemoved(FavoriteLineGroup lineGroup);
    }

    /**
     * Called from StopsObserver. Removals are reported before additions for each listener.
     */
    public interface StopListener {
        void onStopAdded(FavoriteStop stop);

        void onStopRemoved(FavoriteStop stop);
    }

    /**
     * Removal is reported by route id only, because the removed item is no longer in the lists
     * when the listener runs. An edited route whose model changed arrives as a removal plus an
     * addition (see RoutesObserver).
     */
    public interface RouteListener {
        void onRouteAdded(@NonNull FavoriteRoute route);

        void onRouteRemoved(@NonNull String routeId);

        void onRouteUpdated(@NonNull FavoriteRoute route);
    }

    /**
     * Each callback receives the provider, so a listener can read the already replaced lists and
     * primary and secondary locations from it.
     */
    public interface LocationListener2 {
        void onPrimaryLocationChanged(@NonNull FavoritesProvider provider, FavoriteLocation favoriteLocation);

        void onSecondaryLocationChanged(@NonNull FavoritesProvider provider, FavoriteLocation favoriteLocation);

        void onLocationAdded(@NonNull FavoritesProvider provider, @NonNull FavoriteLocation favorite);

        void onLocationRemoved(@NonNull FavoritesProvider provider, @NonNull FavoriteLocation favorite);

        void onLocationsChanged(@NonNull FavoritesProvider provider);
    }

    /**
     * Pairs a stored location model with the app-level FavoriteLocation built from it. Equality
     * uses only the model, so the contains checks in the observers compare storage models, not
     * converted locations.
     */
    public final class FavoriteLocationItem {

        @NonNull
        public final FavoriteLocation location;

        @NonNull
        public final FavoriteLocationModel model;

        public FavoriteLocationItem(@NonNull FavoriteLocationModel newModel) {
            Preconditions2.checkNotNullWithMessage(newModel, "newModel");
            this.model = newModel;
            // LocationModelMapper.map picks one of the two lambdas for the model. A plain location
            // entry is converted directly. A stop entry becomes a STOP-type LocationDescriptor
            // built from the stop's parsed server id, name, coordinates and image, and carries the
            // stop's source converted to the app enum.
            this.location = LocationModelMapper.map(newModel, entry -> FavoriteConverters.toFavoriteLocation(entry.getLocation()), entry -> new FavoriteLocation(new LocationDescriptor(LocationDescriptor.LocationType.STOP, null, ServerId.parse(entry.getStop().getStop().getId()), null, entry.getStop().getStop().getName(), null, entry.getStop().getStop().getLocation(), null, entry.getStop().getStop().getImage(), null), FavoriteConverters.toAppFavoriteSource(entry.getStop().getSource()), null));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoriteLocationItem)) {
                return false;
            }
            FavoriteLocationItem that = (FavoriteLocationItem) o;
            return this.model.equals(that.model);
        }

        @Override
        public int hashCode() {
            return HashUtils.hash(this.model);
        }
    }

    /**
     * Pairs a stored route model with the app-level FavoriteRoute built from it. It is an inner
     * class because the conversion needs the provider's appContext. As with locations, equals and
     * hashCode use only the model.
     */
    public final class FavoriteRouteItem {

        @NonNull
        public final FavoriteRoute route;

        @NonNull
        public final com.cytadex.data.favorites.routes.FavoriteRoute model;

        public FavoriteRouteItem(@NonNull com.cytadex.data.favorites.routes.FavoriteRoute newModel) {
            Preconditions2.checkNotNullWithMessage(newModel, "newModel");
            this.model = newModel;
            Context context = FavoritesProvider.this.appContext;
            // Intermediate points are turned into a location sequence, and each one is converted
            // to a LocationDescriptor with the application context. Together they form the middle
            // of the TripPlannerRoute.
            ArrayList favoriteRouteLocations = ListTransformer.map(FavoriteConverters.sequenceLocations(newModel.getIntermediate()), null, item -> FavoriteConverters.toLocationDescriptor(context, item));
            // The route id comes from the stored model. RoutesObserver reports removals by this id
            // through route.value.id, and findFavoriteRoute matches on it.
            TripPlannerRoute tripPlannerRoute = new TripPlannerRoute(newModel.getId(), FavoriteConverters.toLocationDescriptor(context, newModel.getOrigin()), FavoriteConverters.toLocationDescriptor(context, newModel.getDestination()), new TripPlannerRouteSequence(favoriteRouteLocations));
            this.route = new FavoriteRoute(newModel.getName(), tripPlannerRoute, FavoriteConverters.toAppFavoriteSource(newModel.getSource()));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoriteRouteItem)) {
                return false;
            }
            FavoriteRouteItem that = (FavoriteRouteItem) o;
            return this.model.equals(that.model);
        }

        @Override
        public int hashCode() {
            return HashUtils.hash(this.model);
        }
    }

    /**
     * Application context taken in the constructor. Every use case call and every route conversion
     * uses it.
     */
    @NonNull
    public final Context appContext;

    /**
     * Full lists hold every entry read from storage. Each visible twin holds only entries whose
     * source is in ALLOWED_SOURCES, and is rebuilt whenever its full list is replaced.
     */
    public final CopyOnWriteArrayList<FavoriteLocationItem> locationItems = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<FavoriteLocation> visibleLocations = new CopyOnWriteArrayList();

    /**
     * Shared by the favorite and frequent line-group paths. FREQUENT entries are appended here but
     * never reach visibleLineGroups.
     */
    public final CopyOnWriteArrayList<FavoriteLineGroup> lineGroups = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<FavoriteLineGroup> visibleLineGroups = new CopyOnWriteArrayList();

    public final CopyOnWriteArrayList<FavoriteStop> stops = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<FavoriteStop> visibleStops = new CopyOnWriteArrayList();

    /**
     * Holds the wrapper items so diffs compare storage models. visibleRoutes holds only the
     * converted FavoriteRoute values.
     */
    public final CopyOnWriteArrayList<FavoriteRouteItem> routes = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<FavoriteRoute> visibleRoutes = new CopyOnWriteArrayList();

    /**
     * Plain lists. They are changed only inside the synchronized add/remove methods, and the
     * observers iterate them to notify.
     */
    public final ArrayList<LocationListener2> locationListeners = new ArrayList();
    public final ArrayList<LineGroupListener> lineGroupListeners = new ArrayList();
    public final ArrayList<StopListener> stopListeners = new ArrayList();

    public final ArrayList<RouteListener> routeListeners = new ArrayList();

    /**
     * Set by load and by FavoriteLocationsObserver. Null when the stored model has no primary or
     * secondary location. findFavoriteLocation checks these before the visible list.
     */
    public FavoriteLocation primaryLocation;
    public FavoriteLocation secondaryLocation;

    @NonNull
    public final String metroId;

    @NonNull
    public final String metroRevision;

    /**
     * The metro id is kept as a decimal string. For example, a ServerId whose value is 42 is
     * stored as "42", and that string goes to every use case.
     */
    public FavoritesProvider(@NonNull Context context, @NonNull ServerId metroId, @NonNull String metroRevision) {
        Preconditions2.checkNotNullWithMessage(context, "context");
        // Only the application context is kept, so the provider never holds on to the Context
        // object it was given.
        this.appContext = context.getApplicationContext();
        Preconditions2.checkNotNullWithMessage(metroId, "metroId");
        this.metroId = Integer.toString(metroId.value);
        Preconditions2.checkNotNullWithMessage(metroRevision, "metroRevision");
        this.metroRevision = metroRevision;
    }

    @Override // com.cytadex.app.useraccount.manager.UserAccountDataProvider
    @NonNull
    public ProviderType getType() {
        // Identifies this provider as the favorites data source to the account manager.
        return ProviderType.FAVORITES;
    }

    /**
     * Receives updated location models. It computes the diff against the current locationItems
     * before replacing them; if the order were reversed, every item would compare as unchanged.
     */
    public final class FavoriteLocationsObserver implements Observer<FavoriteLocationsModel> {
        /**
         * Seeded by load with the first synchronous read, and then replaced on each change.
         */
        public FavoriteLocationsModel model;

        @Override
        public void onChanged(@NonNull FavoriteLocationsModel newModel) {
            FavoriteLocation newPrimary;
            FavoriteLocation newSecondary;
            FavoriteLocation2 primaryModel = newModel.primary;
            if (primaryModel != null) {
                newPrimary = FavoriteConverters.toFavoriteLocation(primaryModel);
            } else {
                newPrimary = null;
            }
            FavoriteLocation2 secondaryModel = newModel.secondary;
            if (secondaryModel != null) {
                newSecondary = FavoriteConverters.toFavoriteLocation(secondaryModel);
            } else {
                newSecondary = null;
            }
            // Each stored location becomes a FavoriteLocationItem, whose equality is by model, so
            // unchanged entries compare equal to the old items.
            ArrayList newItems = ListTransformer.map(newModel.locations, null, FavoriteLocationItem::new);

            FavoritesProvider favoritesProvider = FavoritesProvider.this;

            FavoriteLocation currentPrimary = favoritesProvider.primaryLocation;
            CopyOnWriteArrayList<FavoriteLocation> currentVisibleLocations = favoritesProvider.visibleLocations;

            // Null-safe comparison: a null old value and a null new value count as equal, so no
            // primary-change event is sent.
            boolean primaryEqual = CommonUtils2.equalsNullSafe(currentPrimary, newPrimary);

            FavoriteLocation secondary = favoritesProvider.secondaryLocation;
            boolean secondaryEqual = CommonUtils2.equalsNullSafe(secondary, newSecondary);

            CopyOnWriteArrayList locationList = favoritesProvider.locationItems;

            // New items absent from the current list. For example, old {A, B} and new {B, C} gives
            // added = [C].
            List added = CollectionFilter.filter(newItems, item -> !locationItems.contains(item));

            // Both filters run over the old list and use predicates built from the new items. This
            // must happen before locationList is cleared below.
            List removed = CollectionFilter.filter(locationList, new ItemAbsentPredicate(newItems));

            List updated = CollectionFilter.filter(locationList, new ItemPresentPredicate(newItems));

            // State is replaced before any listener runs, so listeners that query the provider see
            // the new data.
            favoritesProvider.primaryLocation = newPrimary;
            favoritesProvider.secondaryLocation = newSecondary;

            // Clear then addAll, so the list ends in the new model's order.
            locationList.clear();
            locationList.addAll(newItems);

            // Rebuilt from scratch. Only items whose converted location has an allowed source
            // become visible.
            currentVisibleLocations.clear();
            if (locationList != null) {
                Iterator it = locationList.iterator();
                while (it.hasNext()) {
                    FavoriteLocationItem item = (FavoriteLocationItem) it.next();
                    if (favoritesProvider.ALLOWED_SOURCES.contains(item.location.source)) {
                        currentVisibleLocations.add(item.location);
                    }
                }
            }

            this.model = newModel;

            // For each listener, callbacks come in this order: primary change, secondary change,
            // each addition, each removal, then one onLocationsChanged for every entry in updated.
            // Two updated items therefore produce two identical onLocationsChanged calls.
            Iterator listenerIt = favoritesProvider.locationListeners.iterator();
            while (true) {
                if (!listenerIt.hasNext()) {
                    break;
                }
                LocationListener2 listener = (LocationListener2) listenerIt.next();
                if (!primaryEqual) {
                    listener.onPrimaryLocationChanged(favoritesProvider, newPrimary);
                }
                if (!secondaryEqual) {
                    listener.onSecondaryLocationChanged(favoritesProvider, newSecondary);
                }
                Iterator addIt = added.iterator();
                while (addIt.hasNext()) {
                    FavoriteLocationItem addedItem = (FavoriteLocationItem) addIt.next();
                    listener.onLocationAdded(favoritesProvider, addedItem.location);
                }
                Iterator removeIt = removed.iterator();
                while (removeIt.hasNext()) {
                    FavoriteLocationItem removedItem = (FavoriteLocationItem) removeIt.next();
                    listener.onLocationRemoved(favoritesProvider, removedItem.location);
                }
                Iterator updateIt = updated.iterator();
                while (updateIt.hasNext()) {
                    FavoriteLocationItem updatedItem = (FavoriteLocationItem) updateIt.next();
                    listener.onLocationsChanged(favoritesProvider);
                }
            }
        }
    }

    /**
     * Receives updated favorite line-group models and merges them into the lineGroups list it
     * shares with the frequent path. Existing entries keep their place, and new entries are
     * appended at the end.
     */
    public final class LineGroupsObserver implements Observer<FavoriteLineGroups> {
        public FavoriteLineGroups model;

        @Override
        public void onChanged(@NonNull FavoriteLineGroups newModel) {
            // Every group in the new model, converted. addedFinal then keeps only those not
            // already in lineGroups, so a group that is already present is not re-added or
            // announced again.
            ArrayList<FavoriteLineGroup> added = ListTransformer.map(newModel.getLineGroups(), null, FavoriteConverters::toFavoriteLineGroup);

            List<FavoriteLineGroup> addedFinal = CollectionFilter.filter(added, item -> !lineGroups.contains(item));

            FavoritesProvider favoritesProvider = FavoritesProvider.this;
            CopyOnWriteArrayList lineGroupsList = favoritesProvider.lineGroups;

            // Uses a predicate built from the converted new groups to pick the current entries to
            // drop.
            List toRemove = CollectionFilter.filter(lineGroupsList, new ItemPresencePredicate(0, added));

            // Removal goes first, so the size never briefly includes both the dropped entries and
            // the appended ones.
            lineGroupsList.removeAll(toRemove);
            lineGroupsList.addAll(addedFinal);

            CopyOnWriteArrayList visibleList = favoritesProvider.visibleLineGroups;

            // Rebuilt from the merged list with the source filter, so the FREQUENT entries that
            // share lineGroups are left out.
            visibleList.clear();
            if (lineGroupsList != null) {
                Iterator it = lineGroupsList.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    FavoriteLineGroup item = (FavoriteLineGroup) obj;
                    if (favoritesProvider.ALLOWED_SOURCES.contains(item.source)) {
                        visibleList.add(obj);
                        if (visibleList.size() >= Integer.MAX_VALUE) {
                            break;
                        }
                    }
                }
            }

            this.model = newModel;

            // The counter rises by one per change that brings any new group, not by one per group.
            // For example, three new groups in one update move a stored count of 5 to 6. apply()
            // writes in the background.
            boolean isEmpty = addedFinal.isEmpty();
            if (!isEmpty) {
                Context ctx = favoritesProvider.appContext;
                TrackingEvent event = TrackingEvent.NEW_FAVORITE_LINE_ADDED;
                SharedPreferences prefs = AppPreferences.getSharedPreferences(ctx);
                String key = event.getPrefsKey();
                int count = prefs.getInt(key, 0) + 1;
                prefs.edit().putInt(key, count).apply();
            }

            // For each listener, every removal is reported before any addition.
            Iterator listenerIt = favoritesProvider.lineGroupListeners.iterator();
            while (true) {
                if (!listenerIt.hasNext()) {
                    return;
                }
                LineGroupListener listener = (LineGroupListener) listenerIt.next();
                Iterator removeIt = toRemove.iterator();
                while (true) {
                    if (!removeIt.hasNext()) {
                        break;
                    }
                    FavoriteLineGroup removedItem = (FavoriteLineGroup) removeIt.next();
                    listener.onLineGroupRemoved(removedItem);
                }
                Iterator addIt = addedFinal.iterator();
                while (true) {
                    if (!addIt.hasNext()) {
                        break;
                    }
                    FavoriteLineGroup addedItem = (FavoriteLineGroup) addIt.next();
                    listener.onLineGroupAdded(addedItem);
                }
            }
        }
    }

    /**
     * Merges frequent line groups into the shared lineGroups list with the same add/remove diff as
     * LineGroupsObserver. It does not rebuild visibleLineGroups, and could not add these entries
     * to it anyway, since they are tagged FREQUENT.
     */
    public final class FrequentLineGroupsObserver implements Observer<FrequentLineGroups> {
        public FrequentLineGroups model;

        @Override
        public void onChanged(@NonNull FrequentLineGroups newModel) {
            // Every frequent entry is tagged FREQUENT and carries only the group's parsed server
            // id.
            ArrayList<FavoriteLineGroup> added = ListTransformer.map(newModel.getLineGroups(), null, freq -> new FavoriteLineGroup(ServerId.parse(freq.getLineGroup().getId()), FavoriteSource.FREQUENT));

            List<FavoriteLineGroup> addedFinal = CollectionFilter.filter(added, item -> !lineGroups.contains(item));

            FavoritesProvider favoritesProvider = FavoritesProvider.this;
            CopyOnWriteArrayList lineGroupsList = favoritesProvider.lineGroups;

            // The predicate here is built from the frequent groups and runs over the same shared
            // list the favorite observer edits.
            List toRemove = CollectionFilter.filter(lineGroupsList, new LineGroupPresencePredicate(0, added));

            lineGroupsList.removeAll(toRemove);
            lineGroupsList.addAll(addedFinal);

            this.model = newModel;

            Iterator listenerIt = favoritesProvider.lineGroupListeners.iterator();
            while (true) {
                if (!listenerIt.hasNext()) {
                    return;
                }
                LineGroupListener listener = (LineGroupListener) listenerIt.next();
                Iterator removeIt = toRemove.iterator();
                while (true) {
                    if (!removeIt.hasNext()) {
                        break;
                    }
                    FavoriteLineGroup removedItem = (FavoriteLineGroup) removeIt.next();
                    listener.onLineGroupRemoved(removedItem);
                }
                Iterator addIt = addedFinal.iterator();
                while (true) {
                    if (!addIt.hasNext()) {
                        break;
                    }
                    FavoriteLineGroup addedItem = (FavoriteLineGroup) addIt.next();
                    listener.onLineGroupAdded(addedItem);
                }
            }
        }
    }

    /**
     * Same merge pattern as the line-group observer, for favorite stops: entries already present
     * keep their position, new ones are appended, and the visible list is rebuilt with the source
     * filter.
     */
    public final class StopsObserver implements Observer<FavoriteStops> {
        public FavoriteStops model;

        @Override
        public void onChanged(@NonNull FavoriteStops newModel) {
            ArrayList<FavoriteStop> added = ListTransformer.map(newModel.getStops(), null, FavoriteConverters::toFavoriteStop);

            List<FavoriteStop> addedFinal = CollectionFilter.filter(added, item -> !stops.contains(item));

            FavoritesProvider favoritesProvider = FavoritesProvider.this;
            CopyOnWriteArrayList stopsList = favoritesProvider.stops;

            // Chooses which current stops to drop, using a predicate built from the converted new
            // stops.
            List toRemove = CollectionFilter.filter(stopsList, new StopPresencePredicate(added));

            stopsList.removeAll(toRemove);
            stopsList.addAll(addedFinal);

            CopyOnWriteArrayList visibleList = favoritesProvider.visibleStops;

            visibleList.clear();
            if (stopsList != null) {
                Iterator it = stopsList.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    FavoriteStop item = (FavoriteStop) obj;
                    if (favoritesProvider.ALLOWED_SOURCES.contains(item.source)) {
                        visibleList.add(obj);
                        if (visibleList.size() >= Integer.MAX_VALUE) {
                            break;
                        }
                    }
                }
            }

            this.model = newModel;

            Iterator listenerIt = favoritesProvider.stopListeners.iterator();
            while (true) {
                if (!listenerIt.hasNext()) {
                    return;
                }
                StopListener listener = (StopListener) listenerIt.next();
                Iterator removeIt = toRemove.iterator();
                while (true) {
                    if (!removeIt.hasNext()) {
                        break;
                    }
                    FavoriteStop removedItem = (FavoriteStop) removeIt.next();
                    listener.onStopRemoved(removedItem);
                }
                Iterator addIt = addedFinal.iterator();
                while (true) {
                    if (!addIt.hasNext()) {
                        break;
                    }
                    FavoriteStop addedItem = (FavoriteStop) addIt.next();
                    listener.onStopAdded(addedItem);
                }
            }
        }
    }

    /**
     * Replaces the whole route list with the new model's order. Because equality is by stored
     * model, an edited route shows up as a removal plus an addition. For example, old [m1] and new
     * [m1'] give toRemove [item(m1)] and addedFinal [item(m1')].
     */
    public final class RoutesObserver implements Observer<FavoriteRoutes> {
        public FavoriteRoutes model;

        @Override
        public void onChanged(@NonNull FavoriteRoutes newModel) {
            ArrayList<FavoriteRouteItem> added = ListTransformer.map(newModel.getRoutes(), null, FavoriteRouteItem::new);

            List<FavoriteRouteItem> addedFinal = CollectionFilter.filter(added, item -> !routes.contains(item));

            FavoritesProvider favoritesProvider = FavoritesProvider.this;
            CopyOnWriteArrayList routesList = favoritesProvider.routes;

            // Old items whose model is absent from the new list. This must run before routesList
            // is cleared below.
            List toRemove = CollectionFilter.filter(routesList, item -> !added.contains(item));

            // Computed from the old list, so the updated callbacks receive the old items' routes.
            List toUpdate = CollectionFilter.filter(routesList, new ItemPresencePredicate(1, added));

            // The full new list is used, not addedFinal, so routes present in both keep the new
            // model's order.
            routesList.clear();
            routesList.addAll(added);

            CopyOnWriteArrayList visibleList = favoritesProvider.visibleRoutes;

            visibleList.clear();
            if (routesList != null) {
                Iterator it = routesList.iterator();
                while (it.hasNext()) {
                    FavoriteRouteItem item = (FavoriteRouteItem) it.next();
                    if (favoritesProvider.ALLOWED_SOURCES.contains(item.route.source)) {
                        visibleList.add(item.route);
                    }
                }
            }

            this.model = newModel;

            // For each listener: removals by id first, then additions, then updates.
            Iterator listenerIt = favoritesProvider.routeListeners.iterator();
            while (true) {
                if (!listenerIt.hasNext()) {
                    return;
                }
                RouteListener listener = (RouteListener) listenerIt.next();
                Iterator removeIt = toRemove.iterator();
                while (true) {
                    if (!removeIt.hasNext()) {
                        break;
                    }
                    FavoriteRouteItem removedItem = (FavoriteRouteItem) removeIt.next();
                    listener.onRouteRemoved(removedItem.route.value.id);
                }
                Iterator addIt = addedFinal.iterator();
                while (true) {
                    if (!addIt.hasNext()) {
                        break;
                    }
                    FavoriteRouteItem addedItem = (FavoriteRouteItem) addIt.next();
                    listener.onRouteAdded(addedItem.route);
                }
                Iterator updateIt = toUpdate.iterator();
                while (true) {
                    if (!updateIt.hasNext()) {
                        break;
                    }
                    FavoriteRouteItem updatedItem = (FavoriteRouteItem) updateIt.next();
                    listener.onRouteUpdated(updatedItem.route);
                }
            }
        }
    }

    /**
     * Runs the first read on the calling thread and may block or fail with the declared
     * exceptions. For each kind it creates the LiveData and observer, seeds the observer's model
     * from a synchronous read, and fills the lists from that model. No listener is notified here.
     */
    @Override // com.cytadex.app.useraccount.manager.UserAccountDataProvider
    public void load() throws IOException, ServerException, InterruptedException {
        Context ctx = this.appContext;
        String metroId = this.metroId;
        String metroRevision = this.metroRevision;

        LiveData favoriteLocationsLiveData = GetFavoriteLocationsAndStopsLiveDataSyncUseCase.getFavoriteLocationsAndStopsLiveData(ctx, metroId, metroRevision);
        final FavoriteLocationsObserver favoriteLocationsObserver = new FavoriteLocationsObserver();
        favoriteLocationsObserver.model = GetFavoriteLocationsAndStopsSyncUseCase.getFavoriteLocationsAndStops(ctx, metroId, metroRevision);
        // Same null handling as in FavoriteLocationsObserver: a missing primary or secondary
        // leaves the field null.
        FavoriteLocation2 primaryModel = favoriteLocationsObserver.model.primary;
        if (primaryModel != null) {
            primaryLocation = FavoriteConverters.toFavoriteLocation(primaryModel);
        } else {
            primaryLocation = null;
        }
        FavoriteLocation2 secondaryModel = favoriteLocationsObserver.model.secondary;
        if (secondaryModel != null) {
            secondaryLocation = FavoriteConverters.toFavoriteLocation(secondaryModel);
        } else {
            secondaryLocation = null;
        }

        locationItems.clear();
        // Converts straight into locationItems, which was just cleared, so a repeated load does
        // not duplicate entries.
        ListTransformer.mapInto(favoriteLocationsObserver.model.locations, null, FavoriteLocationItem::new, locationItems);
        visibleLocations.clear();
        if (locationItems != null) {
            Iterator it = locationItems.iterator();
            while (it.hasNext()) {
                FavoriteLocationItem item = (FavoriteLocationItem) it.next();
                if (ALLOWED_SOURCES.contains(item.location.source)) {
                    visibleLocations.add(item.location);
                }
            }
        }

        LiveData lineGroupsLiveData = GetFavoriteLineGroupsLiveDataSyncUseCase.getFavoriteLineGroupsLiveData(ctx, metroId, metroRevision);
        final LineGroupsObserver lineGroupsObserver = new LineGroupsObserver();
        lineGroupsObserver.model = GetFavoriteLineGroupsSyncUseCase.getFavoriteLineGroups(ctx, metroId, metroRevision);
        // A null group list from storage leaves lineGroups empty.
        lineGroups.clear();
        if (lineGroupsObserver.model.getLineGroups() != null) {
            Iterator lineGroupIt = lineGroupsObserver.model.getLineGroups().iterator();
            while (lineGroupIt.hasNext()) {
                com.cytadex.data.favorites.linegroup.FavoriteLineGroup lineGroup = (com.cytadex.data.favorites.linegroup.FavoriteLineGroup) lineGroupIt.next();
                lineGroups.add(FavoriteConverters.toFavoriteLineGroup(lineGroup));
            }
        }
        // Copies every group without the source filter. Because this copy happens before the
        // frequent groups are appended below, visibleLineGroups ends up without them.
        visibleLineGroups.clear();
        visibleLineGroups.addAll(this.lineGroups);

        LiveData frequentLineGroupsLiveData = GetFrequentLineGroupsLiveDataSyncUseCase.getFrequentLineGroupsLiveData(ctx, metroId, metroRevision);
        final FrequentLineGroupsObserver frequentLineGroupsObserver = new FrequentLineGroupsObserver();
        frequentLineGroupsObserver.model = GetFrequentLineGroupsSyncUseCase.getFrequentLineGroups(ctx, metroId, metroRevision);
        // FREQUENT entries go only into lineGroups, after the favorite ones, which matches how
        // FrequentLineGroupsObserver merges them later.
        if (frequentLineGroupsObserver.model.getLineGroups() != null) {
            Iterator frequentIt = frequentLineGroupsObserver.model.getLineGroups().iterator();
            while (frequentIt.hasNext()) {
                FrequentLineGroup freq = (FrequentLineGroup) frequentIt.next();
                ServerId lineGroupId = ServerId.parse(freq.getLineGroup().getId());
                lineGroups.add(new FavoriteLineGroup(lineGroupId, FavoriteSource.FREQUENT));
            }
        }

        LiveData stopsLiveData = GetFavoriteStopsLiveDataSyncUseCase.getFavoriteStopsLiveData(ctx, metroId, metroRevision);
        final StopsObserver stopsObserver = new StopsObserver();
        stopsObserver.model = GetFavoriteStopsSyncUseCase.getFavoriteStops(ctx, metroId, metroRevision);
        stops.clear();
        if (stopsObserver.model.getStops() != null) {
            Iterator stopIt = stopsObserver.model.getStops().iterator();
            while (stopIt.hasNext()) {
                com.cytadex.data.favorites.stop.FavoriteStop stop = (com.cytadex.data.favorites.stop.FavoriteStop) stopIt.next();
                stops.add(FavoriteConverters.toFavoriteStop(stop));
            }
        }
        visibleStops.clear();
        if (stops != null) {
            Iterator it = stops.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                FavoriteStop stop = (FavoriteStop) next;
                if (ALLOWED_SOURCES.contains(stop.source)) {
                    visibleStops.add(stop);
                    if (visibleStops.size() >= Integer.MAX_VALUE) {
                        break;
                    }
                }
            }
        }

        LiveData favoriteRoutesLiveData = GetFavoriteRoutesLiveDataSyncUseCase.getFavoriteRoutesLiveData(ctx, metroId, metroRevision);
        final RoutesObserver routesObserver = new RoutesObserver();
        routesObserver.model = GetFavoriteRoutesSyncUseCase.getFavoriteRoutes(ctx, metroId, metroRevision);

        routes.clear();
        // Built through FavoriteRouteItem, so the converted routes need appContext, which the
        // constructor has already set.
        ListTransformer.mapInto(routesObserver.model.getRoutes(), null, FavoriteRouteItem::new, routes);
        visibleRoutes.clear();
        if (routes != null) {
            Iterator it = routes.iterator();
            while (it.hasNext()) {
                FavoriteRouteItem item = (FavoriteRouteItem) it.next();
                if (ALLOWED_SOURCES.contains(item.route.source)) {
                    visibleRoutes.add(item.route);
                }
            }
        }

        // Each LiveData is passed with the observer whose model was just seeded. The task runs on
        // the main-thread executor, and load does not wait for it.
        Tasks.call(CytadexExecutors.MAIN_THREAD, new LoadFavoritesTask(favoriteLocationsLiveData, favoriteLocationsObserver, lineGroupsLiveData, lineGroupsObserver, frequentLineGroupsLiveData, frequentLineGroupsObserver, stopsLiveData, stopsObserver, favoriteRoutesLiveData, routesObserver));
    }

    /**
     * Answered from the primary and secondary locations and the visible list, so a location whose
     * source is not allowed counts as not favorite.
     */
    public boolean isFavoriteLocation(@NonNull LocationDescriptor location) {
        return findFavoriteLocation(location) != null;
    }

    public boolean isFavoriteStop(@NonNull ServerId stopId) {
        return findFavoriteStop(stopId) != null;
    }

    /**
     * Looks up the itinerary's own id among the visible routes. The fallback branch runs only when
     * infoRouteId is set.
     */
    @NonNull
    public Boolean isFavoriteItinerary(@NonNull Itinerary itinerary) {
        boolean flag = false;
        String routeId = itinerary.id;
        String infoRouteId = null; // the itinerary model holds no route id of its own yet
        FavoriteRoute favoriteRoute = findFavoriteRoute(routeId);
        if (favoriteRoute != null) {
            flag = true;
        } else if (infoRouteId != null) {
            FavoriteRoute favoriteRoute2 = findFavoriteRoute(infoRouteId);
            if (favoriteRoute2 != null) {
                flag = true;
            }
        }
        return Boolean.valueOf(flag);
    }

    public boolean isFavoriteLineGroup(@NonNull ServerId lineGroupId) {
        return findFavoriteLineGroup(lineGroupId) != null;
    }

    public boolean isTransitLineGroupFavorite(TransitLineGroup transitLineGroup) {
        Preconditions2.checkNotNullWithMessage(transitLineGroup, "line");
        return findFavoriteLineGroup(transitLineGroup.serverId) != null;
    }

    /**
     * Linear scan of visibleRoutes that returns the first route whose id equals routeId, or null.
     */
    public FavoriteRoute findFavoriteRoute(@NonNull String routeId) {
        Preconditions2.checkNotNullWithMessage(routeId, "favoriteRouteId");
        Iterator it = this.visibleRoutes.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            FavoriteRoute route = (FavoriteRoute) it.next();
            if (route.value.id.equals(routeId)) {
                return route;
            }
        }
    }

    /**
     * Matches on the group's server id in visibleLineGroups only, so FREQUENT groups are never
     * returned.
     */
    public FavoriteLineGroup findFavoriteLineGroup(@NonNull ServerId lineGroup) {
        Preconditions2.checkNotNullWithMessage(lineGroup, "line");
        Iterator it = this.visibleLineGroups.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            FavoriteLineGroup item = (FavoriteLineGroup) it.next();
            if (item.value.equals(lineGroup)) {
                return item;
            }
        }
    }

    /**
     * Linear scan of visibleStops by stop server id. It returns the first match or null.
     */
    public FavoriteStop findFavoriteStop(@NonNull ServerId serverId) {
        Preconditions2.checkNotNullWithMessage(serverId, "stop");
        Iterator it = this.visibleStops.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            FavoriteStop item = (FavoriteStop) it.next();
            if (item.value.equals(serverId)) {
                return item;
            }
        }
    }

    /**
     * The primary and secondary locations are checked first and compared by full
     * LocationDescriptor equality. The visible list is then compared only by getKey(), so two
     * descriptors with the same key match even if their other fields differ.
     */
    public FavoriteLocation findFavoriteLocation(@NonNull LocationDescriptor location) {
        FavoriteLocation currentPrimary = this.primaryLocation;
        if (currentPrimary != null && location.equals(currentPrimary.value)) {
            return this.primaryLocation;
        }
        FavoriteLocation currentSecondary = this.secondaryLocation;
        if (currentSecondary != null && location.equals(currentSecondary.value)) {
            return this.secondaryLocation;
        }
        Iterator it = this.visibleLocations.iterator();
        while (it.hasNext()) {
            FavoriteLocation item = (FavoriteLocation) it.next();
            LocationDescriptor itemLocation = item.value;
            Object itemKey = itemLocation.getKey();
            if (location.getKey().equals(itemKey)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The in-memory lists are not touched here. Nothing is submitted if findFavoriteLocation
     * already finds the location, so a second call for the same place does nothing.
     */
    public void addFavoriteLocation(@NonNull LocationDescriptor location, @NonNull FavoriteSource favoriteSource, String name) {
        Preconditions2.checkNotNullWithMessage(location, "location");
        FavoriteLocation existing = findFavoriteLocation(location);
        if (existing != null) {
            return;
        }
        FavoriteLocation favoriteLocation = new FavoriteLocation(location, favoriteSource, name);
        Tasks.call(CytadexExecutors.IO, new AddFavoriteLocationTask(this, location, favoriteSource, favoriteLocation));
    }

    /**
     * Searches the full locationItems, not the visible list, using FavoriteLocation equality, and
     * stops at the first match. Nothing happens if no item matches.
     */
    public void removeFavoriteLocation(@NonNull FavoriteLocation location) {
        FavoriteLocationItem existingItem = null;
        if (this.locationItems != null) {
            Iterator it = this.locationItems.iterator();
            while (it.hasNext()) {
                FavoriteLocationItem candidate = (FavoriteLocationItem) it.next();
                if (candidate.location.equals(location)) {
                    existingItem = candidate;
                    break;
                }
            }
        }
        if (existingItem == null) {
            return;
        }
        FavoriteLocationItem removedItem = existingItem;
        // The removal use case depends on the model kind. A Location model removes the stored
        // location. Any other model is cast to Stop and removed by the stop's id.
        Tasks.call(CytadexExecutors.IO, () -> {
            if (removedItem.model instanceof FavoriteLocationModel.Location) {
                RemoveFavoriteLocationSyncUseCase.removeFavoriteLocation(appContext, metroId, ((FavoriteLocationModel.Location) removedItem.model).getLocation());
            } else {
                RemoveFavoriteStopSyncUseCase.removeFavoriteStop(appContext, metroId, ((FavoriteLocationModel.Stop) removedItem.model).getStop().getStop().getId());
            }
            return null;
        });
    }

    /**
     * The duplicate check reads visibleLineGroups, so a group present only as FREQUENT does not
     * block adding it as a favorite.
     */
    public void addFavoriteLineGroup(@NonNull ServerId lineGroupId, @NonNull FavoriteSource source) {
        FavoriteLineGroup existing = findFavoriteLineGroup(lineGroupId);
        if (existing != null) {
            return;
        }
        Tasks.call(CytadexExecutors.IO, new AddFavoriteLineGroupTask(this, lineGroupId, source, 0));
    }

    /**
     * The stop is stored under its ServerId string form, with the source converted to the storage
     * enum. Nothing is submitted when the stop is already visible.
     */
    public void addFavoriteStop(@NonNull ServerId serverId, @NonNull FavoriteSource favoriteSource) {
        FavoriteStop existing = findFavoriteStop(serverId);
        if (existing != null) {
            return;
        }
        Tasks.call(CytadexExecutors.IO, () -> {
            AddFavoriteStopSyncUseCase.addFavoriteStop(appContext, metroId, serverId.toString(), FavoriteConverters.asFavoriteSource(favoriteSource));
            return null;
        });
    }

    /**
     * Nothing is submitted unless the stop is currently in visibleStops.
     */
    public void removeFavoriteStop(@NonNull ServerId stopId) {
        FavoriteStop existing = findFavoriteStop(stopId);
        if (existing == null) {
            return;
        }
        Tasks.call(CytadexExecutors.IO, () -> {
            RemoveFavoriteStopSyncUseCase.removeFavoriteStop(appContext, metroId, stopId.toString());
            return null;
        });
    }

    /**
     * Stores the changed route, on the calling thread; the routes observer then updates the lists
     * and tells the route listeners.
     */
    public void updateRoute(@NonNull com.cytadex.data.favorites.routes.FavoriteRoute route) throws InterruptedException {
        // Gets only metroId, not metroRevision, the same as the other write use cases.
        UpdateFavoriteRouteSyncUseCase.execute(appContext, metroId, route);
    }

    /**
     * Synchronized on the provider. There is no duplicate check, so adding a listener twice makes
     * it receive each event twice, and one remove call drops only the first copy.
     */
    public synchronized void addLocationListener(@NonNull LocationListener2 listener) {
        this.locationListeners.add(listener);
    }

    public synchronized void removeLocationListener(@NonNull LocationListener2 listener) {
        this.locationListeners.remove(listener);
    }

    /**
     * Unlike addLocationListener, this checks for null before storing the listener.
     */
    public synchronized void addStopListener(@NonNull StopListener listener) {
        Preconditions2.checkNotNull(listener);
        this.stopListeners.add(listener);
    }

    /**
     * ArrayList.remove deletes the first equal entry, and does nothing if the listener was never
     * added.
     */
    public synchronized void removeStopListener(@NonNull StopListener listener) {
        this.stopListeners.remove(listener);
    }

    /**
     * Rejects null before storing, so the route observer can call every listener without a null
     * check.
     */
    public synchronized void addRouteListener(@NonNull RouteListener listener) {
        Preconditions2.checkNotNull(listener);
        this.routeListeners.add(listener);
    }

    public synchronized void removeRouteListener(@NonNull RouteListener listener) {
        this.routeListeners.remove(listener);
    }

    /**
     * Checks for null, and the listener is shared by the favorite and frequent line-group
     * observers, so it hears changes from both.
     */
    public synchronized void addLineGroupListener(@NonNull LineGroupListener listener) {
        Preconditions2.checkNotNull(listener);
        this.lineGroupListeners.add(listener);
    }

    /**
     * Removes the first equal entry under the provider lock.
     */
    public synchronized void removeLineGroupListener(@NonNull LineGroupListener listener) {
        this.lineGroupListeners.remove(listener);
    }
}
