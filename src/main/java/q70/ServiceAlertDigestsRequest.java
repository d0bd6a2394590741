/*
 * Requests all service alert digests of a metro from the CDN, sending language, metro area id and
 * user type as parameters. fetchResults decides from the config's service alerts version: zero
 * produces a local result, and any other version returns an empty list.
 */
package q70;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.dordeNex.MVGetAllServiceAlertDigestsResponse;

import app.request.ApiRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.resources4.MetroContext;
import app.resources4.StringResources;

import config.AppConfiguration;
import app.converters.ConfigKeys;

/**
 * An api request to get the digests of all the service alerts in a metro area.
 */
public final class ServiceAlertDigestsRequest extends ApiRequest<ServiceAlertDigestsRequest, ServiceAlertDigestsParser> {

    @NonNull
    public final AppConfiguration preferences;
    @NonNull
    public final MetroContext metroContext;

    /**
     * Within this class the config object is read only in fetchResults, to get the service alerts
     * version.
     */
    public ServiceAlertDigestsRequest(@NonNull RequestContext context, @NonNull MetroContext metroContext, @NonNull AppConfiguration preferences) {
        super(context, StringResources.server_path_cdn_server_url, StringResources.api_path_all_service_alert_digests, false, ServiceAlertDigestsParser.class);
        this.preferences = preferences;
        this.metroContext = metroContext;

        Context appContext = context.context;
        addStringParam("langId", appContext.getString(StringResources.lang_id));
        addStringParam("metroAreaId", Integer.toString(metroContext.metroInfo.metroId.id));
        // The user type is read from the application's environment manager at construction time.
        addParam(AppContextWrapper.fromContext(appContext, CytadexApplication.class).environmentManager.userType, // user type
                "userType");
    }

    @NonNull
    @Override
    public final List<ServiceAlertDigestsParser> fetchResults() throws IOException, ServerException {
        int serviceAlertVersion = this.preferences.get(ConfigKeys.SERVICE_ALERTS_VERSION).intValue();
        if (serviceAlertVersion != 0) {
            return Collections.emptyList();
        }

        // answer locally with an empty response instead of going to the server
        MVGetAllServiceAlertDigestsResponse response = new MVGetAllServiceAlertDigestsResponse(
                Collections.emptyList(), Collections.emptyList()
        );

        ServiceAlertDigestsParser parser = newResponse();
        // The parser is fed an empty reply with no metro or agency alerts, so its result has no
        // alerts and no agencies for this metro.
        parser.onResponse(this, response);
        // Set only after parsing, so if onResponse throws, the request is not marked completed.
        this.completed = true;
        return Collections.singletonList(parser);
    }
}
