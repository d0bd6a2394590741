package reports;

import com.cytadex.app.StringResourceIds;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.Reports4_0.MVGetUserReportsRequest;
import com.telmezo.cytadex.protocol.Reports4_0.MVReportEntityType;

import app.request.RequestBase;

import model.ReportsQuery;

/** Asks the server for the reports of the query's line or stop; the answer is read by {@link ReportsResponse}. */
public final class ReportsRequest extends RequestBase<ReportsRequest, ReportsResponse, MVGetUserReportsRequest> {

    public ReportsRequest(RequestContext requestContext, ReportsQuery query) {
        super(requestContext, StringResourceIds.api_path_get_user_reports, true, ReportsResponse.class);
        thriftRequest = new MVGetUserReportsRequest();
        thriftRequest.setEntityId(query.entityId.value);
        thriftRequest.setEntityType(MVReportEntityType.valueOf(query.entityType.name()));
        thriftRequest.setFilter(query.filter);
        thriftRequest.setShowAll(query.showAll);
    }
}
