package com.cytadex.app.reports.list;

import app.clicks.CallbackDispatcher3;

import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.cytadex.app.ViewIds;
import com.cytadex.app.reports.requests.ReportRequestFragment;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.metroentities.MetroEntitiesLoader;
import com.cytadex.metroentities.MetroEntityType;
import com.cytadex.transit.TransitStop;

import java.util.Set;

import categories.ReportCategoryListDialogFragment;

import model.ReportsQuery;

public class StopsReportsListActivity extends ReportsListActivity implements ReportRequestFragment.Listener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Extends the parent's requirement set rather than replacing it; the metro entities part backs
     * the MetroEntitiesLoader used in bindEntity.
     */
    @NonNull
    @Override
    public final Set<String> getRequiredAppDataParts() {
        final Set<String> requirements = super.getRequiredAppDataParts();
        requirements.add("GTFS_METRO_ENTITIES_LOADER");
        return requirements;
    }

    @Override
    public final void bindEntity(Parcelable parcelable) {
        TransitStop stop = (TransitStop) parcelable;

        // A null stop, or one whose id differs from entityId, is never shown; only a matching stop
        // fills the title and starts the reports load.
        if ((stop != null) && (this.entityId.equals(stop.id))) {
            ListItemView listItemView = findViewById(ViewIds.reports_list_title);
            listItemView.setTitle(stop.name);
            listItemView.setIcon(stop.icon);
            listItemView.setSubtitle(stop.description);

            loadReports(createRequest());
        } else {
            // The stop is not available yet, resolve it from the metro entities first
            MetroEntitiesLoader loader = new MetroEntitiesLoader(RequestContextHolder.get(), getClass().getSimpleName());
            loader.entityIds.add(MetroEntityType.TRANSIT_STOP, this.entityId);
            loader.resolveEntitiesAsync(null).addOnSuccessListener(this, new CallbackDispatcher3(this, 28));
        }
    }

    /**
     * Builds a new query on every call, always for this stop, with no filter and showAll set.
     */
    public final ReportsQuery createRequest() {
        ReportsQuery query = new ReportsQuery();
        query.entityId = this.entityId;
        query.entityType = ReportEntityType.STOP;
        query.filter = null;
        query.showAll = true;
        return query;
    }

    @Override
    public final void onSendStateChanged(boolean isSending) {
        // Reports reload only when sending starts; a false value changes nothing.
        if (isSending){
            loadReports(createRequest());
        }
    }

    @Override
    public final void showReportCategories() {
        // Cancel any ongoing touch gesture on the list before the dialog takes over
        final MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        recyclerView.dispatchTouchEvent(cancelEvent);

        ReportCategoryListDialogFragment dialog = ReportCategoryListDialogFragment.newInstance(ReportEntityType.STOP, entityId, INITIAL_VALUE);
        dialog.show(getSupportFragmentManager(), "ReportCategoryListDialog");
    }
}
