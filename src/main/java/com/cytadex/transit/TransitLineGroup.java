package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.Color;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import java.util.List;

import app.server.ServerIdHolder;

/**
 * A group of lines run by one agency under one number, e.g. both directions of a bus line.
 */
public class TransitLineGroup implements ServerIdHolder {

    @NonNull
    public final ServerId serverId;
    @NonNull
    public final DbEntityRef<TransitAgency> agency;
    public final String shortName;
    @NonNull
    public final List<TransitLine> lines;
    /** The group's colour in day and in night mode; null where the metro gives none. */
    public Color dayColor;
    public Color nightColor;

    public TransitLineGroup(@NonNull ServerId serverId, @NonNull DbEntityRef<TransitAgency> agency, String shortName,
                            @NonNull List<TransitLine> lines) {
        this.serverId = serverId;
        this.agency = agency;
        this.shortName = shortName;
        this.lines = lines;
        for (TransitLine line : lines) {
            line.lineGroup = this;
        }
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    /** The line of the group with the given id, or null. */
    public TransitLine getLine(@NonNull ServerId lineId) {
        for (TransitLine line : lines) {
            if (line.serverId.equals(lineId)) {
                return line;
            }
        }
        return null;
    }
}
