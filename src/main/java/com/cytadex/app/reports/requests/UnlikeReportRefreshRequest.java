package com.cytadex.app.reports.requests;

import android.content.Context;

import com.cytadex.CytadexApplication;
import com.cytadex.app.StringResourceIds;
import com.telmezo.cytadex.protocol.Reports4_0.MVUnLikeReportRequest;

import app.request.RequestBase;

/**
 * An un-like (dislike) of {@link #reportId} sent again from the app's request queue, after the screen's own
 * request failed; it is sent in the user's name from the application's context.
 */
public final class UnlikeReportRefreshRequest extends RequestBase<UnlikeReportRefreshRequest, UnlikeReportResponse, MVUnLikeReportRequest> {

    public String reportId;

    public UnlikeReportRefreshRequest(Context context) {
        super(((CytadexApplication<?, ?, ?>) context.getApplicationContext()).requestManager.getRequestContext(),
                StringResourceIds.api_path_un_like_user_report, true, UnlikeReportResponse.class);
    }

    @Override
    public void buildRequestBody() {
        thriftRequest = new MVUnLikeReportRequest().setReportId(reportId);
    }
}
