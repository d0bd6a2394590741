/*
 * Supplies an AtomicFlag taken from ApplicationComponent.provideDatabase. get() calls the static
 * provideDatabase, which null-checks the component's result before returning it.
 */
package com.zalririx.sdk.internal.dagger;

import app.util.flag.AtomicFlag;

import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<AtomicFlag> {
    private final ApplicationComponent component;

    public DatabaseFactory(ApplicationComponent component) {
        this.component = component;
    }

    public static DatabaseFactory create(ApplicationComponent component) {
        return new DatabaseFactory(component);
    }

    @Override
    public AtomicFlag get() {
        return provideDatabase(this.component);
    }

    /**
     * The method and local are named for a database, but the value returned is whatever AtomicFlag
     * the component gives.
     */
    public static AtomicFlag provideDatabase(ApplicationComponent component) {
        AtomicFlag database = component.provideDatabase();
        Preconditions2.checkNotNull(database);
        return database;
    }
}
