/*
 * A TVM credentials request sent through Request2. The constructor chooses the server path and
 * stores whether the HTTP cache is allowed, and prepareConnection applies that choice to each
 * connection.
 */
package app.auth.tvm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.Request2;

import java.io.IOException;
import java.net.HttpURLConnection;

import app.resources4.StringResources;

/**
 * A {@link Request2} class to retrieve AWS credentials from the TVM server.
 */
public final class CredentialsRequest extends Request2<CredentialsRequest, CredentialsResponse> {

    public final boolean noCache;

    public CredentialsRequest(@NonNull Context context, final boolean noCache, boolean forceNew) {
        // forceNew picks the server_path_tvm_url_new path, otherwise server_path_tvm_url; the
        // request reads its body into CredentialsResponse.
        super(context, Request2.getServerUrl(context, forceNew ? StringResources.server_path_tvm_url_new : StringResources.server_path_tvm_url), false, CredentialsResponse.class);
        this.noCache = noCache;
    }

    @Override
    public final void prepareConnection(@NonNull HttpURLConnection urlConnection) throws IOException {
        super.prepareConnection(urlConnection);
        //noinspection ConstantConditions
        urlConnection.setUseCaches(!noCache);
    }
}
