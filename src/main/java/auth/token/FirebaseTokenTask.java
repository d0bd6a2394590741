/*
 * Returns a Firebase ID token on a background thread, signing in with a server-issued custom token
 * when no Firebase user exists. call starts getNetworkAccessToken at attempt 1. When a sign-in is
 * needed it runs under networkLock. resolveToken then returns the SDK's token while it has more
 * than five minutes left, or forces a refresh under tokenLock and records the new token's lifetime
 * in the static cachedToken, which getCachedToken uses as a second freshness check. Network and
 * transient failures are retried while the device is connected.
 */
package auth.token;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.cytadex.CytadexApplication;
import com.cytadex.auth.firebase.FirebaseAuthUtils;
import com.cytadex.commons.request.RequestErrors;
import com.cytadex.request.RequestContext;
import com.cytadex.util.time.TimeFormats;

import app.util3.NetworkUtils;
import app.util3.Preconditions2;
import app.util3.ExponentialBackOff;

import login.LoginUtils;

import app.resources4.ComponentHolder;

import logging.Logger;

import crash.CrashReporter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Retrieve firebase access token using Firebase SDK
 */
public final class FirebaseTokenTask implements Callable<String> {

    /**
     * Safety margin: a token counts as expired this many seconds (300) before its stated
     * expiration.
     */
    public static final long validitySeconds = TimeUnit.MINUTES.toSeconds(5);

    /**
     * The same 300-second margin in milliseconds (300,000), applied to the elapsed-realtime bounds
     * in CachedToken.
     */
    public static final long validityMillis = TimeUnit.MINUTES.toMillis(5);

    @NonNull
    public final Context context;

    /**
     * Guards signing in with a custom token, so only one thread signs in at a time.
     */
    public static final Object networkLock = new Object();

    /**
     * Guards fetching a fresh token from the network.
     */
    public static final Object tokenLock = new Object();

    /**
     * Realtime bounds of the last token fetched from the network, shared by all instances; null
     * until resolveToken's first forced refresh, then replaced on each refresh.
     */
    public static final AtomicReference<CachedToken> cachedToken = new AtomicReference<>(null);

    public FirebaseTokenTask(@NonNull Context context) {
        Preconditions2.checkNotNull(context, "context");
        this.context = context.getApplicationContext();
    }

    @Override
    public final String call() throws Exception {
        // Starts at attempt 1, which allows up to four attempts in total; returns the token
        // string, or null when no result was obtained.
        GetTokenResult result = getNetworkAccessToken(context, 1);
        return result != null ? result.getToken() : null;
    }

    @Nullable
    @WorkerThread
    public static GetTokenResult getCachedToken(@NonNull FirebaseUser firebaseUser) throws Exception {
        // Without forcing a refresh the SDK may return its stored token; awaiting the task blocks
        // the calling thread.
        GetTokenResult result = Tasks.await(firebaseUser.getIdToken(false));

        long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long issuedAtSeconds = result.getIssuedAtTimestamp();
        // Both timestamps are in seconds; e.g. expiration 10,000 and now 9,800 gives 9,800 <
        // 9,700, which is false, so the token is treated as stale.
        long expirationSeconds = result.getExpirationTimestamp();

        // The token is treated as expired 5 minutes before its real expiration.
        boolean isValid = nowSeconds < expirationSeconds - validitySeconds;

        Logger.log("FirebaseAuthGetTokenTask", "isValid: time=%s, issued=%s, expiration=%s, isValid=%s",
                TimeFormats.formatTimestamp(TimeUnit.SECONDS.toMillis(nowSeconds)), TimeFormats.formatTimestamp(TimeUnit.SECONDS.toMillis(issuedAtSeconds)), TimeFormats.formatTimestamp(TimeUnit.SECONDS.toMillis(expirationSeconds - validitySeconds)), isValid);

        // A stale SDK token is still returned while the last network fetch is inside its own
        // realtime window; otherwise null makes resolveToken force a refresh.
        if (!isValid) {
            // Fall back to the lifetime of the last token fetched from the network, measured in elapsed realtime.
            CachedToken cachedToken = FirebaseTokenTask.cachedToken.get();
            if (cachedToken != null) {
                long elapsedRealTime = SystemClock.elapsedRealtime();
                long issuedAtRealtime = cachedToken.issuedAt;
                long expirationRealtime = cachedToken.expiresAt - validityMillis;

                // The current elapsed time must be at or after issuedAt and before expiresAt minus
                // 300,000 ms.
                boolean areRealtimeValuesValid = issuedAtRealtime <= elapsedRealTime && elapsedRealTime < expirationRealtime;
                if (areRealtimeValuesValid) {
                    Logger.log("FirebaseAuthGetTokenTask", "last token from network still valid.");
                    // The case is reported to the crash reporter as an exception but not thrown,
                    // and the SDK result is still returned.
                    CrashReporter.getInstance().reportException(new FirebaseAuthUtils.FirebaseAuthException("last token from network still valid."));
                    return result;
                }
            }

            return null;
        }

        return result;
    }

