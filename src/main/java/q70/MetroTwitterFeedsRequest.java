/*
 * Builds the unsecured request to the CDN server for a metro's twitter feeds, identified by metro
 * id and metro revision as parameters.
 */
package q70;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;

import app.request.ApiRequest;

import app.resources4.MetroContext;
import app.resources4.StringResources;

import app.migration.MetroDescriptor;

import app.util3.Preconditions2;

/**
 * An api request to get all the twitter service alerts feeds data in a metro area.
 */
public final class MetroTwitterFeedsRequest extends ApiRequest<MetroTwitterFeedsRequest, MetroTwitterFeedsParser> {

    @NonNull
    public final MetroContext metroContext;

    public MetroTwitterFeedsRequest(@NonNull RequestContext context, @NonNull MetroContext metroContext) {
        super(context, StringResources.server_path_cdn_server_url, StringResources.api_path_metro_twitter_service_alerts_feeds, false, MetroTwitterFeedsParser.class);
        // Checked before the metro info is read below, so a null context is reported by name
        // instead of failing on the field access.
        Preconditions2.checkNotNullWithMessage(metroContext, "metroContext");
        this.metroContext = metroContext;
        MetroDescriptor metro = metroContext.metroInfo;
        addStringParam("metroId", Integer.toString(metro.metroId.id)); // metro id
        // The revision is added as a number, and the metro id as decimal text.
        addNumberParam(metro.revision, "metroRevisionNumber");
    }
}
