package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * One line (one direction) of a line group.
 */
public class TransitLine implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;
    /** Set by the group that holds the line. */
    TransitLineGroup lineGroup;

    public TransitLine(@NonNull ServerId serverId) {
        this.serverId = serverId;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    /** The group the line belongs to. */
    public TransitLineGroup getLineGroup() {
        return lineGroup;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransitLine && serverId.equals(((TransitLine) o).serverId);
    }

    @Override
    public int hashCode() {
        return serverId.hashCode();
    }
}
