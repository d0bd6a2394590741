package com.cytadex.app.reports.requests;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.Reports4_0.MVUnLikeReportRequest;

import app.request.RequestBase;

/** An un-like (dislike) of a report; its caller sets the body (MVUnLikeReportRequest, the report's id) before sending it. */
public final class UnlikeReportRequest extends RequestBase<UnlikeReportRequest, UnlikeReportResponse, MVUnLikeReportRequest> {

    public UnlikeReportRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }
}
