/*
 * Keeps transit schedules and rental-stop details for a set of itineraries current by fetching
 * them in the background and caching the results. startUpdates walks every leg with a
 * LegChangeCollector, which sorts transit line pairs and rental stations into ones to fetch and
 * ones to drop. It then evicts the dropped entries from the ItineraryCache and sends at most one
 * schedule request and one stop request through the application's request manager. The callbacks
 * store responses in the cache and call onCacheUpdated, and the schedule callback also schedules
 * the next run. setItineraries cancels in-flight requests and empties the cache, so it must run
 * before startUpdates has anything to work on.
 */
package app.converters2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.async.cancel.Cancelable;
import app.clicks4.StopInfo;
import app.clicks4.StopLinesRequest;
import app.clicks4.StopResponse;
import app.commons.CollectionFilter;
import collections.CollectionUtils;
import config.AppConfiguration;
import app.resources4.MetroContext;
import app.schedules.ScheduleFetchRequest;
import app.schedules.ScheduleFetchResponse;
import app.schedules.ScheduleItem;
import app.schedules.ScheduleRequestConfig;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;
import app.util4.AbstractRequest;

import com.cytadex.CytadexApplication;
import com.cytadex.database.DbEntityRef;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.EventLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestManager;
import com.cytadex.request.RequestOptions;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitPattern;
import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

public abstract class AbstractItineraryUpdater extends AbstractRequest {
    /**
     * Earliest time at which the next refresh should happen. It is set to -1 on construction and
     * after a schedule error, set to Long.MAX_VALUE just before a schedule request is sent, and
     * lowered by each response.
     */
    public long nextRefreshTime;

    @NonNull
    public final ItineraryCache cache;

    @NonNull
    public final Context context;

    /**
     * Handle of the in-flight schedule request, or null when there is none. The finish callback
     * uses null to tell that the request was already cancelled.
     */
    public Cancelable scheduleTask;

    /**
     * Handle of the in-flight stop request, or null when there is none. It works the same way as
     * scheduleTask.
     */
    public Cancelable stopTask;

    @NonNull
    public final RequestManager requestManager;
    @NonNull
    public final ArrayList<Itinerary> itineraries;
    @NonNull
    public final RequestOptions requestOptions;

    /**
     * Leg visitor that sorts what each leg needs. Only transit line legs, multi-line legs and
     * bicycle rental legs add anything, and every other leg type returns null untouched. The same
     * line or station can end up in both the new and the stale set when different legs disagree.
     * startUpdates resolves that by removing new items from the stale sets.
     */
    public static final class LegChangeCollector implements Leg.Visitor {

        @NonNull
        public final Context context;

        /**
         * Pairs of line id and line group id whose legs LegUpdatePolicy says should be fetched.
         */
        @NonNull
        public final HashSet<ImmutablePair<ServerId, ServerId>> newTransitLines = new HashSet<>();

        /**
         * Line pairs whose legs should not be fetched. Their cached schedules are evicted unless
         * the pair is also in newTransitLines.
         */
        @NonNull
        public final HashSet<ImmutablePair<ServerId, ServerId>> staleTransitLines = new HashSet<>();

        /**
         * Rental station ids to request stop details for.
         */
        @NonNull
        public final HashSet<ServerId> newRentalStops = new HashSet<>();

        /**
         * Rental station ids whose cached stop details are dropped, unless they are also in
         * newRentalStops.
         */
        @NonNull
        public final HashSet<ServerId> staleRentalStops = new HashSet<>();

        public LegChangeCollector(@NonNull Context context) {
            Preconditions2.checkNotNullWithMessage(context, "context");
            this.context = context;
        }

        @Override
        public final Object visit(@NonNull CarLeg carLeg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull TaxiLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull MultiTransitLinesLeg multiTransitLinesLeg) {
            // Each alternative goes through the TransitLineLeg visit, so a multi-line leg
            // contributes one line pair per alternative.
            for (TransitLineLeg leg : multiTransitLinesLeg.alternatives) {
                this.visit(leg);
            }

            return null;
        }

