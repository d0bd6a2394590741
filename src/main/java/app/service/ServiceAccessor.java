package app.service;

import androidx.annotation.NonNull;

import metro.ComponentContainer;

import search.SearchResult;

/**
 * A {@link ComponentContainer} that gives access to its {@link SearchResult}.
 */
public final class ServiceAccessor extends ComponentContainer {

    /**
     * Creates the state with no arguments.
     */
    public ServiceAccessor() {
    }

    /**
     * Annotated as never null; the value is looked up by its SearchResult class.
     */
    public @NonNull SearchResult getService() {
        return get(SearchResult.class);
    }
}
