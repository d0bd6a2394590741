package com.cytadex.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.CytadexActivity;
import com.cytadex.app.AppComponent;
import com.cytadex.app.InjectingApplication;
import com.cytadex.app.R;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.location.LocationHelper;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks4.SearchLocationAdapter;
import app.callbacks4.SearchRequest;
import app.search.locations.GeocodingSearchProvider;
import app.search.locations.LocationSearchProvider;
import config.AppConfiguration;
import favorites.FavoritesSearchProvider;
import logging.Logger;

/**
 * Searches locations as the user types, in every provider of the app (the user's favourites, the
 * search server's places and addresses through the geocoding repository),
 * and hands the picked one to its {@link SearchLocationCallback}. The app's pickers return it as
 * the "search_result" extra with {@link #RESULT_CODE}.
 */
public class SearchLocationActivity extends CytadexActivity {

    private static final String TAG = "SearchLocationActivity";

    /** The result code that a picked location comes back with. */
    public static final int RESULT_CODE = Activity.RESULT_OK;

    public static final String EXTRA_CALLBACK = "search_location_callback";
    public static final String EXTRA_SOURCE = "search_location_source";
    /** The picked LocationDescriptor in the result. */
    public static final String EXTRA_RESULT = "search_result";

    /**
     * Opens activityClass (this screen or a subclass) with callback deciding what a pick does;
     * source names the place that opened it, for analytics.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull SearchLocationCallback callback, String source,
                                      @NonNull Class<? extends SearchLocationActivity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_CALLBACK, callback);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    public SearchLocationCallback callback;
    public SearchDelegate state;
    public EditText searchView;
    public RecyclerView recyclerView;
    public SearchLocationAdapter sectionAdapter;
    public MessageAdapter emptyAdapter;
    public MessageAdapter errorItem;
    public View progressView;

    /** The user (whose metro the places are searched in) and the user's favourites. */
    @Override
    public Set<String> getAppDataPartDependencies() {
        return new HashSet<>(Arrays.asList("USER_CONTEXT", "USER_ACCOUNT"));
    }

