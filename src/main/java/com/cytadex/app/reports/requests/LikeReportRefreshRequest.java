package com.cytadex.app.reports.requests;

import android.content.Context;

import com.cytadex.CytadexApplication;
import com.cytadex.app.StringResourceIds;
import com.telmezo.cytadex.protocol.Reports4_0.MVLikeReportRequest;

import app.request.RequestBase;

/**
 * A like of {@link #reportId} sent again from the app's request queue, after the screen's own
 * request failed; it is sent in the user's name from the application's context.
 */
public final class LikeReportRefreshRequest extends RequestBase<LikeReportRefreshRequest, LikeReportResponse, MVLikeReportRequest> {

    public String reportId;

    public LikeReportRefreshRequest(Context context) {
        super(((CytadexApplication<?, ?, ?>) context.getApplicationContext()).requestManager.getRequestContext(),
                StringResourceIds.api_path_like_user_report, true, LikeReportResponse.class);
    }

    @Override
    public void buildRequestBody() {
        thriftRequest = new MVLikeReportRequest().setReportId(reportId);
    }
}
