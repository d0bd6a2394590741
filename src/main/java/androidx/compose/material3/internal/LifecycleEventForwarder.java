/*
 * Adapts a one-argument Kotlin function into a LifecycleEventObserver and passes each lifecycle
 * event to it.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final Function1 callback;

    public LifecycleEventForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only the event reaches the callback; the LifecycleOwner argument is dropped.
        this.callback.invoke(event);
    }
}
