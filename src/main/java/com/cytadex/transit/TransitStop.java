package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import java.util.List;

import app.server.ServerIdHolder;

/**
 * A transit stop: where it is, how it is shown, and the lines that call at it.
 */
public class TransitStop implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;
    public final String name;
    public final String code;
    @NonNull
    public final LatLonE6 location;
    public final Image image;
    /** The lines of the stop. */
    @NonNull
    public final List<DbEntityRef<TransitLine>> lineRefs;
    /** The lines of the stop in their display order. */
    @NonNull
    public final List<DbEntityRef<TransitLine>> sequencedLineRefs;
    /** The stop's named platforms and their lines. */
    @NonNull
    public final List<TransitStopPlatform> platforms;

    public TransitStop(@NonNull ServerId serverId, String name, String code, @NonNull LatLonE6 location, Image image,
                       @NonNull List<DbEntityRef<TransitLine>> lineRefs, @NonNull List<DbEntityRef<TransitLine>> sequencedLineRefs,
                       @NonNull List<TransitStopPlatform> platforms) {
        this.serverId = serverId;
        this.name = name;
        this.code = code;
        this.location = location;
        this.image = image;
        this.lineRefs = lineRefs;
        this.sequencedLineRefs = sequencedLineRefs;
        this.platforms = platforms;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransitStop && serverId.equals(((TransitStop) o).serverId);
    }

    @Override
    public int hashCode() {
        return serverId.hashCode();
    }
}
