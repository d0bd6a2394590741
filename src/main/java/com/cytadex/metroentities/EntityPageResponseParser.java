/*
 * Decodes the server's list-of-entities reply for an EntityPageRequest into type/entity pairs held
 * in entities. handleStatusResponse can drop a 410 reply before the superclass sees it, depending
 * on the request's failOnGone flag. onResponse decodes each entry's type first and then the entity
 * with that type, and leaves entities as an empty list when the reply has no entries.
 */
package com.cytadex.metroentities;

import com.cytadex.core.common.util.Converter;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesListResponse;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse;

import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import app.server.ServerIdHolder;

import org.apache.thrift.TBase;

import collections.CollectionUtils;
import collections.ListTransformer;

public class EntityPageResponseParser extends ThriftRequest {

    /**
     * Replaced only when a reply carries entries; until then it is an immutable empty list.
     */
    @NonNull
    public List<Pair<MetroEntityType, ServerIdHolder>> entities = Collections.emptyList();

    public EntityPageResponseParser() {
        super(MVSyncEntitiesListResponse.class);
    }

    @Override
    public final void handleStatusResponse(Request2 request, HttpURLConnection connection, int status, BufferedInputStream in)
            throws IOException, BadResponseException, ServerException {

        // Cast to read failOnGone; passing any request other than an EntityPageRequest throws
        // ClassCastException.
        EntityPageRequest req = (EntityPageRequest) request;

        // A gone (410) response is ignored unless the request asked to fail on it
        if(!req.failOnGone && status == 410) {
            // Skips the superclass status handling, so a 410 without failOnGone is not treated as
            // an error.
            return;
        }

        super.handleStatusResponse(req, connection, status, in);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response)
            throws IOException, BadResponseException, ServerException {

        EntityPageRequest req = (EntityPageRequest) request;
        MVSyncEntitiesListResponse resp = (MVSyncEntitiesListResponse) response;

        List<MVSyncEntityResponse> entityResponses = resp.responses;
        // With no entries there is nothing to decode, and entities keeps its previous value.
        if (CollectionUtils.isEmpty(entityResponses)) {
            return;
        }

        // One entry becomes an immutable one-element list; several entries are converted one by
        // one with the same decoding, each cast to ServerIdHolder, which throws if a decoded
        // entity is of another class.
        if (entityResponses.size() == 1) {
            MVSyncEntityResponse singleEntityResponse = entityResponses.get(0);
            MetroEntityType entityType = AppDeepLinkConverter.decodeSyncItemType(singleEntityResponse.entityType);
            ServerIdHolder entity = (ServerIdHolder) AppDeepLinkConverter.decodeSyncItem(entityType, singleEntityResponse.entity);
            this.entities = Collections.singletonList(new Pair<>(entityType, entity));
        } else {
            this.entities = ListTransformer.transformList(resp.responses, null, (Converter<MVSyncEntityResponse, Pair<MetroEntityType, ServerIdHolder>, RuntimeException>) item -> {
                MetroEntityType type = AppDeepLinkConverter.decodeSyncItemType(item.entityType);
                return new Pair<>(type, (ServerIdHolder) AppDeepLinkConverter.decodeSyncItem(type, item.entity));
            });
        }
    }

}
