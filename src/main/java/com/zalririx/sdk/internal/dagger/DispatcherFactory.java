/*
 * Holds a static helper that fetches the OkHttp Dispatcher from the component and throws
 * NullPointerException on null; get() stays abstract.
 */
package com.zalririx.sdk.internal.dagger;

import okhttp3.Dispatcher;

public abstract class DispatcherFactory implements dagger.internal.Factory {
    @Override
    public abstract Object get();

    public static Dispatcher provideDispatcher(ApplicationComponent instance) {
        Dispatcher dispatcher = instance.provideDispatcher();
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
