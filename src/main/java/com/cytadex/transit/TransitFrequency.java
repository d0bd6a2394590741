package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * How often a pattern's trips run. Loaded by id as a metro entity.
 */
public class TransitFrequency implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;

    public TransitFrequency(@NonNull ServerId serverId) {
        this.serverId = serverId;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
