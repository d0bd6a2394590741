package com.cytadex.map.items;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.util.Objects;

import app.util3.Preconditions2;

/**
 * An entity shown on the map, such as a stop: its type, its server id and its location. Items are
 * equal when type and id are, so sets of items find the same item loaded twice.
 */
public final class MapItem {

    /** What an item is; each type is loaded from its own service path. */
    public enum Type {
        STOP(R.string.api_path_metro_preloaded_stop_map_items_path);

        private final int serviceNameResourceId;

        Type(int serviceNameResourceId) {
            this.serviceNameResourceId = serviceNameResourceId;
        }

        public int getServiceNameResourceId() {
            return serviceNameResourceId;
        }
    }

    @NonNull
    public final Type type;

    @NonNull
    public final ServerId serverId;

    @NonNull
    public final LatLonE6 location;

    public MapItem(@NonNull Type type, @NonNull ServerId serverId, @NonNull LatLonE6 location) {
        Preconditions2.checkNotNullWithMessage(type, "type");
        Preconditions2.checkNotNullWithMessage(serverId, "serverId");
        Preconditions2.checkNotNullWithMessage(location, "location");
        this.type = type;
        this.serverId = serverId;
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapItem)) return false;
        MapItem that = (MapItem) o;
        return type == that.type && serverId.equals(that.serverId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, serverId);
    }

    @Override
    public String toString() {
        return "MapItem{type=" + type + ", serverId=" + serverId + ", location=" + location + '}';
    }
}
