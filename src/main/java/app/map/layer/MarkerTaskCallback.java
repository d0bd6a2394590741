/*
 * Packs three captured objects and a kind into one object that serves as listener, continuation or
 * consumer for several unrelated tasks. Each method casts first, second and third to the types it
 * needs, so the constructor arguments must match the method that will be called. The cursor
 * consumer rebuilds stored event records with their payloads, and convert decodes a trip
 * itinerary. onComplete logs a taxi purchase path response and starts the path. onSuccess places
 * route markers or fills a location row, and the two then methods chain billing, deposit or
 * ad-load work onto tasks.
 */
package app.map.layer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.reward.RewardAd;
import com.cytadex.app.home.dashboard.DashboardCallbackAdapter;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.commons.utmparams.UtmParams;
import com.cytadex.design.view.list.ImageOrTextSubtitleListItemView;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.map.MapFragment;
import com.cytadex.metroentities.MetroEntityIndex;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.PurchaseIntent;
import com.cytadex.transit.LocationDescriptor;
import com.telmezo.cytadex.protocol.payments.MVCompleteDepositRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary;
import com.usebutton.sdk.purchasepath.PurchasePath;
import com.usebutton.sdk.purchasepath.PurchasePathListener;

import app.analytics2.AnalyticsEvent;
import app.ads.AdManager;
import app.ads.AdsUtils;
import app.fragment.click.FragmentClickListener;
import app.fragment.click.LocationViewBinder;
import app.map.direction.LayerPair;
import app.map.direction.PolylineCancelable;
import app.payment.deposit.CompleteDepositRequest;
import app.payment.deposit.CompleteDepositResult;
import app.resources.StringIds;
import app.util3.AppUtils;
import app.util3.CommonUtils2;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;
import app.util3.StringUtils2;
import ads.unit.AdUnit;
import config.ConfigComponents;
import encoding.PayloadFormat;
import event.EventPayload;
import event.MigrationContext;
import event.MigrationInfo;
import logging.Logger;
import payment.PaymentRegistrationDecoder;
import purchase.BillingLoader;
import store.MigrationInfoDescriptor;
import store.OfferActionHandler;
import tripplan.ItineraryContext;
import collections.CollectionUtils;
import utils.Consumer;
import walletui.TicketingConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Shared callback for several task and listener interfaces; {@code kind} selects the behaviour
 * where one interface is used in more than one way.
 */
public final class MarkerTaskCallback implements OnSuccessListener, Continuation, PurchasePathListener, SuccessContinuation, Consumer, OfferActionHandler.Operation {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MarkerTaskCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Turns every cursor row into a MigrationInfo, wraps it with the row id from column 0 and the
     * factory from third, and appends it to the list from second. It always returns null, since
     * the list is the real output. Columns: 1 is the transport name, and a null there throws. 2
     * and 3 are the timestamp and elapsed time, 4 is the payload format name, where null means the
     * handler's default format, 5 is the inline payload and 7 the inline flag. 6 and 8 to 11 are
     * optional.
     */
    @Override
    public final Object apply(Object obj) {
        OfferActionHandler offerActionHandler = (OfferActionHandler) first;
        ArrayList list = (ArrayList) second;
        MigrationContext infoFactory = (MigrationContext) third;

        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long offerId = cursor.getLong(0);
            // A nonzero column 7 means the whole payload sits in column 5; otherwise it is rebuilt
            // from the event_payloads table.
            boolean hasInlinePayload = cursor.getInt(7) != 0;

            MigrationInfo.Builder builder = new MigrationInfo.Builder();
            builder.metadata = new HashMap();

            String transportName = cursor.getString(1);
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.timestamp = cursor.getLong(2);
            builder.elapsedTime = cursor.getLong(3);

            if (hasInlinePayload) {
                String string = cursor.getString(4);
                PayloadFormat format = string == null ? OfferActionHandler.DEFAULT_FORMAT : new PayloadFormat(string);
                byte[] blob = cursor.getBlob(5);
                builder.payload = new EventPayload(format, blob);
            } else {
                String string2 = cursor.getString(4);
                PayloadFormat format2 = string2 == null ? OfferActionHandler.DEFAULT_FORMAT : new PayloadFormat(string2);

                // The payload is stored in chunks; read them in order and join them.
                SQLiteDatabase cursorDatabase = offerActionHandler.getDatabase();
                // Chunk rows are matched by this event's id from column 0.
                Cursor queryCursor = cursorDatabase.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(offerId)}, null, null, "sequence_num");

