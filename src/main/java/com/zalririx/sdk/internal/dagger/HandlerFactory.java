/*
 * Supplies an Android Handler through AndroidModule rather than the component. get() takes a
 * Context from its provider and passes it to provideMainHandler, failing with NullPointerException
 * if the module returns null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;
import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;
    private final AndroidModule module;

    public HandlerFactory(AndroidModule module, javax.inject.Provider context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public Handler get() {
        // A Context is requested from the provider on every get(); nothing is cached here.
        return provideHandler(this.module, (Context) this.contextProvider.get());
    }

    public static HandlerFactory create(AndroidModule module, javax.inject.Provider context) {
        return new HandlerFactory(module, context);
    }

    public static Handler provideHandler(AndroidModule instance, Context context) {
        Handler handler = instance.provideMainHandler(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
}
