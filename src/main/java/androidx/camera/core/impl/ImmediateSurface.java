/*
 * DeferrableSurface for a Surface already known when the object is built; f hands it back in an
 * already-completed future, so callers never wait.
 */
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import futures.Futures;

/**
 * A {@link DeferrableSurface} whose surface is available right away.
 */
public final class ImmediateSurface extends DeferrableSurface {
    public final Surface o;

    /**
     * This constructor relies on the superclass no-argument constructor for its size and int
     * settings.
     */
    public ImmediateSurface(Surface surface) {
        this.o = surface;
    }

    public ImmediateSurface(Surface surface, Size size, int i) {
        super(size, i);
        this.o = surface;
    }

    @Override // androidx.camera.core.impl.DeferrableSurface
    public final ListenableFuture<Surface> f() {
        return Futures.immediateFuture(this.o);
    }
}
