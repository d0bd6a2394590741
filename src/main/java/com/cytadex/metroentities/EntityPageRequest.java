/*
 * Describes a request for one page of metro entities of a single type, answered through
 * EntityPageResponseParser. It sends the same metro, revision, type and language parameters as the
 * single-item request, but in place of an entity id it passes lastSeenEntityId as from_entity_id
 * and entitiesCount as entities_count.
 */
package com.cytadex.metroentities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;

import java.io.IOException;
import java.net.HttpURLConnection;

import app.request.ApiRequest;
import app.sync.mapping.SyncEntityTypeMapper;

import app.resources4.StringResources;

import app.util3.StringUtils2;

import hashing.HashUtils;

public final class EntityPageRequest extends ApiRequest<EntityPageRequest, EntityPageResponseParser> {

    /**
     * Read by EntityPageResponseParser to decide whether a 410 reply is passed on to the
     * superclass or dropped.
     */
    public final boolean failOnGone;

    public EntityPageRequest(@NonNull RequestContext requestContext, @NonNull ServerId metroId, long metroRevision, @Nullable String gtfsLanguage, @NonNull MetroEntityType entityType,
                             int lastSeenEntityId, int entitiesCount, boolean resolveReferences, boolean failOnGone) {
        super(requestContext, StringResources.server_path_cdn_server_url, StringResources.api_path_single_metro_entity_page_request_path, false, EntityPageResponseParser.class);

        addIntParam(1, "protocol_version");
        addIntParam(metroId.value, "metro_area_id");
        addLongParam(metroRevision, "metro_revision");
        addIntParam(SyncEntityTypeMapper.toSyncEntityType(entityType).getValue(), "entity_type");
        addIntParam(lastSeenEntityId, "from_entity_id");
        addIntParam(entitiesCount, "entities_count");
        addStringParam("resolve_references", String.valueOf(resolveReferences));

        // gtfs_lang is added only for a non-null, non-empty language.
        if (!StringUtils2.isNullOrEmpty(gtfsLanguage)) {
            addStringParam("gtfs_lang", gtfsLanguage);
        }

        HashUtils.combine(metroId.value, HashUtils.hashLong(metroRevision), entityType.hashCode(), lastSeenEntityId, entitiesCount, resolveReferences ? 1 : 0, failOnGone ? 1 : 0);
        this.failOnGone = failOnGone;
    }

    /**
     * Asks for an octet response and turns off HTTP caching on this connection, in line with
     * isCacheable returning false.
     */
    @Override
    public final void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        super.configureConnection(connection);
        connection.setRequestProperty("Accept", "application/octet");
        connection.setUseCaches(false);
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}
