/*
 * Turns the metro's twitter feed list into a MetroTwitterFeedsResult. A first pass gathers the ids
 * of line feeds, so their line items can be looked up in one database call. A second pass sorts
 * each feed by type: agency feeds are kept as they are, and line feeds are grouped under the
 * agency of their line. An empty feed list ends early with an empty result.
 */
package q70;

import android.content.Context;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.database.DbEntityRef;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVGetMetroTwitterFeedsResponse;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeed;
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeedType;

import app.request.ThriftRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.resources4.MetroContext;

import p70.MetroTwitterFeedsResult;

import collections.CollectionUtils;

/**
 * The parser for {@link MetroTwitterFeedsRequest}.
 */
public class MetroTwitterFeedsParser extends ThriftRequest<MetroTwitterFeedsRequest, MetroTwitterFeedsParser, MVGetMetroTwitterFeedsResponse> {

    public MetroTwitterFeedsResult feeds;

    public MetroTwitterFeedsParser() {
        super(MVGetMetroTwitterFeedsResponse.class);
    }

    @Override
    public final void onResponse(MetroTwitterFeedsRequest request, MVGetMetroTwitterFeedsResponse response) throws IOException, BadResponseException, ServerException {
        List<MVTwitterFeed> feeds = response.feeds;

        if (CollectionUtils.isEmpty(feeds)) {
            this.feeds = MetroTwitterFeedsResult.empty();
            return;
        }

        Context context = request.context;
        MetroContext metroContext = request.metroContext;

        // Only LINE feeds go into the lookup set, and the set drops repeated ids.
        Set<ServerId> lineIds = new HashSet<>();
        // create a set of all line ids.
        for (MVTwitterFeed feed : feeds) {
            if (feed.feedType == MVTwitterFeedType.LINE) {
                lineIds.add(new ServerId(feed.refId));
            }
        }
        // finds line items by ids
        Map<ServerId, SearchLineItem> lineIndex = AppContextWrapper.fromContext(context, CytadexApplication.class)
                .getComponentFor(metroContext.metroInfo).getLinesDba().findLineItemsByIds(context, lineIds);

        // Agency feeds in first-seen order, without repeats.
        Set<ServerId> agencyIds = new LinkedHashSet<>();
        Map<ServerId, String> agencyHandles = new HashMap<>();
        // Agencies that own at least one found line feed, in the order their first line was met.
        // This is kept apart from agencyIds, which lists only agencies that have their own feed.
        Set<ServerId> tempAgencyIds = new LinkedHashSet<>();
        CollectionHashMap agencyLineIds = new CollectionHashMap.ArrayListHashMap<>();
        Map<ServerId, String> lineHandles = new HashMap<>();

        for (MVTwitterFeed feed : feeds) {
            ServerId id = new ServerId(feed.refId);
            String handle = feed.handle;

            // Feed types other than LINE and AGENCY fall through the switch and are ignored.
            switch (feed.feedType) {
                case LINE:
                    // A line feed whose id is not in the lookup result is dropped: it gets no
                    // handle and no agency grouping.
                    SearchLineItem line = lineIndex.get(id);
                    if (line != null) {
                        DbEntityRef<TransitAgency> agency = line.agencyRef;
                        // agency can be null.
                        if (agency != null) {
                            tempAgencyIds.add(agency.getServerId());
                            agencyLineIds.addValue(agency.getServerId(), id);
                        }
                        // Stored for every line found in the index, whether or not it has an
                        // agency. A later feed with the same id replaces the handle.
                        lineHandles.put(id, handle);
                    }
                    break;
                case AGENCY:
                    agencyIds.add(id);
                    agencyHandles.put(id, handle);
                    break;
            }
        }

        this.feeds = new MetroTwitterFeedsResult(
                new ArrayList<>(agencyIds), agencyHandles,
                new ArrayList<>(tempAgencyIds), agencyLineIds, lineHandles, lineIndex);
    }
}