        @Override
        public final Object visit(@NonNull WalkLeg walkLeg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull BicycleRentalLeg bicycleRentalLeg) {
            // The policy check decides which of the two station sets receives this leg's station
            // ids.
            if (LegUpdatePolicy.shouldFetch(this.context, bicycleRentalLeg)) {
                LegUpdatePolicy.addStationIds(this.newRentalStops, bicycleRentalLeg);
            } else {
                LegUpdatePolicy.addStationIds(this.staleRentalStops, bicycleRentalLeg);
            }

            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTransitLineLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull CarpoolLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull BicycleLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull EventLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessBicycleLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTaxiLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessCarLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull TransitLineLeg transitLineLeg) {
            ServerId lineId = transitLineLeg.lineRef.getServerId();
            ServerId lineGroupId = transitLineLeg.getLineGroupRef().getServerId();
            HashSet<ImmutablePair<ServerId, ServerId>> target;
            // The pair always holds the line id first and the group id second, matching the order
            // of the ItineraryCache.buildKey arguments used later.
            if (LegUpdatePolicy.shouldFetch(this.context, transitLineLeg)) {
                target = this.newTransitLines;
                ImmutablePair<ServerId, ServerId> newPair = new ImmutablePair<ServerId, ServerId>(lineId, lineGroupId);
                target.add(newPair);
            } else {
                target = this.staleTransitLines;
                ImmutablePair<ServerId, ServerId> stalePair = new ImmutablePair<ServerId, ServerId>(lineId, lineGroupId);
                target.add(stalePair);
            }

            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessScooterLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull PathwayWalkLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessMopedLeg leg) {
            return null;
        }
    }

    public final RequestCallback scheduleListener;
    {
        // Handles the response to the batched schedule request sent from startUpdates.
        scheduleListener = new RequestCallback() {
            @Override
            public final void onResponse(Request2 request, Response2 response) {
                ScheduleFetchResponse scheduleResponse = (ScheduleFetchResponse)response;
                ScheduleItem scheduleItem = scheduleResponse.scheduleItem;
                if (scheduleItem != null) {
                    ItineraryCache itineraryCache = AbstractItineraryUpdater.this.cache;
                    // A key built without a stop or time is the base key. Removing the timed
                    // entries under that prefix makes getSchedule rebuild them from the new
                    // schedule instead of serving stale filtered copies.
                    String key = ItineraryCache.buildKey(scheduleItem.lineId, scheduleItem.lineGroupId, null, null);
                    itineraryCache.removeKeysWithPrefix(key);
                    itineraryCache.schedulesByKey.put(key, scheduleItem);
                }

                // Keeps the earliest update time across responses. Starting from Long.MAX_VALUE,
                // responses reporting 5000 and then 3000 leave 3000.
                nextRefreshTime = Math.min(nextRefreshTime, scheduleResponse.nextUpdateTime);
            }

            @Override
            public final void onRequestFinished(Request2 request, boolean cancelled) {
                // If the handle was already cleared by a cancel, the finish is ignored: no next
                // update is scheduled and onCacheUpdated is not called.
                if (scheduleTask == null) {
                    return;
                }

                scheduleTask = null;
                // After an error, onError has set the time to -1, and that value is passed here as
                // it stands.
                scheduleNextUpdateAt(nextRefreshTime);
                onCacheUpdated(cache);
            }

            @Override
            public final boolean onError(Request2 request, Exception exception) {
                // Resets the refresh time so that onRequestFinished passes -1 instead of a partial
                // minimum.
                nextRefreshTime = -1L;
                return true;
            }
        };
    }

    public final RequestCallback stopListener;
    {
        stopListener = new RequestCallback() {
            @Override
            public final void onResponse(Request2 request, Response2 response) {
                StopResponse stopResponse = (StopResponse)response;
                StopInfo stopInfo = stopResponse.stop;
                if (stopInfo == null) {
                    return;
                }

                // A stop is cached under the id returned by the server, not under the requested
                // id.
                cache.stopsById.put(stopInfo.id, stopInfo);
            }

            @Override
            public final void onRequestFinished(Request2 request, boolean cancelled) {
                // Same guard as in the schedule listener: if the request was cancelled, no
                // notification is sent.
                if (stopTask == null) {
                    return;
                }

                stopTask = null;
                onCacheUpdated(cache);
            }
        };
    }

