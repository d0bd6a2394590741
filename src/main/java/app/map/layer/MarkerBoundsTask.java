/*
 * Loads a list of marker icons through BatchImageLoader and completes the given
 * TaskCompletionSource. It completes with the bounds MapStyles computes over the loaded images, or
 * with an empty Rect if loading fails.
 */
package app.map.layer;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.cytadex.image.BatchImageLoader;
import com.cytadex.map.MapStyles;
import com.cytadex.fentetix.CytadexFenteTixActivity;

import java.util.HashMap;
import java.util.List;

import app.marker.MarkerIcon;

public final class MarkerBoundsTask extends BatchImageLoader<MarkerIcon> {

    public final TaskCompletionSource resultSource;

    public MarkerBoundsTask(CytadexFenteTixActivity activity, LifecycleOwner lifecycleOwner, List list, TaskCompletionSource taskCompletionSource) {
        super(activity, lifecycleOwner, list);
        this.resultSource = taskCompletionSource;
    }

    @Override
    public final void onLoadFailed() {
        // trySetResult ignores any completion after the first, so whichever callback fires first
        // decides the result.
        this.resultSource.trySetResult(new Rect());
    }

    @Override
    public final void onImagesLoaded(@NonNull HashMap hashMap, boolean allLoaded) {
        // Bounds are computed even when allLoaded is false, using only the images present in the
        // map.
        this.resultSource.trySetResult(MapStyles.computeBounds(hashMap.values()));
    }
}
