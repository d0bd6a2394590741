/*
 * Request type that carries an MVEmptyRequest and yields a MigrationInfo. Its constructor passes
 * every argument unchanged to RequestBase.
 */
package app.onboarding;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;

public final class EmptyRequestTask extends RequestBase<EmptyRequestTask, MigrationInfo, MVEmptyRequest> {
    public EmptyRequestTask(RequestContext context, int type, int objectType, boolean internal, Class<MigrationInfo> clazz) {
        super(context, type, objectType, internal, clazz);
    }
}
