/*
 * Serves as one OnSuccessListener for two unrelated callers, chosen by type. Type 0 finishes a
 * help center search: it caches a result that has no error and passes the result to its live data
 * only if its search id is still the current one. Any other type stores a received route polyline
 * in TodRouteLoader's static polylines map under key and then calls loadRoute on the loader with
 * the two endpoints. The meaning of target, firstArgument and secondArgument depends on the
 * constructor that set type.
 */
package helpcenter;

import androidx.lifecycle.b0_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.app.tod.TodRouteLoader;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;

import java.util.UUID;

/**
 * Success listener shared by the help center search and the TOD route loading; {@link #type} selects the behavior.
 */
public final class SearchSuccessListener implements OnSuccessListener {

    /**
     * 0 for the search constructor and 1 for the route constructor; onSuccess treats every value
     * other than 0 as the route case.
     */
    public final int type;

    public final Object target;
    public final Object firstArgument;

    public final String key;
    public final Object secondArgument;

    /**
     * Search case: firstArgument holds the search id and secondArgument holds the live data that
     * receives the result.
     */
    public SearchSuccessListener(HelpCenterViewModel helpCenterViewModel, UUID uuid, String key, b0_2 liveData) {
        this.type = 0;
        this.target = helpCenterViewModel;
        this.firstArgument = uuid;
        this.key = key;
        this.secondArgument = liveData;
    }

    /**
     * Route case: firstArgument and secondArgument hold the start and end points passed to
     * loadRoute.
     */
    public SearchSuccessListener(TodRouteLoader todRouteLoader, String key, LatLonE6 from, LatLonE6 to) {
        this.type = 1;
        this.target = todRouteLoader;
        this.key = key;
        this.firstArgument = from;
        this.secondArgument = to;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) this.target;
                UUID uuid = (UUID) this.firstArgument;
                b0_2 liveData = (b0_2) this.secondArgument;
                HelpCenterViewModel.SearchResult searchResult = (HelpCenterViewModel.SearchResult) obj;
                // A result without an error is cached under the query-and-section key even when its
                // search has since been replaced, so a repeated query can skip the network.
                if (searchResult.error == null) {
                    helpCenterViewModel.searchCache.put(this.key, searchResult);
                }
                // A result whose id no longer matches currentSearchId belongs to a replaced search
                // and is not delivered, though it may already be cached.
                if (uuid.equals(helpCenterViewModel.currentSearchId.get())) {
                    liveData.k(searchResult);
                    return;
                }
                return;
            default:
                TodRouteLoader todRouteLoader = (TodRouteLoader) this.target;
                LatLonE6 from = (LatLonE6) this.firstArgument;
                LatLonE6 to = (LatLonE6) this.secondArgument;
                Polyline polyline = (Polyline) obj;
                // The polyline is stored before loadRoute is called, under the key passed in by
                // the loader.
                TodRouteLoader.polylines.put(this.key, polyline);
                todRouteLoader.loadRoute(from, to);
                return;
        }
    }
}
