/*
 * Supplies AWS credentials to the SDK in one of two ways, chosen by whether a Kinesis user is
 * stored in preferences. Without a user, it fetches anonymous credentials from the TVM server on
 * every call. With a user, it exchanges a device auth token for role credentials through STS
 * AssumeRoleWithWebIdentity, and keeps the result in memory and in an encrypted file. It reuses
 * the cached result until it is within five minutes of expiry. All fetches block and must run off
 * the main thread, and failures from resolveCredentials reach the SDK as AmazonClientException.
 */
package app.auth.tvm;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.securitytoken.AWSSecurityTokenServiceClient;
import com.amazonaws.services.securitytoken.model.AssumeRoleWithWebIdentityRequest;
import com.amazonaws.services.securitytoken.model.AssumeRoleWithWebIdentityResult;
import com.amazonaws.services.securitytoken.model.Credentials;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cytadex.auth.DeviceAuthManager;
import com.cytadex.aws.credentials.AWSCredentialsInfo;
import com.cytadex.commons.request.ServerException;
import com.cytadex.env.EnvironmentProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import crash.CrashReporter;
import logging.Logger;
import app.prefs.PreferenceReader;
import app.security.crypto.EncryptedFileUtils;
import app.util3.Preconditions2;

/**
 * This class provides role or anonymous AWS credentials for Kinesis,
 * depending on whether a Kinesis user is stored
 */
public final class SecuredAwsCredentialsProvider implements AWSCredentialsProvider {
    private static final String TAG = "SecuredAwsCredentialsProvider";

    /**
     * Shared slot for an instance; volatile so that a write from one thread is visible to readers
     * on others.
     */
    public static volatile SecuredAwsCredentialsProvider INSTANCE;

    /**
     * Role ARNs chosen in fetchRoleCredentials: PROD, STG, and every other environment.
     */
    private static final String EUWEST1_PROD_SC1_ARN = "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record_prod";
    private static final String EUWEST1_DEV_AND_STAGE_SC1_ARN = "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record_stage";
    private static final String EUWEST1_DEFAULT_SC1_ARN = "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record";

    /**
     * Name of the file in the app's private files directory that holds the encrypted
     * AWSCredentialsInfo; it is written after each successful role fetch and read back by
     * getCachedCredentials.
     */
    private static final String CREDENTIALS_INFO_FILE_NAME = "kinesis_credentials_info.dat";

    private static final String ROLE_SESSION_NAME = "KinesisRoleSession";

    @NonNull
    public final Context appContext;
    @NonNull
    public final AWSSecurityTokenServiceClient kinesisClient;
    /**
     * In-memory copy of the last role credentials, null until a fetch or a file read fills it;
     * getCachedCredentials also uses it as the lock for loading from disk.
     */
    @NonNull
    public final AtomicReference<AWSCredentialsInfo> credentialsCache;

    public SecuredAwsCredentialsProvider(@NonNull Context appContext) {
        Preconditions2.checkNotNullWithMessage(appContext, "appContext");
        this.appContext = appContext;
        // The STS client is built with anonymous credentials, since AssumeRoleWithWebIdentity is
        // authorized by the web identity token and not by signing with AWS keys.
        this.kinesisClient = new AWSSecurityTokenServiceClient(new AnonymousAWSCredentials());
        this.credentialsCache = new AtomicReference<>(null);

        kinesisClient.setRegion(Region.getRegion(Regions.EU_WEST_1));
    }

