/*
 * Lists the reports for one transit stop, identified by entityId. bindEntity sets the title row's
 * text and icon from the stop and then loads reports with a stop query. If the given stop is null
 * or carries a different server id, it first fetches metro entities for entityId on the
 * computation executor and fills the title from the resolved stop. onSendStateChanged reloads the
 * list after a send ends, and getAppDataPartDependencies adds the metro context that this lookup
 * reads.
 */
package com.cytadex.app.reports.list;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.resources4.MetroContext;

import com.cytadex.CytadexExecutors;
import com.cytadex.app.ViewIds;
import com.cytadex.app.reports.requests.ReportRequestFragment;
import com.cytadex.app.reports.service.ReportEntityType;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntitiesRepository;
import com.cytadex.metroentities.MetroEntityType;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitStop;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;

import model.ReportsQuery;

public class StopsReportsListActivity extends ReportsListActivity implements ReportRequestFragment.Listener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Extends the parent's requirement set rather than replacing it; the metro context backs the
     * metro entities that bindEntity resolves.
     */
    @NonNull
    @Override
    public final Set<String> getAppDataPartDependencies() {
        final Set<String> requirements = super.getAppDataPartDependencies();
        requirements.add("METRO_CONTEXT");
        return requirements;
    }

    @Override
    public final void bindEntity(Parcelable parcelable) {
        TransitStop stop = (TransitStop) parcelable;

        // The null check comes first, and entityId must be non-null, since equals is called on it.
        if ((stop != null) && (this.entityId.equals(stop.serverId))) {
            ListItemView listItemView = findViewById(ViewIds.reports_list_title);
            listItemView.setTitle(stop.name);
            listItemView.setIcon(stop.image);

            loadReports(createRequest());
        } else {
            // The stop is not available yet, resolve it from the metro entities first
            RequestContext requestContext = requestManager.getRequestContext();
            EntityIdsCollection entityIds = new EntityIdsCollection();
            entityIds.addId(MetroEntityType.TRANSIT_STOP, this.entityId);
            // The fetch runs off the main thread. Registering the listener with this activity
            // scopes it to the activity's lifecycle. No failure listener is attached, so a failed
            // fetch leaves the title empty and loads no reports.
            Tasks.call(CytadexExecutors.COMPUTATION, () -> MetroEntitiesRepository.fetchMetroEntities(requestContext,
                    getClass().getSimpleName(), MetroContext.get(this).metroInfo, entityIds, true)).addOnSuccessListener(this, index -> {
                TransitStop resolved = index.findStop(this.entityId);
                ListItemView view = findViewById(ViewIds.reports_list_title);
                view.setTitle(resolved.name);
                view.setIcon(resolved.image);
                // Reports load only after the title is set, on both the direct path and the
                // resolved path.
                loadReports(createRequest());
            });
        }
    }

    /**
     * Each call builds a fresh query for this stop, with no filter and showAll set to true, so
     * every load and reload asks for the same set of reports.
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
        // Reports reload once sending has ended, so the sent report is listed; a true value changes nothing.
        if (!isSending){
            loadReports(createRequest());
        }
    }
}