    /**
     * Throws IllegalArgumentException when the given context's application is not the app, whose
     * request manager sends the updates.
     */
    public AbstractItineraryUpdater(@NonNull Context context, @NonNull Handler uiHandler, long requestIntervalMillis) {
        super(uiHandler, requestIntervalMillis);
        nextRefreshTime = -1L;
        scheduleTask = null;
        stopTask = null;
        // Only a CytadexApplication supplies a request manager, so any other application context
        // leaves this null.
        RequestManager requestManager = context.getApplicationContext() instanceof CytadexApplication ? ((CytadexApplication<?, ?, ?>) context.getApplicationContext()).requestManager : null;

        if (requestManager == null) {
            throw new IllegalArgumentException("The context must be a wayfare context");
        } else {
            this.context = context;
            this.requestManager = requestManager;
            RequestOptions requestOptions = new RequestOptions();
            // The one options object is shared by the schedule and stop requests, so both are sent
            // as background requests.
            requestOptions.background = true;
            this.requestOptions = requestOptions;
            this.itineraries = new ArrayList<>();
            this.cache = new ItineraryCache();
        }
    }

    /**
     * Uses a main-looper handler and a 20000 ms request interval.
     */
    public AbstractItineraryUpdater(@NonNull Context context) {
        this(context, new Handler(Looper.getMainLooper()), 20000L);
    }

    @Override
    public final void startUpdates() {
        // A fresh collector is built on every call, so the fetch and evict decisions reflect only
        // the current itineraries.
        LegChangeCollector legChangeCollector = new LegChangeCollector(this.context);
        for (Itinerary itinerary : this.itineraries) {
            for (Leg leg : Collections.unmodifiableList(itinerary.legs)) {
                leg.accept(legChangeCollector);
            }
        }

        // Cancels any earlier schedule request so that at most one is in flight.
        if (scheduleTask != null) {
            scheduleTask.cancel(true);
            scheduleTask = null;
        }

        // The whole schedule phase, including eviction, is skipped when there is no request
        // context, no metro context, or no "user_configuration" service.
        RequestContext requestContext = this.requestManager.getRequestContext();
        if (requestContext != null) {
            MetroContext metroContext = MetroContext.get(requestContext.context);
            if (metroContext != null) {
                AppConfiguration appConfiguration = (AppConfiguration) requestContext.context.getSystemService("user_configuration");
                if (appConfiguration != null) {
                    // A pair that one leg wants fetched and another marks stale is kept and
                    // refetched. For example, pair P from a new leg A and a stale leg B ends up
                    // only in the new set.
                    legChangeCollector.staleTransitLines.removeAll(legChangeCollector.newTransitLines);
                    boolean schedulesRemoved = false;

                    for (ImmutablePair<ServerId, ServerId> stalePair : legChangeCollector.staleTransitLines) {
                        String key = ItineraryCache.buildKey(stalePair.first, stalePair.second, null, null);
                        this.cache.removeKeysWithPrefix(key);
                        // The base entry is removed here and its timed entries by prefix just
                        // above, but the flag tracks only base removals.
                        schedulesRemoved |= this.cache.schedulesByKey.remove(key) != null;
                    }

                    // Subscribers are notified once for all evictions, not once per line.
                    if (schedulesRemoved) {
                        this.onCacheUpdated(this.cache);
                    }

                    if (!legChangeCollector.newTransitLines.isEmpty()) {
                        // These are parallel lists: index i of lineIds and of lineGroupIds
                        // together form one pair, because both are filled in the same iteration.
                        List<ServerId> lineIds = new ArrayList<>();
                        List<ServerId> lineGroupIds = new ArrayList<>();
                        ScheduleRequestConfig requestConfig = new ScheduleRequestConfig();
                        Iterator<ImmutablePair<ServerId, ServerId>> iterator = legChangeCollector.newTransitLines.iterator();

                        while(iterator.hasNext()) {
                            ImmutablePair<ServerId, ServerId> rel = iterator.next();
                            lineIds.add(rel.first);
                            lineGroupIds.add(rel.second);
                        }

                        requestConfig.fetchSchedules = true;
                        ScheduleFetchRequest scheduleRequest = new ScheduleFetchRequest(requestContext, metroContext, appConfiguration, lineIds, lineGroupIds, requestConfig);
                        // Starting at Long.MAX_VALUE lets the first response's Math.min take that
                        // response's update time.
                        this.nextRefreshTime = Long.MAX_VALUE;
                        this.scheduleTask = this.requestManager.sendRequest(scheduleRequest.requestId, scheduleRequest, this.requestOptions, this.scheduleListener);
                    }
                }
            }
        }

        // The stop phase runs whatever the schedule phase did, and it needs only a request
        // context.
        if (this.stopTask != null) {
            this.stopTask.cancel(true);
            this.stopTask = null;
        }

        RequestContext stopRequestContext = this.requestManager.getRequestContext();
        if (stopRequestContext != null) {
            // Stations that some leg still wants fetched are kept rather than dropped.
            legChangeCollector.staleRentalStops.removeAll(legChangeCollector.newRentalStops);
            boolean stopsRemoved = false;

            for (ServerId stopId : legChangeCollector.staleRentalStops) {
                stopsRemoved |= this.cache.stopsById.remove(stopId) != null;
            }

            if (stopsRemoved) {
                this.onCacheUpdated(this.cache);
            }

            if (!legChangeCollector.newRentalStops.isEmpty()) {
                StopLinesRequest stopLinesRequest = new StopLinesRequest(stopRequestContext, legChangeCollector.newRentalStops);
                // The id is the class name plus the joined stop ids, so two requests for the same
                // stops produce the same id.
                String requestId = StopLinesRequest.class.getName() + "#" + CollectionUtils.join(stopLinesRequest.stopIds);
                this.stopTask = this.requestManager.sendRequest(requestId, stopLinesRequest, this.requestOptions, this.stopListener);
            }
        }

        // When a schedule request was sent, its onRequestFinished schedules the next update instead.
        if (this.scheduleTask == null) {
            this.scheduleNextUpdate();
        }
    }

