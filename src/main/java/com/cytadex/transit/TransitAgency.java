package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * A transit agency and the transit type of its lines.
 */
public class TransitAgency implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;
    public final String name;
    public final Image image;
    @NonNull
    public final DbEntityRef<TransitType> type;

    public TransitAgency(@NonNull ServerId serverId, String name, Image image, @NonNull DbEntityRef<TransitType> type) {
        this.serverId = serverId;
        this.name = name;
        this.image = image;
        this.type = type;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }
}
