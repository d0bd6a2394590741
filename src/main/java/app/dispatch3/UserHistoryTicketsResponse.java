/*
 * Holds a user's ticket history wallet. `walletCached` is true when the wallet came from the
 * stored-wallet constructor and false when it was built from a server answer. `handleResponse`
 * converts the tickets, writes them to the preference cache under the metro id, then calls
 * `buildWallet`. `buildWallet` copies the stored tickets, lets the activation service fill them
 * in, then sorts them.
 */
package app.dispatch3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.request.ThriftRequest;
import app.request.ApiRequest;
import app.util3.Preconditions2;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.wallet.HistoryUserWallet;
import com.cytadex.ticketing.wallet.HistoryUserWalletStore;
import com.telmezo.cytadex.protocol.ticketingV2.MVUserHistoryTicketsResponse;

import walletui.TicketingConfiguration;
import storage.PreferenceMap;

import activation.TicketActivationService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.thrift.TBase;

public class UserHistoryTicketsResponse extends ThriftRequest {
    public HistoryUserWallet wallet;
    /**
     * False after `handleResponse`; true only through the constructor that takes a stored wallet.
     */
    public boolean walletCached;

    public UserHistoryTicketsResponse() {
        super(MVUserHistoryTicketsResponse.class);
    }

    public UserHistoryTicketsResponse(@NonNull HistoryUserWallet wallet) {
        super(MVUserHistoryTicketsResponse.class);
        Preconditions2.checkNotNullWithMessage(wallet, "wallet");
        this.wallet = wallet;
        this.walletCached = true;
    }

    @NonNull
    public static HistoryUserWallet buildWallet(@NonNull FavoritesManager historyRequest, @NonNull HistoryUserWalletStore store, boolean fullHistory) {
        // The tickets are copied, so filling and sorting never reorder the store's own list.
        ArrayList arrayList = new ArrayList(store.tickets);
        RequestContext requestContext = historyRequest.requestContext;
        TicketingConfiguration walletConfig = historyRequest.configuration;
        TicketActivationService.instance.populateHistoryUserTickets(requestContext, walletConfig, arrayList, fullHistory);
        // Sorting comes after the activation service has run, so whatever it leaves in the list is
        // ordered as well.
        Collections.sort(arrayList, new TicketComparator(0));
        return new HistoryUserWallet(arrayList);
    }

    @Override
    public final void handleResponse(ApiRequest apiRequest, HttpURLConnection httpURLConnection, TBase tBase) throws IOException, BadResponseException, ServerException {
        FavoritesManager historyRequest = (FavoritesManager) apiRequest;
        MVUserHistoryTicketsResponse response = (MVUserHistoryTicketsResponse) tBase;
        ServerId metroId = historyRequest.requestContext.userContext.metroContext.metroId;
        ArrayList tickets = TicketingProtocol.convertTickets(historyRequest.configuration, response.tickets);
        HistoryUserWalletStore store = new HistoryUserWalletStore(tickets);
        Context context = this.request.context;
        // Requires a background thread before the preference cache is opened and written.
        Preconditions2.assertNotOnMainThread();
        PreferenceMap cache = HistoryUserWalletStore.getCache(context);
        if (cache != null) {
            // The key is the metro id in decimal: metro 12 is stored under "12". Nothing is stored
            // when the cache is null.
            cache.put(Integer.toString(metroId.id), store);
        }
        // The wallet is built from the freshly stored tickets, with the request's `fullHistory`
        // flag passed on.
        this.wallet = buildWallet(historyRequest, store, historyRequest.fullHistory);
        this.walletCached = false;
    }
}
