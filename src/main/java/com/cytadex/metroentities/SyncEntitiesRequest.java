/*
 * Sends a batch sync request for metro entities whose ids are grouped by type in an
 * EntityIdsCollection, with replies decoded by SingleEntityResponseParser. The constructor picks
 * one of two server paths from fromIntent and rejects an empty id collection. buildRequestBody
 * later turns the collection into one sub-request per type plus a single flag and stores it as the
 * Thrift body.
 */
package com.cytadex.metroentities;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.RequestParams;
import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesRequest;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityRequest;

import app.sync.mapping.SyncEntityTypeMapper;
import app.request.RequestBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.cytadex.core.common.util.Converter;

import app.resources4.StringResources;

import app.util3.Preconditions2;

import collections.ListTransformer;

/**
 * A request that syncs metro entities by their ids
 */
public final class SyncEntitiesRequest extends RequestBase<SyncEntitiesRequest, SingleEntityResponseParser, MVSyncEntitiesRequest> {

    @NonNull
    public final String source;

    @NonNull
    public final EntityIdsCollection entityIds;

    /**
     * Throws IllegalArgumentException when entityIds holds no types, since buildRequestBody would
     * then produce an empty list of sub-requests.
     */
    public SyncEntitiesRequest(@NonNull RequestContext requestContext, @NonNull String source, @NonNull EntityIdsCollection entityIds, boolean fromIntent) {
        super(requestContext,
                fromIntent ? StringResources.api_path_metro_entities_request_path : StringResources.api_path_migrate_metro_entities_items_request_path,
                true, SingleEntityResponseParser.class);

        Preconditions2.checkNotNullWithMessage(entityIds, "idsCollection");
        if (entityIds.idsByType.isEmpty()) {
            throw new IllegalArgumentException("idsCollection may not be empty!");
        }

        Preconditions2.checkNotNullWithMessage(source, "source");
        this.source = source;
        this.entityIds = entityIds;
    }

    @Override
    public final void addExtraParams(@NonNull RequestParams params) {
        super.addExtraParams(params);
        params.addParam("supplemental_data_state", 2);
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final boolean isSyncRequest() {
        return true;
    }

    @Override
    public final void buildRequestBody() throws IOException, ServerException {
        // Each of the collection's current types becomes one sub-request carrying its ids as plain
        // integer values.
        Set<MetroEntityType> types = Collections.unmodifiableSet(entityIds.idsByType.keySet());
        List<MVSyncEntityRequest> requests = new ArrayList<>(types.size());
        boolean flagLineRdsResults = false;

        for (MetroEntityType type : types) {
            MVSyncEntityRequest request = new MVSyncEntityRequest(SyncEntityTypeMapper.toSyncEntityType(type));
            Set<ServerId> ids = entityIds.getIds(type);
            request.ids = ListTransformer.transformSet(ids, null, (Converter<ServerId, Integer, RuntimeException>) id -> id.value);
            requests.add(request);

            // The flag ends up true if any type in the collection was flagged. Example: unflagged
            // stops plus flagged patterns give two sub-requests and a true flag.
            flagLineRdsResults |= entityIds.flaggedTypes.contains(type);
        }

        MVSyncEntitiesRequest body = new MVSyncEntitiesRequest(requests, flagLineRdsResults);
        body.source = source;

        // The body is stored in the inherited field before the superclass step runs, so the field
        // already holds it when that step is reached.
        thriftRequest = body;

        super.buildRequestBody();
    }
}
