/*
 * Parses the response to a custom-token request: the constructor names the Thrift response type,
 * and onResponse copies the custom token into a public field for the caller to read once the
 * request has run.
 */
package auth.token;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.users.MVFirebaseCustomTokenResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * Response holding the firebase custom token.
 */
public class CustomTokenResponseHandler extends ThriftRequest {

    /**
     * Stays null until onResponse runs.
     */
    public String customToken = null;

    public CustomTokenResponseHandler() {
        super(MVFirebaseCustomTokenResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) throws IOException, BadResponseException, ServerException {
        MVFirebaseCustomTokenResponse customTokenResponse = (MVFirebaseCustomTokenResponse) response;
        customToken = customTokenResponse.customToken;
    }

    @NonNull
    @Override
    public final String toString() {
        // A fixed string, so printing this handler never shows the token.
        return "Obfuscated";
    }
}
