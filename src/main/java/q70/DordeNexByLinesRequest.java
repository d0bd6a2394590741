/*
 * Asks for the alert digests of a list of line ids, which are converted and placed in the request
 * body. fetchResults chooses the outcome from the app configuration. If the service alerts version
 * is zero, or no configuration is found, it marks the request completed and returns one new parser
 * that keeps its empty default. For any other version it returns an empty list.
 */
package q70;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesRequest;

import app.request.RequestBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources4.StringResources;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import collections.ListTransformer;

/**
 * An api request to get the service alerts of a list of line groups.
 */
public final class DordeNexByLinesRequest extends RequestBase<DordeNexByLinesRequest, DordeNexByLinesParser, MVGetDordeNexByLinesRequest> {

    @NonNull
    public final List<ServerId> lineIds;

    public DordeNexByLinesRequest(@NonNull RequestContext context, @NonNull ArrayList<ServerId> lineIds) {
        super(context, StringResources.api_path_service_alerts_by_line_groups, true, DordeNexByLinesParser.class);
        // Holds the caller's list itself, not a copy.
        this.lineIds = lineIds;
        thriftRequest = new MVGetDordeNexByLinesRequest(
                ListTransformer.transform(lineIds, null, ServerIdConverters.SERVER_ID_CONVERTER));
    }

    @NonNull
    @Override
    public final List<DordeNexByLinesParser> fetchResults() throws IOException, ServerException {
        AppConfiguration configuration = AppConfiguration.from(context.getApplicationContext());
        // A null configuration skips this check, so it takes the same completed path as version
        // zero.
        if (configuration != null && configuration.get(ConfigKeys.SERVICE_ALERTS_VERSION).intValue() != 0) {
            return Collections.emptyList();
        }

        this.completed = true;
        return Collections.singletonList(newResponse());
    }
}
