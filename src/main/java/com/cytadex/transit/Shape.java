package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * The shape of a trip's path. Loaded by id as a metro entity.
 */
public class Shape implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;

    public Shape(@NonNull ServerId serverId) {
        this.serverId = serverId;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
