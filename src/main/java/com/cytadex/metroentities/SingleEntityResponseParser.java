/*
 * Decodes a single sync entity reply, first its type and then the entity using that type.
 */
package com.cytadex.metroentities;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse;

import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

public class SingleEntityResponseParser extends ThriftRequest {

    /**
     * Both fields stay null until onResponse runs.
     */
    public MetroEntityType entityType;

    public Object entity;

    public SingleEntityResponseParser() {
        super(MVSyncEntityResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response)
            throws IOException, BadResponseException, ServerException {
        // Only a SyncEntitiesRequest is accepted; any other request class makes the cast throw
        // ClassCastException.
        SyncEntitiesRequest req = (SyncEntitiesRequest) request;
        MVSyncEntityResponse resp = (MVSyncEntityResponse) response;

        this.entityType = AppDeepLinkConverter.decodeSyncItemType(resp.entityType);
        this.entity = AppDeepLinkConverter.decodeSyncItem(entityType, resp.entity);
    }

}
