package androidx.camera.core.impl;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ImmediateFuture;

/**
 * A {@link DeferrableSurface} that provides a constant completed future.
 */
public final class a2_2 extends DeferrableSurface {
    @Override // androidx.camera.core.impl.DeferrableSurface
    public final ListenableFuture<Surface> f() {
        // Every call returns the same shared, already completed future.
        return ImmediateFuture.SuccessfulFuture.NULL_FUTURE;
    }
}
