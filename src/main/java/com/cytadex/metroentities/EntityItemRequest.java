/*
 * Describes a request for a single metro entity, identified by metro area, revision, entity type
 * and entity id, whose reply is handled by EntityItemResponseParser. The constructor turns its
 * arguments into request parameters and derives a string key from them. The failOnGone flag is
 * kept for the parser, which reads it when the server answers with status 410.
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

public final class EntityItemRequest extends ApiRequest<EntityItemRequest, EntityItemResponseParser> {

    /**
     * Class name, then '#', then a hash combining every constructor argument except the request
     * context and the language, so two requests for the same entity with the same options get
     * equal keys.
     */
    @NonNull
    public final String key;

    public final boolean failOnGone;

    public EntityItemRequest(@NonNull RequestContext requestContext, @NonNull ServerId metroId, long metroRevision, @Nullable String gtfsLanguage, @NonNull MetroEntityType entityType,
                             @NonNull ServerId entityId, boolean resolveReferences, boolean failOnGone) {
        super(requestContext, StringResources.server_path_cdn_server_url, StringResources.api_path_single_metro_entity_item_request_path, false, EntityItemResponseParser.class);

        addIntParam(1, "protocol_version");
        addIntParam(metroId.value, "metro_area_id");
        addLongParam(metroRevision, "metro_revision");
        addIntParam(SyncEntityTypeMapper.toSyncEntityType(entityType).getValue(), "entity_type");
        addIntParam(entityId.value, "entity_id");
        addStringParam("resolve_references", String.valueOf(resolveReferences));

        // The language parameter is sent only for a non-empty language; both null and an empty
        // string leave it out.
        if (!StringUtils2.isNullOrEmpty(gtfsLanguage)) {
            addStringParam("gtfs_lang", gtfsLanguage);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(EntityItemRequest.class.getName()).append("#");
        key = builder.append(
                HashUtils.combine(metroId.value, HashUtils.hashLong(metroRevision), entityType.hashCode(), entityId.value, resolveReferences ? 1 : 0, failOnGone ? 1 : 0)).toString();
        this.failOnGone = failOnGone;
    }

    /**
     * Asks for an octet response and turns off HTTP caching on this connection, matching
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
