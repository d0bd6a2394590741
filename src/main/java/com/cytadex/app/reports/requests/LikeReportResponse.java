package com.cytadex.app.reports.requests;

import app.request.RequestResponse;

/** The server's empty answer to a like of a report. */
public final class LikeReportResponse extends RequestResponse<LikeReportRequest, LikeReportResponse> {
}
