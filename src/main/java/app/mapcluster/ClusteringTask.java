/*
 * Runs Clusterer.cluster off the main thread and hands the per-zoom results back to the owning
 * ClusterManager. doInBackground logs the item count and the elapsed time around the clustering.
 * onPostExecute removes this task from the owner's clustering tasks and, when the map fragment
 * still has a context, starts a ClusterImagesLoadTask over every item of every level and records
 * it in the owner's image load tasks.
 */
package app.mapcluster;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import app.async.cancel.CancelableAsyncTask;

import com.cytadex.core.model.image.PersistentImageRef;
import com.cytadex.map.MapFragment;

import java.util.Collection;
import java.util.HashSet;

import logging.Logger;

import app.context.ComponentContextWrapper;

/**
 * Asynchronous task that takes care of clustering the non-clustered {@link MapItem2}s in the current {@link MapFragment}.
 */
public final class ClusteringTask extends CancelableAsyncTask {
    // region Fields

    public final Collection nonClusteredItems;

    public final ComponentContextWrapper context;

    public final Clusterer.Projection2 projection;

    /**
     * Lowest zoom built by Clusterer; levels exist for every zoom from here up to
     * maxClusteredZoom, both ends included.
     */
    public final int minClusteredZoom;

    /**
     * The level at this zoom holds the unclustered items exactly as given.
     */
    public final int maxClusteredZoom;

    public final PersistentImageRef imageRef;

    public final MapFragment.ClusterManager owner;
    // endregion

    // region Constructors

    public ClusteringTask(Collection nonClusteredItems, ComponentContextWrapper context, Clusterer.Projection2 projection, int minClusteredZoom, int maxClusteredZoom, PersistentImageRef imageRef, MapFragment.ClusterManager owner) {
        this.nonClusteredItems = nonClusteredItems;
        this.context = context;
        this.projection = projection;
        this.minClusteredZoom = minClusteredZoom;
        this.maxClusteredZoom = maxClusteredZoom;
        this.imageRef = imageRef;
        this.owner = owner;
    }

    // endregion

    // region AsyncTask

    @Override
    public final Object doInBackground(Object... params) {
        Logger.debug("ClusteringAlgorithm", "Clustering " + this.nonClusteredItems.size() + " items");
        long start = SystemClock.elapsedRealtime();
        try {
            // The finally block makes the timing log run even when clustering throws.
            return Clusterer.cluster(this.context, this.nonClusteredItems, this.projection, this.minClusteredZoom, this.maxClusteredZoom, this.imageRef);
        } finally {
            Logger.debug("ClusteringAlgorithm", "Done (" + (SystemClock.elapsedRealtime() - start) + "ms)");
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The SparseArray returned by doInBackground, keyed by zoom level, each value a collection
        // of items and clusters.
        SparseArray levels = (SparseArray) result;
        MapFragment.ClusterManager owner = this.owner;
        // Done before the context check, so a finished task is unlisted even when the fragment no
        // longer has a context.
        owner.clusteringTasks.tasks.remove(this);
        Context context = owner.mapFragment.getContext();
        if (context == null) {
            return;
        }
        MapFragment fragment = owner.mapFragment;
        // A set merges repeated items, since an item left unclustered is carried as the same
        // object into each lower level.
        HashSet allItems = new HashSet<>();
        for (int i = 0; i < levels.size(); i++) {
            allItems.addAll((Collection) levels.valueAt(i));
        }
        // Requires the fragment's context to be a ComponentContextWrapper, or the cast throws
        // ClassCastException.
        MapFragment.ClusterImagesLoadTask loadTask = new MapFragment.ClusterImagesLoadTask((ComponentContextWrapper) context, fragment, owner, allItems, levels);
        loadTask.start();
        owner.imageLoadTasks.tasks.add(loadTask);
    }

    // endregion
}
