/*
 * Cancellation handle tied to one polyline token, with a nullable slot for marker items. cancel
 * only sets a volatile flag, so other threads see it. It ignores mayInterruptIfRunning and returns
 * true on every call, even a repeated one.
 */
package app.map.direction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.async.cancel.Cancelable;

import app.map.layer.MarkerZoomItem;

import app.util3.Preconditions2;

public final class PolylineCancelable implements Cancelable {

    @Nullable
    public ArrayList<MarkerZoomItem> markers;

    /**
     * The polyline token this task belongs to.
     */
    @NonNull
    public final Object polylineToken;

    /**
     * Indicates whether this task is cancelled or not.
     */
    public volatile boolean cancelled;

    public PolylineCancelable(@NonNull Object polylineToken) {
        Preconditions2.checkNotNullWithMessage(polylineToken, "polylineToken");
        this.polylineToken = polylineToken;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }
}
