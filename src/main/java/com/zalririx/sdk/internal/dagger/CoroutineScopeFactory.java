/*
 * Wraps ApplicationComponent.provideCoroutineScope as a Dagger factory. Both get() and the static
 * provideCoroutineScope end in that single call, and the returned scope is null-checked.
 */
package com.zalririx.sdk.internal.dagger;

import kotlinx.coroutines.CoroutineScope;
import app.util3.Preconditions2;
import dagger.internal.Factory;

/**
 * Supplies the CoroutineScope value from ApplicationComponent.provideCoroutineScope and needs no other
 * dependencies.
 */
public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
    private final ApplicationComponent component;

    public CoroutineScopeFactory(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public CoroutineScope get() {
        return provideCoroutineScope(this.component);
    }

    public static CoroutineScopeFactory create(ApplicationComponent component) {
        return new CoroutineScopeFactory(component);
    }

    /**
     * Nothing is stored here, so whether repeated calls share one scope depends only on what the
     * component returns.
     */
    public static CoroutineScope provideCoroutineScope(ApplicationComponent component) {
        CoroutineScope scope = component.provideCoroutineScope();
        Preconditions2.checkNotNull(scope);
        return scope;
    }
}