    /**
     * Get role credentials from AWS
     */
    @NonNull
    public BasicSessionCredentials fetchRoleCredentials() throws ExecutionException, InterruptedException, AmazonClientException {
        Context context = appContext;
        Preconditions2.assertNotOnMainThread();
        try {
            String kinesisRoleArn;
            // Picks the role for the current environment; any environment other than PROD or STG
            // falls to the default role.
            switch (EnvironmentProvider.getEnvironment(context)) {
                case PROD:
                    kinesisRoleArn = EUWEST1_PROD_SC1_ARN;
                    break;
                case STG:
                    kinesisRoleArn = EUWEST1_DEV_AND_STAGE_SC1_ARN;
                    break;
                default:
                    kinesisRoleArn = EUWEST1_DEFAULT_SC1_ARN;
                    break;
            }

            // Tasks.await blocks until the device auth token task completes, and throws
            // ExecutionException if the task fails.
            String token = Tasks.await(DeviceAuthManager.getTokenTask(context));

            // The session is requested for 43200 seconds, which is 12 hours.
            AssumeRoleWithWebIdentityRequest assumeRequest = new AssumeRoleWithWebIdentityRequest()
                    .withRoleArn(kinesisRoleArn)
                    .withRoleSessionName(ROLE_SESSION_NAME)
                    .withDurationSeconds(43200)
                    .withWebIdentityToken(token);

            AssumeRoleWithWebIdentityResult result = kinesisClient.assumeRoleWithWebIdentity(assumeRequest);

            recordAuthEvent("assume_role_aws", true);

            Credentials credentials = result.getCredentials();

            // A missing expiration is stored as -1, which makes resolveCredentials treat the
            // cached credentials as already expired.
            AWSCredentialsInfo credentialsInfo = new AWSCredentialsInfo(
                    credentials.getAccessKeyId(),
                    credentials.getSecretAccessKey(),
                    credentials.getSessionToken(),
                    credentials.getExpiration() != null ? credentials.getExpiration().getTime() : -1L);

            Preconditions2.assertNotOnMainThread();
            // A failed write is only logged; the credentials are still cached in memory and
            // returned, so they are lost only when the process ends.
            try {
                EncryptedFileUtils.writeEncrypted(context.getFileStreamPath(CREDENTIALS_INFO_FILE_NAME), context, credentialsInfo, AWSCredentialsInfo.SERIALIZER);
            } catch (Exception e) {
                Logger.logException(TAG, e, "Failed to write AWS credentials info.");
            }

            credentialsCache.set(credentialsInfo);

            Logger.log(TAG, "Successfully fetched AWS credentials.");

            return new BasicSessionCredentials(
                    credentialsInfo.getAccessKeyId(),
                    credentialsInfo.getSecretAccessKey(),
                    credentialsInfo.getSessionToken()
            );
        } catch (Throwable t) {
            Logger.log(TAG, "Failed to fetch AWS credentials.");

            recordAuthEvent("assume_role_aws", false);

            throw t;
        }
    }

    /**
     * Get credentials for unauthenticated user
     */
    public BasicSessionCredentials fetchAnonymousCredentials(boolean noCache) throws IOException, ServerException {
        Preconditions2.assertNotOnMainThread();
        try {
            // forceNew is true, so this uses the newer TVM path; noCache disables the HTTP cache.
            // The result is not stored, so each call hits the server.
            CredentialsResponse response = new CredentialsRequest(appContext, noCache, true).sendAndRead();

            recordAuthEvent("fetch_anonymous_credentials", true);
            Logger.log(TAG, "Successfully fetched anonymous credentials.");

            return response.credentials;
        } catch (Throwable t) {
            Logger.log(TAG, "Failed to fetch anonymous credentials.");
            recordAuthEvent("fetch_anonymous_credentials", false);

            throw t;
        }
    }

