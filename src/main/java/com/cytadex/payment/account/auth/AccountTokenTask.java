/*
 * Supplies a valid payment-account access token as a Callable. It returns the stored token while
 * it is still fresh; otherwise it refreshes the token over the network under a class-wide lock and
 * stores the result through the auth manager. Freshness is judged two ways: by the token's own
 * wall-clock issue and expiry times, and by a static record of when the last network token arrived
 * on the elapsed-time clock. getAccessToken runs the check, lock, recheck and refresh steps,
 * getAccessTokenWithRetry wraps them in bounded retries, and call returns the token string. Every
 * task instance shares the lock and the cached times, so a task that waits on the lock sees a
 * token another task has just refreshed.
 */
package com.cytadex.payment.account.auth;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.data.auth.model.AuthenticationInfo;
import com.cytadex.data.auth.model.AuthenticationToken;
import com.cytadex.commons.request.RequestErrors;
import com.cytadex.commons.request.UnauthorizedException;
import com.cytadex.request.RequestContext;
import com.cytadex.util.time.TimeFormats;
import com.telmezo.cytadex.protocol.commonauth.MVValidationTokensRefreshRequest;

import crash.CrashReporter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

import login.LoginUtils;

import app.resources.StringIds;

import user.UserContext;

import app.util3.ExponentialBackOff;
import app.util3.Preconditions2;

import validation.TokenValidationRequest;
import validation.TokenValidationResponse;

public final class AccountTokenTask implements Callable {
    /**
     * Elapsed-realtime window of the last token fetched from the network. It is null until the
     * first successful refresh, and getAccessToken is the only place that sets it.
     */
    public static final AtomicReference<TokenTimes> cachedTokenTimes = new AtomicReference<>(null);

    @NonNull
    public final PaymentAccountAuthManager authManager;
    /**
     * Class-wide monitor that serialises network refreshes across all AccountTokenTask instances.
     */
    public static final Object lock = new Object();

    /**
     * Issue and expiry instants on the SystemClock.elapsedRealtime clock, not on wall-clock time.
     */
    public static final class TokenTimes {
        public final long expiresAt;
        public final long issuedAt;

        public TokenTimes(long issuedAt, long expiresAt) {
            this.issuedAt = issuedAt;
            this.expiresAt = expiresAt;
        }
    }

    public AccountTokenTask(@NonNull PaymentAccountAuthManager paymentAccountAuthManager) {
        Preconditions2.checkNotNullWithMessage(paymentAccountAuthManager, "authManager");
        this.authManager = paymentAccountAuthManager;
    }

    // The last network token counts as valid until the final tenth of its lifetime, on the elapsed-time clock.
    public static boolean isNetworkTokenStillValid() {
        TokenTimes tokenTimes = cachedTokenTimes.get();
        if (tokenTimes == null) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long issuedAt = tokenTimes.issuedAt;
        long expiresAt = tokenTimes.expiresAt;
        // Example: issuedAt 5,000 and expiresAt 3,605,000 give a margin of 360,000, so validUntil
        // is 3,245,000.
        long validUntil = expiresAt - ((expiresAt - issuedAt) / 10);
        // A current time earlier than issuedAt also counts as not valid.
        if (issuedAt <= elapsedRealtime && elapsedRealtime < validUntil) {
            Logger.debug("AccountAuthGetTokenTask", "last token from network still valid.");
            CrashReporter.getInstance().recordException(new PaymentAccountAuthManager.AccountAuthException("last token from network still valid."));
            return true;
        }
        return false;
    }

    // A token counts as valid until the final tenth of its lifetime.
    public static boolean isTokenValid(@NonNull AuthenticationToken authenticationToken) {
        long currentTimeMillis = System.currentTimeMillis();
        long issueTime = authenticationToken.getIssueTime();
        long margin = (authenticationToken.getExpirationTime() - issueTime) / 10;
        // Example: a token issued at 1,000,000 and expiring at 4,600,000 gives a margin of
        // 360,000, so it is treated as valid only before 4,240,000; the comparison is strict, so
        // the token is invalid at exactly that time.
        long validUntil = authenticationToken.getExpirationTime() - margin;
        boolean isValid = currentTimeMillis < validUntil;
        Logger.debug("AccountAuthGetTokenTask", "isValid: time=%s, issued=%s, expiration=%s, isValid=%s", TimeFormats.formatTimestamp(currentTimeMillis), TimeFormats.formatTimestamp(issueTime), TimeFormats.formatTimestamp(validUntil), Boolean.valueOf(isValid));
        return isValid;
    }

