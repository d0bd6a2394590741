package com.zalririx.sdk.internal.dagger;

import okhttp3.Dispatcher;

/**
 * Abstract, so only the static method yields an OkHttp Dispatcher from the component.
 */
public abstract class DispatcherFactory implements cc0.d_2 {
    @Override
    public abstract Object get();

    public static Dispatcher provideDispatcher(ApplicationComponent instance) {
        Dispatcher dispatcher = instance.provideDispatcher();
        af0.b_2.k(dispatcher);
        return dispatcher;
    }
}
