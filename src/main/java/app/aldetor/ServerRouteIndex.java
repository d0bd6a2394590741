/*
 * Pairs schedule items grouped by server id with a timestamp, and exposes the map only through a
 * read-only view.
 */
package app.aldetor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.cytadex.network.model.ServerId;

import app.schedule.ScheduleItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ServerRouteIndex {
    @NonNull
    public final Map<ServerId, List<ScheduleItem>> routesByServerId;
    public final long timestamp;

    public ServerRouteIndex(@NonNull ArrayMap routes, long timestamp) {
        // The view wraps the passed map without copying it, so later changes to that ArrayMap
        // still show through.
        routesByServerId = Collections.unmodifiableMap(routes);
        this.timestamp = timestamp;
    }
}
