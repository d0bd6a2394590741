package androidx.activity.compose;

import kotlin.jvm.functions.Function1;

/**
 * Applies the enabled state to the holder's back callback and returns the effect result.
 */
public final class c_2 implements Function1 {
    /**
     * The holder's callback is enabled before its second part gets the same flag; both follow b on
     * every start.
     */
    public final i_2 a;
    public final boolean b;

    public c_2(i_2 backHandlerHolder, boolean enabled) {
        this.a = backHandlerHolder;
        this.b = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.lifecycle.compose.f_2 LifecycleStartEffect = (androidx.lifecycle.compose.f_2) obj;
        i_2 backHandlerHolder = this.a;
        backHandlerHolder.a.setEnabled(this.b);
        backHandlerHolder.b.f(this.b);
        // The returned object keeps both the effect scope and the holder.
        return new f_2$a(LifecycleStartEffect, backHandlerHolder);
    }
}
