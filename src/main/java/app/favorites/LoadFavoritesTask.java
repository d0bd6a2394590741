/*
 * Attaches five observers, one per favourites stream, when the task runs. observeForever is not
 * tied to a lifecycle, so each observer stays attached until removeObserver is called with it.
 */
package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Callable;

/**
 * Starts observing each favorites stream with its observer. LiveData may only be observed on the
 * main thread, so FavoritesProvider.load() runs this task there.
 */
public final class LoadFavoritesTask implements Callable<Void> {
    public final LiveData locationsLiveData;
    public final Observer locationsObserver;
    public final LiveData lineGroupsLiveData;
    public final Observer lineGroupsObserver;
    public final LiveData frequentLineGroupsLiveData;
    public final Observer frequentLineGroupsObserver;
    public final LiveData stopsLiveData;
    public final Observer stopsObserver;
    public final LiveData routesLiveData;
    public final Observer routesObserver;

    /**
     * Each LiveData is paired with the observer passed right after it.
     */
    public LoadFavoritesTask(LiveData locationsLiveData, Observer locationsObserver, LiveData lineGroupsLiveData, Observer lineGroupsObserver, LiveData frequentLineGroupsLiveData, Observer frequentLineGroupsObserver, LiveData stopsLiveData, Observer stopsObserver, LiveData routesLiveData, Observer routesObserver) {
        this.locationsLiveData = locationsLiveData;
        this.locationsObserver = locationsObserver;
        this.lineGroupsLiveData = lineGroupsLiveData;
        this.lineGroupsObserver = lineGroupsObserver;
        this.frequentLineGroupsLiveData = frequentLineGroupsLiveData;
        this.frequentLineGroupsObserver = frequentLineGroupsObserver;
        this.stopsLiveData = stopsLiveData;
        this.stopsObserver = stopsObserver;
        this.routesLiveData = routesLiveData;
        this.routesObserver = routesObserver;
    }

    /**
     * The fields are raw types, so the compiler does not check that each observer accepts its
     * stream's values. A mismatched pair fails with a ClassCastException only when a value is
     * delivered.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Void call() {
        // A stream that already holds a value hands it to its observer during this call. Observers
        // of already-filled streams therefore run in this order: locations, line groups, frequent
        // line groups, stops, routes.
        this.locationsLiveData.observeForever(this.locationsObserver);
        this.lineGroupsLiveData.observeForever(this.lineGroupsObserver);
        this.frequentLineGroupsLiveData.observeForever(this.frequentLineGroupsObserver);
        this.stopsLiveData.observeForever(this.stopsObserver);
        this.routesLiveData.observeForever(this.routesObserver);
        return null;
    }
}
