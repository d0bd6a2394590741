/*
 * Holds three captured objects and an int, and implements several unrelated callback interfaces.
 * Each callback casts those objects to the types that callback needs and then acts on its
 * argument. The callbacks filter taxi providers, cache search results or start a receipt
 * activation, assemble event-store metrics, configure an exit popup banner, or place a map marker.
 * Only then reads taskType. The other callbacks ignore it, so one instance works correctly only
 * through the callback whose casts match what was passed to the constructor.
 */
package com.cytadex.app.tod;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import app.activation.Ticket2;
import callback.Callback2;
import app.click.ClickDispatcher;
import app.dispatch3.ReceiptActivationRequest;
import app.callbacks.ClickHandler;
import app.home.ExitPopupDialogFragment;
import location.LocationDialogHelper;
import logging.AppLogger;
import app.resources9.ExecutorHolder;
import app.callbacks4.SearchResultSection;
import app.util3.StringUtils2;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.belsavik.justride.sdk.jobs.Job;
import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.jobs.info_logging.InfoLogger;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.DimenRes;
import com.cytadex.app.ViewIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexBannerAdView;
import com.cytadex.app.taxi.TaxiUtils;
import com.cytadex.app.taxi.providers.TaxiDashboardConfig;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchProvider;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shared implementation of several callbacks; {@link #then} picks its branch by the task type.
 */
public final class TodCallbackHandler implements
    Callback2, SuccessContinuation, OnCompleteListener, Job, OnSuccessListener, SQLiteEventStore.Function {

    /**
     * Read only by then: 1 selects the search-result caching branch, and every other value selects
     * the receipt activation branch.
     */
    public final int taskType;

    /**
     * This field and the next two are cast to a different type in each callback, so a mismatched
     * constructor argument surfaces as a ClassCastException only when that callback runs.
     */
    public final Object source;

    public final Object secondary;

    public final Object value;

    /**
     * taskType is the last constructor argument but is assigned first; the three objects keep
     * their argument order.
     */
    public TodCallbackHandler(Object source, Object secondary, Object value, int taskType) {
        this.taskType = taskType;
        this.source = source;
        this.secondary = secondary;
        this.value = value;
    }

    /**
     * A provider with no dashboard config, or with a type other than "TOD", is rejected before
     * TaxiUtils.isEligible is called. Only TOD providers are checked against the captured context,
     * payment account and destination.
     */
    @Override
    public boolean matches(Object object) {
        Context context = (Context) source;
        PaymentAccount paymentAccount = (PaymentAccount) secondary;
        LatLonE6 destination = (LatLonE6) value;
        TaxiProvider provider = (TaxiProvider) object;
        TaxiDashboardConfig dashboardConfig = provider.dashboardConfig;
        return dashboardConfig != null && "TOD".equals(dashboardConfig.type)
                && TaxiUtils.isEligible(context, provider, dashboardConfig.requirements, paymentAccount, destination);
    }

    @Override
    public JobResult execute() {
        // Forwards source, secondary and value to InfoLogger.a and returns its JobResult
        // unchanged.
        return InfoLogger.a((InfoLogger) source, (String) secondary, (String) value);
    }

    /**
     * searchResultObject is the previous task's result: a search result in case 1, and a
     * RequestContext in the default branch.
     */
    @Override
    public Task then(Object searchResultObject) {
        int type = taskType;
        Object source = this.source;
        Object secondary = this.secondary;
        Object value = this.value;
        switch (type) {
            case 1: {
                SearchProvider searchProvider = (SearchProvider) source;
                String name = searchProvider.name;
                String constraint = (String) secondary;
                LatLonE6 preferredLocation = (LatLonE6) value;
                SearchProvider.Entry entry = null;
                // A null search result skips logging and caching, and the returned task still
                // succeeds with a null entry.
                if (searchResultObject != null) {
                    AppLogger.debug("SearchLocationProvider", "%s - onSuccess: %s", name, constraint);
                    SearchResultSection loader = searchProvider.createLoader(searchProvider.context, name, constraint, searchResultObject);
                    entry = new SearchProvider.Entry(constraint, loader);
                    // The cache key comes from adjustQuery on the preferred location and
                    // constraint, not from the raw constraint text.
                    String key = searchProvider.adjustQuery(preferredLocation, constraint);
                    searchProvider.cache.put(key, entry);
                }
                // Tasks.forResult returns an already-completed task, so the cached entry passes
                // synchronously to the next continuation.
                return Tasks.forResult(entry);
            }
            default: {
                ExecutorHolder executorHolder = (ExecutorHolder) source;
                Ticket2 ticket2 = (Ticket2) secondary;
                String ticketString2 = (String) value;
                RequestContext context = (RequestContext) searchResultObject;
                // Tasks.call runs the activation request on the IO executor; the request is built
                // from the context resolved from the executor holder's config, plus the ticket and
                // its string.
                return Tasks.call(CytadexExecutors.IO, new ReceiptActivationRequest(context, ExecutorHolder.resolve(executorHolder.config), ticket2, ticketString2));
            }
        }
    }

    /**
     * The cursor rows hold a backend name, a numeric drop reason and a count. The rows are grouped
     * per backend into the captured map, and the result is combined with the stored upload time
     * and the database size into one ClientMetrics.
     */
    @Override
    public Object apply(Object object) {
        SQLiteEventStore javaProtoSchemaModule = (SQLiteEventStore) source;
        HashMap logEventDropped = (HashMap) secondary;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) value;
        ArrayList<LogSourceMetrics> targetBackends = builder.b;
        Cursor cursor = (Cursor) object;
        while (cursor.moveToNext()) {
            String backend = cursor.getString(0);
            int droppedReasonCode = cursor.getInt(1);
            // Starts as REASON_UNKNOWN; a code matching no known reason is logged and stays
            // REASON_UNKNOWN rather than failing.
            Reason droppedReason = Reason.REASON_UNKNOWN;
            if (droppedReasonCode == droppedReason.getNumber()) {
                droppedReason = Reason.REASON_UNKNOWN;
            } else if (droppedReasonCode == Reason.MESSAGE_TOO_OLD.getNumber()) {
                droppedReason = Reason.MESSAGE_TOO_OLD;
            } else if (droppedReasonCode == Reason.CACHE_FULL.getNumber()) {
                droppedReason = Reason.CACHE_FULL;
            } else if (droppedReasonCode == Reason.PAYLOAD_TOO_BIG.getNumber()) {
                droppedReason = Reason.PAYLOAD_TOO_BIG;
            } else if (droppedReasonCode == Reason.MAX_RETRIES_REACHED.getNumber()) {
                droppedReason = Reason.MAX_RETRIES_REACHED;
            } else if (droppedReasonCode == Reason.INVALID_PAYLOD.getNumber()) {
                droppedReason = Reason.INVALID_PAYLOD;
            } else if (droppedReasonCode == Reason.SERVER_ERROR.getNumber()) {
                droppedReason = Reason.SERVER_ERROR;
            } else {
                Logging.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                        droppedReasonCode);
            }
            long droppedCount = cursor.getLong(2);
            // A backend's first row creates its list. Later rows for the same backend append to
            // it, so a backend with three reasons ends up with three LogEventDropped entries.
            if (!logEventDropped.containsKey(backend)) {
                logEventDropped.put(backend, new ArrayList());
            }
            List<LogEventDropped> list = (List) logEventDropped.get(backend);
            LogEventDropped eventDropped = new LogEventDropped(droppedCount, droppedReason);
            list.add(eventDropped);
        }

        // HashMap iteration order is unspecified, so the order of the LogSourceMetrics added to
        // the builder is not stable between runs.
        Iterator iterator = logEventDropped.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<LogEventDropped>> entry = (Map.Entry) iterator.next();
            LogSourceMetrics eventDropped2 = new LogSourceMetrics(entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            targetBackends.add(eventDropped2);
        }

        long currentCacheSizeBytes = javaProtoSchemaModule.b.h();
        SQLiteDatabase db = javaProtoSchemaModule.i();
        // The read of the last upload time runs inside a transaction; endTransaction in the outer
        // finally always runs, even if the query throws.
        db.beginTransaction();

        TimeWindow metricsTimeState;
        try {
            cursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                cursor.moveToNext();
                long previousMetricsTime = cursor.getLong(0);
                // Pairs the stored last upload time with the value from b.h() as the two ends of
                // the TimeWindow.
                metricsTimeState = new TimeWindow(previousMetricsTime, currentCacheSizeBytes);
            } finally {
                cursor.close();
            }
            // Reached only if the read and the TimeWindow construction succeeded; otherwise the
            // transaction ends without being marked successful.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        builder.a = metricsTimeState;
        long pageCount = javaProtoSchemaModule.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = javaProtoSchemaModule.i().compileStatement("PRAGMA page_size").simpleQueryForLong();
        // The database size is page size times page count; for example, 4096-byte pages × 25 pages
        // = 102400 bytes. It is paired with the value from EventStoreConfig.f.a.
        StorageMetrics cacheSize = new StorageMetrics(pageSize * pageCount, EventStoreConfig.f.a);
        builder.c = new GlobalMetrics(cacheSize);
        builder.d = javaProtoSchemaModule.e.get();
        // The source list b is wrapped unmodifiable here, as each per-backend list was before.
        return new ClientMetrics(builder.a, Collections.unmodifiableList(builder.b),
                builder.c, builder.d);
    }

    /**
     * A failed task is treated like an empty ad id, so the banner is hidden. The two button
     * listeners are attached in either case.
     */
    @Override
    public final void onComplete(Task task) {
        ExitPopupDialogFragment fragment = (ExitPopupDialogFragment) source;
        View dialogView = (View) secondary;
        CytadexBannerAdView bannerAd = (CytadexBannerAdView) value;
        String adId = task.isSuccessful() ? (String) task.getResult() : null;
        if (!StringUtils2.isEmpty(adId)) {
            Context context = dialogView.getContext();
            int bannerHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(context);
            // For example, a 250 dp medium rectangle at density 2 is 500 px; with a 16 px
            // screen_edge the minimum height is 500 + 2 × 16 = 532 px.
            bannerAd.setMinHeight(bannerHeight + 2 * context.getResources().getDimensionPixelSize(DimenRes.screen_edge));
            bannerAd.setAdSource(AdSource.EXIT_POPUP_BANNER);
            bannerAd.setVisibility(View.VISIBLE);
        } else {
            bannerAd.setVisibility(View.GONE);
        }

        ((Button) dialogView.findViewById(ViewIds.decline_button)).setOnClickListener(new ClickDispatcher(fragment, 27));
        ((Button) dialogView.findViewById(ViewIds.confirm_button)).setOnClickListener(new ClickHandler(fragment, 27));
    }

    /**
     * The descriptor is passed to addMarker twice, and the map then zooms so that both the
     * captured center and the descriptor's location are in view.
     */
    @Override
    public final void onSuccess(Object result) {
        LocationDialogHelper locationDialogHelper = (LocationDialogHelper) source;
        LocationDescriptor location = (LocationDescriptor) secondary;
        LatLonE6 center = (LatLonE6) value;
        MarkerZoomStyle markerZoomStyle = (MarkerZoomStyle) result;
        locationDialogHelper.mapFragment.addMarker(location, location, markerZoomStyle);
        locationDialogHelper.zoomToLocations(center, location.getLocation());
    }
}
