package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * One segment of a line's shape. Loaded by id as a metro entity.
 */
public class ShapeSegment implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;

    public ShapeSegment(@NonNull ServerId serverId) {
        this.serverId = serverId;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
