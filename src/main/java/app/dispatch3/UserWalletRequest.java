package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.RequestBase;
import app.resources9.StringIds;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import walletui.TicketingConfiguration;

/**
 * The user-wallet request (api_path_user_wallet, an empty body, on the secured app server): the
 * tickets the user holds in the user's metro, read with the metro's ticketing configuration.
 */
public final class UserWalletRequest extends RequestBase<UserWalletRequest, UserWalletResponse, MVEmptyRequest> {

    @NonNull
    public final TicketingConfiguration configuration;

    public UserWalletRequest(@NonNull RequestContext requestContext, @NonNull TicketingConfiguration configuration) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_user_wallet, true, UserWalletResponse.class);
        this.configuration = configuration;
        addParameter("metroId", requestContext.session.component.metro.value);
        thriftRequest = new MVEmptyRequest();
    }
}
