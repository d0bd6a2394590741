package com.cytadex.app.reports.requests;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.Reports4_0.MVLikeReportRequest;

import app.request.RequestBase;

/** A like of a report; its caller sets the body (MVLikeReportRequest, the report's id) before sending it. */
public final class LikeReportRequest extends RequestBase<LikeReportRequest, LikeReportResponse, MVLikeReportRequest> {

    public LikeReportRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }
}
