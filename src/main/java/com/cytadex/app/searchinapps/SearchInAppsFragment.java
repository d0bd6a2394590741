/*
 * Requests location-based search suggestions through a SearchInAppsClient when the app
 * configuration enables them, and hands the result to a SuggestionsCallback. onCreate restores
 * lastLocation from saved state and creates the client, and onSaveInstanceState writes the
 * location back under the same key. onViewCreated calls showSuggestions, which checks for the
 * CONFIGURATION data part, the enable flag and a location, in that order. It then builds a
 * one-item SuggestionsRequest with compact-carousel, day-night view options and custom-tab extras,
 * sends the mapped suggestions with the first locale tag, and attaches the callback to the
 * returned future.
 */
package com.cytadex.app.searchinapps;

import searchsuggestions.SearchInAppsClient;
import searchsuggestions.SearchInAppsListener;
import searchsuggestions.SearchSuggestion;
import searchsuggestions.SuggestionsRequest;
import searchsuggestions.SuggestionMapper;
import searchsuggestions.SuggestionsCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arriva.glimble.R;
import com.google.android.gms.internal.searchinapps.zzbr;
import com.google.android.gms.internal.searchinapps.zzdt;
import com.google.android.gms.internal.searchinapps.zzdw;
import com.google.android.gms.internal.searchinapps.zzdx;
import com.google.android.libraries.searchinapps.SearchSuggestionsViewOptions;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;
import com.cytadex.commons.geo.LatLonE6;

import app.converters.ConfigKeys;

import utils.BundleUtils;
import utils.HandlerUtils;

import appconfig.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import s.f_2;

public class SearchInAppsFragment extends CytadexFragment<CytadexActivity> {
    /**
     * Null until restored from a saved Bundle; showSuggestions does nothing while it is null.
     */
    @Nullable
    public LatLonE6 lastLocation;
    @Nullable
    public SearchInAppsClient suggestionsClient;

    /**
     * Anonymous listener that overrides nothing; it is passed to every SuggestionsCallback created
     * in showSuggestions.
     */
    public final SearchInAppsListener resultListener = new SearchInAppsListener() {};

    public SearchInAppsFragment() {
        super(CytadexActivity.class);
    }

    @Override
    @NonNull
    public final Set<String> getRequiredConfigurations() {
        // The key must match the one showSuggestions looks up in appDataParts, or suggestions are
        // skipped.
        return Collections.singleton("CONFIGURATION");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the value stored under the same "lastLocation" key in onSaveInstanceState; a
        // fresh start leaves it null.
        lastLocation = savedInstanceState != null ? BundleUtils.getParcelable(savedInstanceState, "lastLocation", LatLonE6.class) : null;

        Context applicationContext = requireContext();
        suggestionsClient = new SearchInAppsClient(applicationContext);
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_in_apps_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        showSuggestions();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null location is also stored, so a restore after that still yields null.
        outState.putParcelable("lastLocation", lastLocation);
    }

    public final void showSuggestions() {
        // Each early return leaves the view without a request.
        if (!appDataParts.contains("CONFIGURATION")) {
            return;
        }
        Configuration configuration = (Configuration) appDataParts.get("CONFIGURATION");
        if (!configuration.get(ConfigKeys.SEARCH_IN_APPS_ENABLED).booleanValue()) {
            return;
        }

        final LatLonE6 location = lastLocation;
        if (location == null) {
            return;
        }

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // The single suggestion carries only the coordinates; label and description are empty
        // Optionals, not null.
        SearchSuggestion.Coordinates coordinates = new SearchSuggestion.Coordinates();
        coordinates.latitude = location.getLatitude();
        coordinates.longitude = location.getLongitude();
        SearchSuggestion.Place place = new SearchSuggestion.Place();
        place.coordinates = coordinates;
        SearchSuggestion.Entity entity = new SearchSuggestion.Entity();
        entity.place = place;
        SearchSuggestion suggestion = new SearchSuggestion();
        suggestion.entity = entity;
        suggestion.label = Optional.empty();
        suggestion.description = Optional.empty();

        final SuggestionsRequest request = new SuggestionsRequest();
        zzbr emptySuggestions = zzbr.zzl();
        request.suggestions = zzbr.zzl();
        request.viewOptions = new SearchSuggestionsViewOptions();
        ArrayList<Object> suggestions = new ArrayList<>(1);
        suggestions.add(Objects.requireNonNull(suggestion));
        request.suggestions = zzbr.zzk(Collections.unmodifiableList(suggestions));

        SearchSuggestionsViewOptions viewOptions = new SearchSuggestionsViewOptions();
        viewOptions.a = SearchSuggestionsViewOptions.Layout.COMPACT_CAROUSEL;
        viewOptions.b = SearchSuggestionsViewOptions.Theme.DAY_NIGHT;

        // Suggestions open in a custom tab covering three quarters of the screen height
        f_2.d_2 customTabsBuilder = new f_2.d_2();
        Intent customTabsIntent = customTabsBuilder.a;
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", true);
        // For a 2400-pixel-tall display this gives (int) 1800.0 = 1800; a display 1 pixel tall
        // gives (int) 0.75 = 0 and throws below.
        int initialHeightPx = (int) (displayMetrics.heightPixels * 0.75f);
        if (initialHeightPx <= 0) {
            throw new IllegalArgumentException("Invalid value for the initialHeightPx argument");
        }
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", initialHeightPx);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", 0);
        viewOptions.c = customTabsBuilder;
        request.viewOptions = viewOptions;

        // Relies on onCreate having set suggestionsClient; if it is still null, the next call
        // throws a NullPointerException.
        final SearchInAppsClient client = suggestionsClient;
        // The handler is bound to the main looper and goes to the callback with the client,
        // listener and request.
        final Handler handler = HandlerUtils.create(Looper.getMainLooper());
        // The language tag comes from the first locale of the client's own context configuration,
        // e.g. "en-US".
        zzdw suggestionsFuture = client.service.zza(emptySuggestions,
                (zzbr) request.suggestions.stream().map(new SuggestionMapper()).collect(zzbr.zzo()),
                client.context.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        zzdt.zza(suggestionsFuture, new SuggestionsCallback(client, handler, resultListener, request), zzdx.zza());
    }
}
