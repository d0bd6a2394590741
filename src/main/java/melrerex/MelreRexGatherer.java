/*
 * Collects the responses to a stop's arrival requests and passes the merged result to subclasses.
 * When no errors were reported, it matches each response to its request by server id and files
 * both under a key built from the request's time settings. It also indexes the response's schedule
 * items by id and tracks the smallest refresh interval. It then picks one response as the
 * reference and, if that response belongs to this stop, calls the abstract gather with its time
 * settings. On any error it calls gatherError instead, and in both cases onGatherFinished runs
 * last.
 */
package melrerex;

import androidx.annotation.NonNull;
import androidx.collection.a_2;
import androidx.collection.q0_2;

import com.cytadex.arrivals.ArrivalsResponseKey;
import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.network.model.ServerId;
import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import logging.Logger;

import app.request.ApiRequest;
import request.RequestEntry;
import request.ResponseGatherer;

import schedule.ScheduleItem;
import schedule.ScheduleRequest;
import schedule.ScheduleRequestConfig;
import schedule.StopArrivals;

import utils.CommonUtils;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * Base class for gatherer of transit stop arrivals responses.
 */
public abstract class MelreRexGatherer extends ResponseGatherer {

    @NonNull
    public final ServerId stopId;

    /**
     * stopId must not be null; it is compared with the reference response's stop id to decide
     * whether arrivals are delivered.
     */
    public MelreRexGatherer(ArrayList requests, @NonNull ServerId stopId) {
        super(requests);
        Preconditions2.checkNotNull(stopId, "stopId");
        this.stopId = stopId;
    }

    @Override
    public final void gather(@NonNull CollectionHashMap.ArrayListHashMap responseMap,
                             @NonNull a_2 errorMap) {

        ServerId stopId = this.stopId;
        String sId = String.valueOf(stopId);
        ArrayList<RequestEntry> requests = this.requests;
        Logger.logDebug("TransitMelreRexResponseGatherer",
                "TSRG: stopId=" + sId + ", requests=" + requests.size() + ", responses=" + responseMap.size() + ", errors=" + errorMap.c
        );

        // A single entry in the error map is enough to skip all responses and report an error,
        // even if other requests succeeded.
        if (errorMap.isEmpty()) {

            HashMap<ArrivalsResponseKey, ImmutablePair<ScheduleRequest, StopArrivals>> responses = new HashMap<>(responseMap.size());
            HashMap<ArrivalsResponseKey, q0_2<String, ScheduleItem>> arrivals = new HashMap<>(responseMap.size());
            // Walks every (request id, response) pair of the response map
            CollectionHashMap.EntryIterator pairs = responseMap.new EntryIterator();
            long minimum = Long.MAX_VALUE;
            ArrivalsResponseKey responseTypeForRefresh = null;

            while (pairs.hasNext()) {
                ImmutablePair<String, StopArrivals> pair = (ImmutablePair<String, StopArrivals>) pairs.next();
                String serverId = pair.first;
                ApiRequest request = null;
                // A linear search through the requests finds the one whose server id equals the
                // response's id, with nulls compared safely; the first match wins.
                for (RequestEntry entry : requests) {
                    if (CommonUtils.equalsNullSafe(serverId, entry.serverId)) {
                        request = entry.request;
                        break;
                    }
                }
                ScheduleRequest scheduleRequest = (ScheduleRequest) request;
                StopArrivals response = pair.second;

                ScheduleRequestConfig config = scheduleRequest.config;
                ArrivalsResponseKey type = ArrivalsResponseKey.getKeyType(config.time, config.timeBased);
                // Responses are keyed by the request's time and timeBased settings, so a later
                // response with the same key replaces an earlier one.
                responses.put(type, new ImmutablePair<>(scheduleRequest, response));

                Collection<ScheduleItem> items = response.items;
                q0_2<String, ScheduleItem> map = new a_2<>(items.size());
                for (ScheduleItem item : items) {
                    // Items are keyed by their id, so if two items share an id, the later one
                    // replaces the earlier one.
                    map.put(item.id, item);
                }
                arrivals.put(type, map);

                // The smallest refresh interval across all responses is passed on. For example,
                // responses of 30 and 60 give 30.
                minimum = Math.min(minimum, response.refreshInterval);
                if (responseTypeForRefresh == null) {
                    // The first request that has a fixed time or is time based makes the
                    // time-based response the reference; otherwise the now-based one is used.
                    if ((config.time != null) || config.timeBased) {
                        responseTypeForRefresh = ArrivalsResponseKey.TIME_BASED_RESPONSE;
                    }
                }
            }

            if (minimum == Long.MAX_VALUE) {
                // Long.MAX_VALUE is only the starting value of the search; if it is still there,
                // -1 is passed on instead.
                minimum = -1L;
            }
            if (responseTypeForRefresh == null) {
                responseTypeForRefresh = ArrivalsResponseKey.NOW_BASED_RESPONSE;
            }

            // The request config and the response are both read from the entry stored under the
            // chosen reference key, so a response must have been filed under that key.
            ScheduleRequestConfig scheduleConfig = responses.get(responseTypeForRefresh).first.config;

            // Arrivals are delivered only when the reference response is for this gatherer's stop;
            // otherwise nothing is gathered, but onGatherFinished still runs.
            if (stopId.equals(responses.get(responseTypeForRefresh).second.stopId)) {
                Time time = scheduleConfig.time;
                boolean timeBased = scheduleConfig.timeBased;
                gather(arrivals, minimum, time, timeBased);
            }

        } else  {
            // error!
            gatherError();
        }
        onGatherFinished();
    }

    /**
     * Gather the list of stops arrivals from all kind of requests for this stop.
     * @param arrivals the list of stop arrivals
     * @param refreshInterval the recommended refresh interval
     */
    protected abstract void gather(HashMap<ArrivalsResponseKey, q0_2<String, ScheduleItem>> arrivals, long refreshInterval, Time time, boolean timeBased);

    /**
     * Gather an error when trying to fetch the stop arrivals upcoming.
     */
    protected abstract void gatherError();

    /**
     * Called after the responses or the errors have been handled.
     */
    protected abstract void onGatherFinished();
}
