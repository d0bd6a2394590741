/*
 * Fetches an external authentication token for a payment context and keeps it in a preference
 * store shared by all instances, keyed by the context. getCachedResponses serves a stored token
 * unless bypassCache is set. performRequest calls the server and saves any non-empty token
 * together with the current time. getTokenStore opens the store lazily, once. If opening fails,
 * the shared reference stays null: that call skips caching, and the next call tries again.
 */
package payment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVGenerateExternalAuthenticationinfoRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.converter.PaymentAccountSession;
import logging.Logger;
import app.request.RequestBase;
import app.resources.StringIds;
import app.storage.PreferenceMap;
import app.storage.PreferenceStore;
import app.util3.Preconditions2;
import app.util3.StringUtils2;
import app.util4.StoreKey;

/**
 * Retrieves and caches external auth token for given payment context
 */
public final class ExternalAuthTokenRequest extends RequestBase<ExternalAuthTokenRequest, TripPlanState, MVGenerateExternalAuthenticationinfoRequest> {

    /**
     * Static, so every instance and thread shares one store. A null value means the store is not
     * opened yet, or the last attempt to open it failed.
     */
    @NonNull
    public static final AtomicReference<StoreKey<PaymentAccountSession>> tokenStoreCache = new AtomicReference<>();

    @NonNull
    public final String paymentContext;

    /**
     * When true, getCachedResponses returns nothing, but performRequest still saves the token it
     * receives.
     */
    public final boolean bypassCache;

    public ExternalAuthTokenRequest(@NonNull RequestContext requestContext,
                                    @NonNull String paymentContext,
                                    boolean bypassCache) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_account_token, true, TripPlanState.class);
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        this.bypassCache = bypassCache;
        this.thriftRequest = new MVGenerateExternalAuthenticationinfoRequest(paymentContext);
    }

    // Serves a previously stored token for this payment context, if any
    @NonNull
    @Override
    public final List<TripPlanState> getCachedResponses() throws IOException, ServerException {
        // A hit needs all three conditions: no bypass, a store that opened, and a session stored
        // under this exact context.
        if (bypassCache) {
            return Collections.emptyList();
        }
        final PreferenceMap tokenStore = getTokenStore();
        if (tokenStore == null) {
            return Collections.emptyList();
        }

        // The cast relies on the store holding sessions, as written by performRequest.
        final PaymentAccountSession cachedSession = (PaymentAccountSession) tokenStore.get(paymentContext);
        if (cachedSession == null) {
            return Collections.emptyList();
        }

        // Sets the base's fromCache flag only on a hit; the empty returns above leave it as it
        // was.
        fromCache = true;
        // Only the token is carried into the response; the stored context and time stay in the
        // session.
        return Collections.singletonList(new TripPlanState(cachedSession.token));
    }

    /**
     * Lazy open with a double check. The first null test skips the lock once a store exists. The
     * second test, under the lock on the shared reference, stops two threads that both saw null
     * from each opening a store.
     */
    @Nullable
    public final StoreKey<PaymentAccountSession> getTokenStore() {
        final AtomicReference reference = tokenStoreCache;
        if (reference.get() == null) {
            synchronized (reference) {
                if (reference.get() == null) {
                    final String logTag = this.getLogTag();
                    final Context context = this.context;
                    PreferenceStore paymentAccountTokenStore =
                            StoreKey.create(context, "payment_account_token", PaymentAccountSession.serializer, PaymentAccountSession.serializer);
                    try {
                        // On failure the reference is set to null, so the next call enters the
                        // lock and tries to open the store again.
                        paymentAccountTokenStore.open();
                    } catch (IOException e) {
                        Logger.log(logTag, "Failed to open PaymentAccountToken store, token was not cached");
                        paymentAccountTokenStore = null;
                    }

                    reference.set(paymentAccountTokenStore);
                }
            }
        }
        return tokenStoreCache.get();
    }

    @Override
    public final TripPlanState performRequest() throws IOException, BadResponseException, ServerException {
        // The server call happens in the base; the token is saved only after that call returns
        // without throwing.
        final TripPlanState response = super.performRequest();

        // Tokens that StringUtils2.isEmpty rejects are still returned to the caller but are not
        // stored.
        if (!StringUtils2.isEmpty(response.token)) {
            final PreferenceMap tokenStore = getTokenStore();

            if (tokenStore != null) {
                // The session is stamped with the wall-clock time, in milliseconds, at the moment
                // it is saved.
                final PaymentAccountSession paymentAccountSession =
                        new PaymentAccountSession(paymentContext, response.token, System.currentTimeMillis());
                tokenStore.put(paymentContext, paymentAccountSession);
            }
        }

        return response;
    }
}
