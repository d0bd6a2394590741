package com.zalririx.sdk.internal.dagger;

import android.content.Context;
import android.os.Handler;

/**
 * Supplies an android.os.Handler that AndroidModule builds from a Context. The Context is read
 * only when get() runs, not at construction.
 */
public final class HandlerFactory implements cc0.d_2 {
    private final gd0.a_2 contextProvider;
    private final AndroidModule module;

    public HandlerFactory(AndroidModule module, gd0.a_2 context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public Handler get() {
        return provideHandler(this.module, (Context) this.contextProvider.get());
    }

    public static HandlerFactory create(AndroidModule module, gd0.a_2 context) {
        return new HandlerFactory(module, context);
    }

    public static Handler provideHandler(AndroidModule instance, Context context) {
        Handler handler = instance.provideHandler(context);
        af0.b_2.k(handler);
        return handler;
    }
}
