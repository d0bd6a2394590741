/*
 * Base class for one named search backend, typed by R, the raw result it turns into a
 * SearchResultSection. Subclasses report whether they are available and start suggestion and
 * result lookups as Tasks on an executor the caller passes in. Each instance keeps an LRU cache of
 * up to 20 entries keyed by string, which may be cleared only on the main thread. State saving and
 * query adjustment are no-ops unless overridden.
 */
package com.cytadex.search;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.callbacks4.SearchRequest;
import app.callbacks4.SearchResultSection;

import app.util3.Preconditions2;

import com.google.android.gms.tasks.Task;
import com.cytadex.commons.geo.LatLonE6;

import collections.LruHashMap;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class SearchProvider<R>
{
    @NonNull
    public final Context context;

    @NonNull
    public final String name;

    /**
     * Capacity 20: once a 21st key is added, the least recently used entry is evicted.
     */
    @NonNull
    public final LruHashMap<String, Entry> cache = new LruHashMap<>(20);

    public SearchProvider(@NonNull Context context, @NonNull String name)
    {
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.name = name;
    }

    public abstract boolean isAvailable();

    @NonNull
    public abstract Task requestSuggestions(@NonNull ThreadPoolExecutor executor, @NonNull String query, LatLonE6 centerQuery);

    /**
     * Hook for rewriting a query using the map center; the default returns the query unchanged.
     */
    @NonNull
    public String adjustQuery(LatLonE6 centerQuery, @NonNull String query)
    {
        return query;
    }

    @NonNull
    public abstract Task requestResults(@NonNull ThreadPoolExecutor executor, @NonNull SearchRequest request);

    public abstract SearchResultSection createLoader(@NonNull Context context, @NonNull String providerName, @NonNull String query, @NonNull R searchResult);

    public void clearCache()
    {
        // Fails unless called on the main thread, so cache clearing stays on the UI thread.
        Preconditions2.assertOnMainThread(1);
        cache.clear();
    }

    public void restoreState(@NonNull Bundle provider)
    {

    }

    /**
     * A null Bundle means this provider has no state to save; restoreState is likewise a no-op
     * here.
     */
    public Bundle saveState()
    {
        return null;
    }

    public static final class Entry
    {
        public Entry(@NonNull String query, SearchResultSection result)
        {
            Preconditions2.checkNotNullWithMessage(query, "query");
            this.result = result;
        }

        public final SearchResultSection result;
    }
}
