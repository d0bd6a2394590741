package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.RequestBase;
import app.resources9.StringIds;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

/**
 * The ticketing-configuration request (api_path_ticketing_configuration, an empty body, on the
 * secured app server): the ticketing agencies of the user's metro, as the TICKETING_CONFIGURATION
 * part holds them.
 */
public final class TicketingConfigurationRequest extends RequestBase<TicketingConfigurationRequest, TicketingConfigurationResponse, MVEmptyRequest> {

    public TicketingConfigurationRequest(@NonNull RequestContext requestContext) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticketing_configuration, true, TicketingConfigurationResponse.class);
        addParameter("metroId", requestContext.session.component.metro.value);
        thriftRequest = new MVEmptyRequest();
    }
}
