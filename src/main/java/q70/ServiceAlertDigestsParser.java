/*
 * Builds a ServiceAlertDigestsResult for a metro from the all-digests reply. It converts the
 * metro-wide alerts, then for each agency its line digests and agency alerts. It regroups the line
 * digests by line id and looks up the line items of those ids in the metro's line database in one
 * call. The result also records the metro id and revision of the request's metro.
 */
package q70;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceAlert;
import com.cytadex.util.ServerIdMap;
import com.telmezo.cytadex.protocol.dordeNex.MVGetAllServiceAlertDigestsResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVDordeNexForAgency;

import app.request.ThriftRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.resources4.MetroContext;

import p70.ServiceAlertDigestsResult;
import p70.ServiceStatusConverter;

import collections.ListTransformer;

/**
 * The parser for {@link ServiceAlertDigestsRequest}.
 */
public class ServiceAlertDigestsParser extends ThriftRequest<ServiceAlertDigestsRequest, ServiceAlertDigestsParser, MVGetAllServiceAlertDigestsResponse> {

    public ServiceAlertDigestsResult digests;

    public ServiceAlertDigestsParser() {
        super(MVGetAllServiceAlertDigestsResponse.class);
    }

    @Override
    public final void onResponse(ServiceAlertDigestsRequest request, MVGetAllServiceAlertDigestsResponse response) throws BadResponseException {
        MetroContext metroContext = request.metroContext;

        List<ServiceAlert> metroAlerts = ListTransformer.transform(response.metroAlerts, null, ServiceAlertConverter.ALERT_CONVERTER);

        List<ServerId> agencyIds = new ArrayList<>();
        ServerIdMap<List<LineServiceAlertDigest>> agencyLineServiceAlertDigests = new ServerIdMap<>();
        ServerIdMap<List<ServiceAlert>> agencyDordeNex = new ServerIdMap<>();
        List<MVDordeNexForAgency> alertsForAgencies = response.alertsForAgency;
        // A reply without agency data leaves the agency and line collections empty, and the line
        // lookup then runs on an empty set.
        if (alertsForAgencies != null) {
            for (MVDordeNexForAgency agencyAlert : alertsForAgencies) {
                ServerId agencyId = new ServerId(agencyAlert.agencyId);
                List<LineServiceAlertDigest> serviceAlertDigests = ServiceStatusConverter.toLineDigests(agencyAlert.lineAlerts);
                List<ServiceAlert> alerts = ListTransformer.transform(agencyAlert.agencyAlerts, null, ServiceAlertConverter.ALERT_CONVERTER);
                // Agency ids keep reply order, and an id sent twice is listed twice.
                agencyIds.add(agencyId);
                // Per-agency lists are wrapped read-only, unlike the per-line lists built below.
                agencyLineServiceAlertDigests.put(agencyId, Collections.unmodifiableList(serviceAlertDigests));
                agencyDordeNex.put(agencyId, Collections.unmodifiableList(alerts));
            }
        }

        Set<ServerId> lineIds = new HashSet<>();
        ServerIdMap<List<LineServiceAlertDigest>> lineServiceAlertDigests = new ServerIdMap<>();
        for (List<LineServiceAlertDigest> value : agencyLineServiceAlertDigests.values()) {
            for (LineServiceAlertDigest serviceAlertDigest : value) {
                ServerId lineId = serviceAlertDigest.line.lineId;
                // Digests with no line id stay in their agency list but are neither grouped by
                // line nor looked up.
                if (lineId != null) {
                    lineIds.add(lineId);
                    // Get-or-create: the first digest for a line makes its list, and later ones
                    // with the same line id are appended.
                    List<LineServiceAlertDigest> list = lineServiceAlertDigests.get(lineId);
                    if (list == null) {
                        list = new ArrayList<>();
                        lineServiceAlertDigests.put(lineId, list);
                    }
                    list.add(serviceAlertDigest);
                }
            }
        }

        // The lookup uses the request's context and the database component of its metro, which is
        // the same metro stamped into the result.
        AppContextWrapper contextWrapper = AppContextWrapper.fromContext(request.context, CytadexApplication.class);
        Map<ServerId, SearchLineItem> lineIndex = contextWrapper.getComponentFor(metroContext.metroInfo).getLinesDba()
                .findLineItemsByIds(request.context, lineIds);

        digests = new ServiceAlertDigestsResult(
                metroContext.metroInfo.metroId,
                metroContext.metroInfo.revision,
                metroAlerts,
                agencyIds,
                agencyLineServiceAlertDigests,
                agencyDordeNex,
                lineServiceAlertDigests,
                lineIndex);
    }
}
