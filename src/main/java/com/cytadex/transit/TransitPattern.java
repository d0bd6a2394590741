package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.server.ServerIdHolder;

/**
 * A stop pattern of a line: the stops its trips call at, in order. Loaded by id as a metro entity.
 */
public class TransitPattern implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;

    /** The pattern's stops in calling order. */
    @NonNull
    public final List<DbEntityRef<TransitStop>> stopRefs;

    /** Each stop of the pattern by its id, with its index in stopRefs (the first, for a stop called at twice). */
    @NonNull
    public final Map<ServerId, Integer> stopIndexes = new HashMap<>();

    public TransitPattern(@NonNull ServerId serverId, @NonNull List<DbEntityRef<TransitStop>> stopRefs) {
        this.serverId = serverId;
        this.stopRefs = stopRefs;
        for (int i = stopRefs.size() - 1; i >= 0; i--) {
            stopIndexes.put(stopRefs.get(i).getServerId(), i);
        }
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