    @Override
    public void onReady(@Nullable Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        callback = getIntent().getParcelableExtra(EXTRA_CALLBACK);
        if (callback == null) {
            // Opened without a callback (by its class name alone), it is the app's plain picker.
            callback = new AppSearchLocationCallback(0, 0, false, false, false, false);
        }
        setContentView(R.layout.search_location_activity);
        searchView = findViewById(R.id.search);
        recyclerView = findViewById(R.id.search_list);
        progressView = findViewById(R.id.progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sectionAdapter = new SearchLocationAdapter(this);
        emptyAdapter = new MessageAdapter(getString(R.string.empty_location_search_history));
        errorItem = new MessageAdapter(getString(R.string.general_error_title));
        recyclerView.setAdapter(sectionAdapter);

        state = new ViewModelProvider(this).get(SearchDelegate.class);
        // The state outlives a recreated screen (a rotation, say), but the providers hold the
        // screen: new ones replace the old screen's.
        state.setProviders(createProviders());
        state.getResults().observe(this, this::updateResults);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString(), "autocomplete");
            }
        });
        searchView.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            // The center is null while the user's location is unknown.
            LocationDescriptor center = state.center == null ? null : LocationDescriptor.fromLatLon(state.center);
            callback.onQuerySubmitted(this, v.getText().toString(), center, SearchAction.DEFAULT);
            return true;
        });
        callback.onAttached(this);
        if (state.getResults().getValue() == null) {
            search("", "initial");
        }
    }

    /** The app's location providers, in the order their sections show. */
    @NonNull
    public List<SearchProvider> createProviders() {
        AppComponent component = (AppComponent) ((InjectingApplication<?, ?, ?>) getApplication()).generatedComponent();
        List<SearchProvider> providers = new ArrayList<>();
        providers.add(new FavoritesSearchProvider(this, state, AppSearchLocationCallback.getFavoritesProvider(this)));
        // The configuration limits the query and the results when it is loaded.
        providers.add(new LocationSearchProvider(this, AppConfiguration.get(this)));
        providers.add(new GeocodingSearchProvider(getApplicationContext(), component.geocodingRepositoryProvider.get(),
                component.userRepositoryProvider.get()));
        return providers;
    }

    public void search(@NonNull String query, String source) {
        progressView.setVisibility(View.VISIBLE);
        // Around the device's last known location, which sorts the places and gives the rows their distances.
        state.search(query, LatLonE6.fromLocation(LocationHelper.get(this).getLastKnownLocation()), source);
    }

    /** Shows a finished search: the error, the empty message for a query with no result, or the sections. */
    public void updateResults(@NonNull SearchDelegate.Result result) {
        RecyclerView.Adapter<?> currentAdapter = recyclerView.getAdapter();
        sectionAdapter.setItems(result.sections);
        progressView.setVisibility(View.GONE);
        if (result.error != null) {
            Logger.warn(TAG, "Search failed: %s", result.error);
            if (currentAdapter != errorItem) recyclerView.setAdapter(errorItem);
        } else if (result.query != null && !result.query.trim().isEmpty() && result.sections.isEmpty()) {
            if (currentAdapter != emptyAdapter) recyclerView.setAdapter(emptyAdapter);
        } else if (currentAdapter != sectionAdapter) {
            recyclerView.setAdapter(sectionAdapter);
        }
    }

    /** A row (DEFAULT) or its accessory (the row's own action) was tapped. */
    public void onSearchItemClicked(@NonNull SearchRequest request, @NonNull SearchAction action, @NonNull Integer position, View view) {
        performSearchAction(request, action, position, view);
    }

    /**
     * DEFAULT picks the row's location, as its provider resolves it; COPY puts the row's title in
     * the query; any other action is the callback's to handle. A home or work row with no place
     * ("tap to edit") has no location to pick, so tapping it does what its edit accessory does.
     */
    public void performSearchAction(@NonNull SearchRequest request, @NonNull SearchAction action, int position, View view) {
        if (action == SearchAction.DEFAULT && request.action == SearchAction.ADD_HOME_WORK_FAVORITE) {
            callback.onResultLongClick(this, request, request.action, view, state);
            return;
        }
        if (action == SearchAction.COPY) {
            searchView.setText(request.title);
            searchView.setSelection(searchView.length());
            return;
        }
        if (action != SearchAction.DEFAULT) {
            callback.onResultLongClick(this, request, action, view, state);
            return;
        }
        SearchProvider provider = findProvider(request.providerId);
        if (provider == null) {
            Logger.warn(TAG, "No provider %s for the picked row", request.providerId);
            return;
        }
        provider.requestResults((ThreadPoolExecutor) SearchDelegate.EXECUTOR, request)
                .addOnSuccessListener(this, location -> onSearchResult(request.query, (LocationDescriptor) location, action))
                .addOnFailureListener(this, error -> {
                    Logger.warn(TAG, "Picking %s failed: %s", request.id, error);
                    Toast.makeText(this, R.string.general_error_title, Toast.LENGTH_SHORT).show();
                });
    }

    @Nullable
    private SearchProvider findProvider(@NonNull String providerId) {
        for (SearchProvider provider : state.providers) {
            if (provider.name.equals(providerId)) return provider;
        }
        return null;
    }

    /** A location was picked for query: the callback decides what follows. */
    public void onSearchResult(String query, @NonNull LocationDescriptor location, @NonNull SearchAction action) {
        state.select(query, location, action);
        callback.onResultSelected(this, state);
    }

    /** Returns the location to the screen that asked for it and closes. */
    public void finishWithResult(@NonNull LocationDescriptor location) {
        setResult(RESULT_CODE, new Intent().putExtra(EXTRA_RESULT, location));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (callback == null || !callback.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        if (callback != null) callback.onDismissed();
        super.finish();
    }

    /** One line of text in place of the results: the empty message or the error. */
    public static final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        public final CharSequence message;

        public MessageAdapter(@NonNull CharSequence message) {
            this.message = message;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(message);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