                byte[] result;
                try {
                    ArrayList byteList = new ArrayList();
                    // The first pass sums chunk lengths so the result is allocated once. For
                    // chunks of 3 and 5 bytes, the result is 8 bytes and the second chunk is
                    // copied in at offset 3.
                    int resultCount = 0;
                    while (queryCursor.moveToNext()) {
                        byte[] byteArray = queryCursor.getBlob(0);
                        byteList.add(byteArray);
                        resultCount += byteArray.length;
                    }

                    result = new byte[resultCount];
                    int i = 0;
                    for (int j = 0; j < byteList.size(); j++) {
                        byte[] array = (byte[]) byteList.get(j);
                        System.arraycopy(array, 0, result, i, array.length);
                        i += array.length;
                    }
                } finally {
                    // Closing in finally releases the chunk cursor even when reading a blob
                    // throws.
                    queryCursor.close();
                }
                builder.payload = new EventPayload(format2, result);
            }

            // Optional columns are read only when non-null; otherwise those builder fields are
            // left unset.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            if (!cursor.isNull(8)) {
                builder.secondaryCode = cursor.getInt(8);
            }
            if (!cursor.isNull(9)) {
                builder.identifier = cursor.getString(9);
            }
            if (!cursor.isNull(10)) {
                builder.extraData = cursor.getBlob(10);
            }
            if (!cursor.isNull(11)) {
                builder.additionalData = cursor.getBlob(11);
            }

            MigrationInfo migrationInfo = builder.build();
            MigrationInfoDescriptor migrationInfoDescriptor = new MigrationInfoDescriptor(offerId, infoFactory, migrationInfo);
            list.add(migrationInfoDescriptor);
        }
        return null;
    }

    /**
     * Decodes the protocol itinerary from the task using the request id in first, the origin and
     * destination from the itinerary context in second, and the metro entity index in third.
     */
    @Override
    public Object convert(Object task) {
        String requestId = (String) first;
        ItineraryContext itineraryContext = (ItineraryContext) second;
        MetroEntityIndex metroEntityIndex = (MetroEntityIndex) third;

        MVTripPlanItinerary itinerary = (MVTripPlanItinerary) task;

        return ItineraryProtocolMapper.decodeItinerary(requestId, itineraryContext.origin, itineraryContext.destination, itinerary, metroEntityIndex);
    }

    /**
     * Records one response event for the taxi provider in second. It marks success by whether a
     * purchase path arrived, notes whether the provider's app is installed, and passes the
     * itinerary GUID from third as an optional string. Only a non-null path is then started from
     * the activity in first; without one, the event is all that happens.
     */
    @Override
    public final void onComplete(PurchasePath purchasePath, Throwable throwable) {
        CytadexBaseComponentActivity activity = (CytadexBaseComponentActivity) first;
        TaxiProvider taxiProvider = (TaxiProvider) second;
        String itineraryGuid = (String) third;

        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.RESPONSE);
        eventBuilder.addString(AnalyticsAttributeKey.TYPE, "lyft");
        eventBuilder.addString(AnalyticsAttributeKey.PROVIDER, taxiProvider.id);
        eventBuilder.addBoolean(AnalyticsAttributeKey.SUCCESS, purchasePath != null);
        eventBuilder.addBoolean(AnalyticsAttributeKey.TAXI_APP_INSTALLED, CommonUtils2.isPackageInstalled(activity, "me.lyft.android"));
        eventBuilder.addOptionalString(AnalyticsAttributeKey.ITINERARY_GUID, itineraryGuid);
        AnalyticsBridgeExt.recordEventInContext(activity, eventBuilder.build());

        if (purchasePath != null) {
            purchasePath.start(activity);
        }
    }

    /**
     * Kind 0 places route markers; any other kind fills a location list row.
     */
    @Override
    public void onSuccess(Object e) {
        switch (kind) {
            case 0: {
                MapFragment mapFragment = (MapFragment) first;
                PolylineCancelable polylineCancelable = (PolylineCancelable) second;
                LayerPair layerPair = (LayerPair) third;

                List<MarkerZoomItem> markerItems = (List<MarkerZoomItem>) e;

                // Markers are added only while the map is ready, the request is not cancelled and
                // the list is non-empty. Otherwise the result is dropped and
                // polylineCancelable.markers is left unchanged.
                if (mapFragment.isReady() && !polylineCancelable.cancelled && !CollectionUtils.isEmpty(markerItems)) {
                    ArrayList<Object> markers = new ArrayList<>(markerItems.size());
                    for (MarkerZoomItem markerItem : markerItems) {
                        // Every item goes into the second layer of the pair, and the returned
                        // handles are stored on the cancelable in item order.
                        markers.add(mapFragment.addMarker(markerItem, layerPair.second));
                    }
                    polylineCancelable.markers = markers;
                }
                break;
            }
            default: {
                LocationViewBinder binder = (LocationViewBinder) first;
                ImageOrTextSubtitleListItemView itemView = (ImageOrTextSubtitleListItemView) second;
                CytadexActivity activity = (CytadexActivity) third;

                // The result pairs the location descriptor with the subtitle items shown under its
                // title.
                ImmutablePair result = (ImmutablePair) e;

                LocationDescriptor locationDescriptor = (LocationDescriptor) result.first;
                List items = (List) result.second;

                itemView.setTitle(locationDescriptor.title);

                View.OnClickListener onClickListener = new FragmentClickListener(binder, locationDescriptor, activity, 0);
                itemView.setSubtitleItems(items);
                itemView.setOnClickListener(onClickListener);
                // The row is made visible only after its title, subtitle items and click listener
                // are set.
                itemView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Kind 4 builds a deposit-completion request; any other kind builds a billing loader. Listing
     * default first does not change this, since a switch matches labels regardless of order. Both
     * take the request context from the input and run on the IO executor through Tasks.call.
     */
    @Override
    public Task then(Object input) {
        switch (kind) {
            default: {
                TicketingConfiguration ticketingConfiguration = (TicketingConfiguration) first;
                PurchaseIntent purchaseIntent = (PurchaseIntent) second;
                UtmParams utmParams = (UtmParams) third;

                RequestContext rc2 = (RequestContext) input;

                BillingLoader billingLoader = new BillingLoader(rc2, ticketingConfiguration, purchaseIntent, utmParams);
                ExecutorService handler = CytadexExecutors.IO;

                return Tasks.call(handler, billingLoader);
            }
            case 4: {
                DepositInstructions depositInstructions = (DepositInstructions) first;
                PaymentMethod paymentMethod = (PaymentMethod) second;
                PaymentMethodToken paymentMethodToken = (PaymentMethodToken) third;

                RequestContext context = (RequestContext) input;
                ExecutorService handler = CytadexExecutors.IO;
                String paymentKey = depositInstructions.id;
                PaymentMethodId paymentId = paymentMethod.paymentMethodId;
                int serverPathId = StringIds.server_path_app_server_secured_url;
                int apiPathId = StringIds.api_path_payment_complete_deposit;

                CompleteDepositRequest depositRequest = new CompleteDepositRequest(context, serverPathId, apiPathId, true, CompleteDepositResult.class);
                Preconditions2.checkNotNullWithMessage(paymentId, "paymentMethodId");
                MVPaymentMethodId mvPaymentMethodId = PaymentRegistrationDecoder.toMvPaymentMethodId(paymentId);
                Object requestSchema = MVCompleteDepositRequest.schema;

                String paymentToken = paymentMethodToken.token;
                // The body combines the deposit instructions' id, the converted payment method id
                // and the token from third. It is set before the request is handed to the
                // executor.
                depositRequest.requestBody = new MVCompleteDepositRequest(paymentKey, mvPaymentMethodId, paymentToken);

                return Tasks.call(handler, depositRequest);
            }
        }
    }

    /**
     * Decides which ads to load once the config task finishes. Its result pairs an ads-enabled
     * flag with a remote-config flag. A failed task or a null result counts as disabled and yields
     * a task already completed with null.
     */
    @Override
    public Object then(Task obj) {
        AdManager adManager = (AdManager) first;
        String adInitiator = (String) second;
        Collection<AdSource> adSources = (Collection<AdSource>) third;

        ImmutablePair adsConfig = null;
        if (obj.isSuccessful()) {
            adsConfig = (ImmutablePair) obj.getResult();
        }

        // Boolean.TRUE.equals treats a null flag as false.
        boolean areAdsEnabled = adsConfig != null && Boolean.TRUE.equals(adsConfig.first);
        boolean isRemoteConfig = adsConfig != null && Boolean.TRUE.equals(adsConfig.second);

        if (!areAdsEnabled) {
            return Tasks.forResult(null);
        } else {
            Logger.log("MobileAdsManager", "updateAds: adInitiator=%s, adSources=%s, isRemoteConfig=%s", adInitiator, adSources, isRemoteConfig);

            CytadexAppApplication app = adManager.application;
            long installAgeSeconds = AppUtils.getInstallAgeSeconds(app);

            ArrayList<Task> cache = new ArrayList<>(adSources.size());
            for (AdSource source : adSources) {
                // A source is skipped when it has no loader, fails the accessibility check, or
                // fails the install-age check against installAgeSeconds.
                if (source.loader == null || !AdsUtils.isAccessibilityCompatible(app, source) || !AdsUtils.hasUserAgeReached(source, installAgeSeconds)) {
                    continue;
                }
                String fullAdUnitKey = adManager.getFullAdUnitKey(source);
                // Only sources with a non-empty full unit key whose unit the manager reports as
                // loadable go further.
                if (!StringUtils2.isEmpty(fullAdUnitKey) && AdManager.isLoadable((AdUnit) adManager.adUnits.get(fullAdUnitKey))) {
                    // A config value of all lets every initiator through; otherwise the initiator
                    // must occur as a substring of the value.
                    String allowedInitiators = ConfigComponents.getInstance().getString("ads_rewarded_ad_load_initiators");
                    boolean foundInitiator = true;
                    if (!"all".equals(allowedInitiators) && !allowedInitiators.contains(adInitiator))
                        foundInitiator = false;

                    // Only reward ad sources are limited to the allowed initiators.
                    Iterator<RewardAd> rewardIterator = AdManager.rewardAds.iterator();
                    // Example: with initiator home and config value map, a source used by a reward
                    // ad breaks out with foundInitiator false and is skipped. Any other source
                    // runs off the end of the iterator, is reset to true and is loaded.
                    while (true) {
                        if (!rewardIterator.hasNext()) {
                            foundInitiator = true;
                            break;
                        }
                        if (source.equals(rewardIterator.next().getManager().adSource)) {
                            break;
                        }
                    }
                    if (foundInitiator) {
                        Executor executor = CytadexExecutors.MAIN_THREAD;
                        // Each load continues on the main thread with a handler bound to this
                        // source and initiator, and its task is collected.
                        Task newTask = adManager.loadAd(adInitiator, source.adUnitIdKey, fullAdUnitKey, source.loader).continueWithTask(executor, new DashboardCallbackAdapter(adManager, adInitiator, source, 1));
                        cache.add(newTask);
                    }
                }
            }

            // The returned task completes once every collected load finishes, and at once when
            // none were collected.
            return Tasks.whenAll(cache);
        }
    }
}