    @Override
    public final void stopUpdates() {
        // Cancels both requests without scheduling another update. The cache and the itineraries
        // are left as they are.
        if (this.scheduleTask != null) {
            this.scheduleTask.cancel(true);
            this.scheduleTask = null;
        }

        if (this.stopTask != null) {
            this.stopTask.cancel(true);
            this.stopTask = null;
        }

    }

    /**
     * Called after evictions in startUpdates and after each request finishes. It receives the live
     * cache, which later responses keep changing, and clone gives a snapshot.
     */
    public abstract void onCacheUpdated(@NonNull ItineraryCache itineraryCache);

    public final void setItineraries(@NonNull List<Itinerary> itineraries) {
        // Cancelling first and nulling the handles makes the finish callbacks of the old requests
        // return early.
        if (this.scheduleTask != null) {
            this.scheduleTask.cancel(true);
            this.scheduleTask = null;
        }

        if (this.stopTask != null) {
            this.stopTask.cancel(true);
            this.stopTask = null;
        }

        // Every cached entry belongs to the previous itineraries, so all three maps are emptied.
        this.cache.schedulesByKey.clear();
        this.cache.timedSchedules.clear();
        this.cache.stopsById.clear();
        this.itineraries.clear();
        // The null check runs after the clearing, so a null list leaves the updater with no
        // itineraries and an empty cache before it throws.
        Preconditions2.checkNotNullWithMessage(itineraries, "itineraries");
        this.itineraries.addAll(itineraries);
    }

    public final void setItinerary(@NonNull Itinerary itinerary) {
        Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
        setItineraries(Collections.singletonList(itinerary));
    }

    /**
     * Holds whole-line schedules under the base key lineId_lineGroupId, per-stop and per-time
     * filtered copies under longer keys that start with that base key, and stop details by id.
     */
    public static final class ItineraryCache implements Cloneable {
        @NonNull
        public final Map<String, ScheduleItem> schedulesByKey;

        @NonNull
        public final Map<ServerId, StopInfo> stopsById;

        /** Schedules filtered for a stop and time, derived from {@link #schedulesByKey}. */
        @NonNull
        public final Map<String, ScheduleItem> timedSchedules;

        public ItineraryCache() {
            // Each map is an ArrayMap wrapped by Collections.synchronizedMap. Single calls are
            // synchronized, but iterating a view needs a manual lock on the map, as
            // removeKeysWithPrefix does.
            this.schedulesByKey = Collections.synchronizedMap(new ArrayMap<>());
            this.stopsById = Collections.synchronizedMap(new ArrayMap<>());
            this.timedSchedules = Collections.synchronizedMap(new ArrayMap<>());
        }

