/*
 * Holds a fenteTix wallet either parsed from a server reply or built from stored history, with
 * localOnly telling the two apart. parseResponse converts the reply's rides, saves them in the
 * history store under the current server id, then sorts a copy and wraps it. This is the same path
 * FenteTixWalletRequest.buildWallet follows when it reads that store back.
 */
package fentetix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.layout.r0_2;

import com.google.android.material.textfield.v_2;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.fentetix.wallet.FenteTixHistoryUserWalletStore;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixWalletResponse;

import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.ThriftRequest;
import app.storage.PreferenceMap;
import app.util3.Preconditions2;
import fentetix.ride.FenteTixWallet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.TBase;

public class FenteTixWalletResponse extends ThriftRequest {

    /**
     * Assigned either by parseResponse or by the wallet constructor.
     */
    @NonNull
    public FenteTixWallet wallet;

    /**
     * True if the wallet is the history wallet fallback rather than one parsed from the server response.
     */
    public boolean localOnly;

    public FenteTixWalletResponse() {
        super(MVFenteTixWalletResponse.class);
    }

    /**
     * Used for the history fallback: it rejects a null wallet through Preconditions2 and flags the
     * result as local.
     */
    public FenteTixWalletResponse(@NonNull FenteTixWallet wallet) {
        super(MVFenteTixWalletResponse.class);

        Preconditions2.checkNotNull(wallet, "wallet");
        this.wallet = wallet;
        this.localOnly = true;
    }

    @Override
    public final void parseResponse(@NonNull ApiRequest<?, ?> request, @NonNull HttpURLConnection urlConnection, @NonNull TBase response) throws IOException, BadResponseException, ServerException {
        FenteTixWalletRequest fenteTixWalletRequest = (FenteTixWalletRequest) request;
        MVFenteTixWalletResponse fenteTixWalletResponse = (MVFenteTixWalletResponse) response;
        // The server id comes from the request argument and selects the store key that buildWallet
        // later reads.
        ServerId currentNetworkId = fenteTixWalletRequest.requestContext.userContext.metroInfo.serverId;

        // Each ride is converted by v_2(10), with null passed as the transform's second argument.
        List rides = ListTransformer.transform(fenteTixWalletResponse.rides, null, new v_2(10));

        FenteTixHistoryUserWalletStore userHistoryStore = new FenteTixHistoryUserWalletStore(rides);
        // Save wallet rides for the current server
        Context context = this.request.context;
        Preconditions2.ensureBackgroundThread();
        PreferenceMap storeMap = FenteTixHistoryUserWalletStore.getPreferenceMap(context);
        // Without a preference map the rides are not persisted, but the wallet is still built from
        // them.
        if (storeMap != null) {
            storeMap.put(Integer.toString(currentNetworkId.id), userHistoryStore);
        }

        // Sorting a copy leaves the wallets list of the just-saved store object in its received
        // order.
        List historyUserWallets = new ArrayList<>(userHistoryStore.wallets);
        Collections.sort(historyUserWallets, new r0_2(2));

        this.wallet = new FenteTixWallet(historyUserWallets);
        // Overrides the true value that the wallet constructor would set, marking this as a
        // server-derived wallet.
        this.localOnly = false;
    }
}
