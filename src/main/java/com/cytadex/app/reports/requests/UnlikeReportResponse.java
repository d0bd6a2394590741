package com.cytadex.app.reports.requests;

import app.request.RequestResponse;

/** The server's empty answer to an un-like (dislike) of a report. */
public final class UnlikeReportResponse extends RequestResponse<UnlikeReportRequest, UnlikeReportResponse> {
}
