package app.reports.feedback;

import androidx.compose.runtime.l3_2;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.reports.list.ReportsListActivity;
import com.cytadex.app.reports.requests.UnlikeReportRefreshRequest;
import com.cytadex.app.reports.requests.UnlikeReportRequest;
import com.cytadex.app.reports.requests.UnlikeReportResponse;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;

import java.io.IOException;

import app.util3.Preconditions2;

/**
 * Callback for an un-like request. a and c only cast their arguments. b and j both queue a refresh
 * of the same report and return true.
 */
public final class UnlikeReportCallback extends l3_2 {
    public final String reportId;

    public final ReportsListActivity activity;

    public UnlikeReportCallback(ReportsListActivity activity, String reportId) {
        super(0);
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public final void a(Request2 request, Response2 response) {
        UnlikeReportRequest unlikeReportRequest = (UnlikeReportRequest) request;
        UnlikeReportResponse unlikeReportResponse = (UnlikeReportResponse) response;
    }

    /**
     * Queues an UnlikeReportRefreshRequest for this report on the app's request queue.
     */
    @Override
    public final boolean b(Request2 request, IOException exception) {
        UnlikeReportRequest unlikeReportRequest = (UnlikeReportRequest) request;
        ReportsListActivity activity = this.activity;
        UnlikeReportRefreshRequest refreshRequest = new UnlikeReportRefreshRequest(activity);
        // A null reportId fails here, before any refresh is queued.
        Preconditions2.checkNotNullWithMessage(reportId, "reportId");
        refreshRequest.reportId = reportId;
        AppContextWrapper.fromContext(activity, CytadexAppApplication.class).requestQueue.add(refreshRequest, true);
        return true;
    }

    @Override
    public final void c(Request2 request, boolean inProgress) {
        UnlikeReportRequest unlikeReportRequest = (UnlikeReportRequest) request;
    }

    /**
     * Same as b: the refresh is queued for this report whichever of the two hooks runs.
     */
    @Override
    public final boolean j(Request2 request, IOException exception) {
        UnlikeReportRequest unlikeReportRequest = (UnlikeReportRequest) request;
        ReportsListActivity activity = this.activity;
        UnlikeReportRefreshRequest refreshRequest = new UnlikeReportRefreshRequest(activity);
        Preconditions2.checkNotNullWithMessage(reportId, "reportId");
        refreshRequest.reportId = reportId;
        AppContextWrapper.fromContext(activity, CytadexAppApplication.class).requestQueue.add(refreshRequest, true);
        return true;
    }
}