    /**
     * Returns the role credentials from memory, or else from the encrypted file, or null if
     * neither has them; it does not check expiry.
     */
    public AWSCredentialsInfo getCachedCredentials() {
        Preconditions2.assertNotOnMainThread();
        Logger.log(TAG, "Trying to get credentials from cache");
        AWSCredentialsInfo credentialsInfo = credentialsCache.get();
        if (credentialsInfo == null) {
            // Double-checked load: after taking the lock, the reference is read again, so
            // concurrent callers read the file at most once until the cache is set.
            synchronized (credentialsCache) {
                credentialsInfo = credentialsCache.get();
                if (credentialsInfo == null) {
                    Logger.log(TAG, "Failed to get credentials from cache");
                    Logger.log(TAG, "Trying to get credentials from storage");
                    Context context = appContext;
                    Preconditions2.assertNotOnMainThread();
                    try {
                        File credentialsInfoFile = context.getFileStreamPath(CREDENTIALS_INFO_FILE_NAME);
                        if (credentialsInfoFile.exists()) {
                            credentialsInfo = (AWSCredentialsInfo) EncryptedFileUtils.readEncrypted(credentialsInfoFile, context, AWSCredentialsInfo.SERIALIZER);
                        } else {
                            credentialsInfo = null;
                        }
                    } catch (Exception e) {
                        Logger.logException(TAG, e, "Failed to read AWS credentials info.");
                        // A read error is treated like a missing file; the cache stays null, so
                        // the next call tries the disk again.
                        credentialsInfo = null;
                    }
                    if (credentialsInfo != null) {
                        credentialsCache.set(credentialsInfo);
                    } else {
                        Logger.log(TAG, "Failed to get credentials from storage");
                    }
                }
            }
        }

        if (credentialsInfo != null) {
            Logger.log(TAG, "Found credentials.");
        }
        return credentialsInfo;
    }

    /**
     * Resolve credentials according to current auth state
     *
     * @param refresh call with refresh to update credentials
     */
    public BasicSessionCredentials resolveCredentials(final boolean refresh) {
        try {
            // Reads the stored Kinesis user from the private kinesis_constants preferences; a null
            // value means no user, which selects the anonymous path.
            String kinesisUser = (String) PreferenceReader.KINESIS_USER.get(
                    appContext.getSharedPreferences("kinesis_constants", Context.MODE_PRIVATE));
            if (kinesisUser == null) {
                // On the anonymous path, refresh only bypasses the HTTP cache; no in-memory cache
                // applies.
                return fetchAnonymousCredentials(refresh);
            }
            if (refresh) {
                return fetchRoleCredentials();
            }

            AWSCredentialsInfo credentialsInfo = getCachedCredentials();

            if (credentialsInfo != null) {
                // The cached credentials are reused only if more than 300000 ms remain before
                // expiry. If expiry is 10 minutes away, 600000 > 300000 and they are reused; at 4
                // minutes, or with an expiry of -1, a new role fetch follows.
                if (credentialsInfo.getExpirationTime() - System.currentTimeMillis() > 5 /* 5 min in millis */ * 60 * 1000) {
                    return new BasicSessionCredentials(
                            credentialsInfo.getAccessKeyId(),
                            credentialsInfo.getSecretAccessKey(),
                            credentialsInfo.getSessionToken()
                    );
                }
            }

            return fetchRoleCredentials();
        } catch (Exception e) {
            //noinspection ConstantConditions
            final IOException ioe = e instanceof IOException ? (IOException) e : new IOException(e);
            CrashReporter.getInstance().recordException(new AmazonClientException("sendAndReadAwsCredentials(" + refresh + ") failure.", e));

            throw new AmazonClientException("sendAndReadAwsCredentials(" + refresh + ") failure.", ioe);
        }
    }

    public void recordAuthEvent(@NonNull String event, boolean success) {
        // Sends the event name with a bundle holding only the success flag to the
        // FirebaseAnalytics instance.
        Bundle params = new Bundle(2);
        params.putBoolean("success", success);
        FirebaseAnalytics.getInstance(appContext).a(params, event);
    }

    @Override
    public AWSCredentials getCredentials() {
        return resolveCredentials(false);
    }

    @Override
    public void refresh() {
        // The returned value is discarded; on the role path the fetch still updates the memory and
        // file caches, so the next getCredentials sees the new credentials.
        resolveCredentials(true);
    }
}
