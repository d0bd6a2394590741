/*
 * Reads the server's reply to a tokenize client session request and accepts it only if the session
 * URL points at the one host allowed for the request's clearance provider. A static map, filled
 * once when the class loads, holds that host per provider; for CREDITGUARD the host depends on
 * whether the server environment is QA. onResponse copies the session id, body format and URL into
 * public fields, then throws BadResponseException when the provider has no host, or the URL is
 * empty, has no host, names another host or is not https.
 */
package payment.clearance.web;

import androidx.annotation.NonNull;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import com.cytadex.CytadexApplication;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.env.EnvironmentProvider;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionResponse;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.EnumMap;

import org.apache.thrift.TBase;

public class ClientSessionResponse extends ThriftRequest {

    // Maps each clearance provider to its trusted domain
    @NonNull
    public static final EnumMap<ClearanceProviderType, String> trustedDomains = new EnumMap<>(ClearanceProviderType.class);

    static {
        // Runs at class load and reads the application context, so CytadexApplication.instance
        // must already be set when this class is first used.
        trustedDomains.put(ClearanceProviderType.SPREEDLY, "core.spreedly.com");
        // Evaluated once; a later change of server environment does not change the stored host.
        if (EnvironmentProvider.getServerEnvironment(CytadexApplication.instance.getApplicationContext()) == Environment.QA) {
            trustedDomains.put(ClearanceProviderType.CREDITGUARD, "cguat2.creditguard.co.il");
        } else {
            trustedDomains.put(ClearanceProviderType.CREDITGUARD, "cgpay6.creditguard.co.il");
        }
    }

    /**
     * The session id from Tokenize server.
     */
    public String sessionId;

    /**
     * The session body format.
     */
    public String sessionBodyFormat;

    /**
     * The session url.
     */
    public String url;

    /**
     * The Thrift class given to the base is the type that onResponse later casts responseObj to.
     */
    public ClientSessionResponse() {
        super(MVTokenizeClientSessionResponse.class);
    }

    @Override
    public final void onResponse(@NonNull ApiRequest request, @NonNull TBase responseObj) throws IOException, BadResponseException, ServerException {
        // The cast fails if any request other than a ClientSessionRequest is passed; its provider
        // type drives the host check.
        ClientSessionRequest clientSessionRequest = (ClientSessionRequest) request;
        MVTokenizeClientSessionResponse response = (MVTokenizeClientSessionResponse) responseObj;
        // The fields are assigned before the checks, so they keep the received values even when
        // the reply is then rejected.
        sessionId = response.sessionId;
        sessionBodyFormat = response.sessionBodyFormat;
        url = response.url;

        /**
         * Verify domain of the request matches the trusted domain
         */
        ClearanceProviderType clearanceProviderType = clientSessionRequest.providerType;
        // Only the providers put in the static block pass; any other enum value is rejected here.
        if (!trustedDomains.containsKey(clearanceProviderType)) {
            throw new BadResponseException("No trusted domain configured for provider: " +
                    clearanceProviderType.toString());
        }
        String trustedDomain = trustedDomains.get(clearanceProviderType);
        try {
            if (url.isEmpty()) {
                throw new BadResponseException("Tokenized Session response URL is empty. ");
            }

            // A URISyntaxException here is caught below and rethrown as BadResponseException.
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null) {
                throw new BadResponseException("URL is malformed or does not contain a host part. "
                        + url);
            }

            // Whole-host equality, ignoring case: the allowed host in capitals passes, but any
            // subdomain of it fails.
            if (trustedDomain == null || !trustedDomain.equalsIgnoreCase(host)) {
                throw new BadResponseException("URL is from an untrusted domain. "
                        + host + " expected " + trustedDomain);
            }

            // Checked after the host, so an http URL on the right host still fails here.
            if (!"https".equalsIgnoreCase(uri.getScheme())) {
                throw new BadResponseException("Insecure scheme detected. Only HTTPS is allowed. " + url);
            }
        } catch (URISyntaxException e) {
            // The cause is not attached; only the message and URL are kept.
            throw new BadResponseException("Response URL is mal formed " + url);
        }

    }
}
