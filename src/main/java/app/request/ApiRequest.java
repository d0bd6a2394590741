package app.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.resources4.StringResources;

import com.cytadex.app.thrift.ThriftReader;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestParams;
import com.cytadex.commons.request.ServerException;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.backend.DefaultEnvironmentBackendConfigurationRepository;
import com.cytadex.data.core.environment.backend.remote.RemoteConfigDataSource;
import com.cytadex.request.RequestContext;
import com.cytadex.request.UserRequestError;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;

import org.apache.thrift.TException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call to one of the app's servers: the server address comes from a server path string resource
 * (or from the chosen environment's host table), the api path from a second string resource.
 * An error answer carrying an MVErrorMessage becomes a {@link UserRequestError}.
 */
public abstract class ApiRequest<RQ extends ApiRequest<RQ, RS>, RS extends RequestResponse> extends Request2<RQ, RS> {

    /**
     * The environment the app talks to. Its host table, where it names a server, wins over the
     * address in the string resources.
     */
    public static volatile EnvironmentConfig environmentConfig;

    /** The environments' built-in host tables. */
    private static final DefaultEnvironmentBackendConfigurationRepository BACKENDS =
            new DefaultEnvironmentBackendConfigurationRepository(new RemoteConfigDataSource());

    private static final Map<Integer, String> HOST_KEYS = new HashMap<>();

    static {
        HOST_KEYS.put(StringResources.server_path_app_server_url, "app");
        HOST_KEYS.put(StringResources.server_path_app_server_secured_url, "secureApp");
        HOST_KEYS.put(StringResources.server_path_cdn_server_url, "cdn");
        HOST_KEYS.put(StringResources.server_path_search_server_url, "search");
        HOST_KEYS.put(StringResources.server_path_cdn_resources_base_path, "resources");
        HOST_KEYS.put(StringResources.server_path_cdn_offline_base_path, "offlineResources");
        HOST_KEYS.put(StringResources.server_path_tvm_url, "tvm");
        HOST_KEYS.put(StringResources.server_path_tvm_url_new, "tvmNew");
        HOST_KEYS.put(StringResources.server_path_sdk_server_url, "sdk");
    }

    @NonNull
    public final RequestContext requestContext;

    public final int serverPathResId;
    public final int apiPathResId;
    public final boolean secured;

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public ApiRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext.context, responseClass);
        this.requestContext = requestContext;
        this.serverPathResId = serverPathResId;
        this.apiPathResId = apiPathResId;
        this.secured = secured;
    }

    /**
     * Sent to the app server, its secured address when secured is set.
     */
    public ApiRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        this(requestContext, secured ? StringResources.server_path_app_server_secured_url : StringResources.server_path_app_server_url,
                apiPathResId, secured, responseClass);
    }

    /** Adds a query parameter; a null value is left out. */
    public final void addParameter(@NonNull String name, Object value) {
        if (value != null) {
            parameters.put(name, value.toString());
        }
    }

    public final void addIntParam(int value, @NonNull String name) {
        addParameter(name, value);
    }

    public final void addLongParam(long value, @NonNull String name) {
        addParameter(name, value);
    }

    public final void addStringParam(@NonNull String name, String value) {
        addParameter(name, value);
    }

    @NonNull
    protected String getServerUrl() {
        return getServerUrl(context, serverPathResId);
    }

    /** The address of the server that the server path string resource names, by the same rules. */
    @NonNull
    public static String getServerUrl(@NonNull Context context, int serverPathResId) {
        EnvironmentConfig config = environmentConfig;
        String key = HOST_KEYS.get(serverPathResId);
        if (key != null) {
            // The host saved for that server, else the chosen environment's own one (production while none is chosen).
            String host = config != null ? config.getBackendHostMap().get(key) : null;
            if (host == null) {
                host = BACKENDS.getBackendConfiguration(config != null ? config.getEnvironment() : Environment.PROD).getBackendHostMapping().get(key);
            }
            if (host != null) {
                return host;
            }
        }
        return context.getString(serverPathResId);
    }

    @NonNull
    @Override
    protected String getUrl() {
        Uri.Builder builder = Uri.parse(getServerUrl()).buildUpon();
        for (String segment : context.getString(apiPathResId).split("/")) {
            if (!segment.isEmpty()) {
                builder.appendPath(segment);
            }
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        RequestParams extraParams = new RequestParams();
        addExtraParams(extraParams);
        for (Map.Entry<String, String> parameter : extraParams.params.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    @NonNull
    @Override
    protected ServerException readError(@NonNull HttpURLConnection connection, int code) throws IOException {
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
            return super.readError(connection, code);
        }
        try (BufferedInputStream bis = new BufferedInputStream(errorStream)) {
            MVErrorMessage message = new MVErrorMessage();
            message.read(ThriftReader.createProtocol(connection, bis));
            return new UserRequestError(message.code, message.title, message.text);
        } catch (TException e) {
            return new ServerException("HTTP " + code + " from " + connection.getURL(), e);
        }
    }
}
