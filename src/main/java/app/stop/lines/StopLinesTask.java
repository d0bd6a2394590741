/*
 * Turns a stop id into the set of ids of the lines serving that stop. Once the preceding task
 * succeeds, it looks the stop up through the data source's stop queries and collects the ids from
 * the stop's line references. The resulting Set<ServerId> is the input type that MelreRexTask
 * continues from.
 */
package app.stop.lines;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.Time;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import config.AppConfiguration;
import app.resources4.MetroContext;
import requests.RequestExecutor;
import requests.RequestProvider;
import stops.StopQueries;

/**
 * Collects the ids of the lines that serve the stop.
 */
public final class StopLinesTask extends StopRequestTask<Void, Set<ServerId>> {
    @Override
    public final Set<ServerId> then(@NonNull Task<Void> task) throws Exception {
        // A failure upstream is rethrown with its cause attached, so MelreRexTask sees this
        // task as failed too.
        if (!task.isSuccessful()) {
            throw new RuntimeException(StopLinesTask.class.getSimpleName() + " Failed!", task.getException());
        }

        // Runs only after the upstream task succeeded, since the check above throws first.
        StopQueries stopQueries = dataSource.getStopQueries();
        TransitStop stop = stopQueries.findStop(appContext, stopId);
        if (stop == null) {
            // A missing stop is treated as a program error and fails this task, and with it any
            // task continuing from it.
            throw new ApplicationBugException("Unable to find stop id=" + stopId);
        }

        List<DbEntityRef<TransitLine>> refs = stop.lineRefs;
        // Sized to the number of references; a HashSet keeps each id once, so the result can be
        // smaller than the list.
        Set<ServerId> lineIds = new HashSet<>(refs.size());
        ServerId.collectIds(refs, lineIds);

        return lineIds;
    }

    public StopLinesTask(@NonNull RequestExecutor executor, @NonNull RequestProvider requestProvider,
        @NonNull RequestContext requestContext, @NonNull MetroContext metroContext,
        @NonNull AppConfiguration appConfiguration, Time time, @NonNull ServerId stopId) {
        // StopRequestTask rejects a null stopId and stores it.
        super(executor, requestProvider, requestContext, metroContext, appConfiguration, time, stopId);
    }
}
