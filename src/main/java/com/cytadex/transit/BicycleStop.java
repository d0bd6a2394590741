package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * A bicycle rental station. Loaded by id as a metro entity.
 */
public class BicycleStop implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;

    public BicycleStop(@NonNull ServerId serverId) {
        this.serverId = serverId;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
