/*
 * Task whose work depends on kind, with two stored objects whose meaning changes with it. Kind 0
 * removes a frequent line group for the given metro and returns null. Kind 1 pushes a request
 * context to the nearby-stops listener if one is present. Any other kind returns the distance
 * between two coordinates.
 */
package com.cytadex.app.home.lines.favorites;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.domain.favorites.frequentlinegroups.RemoveFrequentLineGroupSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;

import app.util4.GeoDistanceUtils;

import java.util.concurrent.Callable;

import app.resources4.MetroContext;

import nearbylisteners.NearbyStopsController;
import nearbylisteners.NearbyStopsListener;

import nearbystops.NearbyStopsManager;

public final class FavoriteLinesTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FavoriteLinesTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException {
        switch(this.kind) {
            case 0:
                FavoriteLinesFragment.FrequentLineGroupSection section = (FavoriteLinesFragment.FrequentLineGroupSection) this.first;
                ServerId metroId = ((MetroContext) this.second).metroInfo.serverId;
                // Both ids go as decimal strings, e.g. metro id 12 and group id 305 become "12"
                // and "305".
                RemoveFrequentLineGroupSyncUseCase.execute(section.fragment.requireContext(), Integer.toString(metroId.id),
                        Integer.toString(section.lineGroup.id));
                return null;
            case 1:
                NearbyStopsManager nearbyStopsView = (NearbyStopsManager) this.first;
                RequestContext requestContext = (RequestContext) this.second;
                NearbyStopsListener nearbyStopsCallback = (NearbyStopsController) nearbyStopsView.listenerRef.get();
                // Skips the update when the reference holds no listener, so a missing listener is
                // not an error.
                if (nearbyStopsCallback != null) {
                    nearbyStopsCallback.update(requestContext.context);
                }
                return null;
            default:
                LatLonE6 source = (LatLonE6) this.first;
                LatLonE6 destination = (LatLonE6) this.second;
                return GeoDistanceUtils.computeDistance(source, destination);
        }
    }
}
