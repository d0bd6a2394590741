/*
 * Server request for a metro's agency configurations: it targets the CDN server path with the
 * agency config API path and parses replies with MetroAgenciesConfigResponse.
 */
package app.history2

import android.content.Context
import app.resources4.MetroContext
import app.resources4.StringResources
import com.cytadex.commons.request.Request2

class MetroAgenciesConfigRequest(
    context: Context,
    val metroContext: MetroContext,
) : Request2<MetroAgenciesConfigRequest, MetroAgenciesConfigResponse>(
    context,
    StringResources.server_path_cdn_server_url,
    StringResources.api_path_get_metro_agencies_config_request_path,
    false,
    MetroAgenciesConfigResponse::class.java
) {

    init {
        // The metro's server id, taken from the given metro context, is sent as the metroAreaId
        // parameter.
        addParam(metroContext.metroInfo.serverId.id, "metroAreaId")
    }
}
