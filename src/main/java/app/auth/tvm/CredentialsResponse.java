/*
 * Parses the TVM JSON reply into BasicSessionCredentials. The credentials field stays null until
 * parseJson succeeds.
 */
package app.auth.tvm;

import androidx.annotation.NonNull;

import com.amazonaws.auth.BasicSessionCredentials;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.Request2;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.response.JsonResponse;

/**
 * response from tvm server with credentials
 */
public class CredentialsResponse extends JsonResponse {
    public BasicSessionCredentials credentials = null;

    @Override
    public final void parseJson(Request2 request, HttpURLConnection urlConnection, JSONObject m) throws JSONException, IOException, BadResponseException {
        // getString throws JSONException if any of the three keys is missing, so credentials are
        // set only when AccessKeyId, SecretAccessKey and SessionToken are all present.
        @NonNull
        String accessKey = m.getString("AccessKeyId");
        @NonNull
        String secret = m.getString("SecretAccessKey");
        @NonNull
        String sessionToken = m.getString("SessionToken");

        credentials = new BasicSessionCredentials(accessKey, secret, sessionToken);
    }

    @Override
    public @NonNull
    final String toString() {
        // Returns a fixed string, so the keys never appear in this object's toString output.
        return "Obfuscated";
    }
}
