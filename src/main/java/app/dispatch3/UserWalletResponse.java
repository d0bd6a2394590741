/*
 * Decodes the user-wallet answer into the wallet field. The tickets are read with the ticketing
 * configuration carried by the request that asked for them.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.ThriftRequest;

import com.cytadex.ticketing.wallet.TicketWalletResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVUserWalletResponse;

import decoding.TicketDecoder;

/** The answer of {@link UserWalletRequest}: the user's tickets as the wallet holds them. */
public final class UserWalletResponse extends ThriftRequest<UserWalletRequest, UserWalletResponse, MVUserWalletResponse> {

    /**
     * Null until onResponse has run.
     */
    public TicketWalletResult wallet;

    public UserWalletResponse() {
        super(MVUserWalletResponse.class);
    }

    @Override
    public void onResponse(@NonNull UserWalletRequest request, @NonNull MVUserWalletResponse response) {
        // Each ticket is decoded against request.configuration.
        wallet = new TicketWalletResult(TicketDecoder.toTickets(request.configuration, response.tickets));
    }
}
