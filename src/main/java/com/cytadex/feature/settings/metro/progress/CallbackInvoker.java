/*
 * Wraps a callback as a Function0 whose behaviour depends on kind: kind 0 calls the callback when
 * it is non-null and returns Unit, and any other kind returns x_2.a(callback).
 */
package com.cytadex.feature.settings.metro.progress;

import com.braze.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CallbackInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function0 function0 = callback;
                if (function0 != null)
                    function0.invoke();

                return Unit.INSTANCE;
            default:
                return x_2.a(callback);
        }
    }
}
