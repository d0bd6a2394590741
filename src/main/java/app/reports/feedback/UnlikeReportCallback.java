/*
 * Handles the outcome of the request sent when a report's dislike button is checked. Success and
 * the finish notification do nothing, since the list already shows the new counts. Any error
 * builds an UnlikeReportRefreshRequest for the stored report id and adds it to the
 * application-wide request queue reached through the activity.
 */
package app.reports.feedback;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.reports.list.ReportsListActivity;
import com.cytadex.app.reports.requests.UnlikeReportRefreshRequest;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;

import java.io.IOException;

import app.util3.Preconditions2;

/**
 * Callback for an un-like request. onResponse and onRequestFinished only cast their arguments. onError
 * queues a refresh of the same report and returns true.
 */
public final class UnlikeReportCallback extends RequestCallback {
    public final String reportId;

    public final ReportsListActivity activity;

    public UnlikeReportCallback(ReportsListActivity activity, String reportId) {
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public final void onResponse(Request2 request, Response2 response) {
    }

    @Override
    public final boolean onError(Request2 request, Exception exception) {
        // The refresh is tied to the activity held since construction, which must still be usable
        // when the error arrives.
        ReportsListActivity activity = this.activity;
        UnlikeReportRefreshRequest refreshRequest = new UnlikeReportRefreshRequest(activity);
        Preconditions2.checkNotNullWithMessage(reportId, "reportId");
        refreshRequest.reportId = reportId;
        // The refresh request goes to the application's request queue, separate from the request
        // manager that sent the original call.
        AppContextWrapper.fromContext(activity, CytadexAppApplication.class).requestQueue.add(refreshRequest, true);
        return true;
    }

    @Override
    public final void onRequestFinished(Request2 request, boolean inProgress) {
    }

    /**
     * Same as onError, for an IOException;
     * RequestCallback has the one error hook, so nothing calls this.
     */
    public final boolean onIOError(Request2 request, IOException exception) {
        // Repeats onError step for step, so both error paths give the same refresh of this report.
        ReportsListActivity activity = this.activity;
        UnlikeReportRefreshRequest refreshRequest = new UnlikeReportRefreshRequest(activity);
        Preconditions2.checkNotNullWithMessage(reportId, "reportId");
        refreshRequest.reportId = reportId;
        AppContextWrapper.fromContext(activity, CytadexAppApplication.class).requestQueue.add(refreshRequest, true);
        return true;
    }
}