        @NonNull
        public static String buildKey(@NonNull ServerId lineId, @NonNull ServerId lineGroupId, ServerId stopId, Time timestamp) {
            // Parts are joined with underscores and null parts are left out. For ids that print as
            // L1, G2 and S3 and a time of 1000 ms, the key is L1_G2_S3_1000. Without stop and time
            // it is L1_G2, and with a time but no stop it is L1_G2_1000.
            String key = lineId + "_" + lineGroupId;
            if (stopId != null) {
                key = key + "_" + stopId;
            }

            if (timestamp != null) {
                return key + "_" + timestamp.getTimeMillis();
            }

            return key;
        }

        public final void removeKeysWithPrefix(@NonNull String keyPrefix) {
            // Only timedSchedules is touched, and schedulesByKey keeps its base entries.
            Collection<String> keys = this.timedSchedules.keySet();
            // Iterating a synchronizedMap view requires holding the map's own lock. Removing
            // through the iterator deletes the entries from the map itself.
            synchronized(this.timedSchedules) {
                if (keys != null) {
                    Iterator<String> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().startsWith(keyPrefix)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Builds a new cache and copies each map into it rather than calling super.clone.
            // putAll copies references, so the schedule and stop objects are shared with the
            // original.
            ItineraryCache clone = new ItineraryCache();
            clone.schedulesByKey.putAll(this.schedulesByKey);
            clone.stopsById.putAll(this.stopsById);
            clone.timedSchedules.putAll(this.timedSchedules);
            return clone;
        }

        public final StopInfo getStop(@NonNull ServerId stopId) {
            return this.stopsById.get(stopId);
        }

        /**
         * Returns the cached filtered schedule for this stop and time, building it from the
         * base schedule on first use.
         */
        public final ScheduleItem getSchedule(@NonNull ServerId lineId, @NonNull ServerId lineGroupId, @NonNull ServerId stopId, Time timestamp) {
            // Looks up the filtered entry first, then falls back to filtering the base schedule,
            // and caches the result under the timed key.
            String timedKey = buildKey(lineId, lineGroupId, stopId, timestamp);
            Map<String, ScheduleItem> timed = this.timedSchedules;
            ScheduleItem timedItem = timed.get(timedKey);
            if (timedItem != null) {
                return timedItem;
            }

            String baseKey = buildKey(lineId, lineGroupId, null, null);
            ScheduleItem baseItem = this.schedulesByKey.get(baseKey);
            if (baseItem != null) {
                // Keeps the base schedule times not earlier than timestamp (a null timestamp keeps
                // any) whose pattern stops at stopId; a time whose pattern cannot be
                // resolved is logged and dropped.
                List filtered = CollectionFilter.filter(baseItem.schedule.times, time -> {
                    if (timestamp != null && timestamp.compareTo(time) > 0) {
                        return false;
                    }
                    DbEntityRef<TransitPattern> patternRef = time.patternRef;
                    if (patternRef == null) {
                        Logger.error("ItineraryRealTimeRefreshHelper", "filterScheduleByStopId - time's pattern ref is null");
                        return false;
                    }
                    TransitPattern pattern = patternRef.get();
                    if (pattern == null) {
                        Logger.error("ItineraryRealTimeRefreshHelper", "filterScheduleByStopId - time's transitPattern is null");
                        return false;
                    }
                    // A time counts for this stop only if its pattern's stopIndexes contains the
                    // stop id.
                    return pattern.stopIndexes.containsKey(stopId);
                });
                Schedule schedule;
                // An empty result is not cached, so later calls filter the base schedule again.
                if (filtered.isEmpty()) {
                    schedule = null;
                } else {
                    schedule = new Schedule(filtered, true);
                }

                if (schedule != null) {
                    // The filtered item keeps the base item's details and extras and replaces only
                    // the schedule.
                    ScheduleItem filteredItem = new ScheduleItem(lineId, lineGroupId, schedule, baseItem.details, baseItem.extras);
                    timed.put(timedKey, filteredItem);
                    return filteredItem;
                }
            }

            // Returns null when no base schedule is cached or when no time passes the filter.
            return null;
        }
    }
}
