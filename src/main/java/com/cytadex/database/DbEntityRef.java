package com.cytadex.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitPattern;
import com.cytadex.transit.BicycleStop;
import com.cytadex.transit.TransitStop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.server.ServerIdHolder;
import serialization.ReadableSource;
import serialization.ValueSerializer;
import serialization.WritableTarget;

/**
 * A reference to a metro entity by its server id. It starts unresolved, or resolved when made from
 * the entity itself, and is resolved later by handing it the entity.
 */
public final class DbEntityRef<T> {

    /** Writes a line reference as its server id; reads it back unresolved. */
    public static final ValueSerializer<DbEntityRef<TransitLine>> TRANSIT_LINE_REF_CODER = serverIdCoder();

    /** Writes a stop reference as its server id; reads it back unresolved. */
    public static final ValueSerializer<DbEntityRef<TransitStop>> TRANSIT_STOP_REF_CODER = serverIdCoder();

    /** Writes a bicycle stop reference as its server id; reads it back unresolved. */
    public static final ValueSerializer<DbEntityRef<BicycleStop>> BICYCLE_STOP_REF_CODER = serverIdCoder();

    /** Writes a pattern reference as its server id; reads it back unresolved. */
    public static final ValueSerializer<DbEntityRef<TransitPattern>> TRANSIT_PATTERN_REF_CODER = serverIdCoder();

    /** Writes a reference as its server id; reads it back unresolved. */
    private static <T> ValueSerializer<DbEntityRef<T>> serverIdCoder() {
        return new ValueSerializer<DbEntityRef<T>>() {
            @Override
            public void write(DbEntityRef<T> value, WritableTarget target) throws IOException {
                target.writeInt(value.serverId.value);
            }

            @Override
            public DbEntityRef<T> read(ReadableSource source) throws IOException {
                return new DbEntityRef<>(new ServerId(source.readInt()), null);
            }
        };
    }

    @NonNull
    public final ServerId serverId;
    @Nullable
    private T entity;

    public DbEntityRef(@NonNull ServerId serverId, @Nullable T entity) {
        this.serverId = serverId;
        this.entity = entity;
    }

    @NonNull
    private static <T extends ServerIdHolder> DbEntityRef<T> resolved(@NonNull T entity) {
        return new DbEntityRef<>(entity.getServerId(), entity);
    }

    @NonNull
    public static DbEntityRef<TransitStop> newTransitStopRef(@NonNull ServerId stopId) {
        return new DbEntityRef<>(stopId, null);
    }

    @NonNull
    public static DbEntityRef<TransitStop> newTransitStopRef(@NonNull TransitStop stop) {
        return resolved(stop);
    }

    @NonNull
    public static DbEntityRef<TransitLine> newTransitLineRef(@NonNull ServerId lineId) {
        return new DbEntityRef<>(lineId, null);
    }

    @NonNull
    public static DbEntityRef<TransitLine> newTransitLineRef(@NonNull TransitLine line) {
        return resolved(line);
    }

    @NonNull
    public static DbEntityRef<TransitAgency> newAgencyRef(@NonNull ServerId agencyId) {
        return new DbEntityRef<>(agencyId, null);
    }

    @NonNull
    public static DbEntityRef<TransitAgency> newAgencyRef(@NonNull TransitAgency agency) {
        return resolved(agency);
    }

    /** The resolved entities of the refs, in order; unresolved refs are skipped. */
    @NonNull
    public static <T> List<T> getEntities(@NonNull List<DbEntityRef<T>> refs) {
        List<T> entities = new ArrayList<>(refs.size());
        for (DbEntityRef<T> ref : refs) {
            if (ref.entity != null) {
                entities.add(ref.entity);
            }
        }
        return entities;
    }

    @NonNull
    public ServerId getServerId() {
        return serverId;
    }

    /** The entity, or null while the ref is unresolved. */
    @Nullable
    public T get() {
        return entity;
    }

    public boolean isResolved() {
        return entity != null;
    }

    public void resolveTo(@NonNull T entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DbEntityRef && serverId.equals(((DbEntityRef<?>) o).serverId);
    }

    @Override
    public int hashCode() {
        return serverId.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "DbEntityRef[" + serverId + (entity != null ? ", resolved]" : "]");
    }
}
