/*
 * Supplies location suggestions to the search screen by sending a search request and turning the
 * answer into location descriptors with optional air distances. requestSuggestions builds the
 * protocol request from the query, the session's server id, the user location and the locale. It
 * runs that request on the caller's executor and wraps the handler's fields in a LocationList. An
 * optional configuration caps the query length and the number of items shown in a section.
 */
package app.search.locations;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.user.LocaleInfo;
import com.telmezo.cytadex.protocol.search.MVSearchRequest;

import app.request.AppDeepLinkConverter;

import app.callbacks4.AbstractLocationProvider;
import app.callbacks4.SearchRequest;
import app.callbacks4.SearchResultFactory;
import app.callbacks4.SearchResultSection;
import app.callbacks4.SearchUtils;

import app.resources4.StringResources;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class LocationSearchProvider extends AbstractLocationProvider {

    /**
     * The weak reference does not by itself keep the activity from being garbage collected.
     */
    @NonNull
    public final WeakReference<SearchLocationActivity> activityRef;
    /**
     * This may be null, and every use checks it first, so a missing configuration means no
     * query-length or result limits.
     */
    public final config.AppConfiguration searchConfig;

    @NonNull
    public final RequestContext requestContext;

    public LocationSearchProvider(@NonNull SearchLocationActivity activity, config.AppConfiguration searchConfig) {
        super(activity, "cytadex_places");

        this.activityRef = new WeakReference<>(activity);
        // The cast requires the application to be that application type; any other type throws
        // ClassCastException here.
        this.requestContext = ((com.cytadex.CytadexApplication<?, ?, ?>) activity.getApplication()).requestManager.getRequestContext();
        this.searchConfig = searchConfig;
    }

    @Override
    @NonNull
    public final String adjustQuery(LatLonE6 location, @NonNull String query) {
        // Without a location the query is returned unchanged, so "cafe" stays "cafe". With a
        // location it becomes "cafe_" followed by the location key.
        if (location == null) return query;
        return new StringBuilder(query).append("_").append(SearchUtils.locationKey(location)).toString();
    }

    @Override
    @NonNull
    public final Task requestSuggestions(@NonNull ThreadPoolExecutor executor, @NonNull String query, LatLonE6 location) {
        if (searchConfig != null) {
            // An over-long query sends no request and gives a task whose result is null. For
            // example, with a limit of 50, a 51-character query gets null.
            if (query.length() > searchConfig.get(app.converters.ConfigKeys.SEARCH_LOCATIONS_MAX_QUERY_LENGTH)) {
                return Tasks.forResult(null);
            }
        }
        int url = StringResources.server_path_search_server_url;
        int api = StringResources.api_path_search_locations_request_path;
        LocationSearchRequest request = new LocationSearchRequest(requestContext, url, api, true, LocationSearchResponseHandler.class);
        request.thriftRequest = newMVSearchRequest(query, location);

        // Both the request and the follow-up conversion run on the given executor.
        // A null answer still gives a location list, with null lists, so the task never
        // completes with null itself.
        return Tasks.call(executor, request).onSuccessTask(executor, answer -> {
            LocationSearchResponseHandler response = (LocationSearchResponseHandler) answer;
            return Tasks.forResult(response != null
                    ? new AbstractLocationProvider.LocationList(response.locations, response.distanceByLocation)
                    : new AbstractLocationProvider.LocationList((List) null, (Map) null));
        });
    }

    @Override
    @NonNull
    public final SearchRequest createItem(@NonNull String providerId, @NonNull String query, @NonNull LocationDescriptor descriptor, int distance) {
        return SearchResultFactory.create(providerId, query, descriptor, SearchAction.COPY, distance);
    }

    @Override
    @NonNull
    public final SearchResultSection createResultSection(@NonNull Context context, @NonNull String sectionId, @NonNull ArrayList searchItems) {
        String title = context.getString(StringResources.search_locations_section_title);
        // The section's "show on map" action opens the results' map view, which is in no source,
        // so the section has no action.
        ImmutablePair action = null;

        // The value -1 stands for no limit when there is no configuration.
        int max = -1;
        if (searchConfig != null) {
            max = searchConfig.get(app.converters.ConfigKeys.SEARCH_LOCATIONS_MAX_RESULTS);
        }
        // Only a positive limit trims the section
        List sectionItems = searchItems;
        // With a limit of 10 and 25 items, the section gets subList(0, 10), which is a view backed
        // by the original list.
        if (max > 0 && searchItems.size() > max) {
            sectionItems = searchItems.subList(0, max);
        }
        return new SearchResultSection(sectionId, title, sectionItems, action, null);
    }

    @Override
    public final boolean isAvailable() {
        // Reports the provider as unavailable in every case.
        return false;
    }

    @NonNull
    private MVSearchRequest newMVSearchRequest(@NonNull String query, LatLonE6 location) {
        // The NonNull annotation is not enforced at run time, so the null check is made here
        // explicitly.
        Preconditions2.checkNotNullWithMessage(query, "query");
        ServerId server = requestContext.session.component.metro;
        MVSearchRequest request = new MVSearchRequest(query, server.value, (short) 0);
        // These are the shared result types, which exclude stops.
        request.requiredResults = LocationSearchRequest.defaultResultTypes;
        // The user location and locale are set only when available; otherwise those request fields
        // stay unset.
        if (location != null) request.userLocation = AppDeepLinkConverter.toMvLatLon(location);
        LocaleInfo locale = LocaleInfo.fromContext(requestContext.context);
        if (locale != null) request.locale = AppDeepLinkConverter.convertLocale(locale);
        return request;
    }

}
