/*
 * Handles the outcomes of a request about one report, using the activity and report id fixed at
 * construction. Methods j and b share one body: each queues a RemoveReportTask for that id on the
 * application's task queue and returns true. Method a does nothing. Method c removes the matching
 * report from the activity's list section, rebuilds the footer section, and then notifies the
 * holder.
 */
package com.cytadex.app.reports.list;

import android.view.View;

import androidx.compose.runtime.l3_2;

import app.util3.Preconditions2;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.reports.requests.RemoveReportTask;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;

import java.io.IOException;

import model.ReportItem;

public final class ReportRequestCallback extends l3_2 {

    public final ReportsListActivity activity;

    public final String reportId;

    public ReportRequestCallback(ReportsListActivity activity, String reportId) {
        super(0);
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public final boolean j(Request2 request, IOException e) {
        // Schedule a removal task for the report
        RemoveReportTask task = new RemoveReportTask(activity);
        Preconditions2.checkNotNull(reportId, "reportId");
        task.reportId = reportId;
        AppContextWrapper.from(activity, CytadexAppApplication.class).taskQueue.enqueue(task, true);
        return true;
    }

    @Override
    public final boolean b(Request2 request, IOException e) {
        // Schedule a removal task for the report
        RemoveReportTask task = new RemoveReportTask(activity);
        Preconditions2.checkNotNull(reportId, "reportId");
        task.reportId = reportId;
        AppContextWrapper.from(activity, CytadexAppApplication.class).taskQueue.enqueue(task, true);
        return true;
    }

    @Override
    public final void a(Request2 request, Response2 response) {
    }

    @Override
    public final void c(Request2 request, boolean isAtTheEnd) {
        // The holder's activity is read into a local that shadows the field, so the views changed
        // below belong to the holder's activity.
        ReportsListActivity.ReportsListHolder holder = activity.listHolder;
        ReportsListActivity activity = holder.activity;
        ReportsListActivity.ReportsSection adapter = holder.getSection();

        ReportItem itemToRemove = null;
        String reportId = this.reportId;
        // A null or empty id skips the search, so nothing is removed and the method returns early.
        if ((reportId != null) && (!reportId.isEmpty())) {
            for (ReportItem item : adapter.reports) {
                // Only the first report with a matching id is taken; any later duplicates stay in
                // the list.
                if (item.id.equals(reportId)) {
                    itemToRemove = item;
                    break;
                }
            }
        }

        // When no report matches, the footer and adapter are left as they were.
        if (itemToRemove == null) {
            return;
        }

        adapter.reports.remove(itemToRemove);
        // The footer section is cleared before new views are added, so repeated removals do not
        // stack footer views.
        activity.recyclerView.clearSection(activity.footerSection);

        // For example, removing the only report leaves a size of 0, so the empty-state layout
        // fills the footer; inflate gets false because addSectionView attaches the view.
        if (adapter.reports.size() == 0) {
            View emptyView = activity.getLayoutInflater().inflate(LayoutIds.empty_reports_layout, activity.recyclerView, false);
            activity.recyclerView.addSectionView(activity.footerSection, emptyView);
        }

        // createFooterView may return null; in that case the footer holds only the empty view, if
        // one was added.
        View errorView = activity.createFooterView();
        if (errorView != null) {
            activity.recyclerView.addSectionView(activity.footerSection, errorView);
        }

        holder.notifyDataSetChanged();
    }
}
