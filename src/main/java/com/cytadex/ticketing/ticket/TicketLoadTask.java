/*
 * Runs one of two background loads chosen by kind, with its inputs passed in three untyped slots
 * whose meaning depends on kind. Kind 0 casts them to a request context, a metro context and an
 * itinerary id, and returns the itinerary from the default store. Any other kind treats them as a
 * QR code activator, a context and a collection of agency ids, and returns a sorted list built
 * from each agency's entry in the activator's line index.
 */
package com.cytadex.ticketing.ticket;

import android.content.Context;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;

import collections.CollectionUtils;
import collections.ListTransformer;
import camera.surface.DispatchingCallback;
import itinerary.store.ItineraryStore;
import app.resources4.MetroContext;
import app.crypto.adapters.MotQrCodeActivator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A {@link Callable} running one of two background loads, selected by {@code kind}.
 */
public final class TicketLoadTask implements Callable<Object> {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The arguments must match the types the chosen kind casts them to, or call throws
     * ClassCastException.
     */
    public TicketLoadTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object call() throws Exception {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                RequestContext requestContext = (RequestContext) first;
                MetroContext metroContext = (MetroContext) second;
                String itineraryId = (String) third;
                return ItineraryStore.DEFAULT.getItinerary(requestContext, metroContext, itineraryId);
            default:
                MotQrCodeActivator motQrCodeActivator = (MotQrCodeActivator) first;
                Context context = (Context) second;
                Collection<ServerId> agencyIds = (Collection) third;
                // The line index lookup is given the application context, not the context that was
                // passed in.
                Context applicationContext = context.getApplicationContext();
                List arrayList = new ArrayList();
                for (ServerId agencyId : agencyIds) {
                    // Index keys are "line_id_" followed by the agency id value. Agencies with no
                    // entry or an empty list add nothing.
                    String str = "line_id_" + agencyId.value;
                    List list = (List) motQrCodeActivator.getLineIndex(applicationContext).get(str);
                    if (!CollectionUtils.isEmpty(list)) {
                        ListTransformer.transformInto(list, null, new DispatchingCallback(agencyId, 12), arrayList);
                    }
                }
                // Sorts by the elements' natural order, so the transformed elements must be
                // Comparable.
                Collections.sort(arrayList);
                return arrayList;
        }
    }

}
