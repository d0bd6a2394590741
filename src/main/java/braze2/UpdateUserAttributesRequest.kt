/*
 * Builds the secured app-server request that updates user attributes. The init block turns the
 * app's attributes into the protocol message and stores it as thriftRequest.
 */
package braze2

import app.request.RequestBase
import braze.BrazeUpdateUserAttributes
import com.cytadex.app.StringResourceIds
import com.cytadex.app.braze.model.BrazeUpdateUserAttributesReason
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.braze.MVUpdateUserAttributesRequest
import com.telmezo.cytadex.protocol.kinesis.MVBrazeUpdateUserAttributes
import com.telmezo.cytadex.protocol.kinesis.MVBrazeUpdateUserAttributesReason

class UpdateUserAttributesRequest(context: RequestContext,
                                  attributes: BrazeUpdateUserAttributes) : RequestBase<UpdateUserAttributesRequest, UpdateUserAttributesResponse, MVUpdateUserAttributesRequest>(context, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_braze_update_attributes, true, UpdateUserAttributesResponse::class.java) {
    init {
        // Maps each app reason to the protocol reason of the same name. This when has no else
        // branch, so a new reason added to the app type stops compilation until it is mapped here.
        val reason: MVBrazeUpdateUserAttributesReason? = when (attributes.reason) {
            BrazeUpdateUserAttributesReason.PERIODIC_SYNC -> MVBrazeUpdateUserAttributesReason.PERIODIC_SYNC
            BrazeUpdateUserAttributesReason.DEVICE_ID_CHANGED -> MVBrazeUpdateUserAttributesReason.DEVICE_ID_CHANGED
            BrazeUpdateUserAttributesReason.BRAZE_UNIQUE_ID_CHANGED -> MVBrazeUpdateUserAttributesReason.BRAZE_UNIQUE_ID_CHANGED
        }
        val brazeAttributes = MVBrazeUpdateUserAttributes(reason, attributes.brazeUniqueId)
        // The old unique id is copied only when present; otherwise the field stays unset.
        attributes.oldBrazeUniqueId?.let { brazeAttributes.oldBrazeAliasUniqueId = it }
        this.thriftRequest = MVUpdateUserAttributesRequest(brazeAttributes)
    }
}
