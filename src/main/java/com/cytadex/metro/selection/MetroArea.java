package com.cytadex.metro.selection;

import androidx.annotation.NonNull;

import app.server.ServerIdHolder;

import com.cytadex.network.model.ServerId;

/**
 * A metro the app serves, as the server names it (the find-metro and metro-areas-by-id answers):
 * its server id and its name.
 */
public final class MetroArea implements ServerIdHolder {

    @NonNull
    public final ServerId id;

    @NonNull
    public final String name;

    public MetroArea(@NonNull ServerId id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return id;
    }
}