    public final AuthenticationToken refreshTokenFromNetwork(AuthenticationInfo authenticationInfo) throws Exception {
        CytadexApplication cytadexApplication = CytadexApplication.instance;
        RequestContext requestContext;
        if (cytadexApplication != null) {
            requestContext = cytadexApplication.requestManager.getRequestContext();
            // Sending the request needs a RequestContext with a session. If the application's
            // current context has none, one is built from the stored user context, but only when a
            // user is logged in and that context exists.
            if (requestContext.session == null) {
                if (LoginUtils.getLoggedInUser(cytadexApplication) != null) {
                    UserContext userContext = (UserContext) cytadexApplication.appDataManager.get("USER_CONTEXT", false);
                    requestContext = userContext != null ? new RequestContext(cytadexApplication, userContext, null) : null;
                } else {
                    requestContext = null;
                }
            }
        } else {
            requestContext = null;
        }
        if (requestContext == null) {
            // Without a usable context the refresh throws instead of returning null, so the retry
            // wrapper sees the failure.
            throw new PaymentAccountAuthManager.AccountAuthException("RequestContext is null");
        }
        try {
            String refreshToken = authenticationInfo != null ? authenticationInfo.getRefreshToken().getToken() : "";
            TokenValidationRequest request = new TokenValidationRequest(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_account_token_validation, true, TokenValidationResponse.class);
            request.request = new MVValidationTokensRefreshRequest(refreshToken);
            AuthenticationInfo refreshedAuthInfo = ((TokenValidationResponse) request.execute()).authInfo;
            if (refreshedAuthInfo == null) {
                return null;
            }
            // The refreshed info replaces the manager's info, and setAuthInfo also persists it,
            // before its access token is returned.
            this.authManager.setAuthInfo(refreshedAuthInfo);
            return refreshedAuthInfo.getAccessToken();
        } catch (UnauthorizedException e) {
            return null;
        }
    }

    public final AuthenticationToken getAccessToken() throws Exception {
        AuthenticationInfo authInfo = this.authManager.getAuthInfo();
        AuthenticationToken token = authInfo != null ? authInfo.getAccessToken() : null;
        // Fast path without the lock: a stored token is returned if it is fresh by its own times,
        // or if the last network fetch is still inside its window.
        if (token != null && (isTokenValid(token) || isNetworkTokenStillValid())) {
            Logger.debug("AccountAuthGetTokenTask", "cached token is valid");
            return token;
        }
        synchronized (lock) {
            // Stored info is read again after taking the lock, because another task may have
            // refreshed it while this one waited.
            AuthenticationInfo authInfo2 = this.authManager.getAuthInfo();
            token = authInfo2 != null ? authInfo2.getAccessToken() : null;
            if (token == null || (!isTokenValid(token) && !isNetworkTokenStillValid())) {
                token = refreshTokenFromNetwork(authInfo2);
                if (token != null) {
                    Logger.debug("AccountAuthGetTokenTask", "retrieved token from network");
                    long lifetime = token.getExpirationTime() - token.getIssueTime();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The window starts now on the elapsed clock and lasts as long as the token's
                    // issue-to-expiry span. For example, a 3,600,000 ms token fetched at elapsed
                    // 5,000 is recorded as 5,000 to 3,605,000.
                    cachedTokenTimes.set(new TokenTimes(elapsedRealtime, lifetime + elapsedRealtime));
                }
            } else {
                Logger.debug("AccountAuthGetTokenTask", "cached token is valid inside synchronized block");
            }
        }
        return token;
    }

    // Retries retryable failures with a back-off, up to four attempts.
    public final AuthenticationToken getAccessTokenWithRetry(int attempt) throws Exception {
        try {
            return getAccessToken();
        } catch (Exception e) {
            Logger.debug("AccountAuthGetTokenTask", "getNetworkAccessToken attempt #%d failed - error:%s", Integer.valueOf(attempt), e.getMessage());
            // Attempts 1 to 3 are retried when RequestErrors classifies the exception as
            // retryable. Attempt 4, or any error that is not retryable, is rethrown, so
            // getAccessToken runs at most four times.
            if (attempt >= 4 ? true : !RequestErrors.isRetryable(3, e)) {
                throw e;
            }
            // The delay depends on the attempt number, and the retry recurses with the next
            // attempt number.
            ExponentialBackOff.delay(attempt);
            return getAccessTokenWithRetry(attempt + 1);
        }
    }

    @Override
    public final Object call() throws Exception {
        // Retries count from attempt 1. The result is the token's string, or null when no token
        // was obtained.
        AuthenticationToken token = getAccessTokenWithRetry(1);
        if (token != null) {
            return token.getToken();
        }
        return null;
    }
}
