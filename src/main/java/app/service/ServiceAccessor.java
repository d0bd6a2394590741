package app.service;

import androidx.annotation.NonNull;

import metro.ComponentContainer;

import search.AppServiceComponent;

/**
 * A {@link ComponentContainer} that gives access to its {@link AppServiceComponent}.
 */
public final class ServiceAccessor extends ComponentContainer {

    /**
     * Creates the state with no arguments.
     */
    public ServiceAccessor() {
    }

    /**
     * Annotated as never null; the value is looked up by its AppServiceComponent class.
     */
    public @NonNull AppServiceComponent getService() {
        return get(AppServiceComponent.class);
    }
}
