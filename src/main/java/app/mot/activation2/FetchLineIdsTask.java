/*
 * Finds the transit lines that serve a list of stops, optionally keeping only lines of one line
 * group, and returns their server ids as a set. call fetches the stop entities in one repository
 * request and then walks each stop's line references. When a group filter is set, the static
 * helper resolves each line and compares its group.
 */
package app.mot.activation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cytadex.database.DbEntityRef;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntitiesRepository;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.metroentities.MetroEntityType;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import collections.CollectionUtils;
import app.migration.MetroDescriptor;
import app.resources4.MetroContext;
import app.util3.Preconditions2;

public final class FetchLineIdsTask implements Callable
{
    @NonNull
    public final RequestContext requestContext;

    @NonNull
    public final MetroContext metroContext;

    /**
     * Nullable; when null, every line of every found stop is kept.
     */
    public final ServerId lineGroupId;

    public final List<ServerId> stopIds;

    public FetchLineIdsTask(@NonNull RequestContext requestContext, @NonNull MetroContext metroContext, List<ServerId> stopIds, @Nullable ServerId lineGroupId) {
        this.requestContext = requestContext;
        this.metroContext = metroContext;
        this.stopIds = stopIds;
        this.lineGroupId = lineGroupId;
    }

    @Nullable
    @WorkerThread
    @Override
    public Object call()
            throws Exception {
        // An empty stop list returns the immutable empty set before any precondition check or
        // request.
        if (CollectionUtils.isEmpty(stopIds)) {
            return Collections.emptySet();
        }

        MetroDescriptor metroInfo = metroContext.metroInfo;
        EntityIdsCollection entityIds = new EntityIdsCollection();
        Preconditions2.checkNotNull(requestContext, "requestContext");
        Preconditions2.checkNotNull(metroInfo, "metroInfo");
        Set<ServerId> results;
        results = new LinkedHashSet<>();
        entityIds.addIds(MetroEntityType.TRANSIT_STOP, stopIds);
        // The stop type is flagged only when a group filter is set, which is the only case where
        // lineRef.get() is read below.
        if (lineGroupId != null) {
            entityIds.flagType(MetroEntityType.TRANSIT_STOP);
        }

        MetroEntityIndex index = MetroEntitiesRepository.fetchMetroEntities(requestContext, "MotQrCodeFetchLineIdsTask", metroInfo, entityIds, true);
        for (ServerId stopId : stopIds) {
            TransitStop stop = index.findStop(stopId);
            // Stop ids missing from the fetched index are skipped without error.
            if (stop != null) {
                for (DbEntityRef<TransitLine> lineRef : stop.lineRefs) {
                    if ((lineGroupId != null) && !isLineMatchesGroupId(lineRef, lineGroupId)) {
                        continue;
                    }
                    results.add(lineRef.getServerId());
                }
            }
        }

        return results;
    }

    /**
     * A reference that resolves to null never matches, so such lines are dropped whenever a group
     * filter is active.
     */
    private static boolean isLineMatchesGroupId(@NonNull DbEntityRef<TransitLine> lineRef, @NonNull ServerId motLineGroupId) {
        TransitLine transitLine = lineRef.get();
        if (transitLine == null) {
            return false;
        }

        return motLineGroupId.equals(transitLine.getLineGroup().getServerId());
    }
}
