/*
 * A stateless provider that calls the TVM server, on the older path, for every credentials
 * request. getCredentials allows HTTP caching, while refresh fetches with caching off and discards
 * the result.
 */
package app.auth.tvm;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.cytadex.CytadexApplication;

import java.io.IOException;

/**
 * Credentials provider that retrieves AWS credentials from the TVM server.
 */
public final class TvmCredentialsProvider implements AWSCredentialsProvider {
    /**
     * Single shared instance; the class keeps no state, so it can be shared across threads.
     */
    public static final TvmCredentialsProvider INSTANCE = new TvmCredentialsProvider();

    public static BasicSessionCredentials fetchCredentials(boolean noCache) {
        try {
            // Uses the application-wide context and forceNew false, which selects
            // server_path_tvm_url.
            return new CredentialsRequest(CytadexApplication.instance, noCache, false).sendAndRead().credentials;
        } catch (Exception e) {
            //noinspection ConstantConditions
            e = e instanceof IOException ? (IOException) e : new IOException(e);
            throw new AmazonClientException("sendAndReadAwsCredentials(" + noCache + ") failure.", e);
        }
    }

    @Override
    public AWSCredentials getCredentials() {
        return fetchCredentials(false);
    }

    @Override
    public void refresh() {
        // Nothing is cached here, so the result is discarded; this call only sends a request with
        // the HTTP cache disabled.
        fetchCredentials(true);
    }
}
