/*
 * Reads the new report's id from the server's create-report answer.
 */
package com.cytadex.app.reports.requests;

import com.telmezo.cytadex.protocol.Reports4_0.MVCreateUserReportResponse;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/** The id the server gave the new report. */
public final class CreateReportResponse extends ThriftRequest {

    public String reportId;

    public CreateReportResponse() {
        super(MVCreateUserReportResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        // reportId stays null until this runs. The cast expects the thrift response to be an
        // MVCreateUserReportResponse.
        reportId = ((MVCreateUserReportResponse) response).getReportId();
    }
}
