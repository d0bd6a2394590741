package com.cytadex.ticketing.ticket;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import collections.CollectionUtils;
import hashing.HashUtils;
import collections.ListTransformer;
import keys.KeyBuilder;
import logging.Logger;
import app.dispatch.ConverterCallbacks;
import refresh.RefreshRequest;
import refresh.RefreshResponse;
import app.request.CytadexAppContext;
import app.util4.AbstractRequest;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * This class helps {@link TicketDetailsActivity} to detect tickets that requires refresh and refresh them.<br>
 */
public abstract class TicketRefreshHelper extends AbstractRequest {

    /**
     * The ticket statuses which should be refreshed automatically.
     */
    @NonNull
    public static final EnumSet<Ticket.Status> AUTO_REFRESH_STATUSES = EnumSet.of(Ticket.Status.ISSUING_IN_PROGRESS, Ticket.Status.VALID_AUTO_MANAGED);

    @NonNull
    public final TicketDetailsActivity activity;

    /**
     * A {@link CollectionHashMap} which store active tickets (to be refreshed) in a provider grouping scale.
     */
    @NonNull
    public final CollectionHashMap.HashSetHashMap<ServerId, Ticket> ticketsByProvider = new CollectionHashMap.HashSetHashMap<>();

    /**
     * A {@link CollectionHashMap} which store observers in an owner grouping scale.
     */
    @NonNull
    public final CollectionHashMap.HashSetHashMap<LifecycleOwner, TicketRefreshObserver> observersByOwner = new CollectionHashMap.HashSetHashMap<>();

    public TicketRefreshHelper(@NonNull TicketDetailsActivity activity) {
        super(TimeUnit.SECONDS.toMillis(5L));
        this.activity = activity;
    }

    /**
     * Send refresh requests.
     */
    @Override
    public final void runTask() {
        Context context = this.activity.getApplicationContext();
        CytadexAppContext appContext = CytadexAppContext.get(context);
        RequestContext requestContext = appContext.getRequestContext();
        RequestOptions options = appContext.getRequestOptions();
        // Each refresh asks for fresh statuses instead of a cached response.
        options.bypassCache = true;

        // One request per provider, carrying all of that provider's registered ticket ids.
        for (Map.Entry<ServerId, HashSet<Ticket>> entry : this.ticketsByProvider.entrySet()) {
            ServerId providerId = entry.getKey();

            HashSet<Ticket> tickets = entry.getValue();
            ArrayList<TicketId> ticketIds = ListTransformer.transform(tickets, null, new ConverterCallbacks(25));
            // Providers whose id list converts to empty send no request.
            if (CollectionUtils.isEmpty(ticketIds)) continue;

            Logger.debug("TicketRefreshHelper", "Refresh: providerId=%s, tickets=%s", providerId, CollectionUtils.describeCollection(ticketIds));

            RefreshRequest request = new RefreshRequest(requestContext, providerId, ticketIds);
            // Request key: the request class name, "#" and the hash of the request key data
            StringBuilder builder = new StringBuilder();
            KeyBuilder.appendClassName(RefreshRequest.class, builder, "#");
            appContext.submit(builder.append(HashUtils.hashOf(request.requestKey)).toString(), request, options, this.statusListener);
        }
    }

    /**
     * Listens to refresh responses and reports the tickets whose status has changed.
     */
    @NonNull
    public final androidx.room.h_2 statusListener = new androidx.room.h_2(0) {

        @Override
        public final void a(Request2 request, Response2 response) {
            Map<String, Ticket.Status> statusByTicketId = ((RefreshResponse) response).statusByTicketId;
            Logger.debug("TicketRefreshHelper", "onTicketStatusUpdate: %s", CollectionUtils.describeMap(statusByTicketId));

            // Each ticket whose reported status differs from its own triggers
            // onTicketStatusChanged and is removed, so it is no longer refreshed. Tickets missing
            // from the response or unchanged stay registered.
            for (CollectionHashMap.PairIterator it = ticketsByProvider.new PairIterator(); it.hasNext(); ) {
                Ticket ticket = (Ticket) ((ImmutablePair) it.next()).second;
                Ticket.Status status = statusByTicketId.get(ticket.ref.id);
                if ((status != null) && !status.equals(ticket.status)) {
                    onTicketStatusChanged();
                    it.remove();
                }
            }
        }

        @Override
        public final void c(Request2 request, boolean isHardError) {
            // retry is false, so this schedules the next refresh instead of sending one now, or
            // stops if no ticket remains.
            updateRefreshState(false);
        }
    };

    /**
     * Unregistering a {@link Ticket} from the active {@link Ticket} list.
     *
     * @param ticket The {@link Ticket} to unregister.
     */
    public final void unregisterTicket(@NonNull Ticket ticket) {
        Logger.debug("TicketRefreshHelper", "unregisterTicket: %s", ticket.label);

        ServerId agencyId = ticket.ref.providerId;
        // Only an actual removal updates the state; unregistering a ticket that is not registered
        // does nothing.
        if (this.ticketsByProvider.removeValue(agencyId, ticket)) {
            this.updateRefreshState(false);
        }
    }

    /**
     * Called once for each refreshed ticket whose status differs from its current one.
     */
    public abstract void onTicketStatusChanged();

    /**
     * Stops refreshing when no ticket is registered; otherwise refreshes now if {@code retry} is set,
     * or schedules the next refresh.
     *
     * @param retry Whether to trigger a new refresh request now.
     */
    public final void updateRefreshState(boolean retry) {
        // No registered tickets means nothing to refresh, so periodic runs stop.
        if (this.ticketsByProvider.isEmpty()) {
            this.stop();
            return;
        }

        if (retry) {
            this.runNow();
        } else {
            this.schedule();
        }
    }

    /**
     * An Observer class which is responsible for registering the associated ticket into and out of the refreshed ticket list accordingly.
     */
    public static final class TicketRefreshObserver implements DefaultLifecycleObserver {

        @NonNull
        public final TicketRefreshHelper refreshHelper;
        @NonNull
        public final Ticket ticket;

        public TicketRefreshObserver(TicketDetailsActivity.RefreshHelper refreshHelper, Ticket ticket) {
            Preconditions2.checkNotNullWithMessage(refreshHelper, "refreshHelper");
            this.refreshHelper = refreshHelper;
            this.ticket = ticket;
        }

        @Override
        public final void onStart(@NonNull LifecycleOwner owner) {
            TicketRefreshHelper helper = this.refreshHelper;
            Ticket ticket = this.ticket;
            // Only statuses in AUTO_REFRESH_STATUSES are registered, judged when the owner starts.
            if (AUTO_REFRESH_STATUSES.contains(ticket.status)) {
                Logger.debug("TicketRefreshHelper", "registerTicket: %s", ticket.label);
                // addValue is true only for a new pair, so a ticket that is already registered
                // does not trigger an immediate extra refresh.
                if (helper.ticketsByProvider.addValue(ticket.ref.providerId, ticket)) {
                    helper.updateRefreshState(true);
                }
            }
        }

        @Override
        public final void onStop(@NonNull LifecycleOwner owner) {
            // Unregisters regardless of status; the owner's next start registers the ticket again
            // if its status still qualifies.
            this.refreshHelper.unregisterTicket(this.ticket);
        }
    }

}