    @Nullable
    @WorkerThread
    public static GetTokenResult getNetworkAccessToken(@NonNull Context context, int numberOfTry) throws Exception {
        try {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            if (firebaseUser == null) {
                // No signed-in user: only one thread signs in, the others reuse the user it created.
                synchronized (networkLock) {
                    FirebaseUser internalFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                    firebaseUser = internalFirebaseUser != null ? internalFirebaseUser : signInWithCustomToken();
                }
            }

            return resolveToken(firebaseUser);
        } catch (Exception e) {
            Logger.log("FirebaseAuthGetTokenTask", "getNetworkAccessToken attempt #%d failed - error:%s", numberOfTry, e.getMessage());

            // With the first call at 1, attempts 1 to 3 may retry and attempt 4 always rethrows,
            // so there are at most four attempts.
            boolean triesLeft = numberOfTry < 4;

            // Retry on network related errors while the device is connected.
            boolean retry = triesLeft && (RequestErrors.isNetworkError(3, e) || RequestErrors.isTransientError(3, e)) && NetworkUtils.isNetworkConnected(context);
            if (retry) {
                // Sleeps for a delay chosen from the attempt number, then recurses with the
                // incremented counter.
                ExponentialBackOff.sleepWithBackOff(numberOfTry);
                return getNetworkAccessToken(context, ++numberOfTry);
            }

            throw e;
        }
    }

    @Nullable
    @WorkerThread
    public static GetTokenResult resolveToken(@NonNull final FirebaseUser firebaseUser) throws Exception {
        // Checked once without the lock, so a caller never waits on tokenLock while the token is
        // fresh.
        GetTokenResult tokenResult = getCachedToken(firebaseUser);
        if (tokenResult != null) {
            Logger.log("FirebaseAuthGetTokenTask", "cached token is valid");
            return tokenResult;
        }

        synchronized (tokenLock) {
            // Checked again inside the lock, so a thread that waited can pick up the token another
            // thread just refreshed instead of forcing a second fetch.
            tokenResult = getCachedToken(firebaseUser);
            if (tokenResult != null) {
                Logger.log("FirebaseAuthGetTokenTask", "cached token is valid inside synchronized block");
                return tokenResult;
            }

            // Forces a network refresh and blocks until it finishes; a failure propagates to the
            // retry logic in getNetworkAccessToken.
            tokenResult = Tasks.await(firebaseUser.getIdToken(true));

            if (tokenResult != null) {
                Logger.log("FirebaseAuthGetTokenTask", "retrieved token from network");

                // Firebase returns expiration in seconds.
                long expirationSeconds = tokenResult.getExpirationTimestamp() - tokenResult.getIssuedAtTimestamp();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Converts the lifetime to realtime bounds, e.g. a 3,600 s lifetime at elapsed
                // time 10,000 ms gives expiresAt 3,610,000 ms, which getCachedToken accepts until
                // 3,310,000 ms.
                long expiresAtRealtime = TimeUnit.SECONDS.toMillis(expirationSeconds) + elapsedRealtime;
                cachedToken.set(new CachedToken(elapsedRealtime, expiresAtRealtime));
            }

            return tokenResult;
        }
    }

    @NonNull
    @WorkerThread
    public static FirebaseUser signInWithCustomToken() throws Exception {
        CytadexApplication app = CytadexApplication.instance;

        // Without a session, the request context is built from the stored user context of a logged in user.
        RequestContext context = null;
        if (app != null) {
            context = app.requestManager.getRequestContext();
            if (context.session == null) {
                // The stored user context is used only when LoginUtils reports a logged-in user;
                // otherwise the context becomes null and sign-in fails below.
                ComponentHolder userContext = LoginUtils.isLoggedIn(app) != null ? (ComponentHolder) app.appDataManager.getPart("USER_CONTEXT") : null;
                context = userContext != null ? new RequestContext(app, userContext, null) : null;
            }
        }

        if (context == null) {
            throw new FirebaseAuthUtils.FirebaseAuthException("RequestContext is null");
        }

        CustomTokenRequest request = new CustomTokenRequest(context);
        // Runs the request and reads the custom token from the handler it returns.
        CustomTokenResponseHandler response = (CustomTokenResponseHandler) request.execute();
        String token = response.customToken;

        if (token == null) {
            throw new FirebaseAuthUtils.FirebaseAuthException("custom token is null");
        }

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Preconditions.checkNotEmpty(token);
        // Blocks until sign-in completes; on success the signed-in user becomes FirebaseAuth's
        // current user, which later calls find without signing in again.
        AuthResult authResult = Tasks.await(firebaseAuth.signInWithCustomToken(token));
        FirebaseUser firebaseUser = authResult != null ? authResult.getUser() : null;
        if (firebaseUser == null) {
            throw new FirebaseAuthUtils.FirebaseAuthException("firebase user is null");
        }

        Logger.log("FirebaseAuthGetTokenTask", "get user from network - user:%s", firebaseUser.getUid());

        return firebaseUser;
    }

    /**
     * Bounds of a network-fetched token on the SystemClock.elapsedRealtime clock, in milliseconds:
     * issuedAt is when it was fetched and expiresAt is when its lifetime ends.
     */
    public static final class CachedToken {

        public final long issuedAt;
        public final long expiresAt;

        public CachedToken(long issuedAt, long expiresAt) {
            this.issuedAt = issuedAt;
            this.expiresAt = expiresAt;
        }
    }

}
