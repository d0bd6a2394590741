package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import java.util.List;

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

    public TransitPattern(@NonNull ServerId serverId, @NonNull List<DbEntityRef<TransitStop>> stopRefs) {
        this.serverId = serverId;
        this.stopRefs = stopRefs;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
