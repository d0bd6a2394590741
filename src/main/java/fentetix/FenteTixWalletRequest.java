/*
 * Request for the user's fenteTix wallet that can also rebuild the wallet from locally stored
 * history. loadWallets wraps buildWallet, which reads the wallets saved for the current server id,
 * sorts them and wraps them in a locally built response. FenteTixWalletResponse.parseResponse
 * writes to that same store after a server reply. The two therefore share one preference map,
 * keyed by the server id as a decimal string.
 */
package fentetix;

import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.layout.r0_2;

import com.cytadex.fentetix.wallet.FenteTixHistoryUserWalletStore;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;

import logging.Logger;
import app.request.ApiRequest;
import app.storage.PreferenceMap;
import app.util3.Preconditions2;
import fentetix.ride.FenteTixWallet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenteTixWalletRequest extends ApiRequest<FenteTixWalletRequest, FenteTixWalletResponse> {

    public FenteTixWalletRequest(@NonNull RequestContext requestContext, int serverApiPathStringId, int apiPathStringId, boolean withAuthentication, @NonNull Class<FenteTixWalletResponse> responseType) {
        super(requestContext, serverApiPathStringId, apiPathStringId, withAuthentication, responseType);
    }

    @NonNull
    @Override
    public final List<FenteTixWalletResponse> loadWallets() {
        try {
            final FenteTixWalletResponse historyWalletResponse = buildWallet();

            // usedFallback is set only after buildWallet succeeds, so a failed rebuild leaves it
            // unchanged.
            usedFallback = true;

            return Collections.singletonList(historyWalletResponse);
        } catch (final Exception e) {
            // Any exception from buildWallet is logged and becomes an empty list instead of
            // propagating.
            Logger.d(getLogTag(), e, "Failed to perform history user wallet fallback!");
            return Collections.emptyList();
        }
    }

    /**
     * History wallet fallback. Represent the current wallet status for the user from the last successful request.
     */
    @NonNull
    public final FenteTixWalletResponse buildWallet() {

        ServerId currentNetworkId = requestContext.userContext.metroInfo.serverId;

        // The thread check runs before any preference storage is touched.
        Preconditions2.ensureBackgroundThread();
        PreferenceMap storeMap = FenteTixHistoryUserWalletStore.getPreferenceMap(context);
        // A server id of 12 looks up key "12". When the map is missing or has no entry for that
        // key, an empty store is used, so a user with no history gets an empty wallet.
        FenteTixHistoryUserWalletStore store = null != storeMap ?
                (FenteTixHistoryUserWalletStore) storeMap.get(Integer.toString(currentNetworkId.id)) : null;
        final FenteTixHistoryUserWalletStore userHistoryStore = null != store ?
                store : new FenteTixHistoryUserWalletStore(Collections.emptyList());

        final List historyUserWallets = new ArrayList<>(userHistoryStore.wallets);

        // Uses the same comparator as parseResponse, so fallback and freshly parsed wallets come
        // out in the same order.
        Collections.sort(historyUserWallets, new r0_2(2));

        FenteTixWallet fenteTixWallet = new FenteTixWallet(historyUserWallets);

        // This constructor marks the response as localOnly.
        return new FenteTixWalletResponse((fenteTixWallet));
    }
}
