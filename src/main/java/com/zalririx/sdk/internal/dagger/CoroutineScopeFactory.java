package com.zalririx.sdk.internal.dagger;

import kotlinx.coroutines.g0_2;
import app.util3.Preconditions2;
import dagger.internal.Factory;

/**
 * Supplies the g0_2 value from ApplicationComponent.provideCoroutineScope and needs no other
 * dependencies.
 */
public final class CoroutineScopeFactory implements Factory<g0_2> {
    private final ApplicationComponent component;

    public CoroutineScopeFactory(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public g0_2 get() {
        return provideCoroutineScope(this.component);
    }

    public static CoroutineScopeFactory create(ApplicationComponent component) {
        return new CoroutineScopeFactory(component);
    }

    /**
     * Calls the module on every invocation, and a null result does not pass the check.
     */
    public static g0_2 provideCoroutineScope(ApplicationComponent component) {
        g0_2 scope = component.provideCoroutineScope();
        Preconditions2.checkNotNull(scope);
        return scope;
    }
}
