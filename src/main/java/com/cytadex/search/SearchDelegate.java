package com.cytadex.search;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks4.ProviderCompleteListener;
import app.callbacks4.SearchResultSection;

/**
 * The location search's state (logged as SearchLocationViewModel): asks every provider for the
 * query at once, keeps each provider's last sections per query in its cache, and posts one
 * {@link Result} with the sections in provider order once all have answered. A result of an older
 * query that arrives late is dropped.
 */
public final class SearchDelegate extends ViewModel {

    /** Runs the providers' requests. */
    public static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(4, runnable -> {
        Thread thread = new Thread(runnable, "location-search");
        thread.setDaemon(true);
        return thread;
    });

    @NonNull
    public final List<SearchProvider> providers = new ArrayList<>();

    @NonNull
    public final MutableLiveData<Result> results = new MutableLiveData<>();

    /** The search whose answer is awaited; answers of any other are dropped. */
    public UUID currentSearchId;
    public String query = "";
    public LatLonE6 center;
    public String source;

    /** The last picked location, for the callback to hand on. */
    public String selectedQuery;
    public LocationDescriptor selectedLocation;
    public SearchAction selectedAction;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Replaces the providers; the replaced ones let go of their caches and listeners. */
    public void setProviders(@NonNull List<? extends SearchProvider> providers) {
        for (SearchProvider provider : this.providers) {
            provider.clearCache();
        }
        this.providers.clear();
        this.providers.addAll(providers);
    }

    @NonNull
    public LiveData<Result> getResults() {
        return results;
    }

    /** Searches all providers for query around center; source says what asked ("autocomplete"...). */
    public void search(@NonNull String query, LatLonE6 center, String source) {
        this.query = query;
        this.center = center;
        this.source = source;
        UUID searchId = UUID.randomUUID();
        currentSearchId = searchId;
        List<Task<SearchResultSection>> tasks = new ArrayList<>(providers.size());
        for (SearchProvider provider : providers) {
            tasks.add(requestSections(provider, query, center));
        }
        Tasks.whenAllComplete(tasks).addOnSuccessListener(TaskExecutors.MAIN_THREAD, done -> {
            List<SearchResultSection> sections = new ArrayList<>();
            Exception error = null;
            int failed = 0;
            for (Task<SearchResultSection> task : tasks) {
                if (task.isSuccessful()) {
                    if (task.getResult() != null) sections.add(task.getResult());
                } else {
                    failed++;
                    if (error == null) error = task.getException();
                }
            }
            // An error is shown only when no provider answered; otherwise the answers are shown.
            onSearchResult(searchId, new SearchResult(query, sections, failed == tasks.size() && !tasks.isEmpty() ? error : null));
        });
    }

    /** One provider's section for the query: from its cache, else asked for and then cached. */
    @NonNull
    private Task<SearchResultSection> requestSections(@NonNull SearchProvider provider, @NonNull String query, LatLonE6 center) {
        String key = provider.adjustQuery(center, query);
        SearchProvider.Entry cached = (SearchProvider.Entry) provider.cache.get(key);
        if (cached != null) {
            return Tasks.forResult(cached.result);
        }
        Task<?> request = provider.requestSuggestions((ThreadPoolExecutor) EXECUTOR, query, center);
        request.addOnCompleteListener(EXECUTOR, new ProviderCompleteListener(provider, SystemClock.elapsedRealtime()));
        return request.continueWith(TaskExecutors.MAIN_THREAD, task -> {
            SearchResultSection section = provider.createLoader(provider.context, provider.name, query, task.getResult());
            provider.cache.put(key, new SearchProvider.Entry(key, section));
            return section;
        });
    }

    /** A finished search: posted when it is still the current one. */
    public void onSearchResult(@NonNull UUID searchId, @NonNull SearchResult searchResult) {
        if (!searchId.equals(currentSearchId)) {
            return;
        }
        results.setValue(new Result(searchResult.query, searchResult.sections, source, searchResult.error));
    }

    public void select(String query, @NonNull LocationDescriptor location, @NonNull SearchAction action) {
        selectedQuery = query;
        selectedLocation = location;
        selectedAction = action;
    }

    /** The provider's data changed: its cache is dropped and the current query asked again. */
    public void reloadProvider(@NonNull String providerId) {
        mainHandler.post(() -> {
            for (SearchProvider provider : providers) {
                if (provider.name.equals(providerId)) {
                    provider.clearCache();
                }
            }
            if (currentSearchId != null) {
                search(query, center, "reload");
            }
        });
    }

    @Override
    protected void onCleared() {
        for (SearchProvider provider : providers) {
            provider.clearCache();
        }
        providers.clear();
    }

    /** What one search run found. */
    public static final class SearchResult {
        @NonNull
        public final String query;
        @NonNull
        public final List<SearchResultSection> sections;
        public final Exception error;

        public SearchResult(@NonNull String query, @NonNull List<SearchResultSection> sections, Exception error) {
            this.query = query;
            this.sections = sections;
            this.error = error;
        }
    }

    /** What the screen shows: the sections found for query, or the error when none answered. */
    public static final class Result {
        public final String query;
        @NonNull
        public final List<SearchResultSection> sections;
        /** What asked for the search, e.g. "autocomplete" while typing. */
        public final String source;
        public final Exception error;

        public Result(String query, List<SearchResultSection> sections, String source, Exception error) {
            this.query = query;
            this.sections = sections == null ? Collections.emptyList() : sections;
            this.source = source;
            this.error = error;
        }
    }
}
