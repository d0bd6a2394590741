/*
 * Stores analytics events in SQLite and serves as one shared callback for Play Services tasks,
 * based on three untyped slots and an integer kind. Each interface method casts the slots to the
 * types it needs. Only onSuccess reads kind, and it picks one of four branches: a search result,
 * ticket activation dialog setup, QR viewer fragment selection, or QR info binding. apply,
 * onComplete, onFailure and both then methods ignore kind and assume the slots were filled for
 * their own role. Each instance must be built with the slot order and kind that match the one role
 * it is registered for, or the casts throw ClassCastException.
 */
package app.callbacks4;

import app.dispatch3.MultiConverter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.actions.ActionClickListener;
import com.cytadex.app.ads.reward.RewardClickHandler;
import com.cytadex.app.ads.reward.RewardClickListener;
import com.cytadex.app.feature.freemium.FreemiumClickListener;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.app.tod.bookingflow.model.FailureReason;
import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffLocationState;
import com.cytadex.app.tod.bookingflow.model.TodLocation;
import com.cytadex.app.home.lines.favorites.ClickDispatcher;
import com.cytadex.app.mot.purchase.MotPurchaseActionListener;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.ticketing.activation.TicketActivationDialog;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketGroup;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.ticketing.validation.TicketValidationActivity;
import com.cytadex.ticketing.wallet.TicketWalletResult;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.TimeFormats;
import com.cytadex.view.cc.CardFormData;

import app.calls.KindedCallable;
import app.clicks3.KindedClickListener;
import app.clicks4.ClickListener;
import app.clicks4.MultiActionClickListener;
import app.clicks4.MultiActionClickListener2;
import app.continuations.KindedSuccessContinuation;
import app.followups.KindedContinuation;
import app.mot.MotBusActivationFragment;
import app.mot.MotQrFragment;
import app.mot.MotTrainActivationFragment;
import app.payment.ui.KindedCallback;
import app.request.ErrorCodes;
import app.resources9.DrawableIds;
import app.resources9.ExecutorHolder;
import app.resources9.StringIds;
import app.resources9.TicketingViewIds;
import app.security.SslRetryContinuation;
import payment.clearance.creditcard.CreditCardTokenCallable;
import payment.clearance.web.ClientSessionResponse;

import mapping.PriorityMapper;
import transport.EventRecord;
import transport.TransportContext;
import storage.EventStore;
import storage.EventStoreConfig;
import listeners.ResultListener;
import collections.CollectionUtils;
import config.ConfigComponents;
import configcache.ThreadPools;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Implements six unrelated callback interfaces so one small holder class can serve many call
 * sites; the fields decide which interpretation is valid.
 */
public final class SearchResult implements OnSuccessListener, OnCompleteListener, SuccessContinuation, Continuation, EventStore.Transaction, OnFailureListener {
    /**
     * Selects the onSuccess branch: 0, 4 and 6 are explicit cases and every other value falls to
     * the QR fragment branch.
     */
    public final int kind;
    /**
     * First payload slot; its runtime type depends entirely on which interface method will be
     * invoked and, for onSuccess, on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind argument comes last, after the three payload slots, unlike the order the fields are
     * declared in.
     */
    public SearchResult(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Runs inside an event-store transaction with the open database as the argument, and returns
     * the new event row id, or -1 when storage is full.
     */
    @Override // storage.EventStore.Transaction
    public final Object apply(Object obj) {
        Long valueOf;
        // Slots hold the store, the event to persist and the transport context it belongs to.
        EventStore eventStore = (EventStore) this.first;
        EventRecord eventRecord = (EventRecord) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // Database size in bytes: page count times page size
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        EventStoreConfig eventStoreConfig = eventStore.config;
        // The size check happens before any write, so one event can still push the database past
        // the configured maximum. When the limit is already reached, nothing is inserted and one
        // drop is recorded under CACHE_FULL for the event's transport name.
        if (pageCount >= eventStoreConfig.maxStorageSize()) {
            eventStore.recordDrop(1L, LogEventDropped.Reason.CACHE_FULL, eventRecord.getTransportName());
            return -1L;
        }
        // An existing transport context row is reused so events sharing a backend and priority
        // point at one context id instead of creating duplicates.
        Long findContextId = EventStore.findContextId(sQLiteDatabase, transportContext);
        if (findContextId != null) {
            valueOf = findContextId;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.priority)));
            // A new context starts with next_request_ms at zero, so it carries no request delay
            // from the start.
            contentValues.put("next_request_ms", (Integer) 0);
            byte[] bArr = transportContext.extras;
            // The extras column is left unset when the context has no extras bytes; otherwise the
            // bytes are stored as Base64 text.
            if (bArr != null) {
                contentValues.put("extras", Base64.encodeToString(bArr, 0));
            }
            // SQLiteDatabase.insert returns the new row id, which becomes the context_id for the
            // event row below.
            valueOf = Long.valueOf(sQLiteDatabase.insert("transport_contexts", null, contentValues));
        }
        long longValue = valueOf.longValue();
        // Payloads no larger than this limit go inline in the events row; larger ones are split
        // into chunks of exactly this size.
        int maxBlobPayloadSizeBytes = eventStoreConfig.maxBlobPayloadSizeBytes();
        byte[] bArr2 = eventRecord.getPayload().bytes;
        // Payloads that fit are stored inline, larger ones are split into event_payloads rows
        boolean inline = bArr2.length <= maxBlobPayloadSizeBytes;
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("context_id", Long.valueOf(longValue));
        contentValues2.put("transport_name", eventRecord.getTransportName());
        contentValues2.put("timestamp_ms", Long.valueOf(eventRecord.getTimestampMs()));
        contentValues2.put("uptime_ms", Long.valueOf(eventRecord.getUptimeMs()));
        contentValues2.put("payload_encoding", eventRecord.getPayload().encoding.name);
        contentValues2.put("code", eventRecord.getCode());
        // Attempts start at zero for every newly stored event.
        contentValues2.put("num_attempts", (Integer) 0);
        contentValues2.put("inline", Boolean.valueOf(inline));
        // A non-inline event still gets a payload value, an empty byte array, so the column is
        // never null; the real bytes live only in event_payloads.
        contentValues2.put("payload", inline ? bArr2 : new byte[0]);
        contentValues2.put("product_id", eventRecord.getProductId());
        contentValues2.put("pseudonymous_id", eventRecord.getPseudonymousId());
        contentValues2.put("experiment_ids_clear_blob", eventRecord.getExperimentIdsClearBlob());
        contentValues2.put("experiment_ids_encrypted_blob", eventRecord.getExperimentIdsEncryptedBlob());
        // The event row id returned here links every payload chunk and metadata row written after
        // it.
        long insert = sQLiteDatabase.insert("events", null, contentValues2);
        if (!inline) {
            // Chunk count rounds up. For example, a 200-byte payload with an 80-byte limit gives
            // ceil(2.5) = 3 chunks.
            int ceil = (int) Math.ceil((double) bArr2.length / maxBlobPayloadSizeBytes);
            for (int i = 1; i <= ceil; i++) {
                // Chunk i covers bytes (i-1)*limit up to min(i*limit, length). With 200 bytes and
                // limit 80 that is [0,80), [80,160) and [160,200), and only the last chunk is
                // shorter.
                byte[] copyOfRange = Arrays.copyOfRange(bArr2, (i - 1) * maxBlobPayloadSizeBytes, Math.min(i * maxBlobPayloadSizeBytes, bArr2.length));
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("event_id", Long.valueOf(insert));
                // Sequence numbers start at 1 and follow byte order, so reading chunks back sorted
                // by sequence_num rebuilds the payload.
                contentValues3.put("sequence_num", Integer.valueOf(i));
                contentValues3.put("bytes", copyOfRange);
                sQLiteDatabase.insert("event_payloads", null, contentValues3);
            }
        }
        // Each metadata entry becomes its own event_metadata row keyed by the event id; an empty
        // map writes no rows.
        for (Map.Entry<String, String> entry : Collections.unmodifiableMap(eventRecord.getMetadata()).entrySet()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("event_id", Long.valueOf(insert));
            contentValues4.put("name", entry.getKey());
            contentValues4.put("value", entry.getValue());
            sQLiteDatabase.insert("event_metadata", null, contentValues4);
        }
        return Long.valueOf(insert);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        FailureReason failureReason;
        TodBookingOrderViewModel todBookingOrderViewModel = (TodBookingOrderViewModel) this.first;
        TodLocation todLocation = (TodLocation) this.second;
        LocationDescriptor locationDescriptor = (LocationDescriptor) this.third;
        // A failed task is not reported as an error here: it is mapped to FailureReason.NONE, the
        // same outcome as a successful check that returned NONE.
        if (task.isSuccessful()) {
            failureReason = (FailureReason) task.getResult();
        } else {
            failureReason = FailureReason.NONE;
        }
        TodBookingDropOffLocationState todBookingDropOffLocationState = new TodBookingDropOffLocationState(failureReason, todLocation, locationDescriptor);
        // Loading is turned off before the new drop-off state is posted, so anything reacting to
        // the state already sees loading as false.
        todBookingOrderViewModel.loading.k(Boolean.FALSE);
        todBookingOrderViewModel.dropOffState.k(todBookingDropOffLocationState);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        TicketValidationActivity ticketValidationActivity = (TicketValidationActivity) this.first;
        Intent intent = (Intent) this.second;
        ExecutorHolder executorHolder = (ExecutorHolder) this.third;
        int i = TicketValidationActivity.REQUEST_CODE;
        TicketId ticketId = (TicketId) intent.getParcelableExtra("ticketId");
        // A launch intent without a ticketId extra is treated as a programming error and throws,
        // instead of silently skipping the reload.
        if (ticketId == null) {
            throw new IllegalStateException("You must pass a non-null ticket id or provider id in the TicketValidationActivity start intent");
        }
        // The reload only runs while the activity is resumed; otherwise the failure is dropped
        // without any retry.
        if (ticketValidationActivity.resumed) {
            executorHolder.loadTicket(ticketId, false).addOnSuccessListener(ticketValidationActivity, new ResultListener(ticketValidationActivity, 4)).addOnFailureListener(ticketValidationActivity, new KindedCallback(ticketValidationActivity, 22));
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: forwards the original query, the resolved location and the pending
                // search action to the search activity.
                SearchLocationActivity searchLocationActivity = (SearchLocationActivity) this.first;
                SearchRequest searchRequest = (SearchRequest) this.second;
                SearchAction searchAction = (SearchAction) this.third;
                LocationDescriptor locationDescriptor = (LocationDescriptor) obj;
                int i = SearchLocationActivity.RESULT_CODE;
                searchLocationActivity.getClass();
                searchLocationActivity.onSearchResult(searchRequest.query, locationDescriptor, searchAction);
                return;
            // Kind 4: builds the activation dialog content from a wallet lookup. The dialog view,
            // the ticket id and the wallet result are needed together.
            case 4:
                TicketActivationDialog ticketActivationDialog = (TicketActivationDialog) this.first;
                View view = (View) this.second;
                TicketId ticketId = (TicketId) this.third;
                TicketWalletResult ticketWalletResult = (TicketWalletResult) obj;
                // If the dialog fragment has been detached in the meantime, the result is ignored
                // and the view is left untouched.
                if (ticketActivationDialog.isAdded()) {
                    TicketActivationDialog.setProgressVisible(view, false);
                    Iterable<Ticket> iterable = ticketWalletResult.tickets;
                    Ticket ticket = null;
                    // Linear search for the ticket whose id equals the requested id; a null
                    // tickets iterable leaves ticket as null.
                    if (iterable != null) {
                        Iterator<Ticket> it = iterable.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Ticket next = it.next();
                                if (next.id.equals(ticketId)) {
                                    ticket = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (ticket != null) {
                        TicketGroup ticketGroup = ticket.group;
                        String str = ticket.label;
                        // A ticket with no group is a single ticket. The warning layout is shown
                        // when the wallet holds any ACTIVE ticket at all, not only one of the same
                        // kind.
                        if (ticketGroup == null) {
                            List<Ticket> activeTickets = ticketWalletResult.ticketsByStatus.get(Ticket.Status.ACTIVE);
                            // A missing ACTIVE entry in the map is treated as an empty list.
                            if (!CollectionUtils.isEmpty(activeTickets == null ? Collections.EMPTY_LIST : activeTickets)) {
                                ((ImageView) view.findViewById(TicketingViewIds.activation_image)).setImageResource(DrawableIds.img_ticket_warning);
                                ((TextView) view.findViewById(TicketingViewIds.title)).setText(StringIds.ticket_activation_same_ticket_error_title);
                                ((TextView) view.findViewById(TicketingViewIds.message)).setText(StringIds.ticket_activation_same_ticket_error_message);
                                ticketActivationDialog.bindTicket(view, ticket);
                                Button button7 = (Button) view.findViewById(TicketingViewIds.confirm);
                                button7.setText(StringIds.ticket_activation_same_ticket_error_yes_button);
                                button7.setOnClickListener(new ClickDispatcher(11, ticketActivationDialog, ticket));
                                Button button8 = (Button) view.findViewById(TicketingViewIds.cancel);
                                button8.setText(StringIds.not_now_button);
                                button8.setOnClickListener(new KindedClickListener(18, ticketActivationDialog, ticket));
                                // The label passed to tracking tells the four dialog variants
                                // apart; a group is passed only for the grouped variants.
                                ticketActivationDialog.trackActivation("single_ticket_with_active", null, str);
                                return;
                            }
                            ((ImageView) view.findViewById(TicketingViewIds.activation_image)).setImageResource(DrawableIds.img_ticket);
                            ((TextView) view.findViewById(TicketingViewIds.title)).setText(StringIds.ticket_activation_confirm_dialog_title);
                            ((TextView) view.findViewById(TicketingViewIds.message)).setText(StringIds.ticket_activation_confirm_dialog_message);
                            ticketActivationDialog.bindTicket(view, ticket);
                            Button button5 = (Button) view.findViewById(TicketingViewIds.confirm);
                            button5.setText(StringIds.ticket_item_activate);
                            button5.setOnClickListener(new ClickListener(14, ticketActivationDialog, ticket));
                            Button button6 = (Button) view.findViewById(TicketingViewIds.cancel);
                            button6.setText(StringIds.ticket_activation_passbook_confirm_dialog_no);
                            button6.setOnClickListener(new MultiActionClickListener(13, ticketActivationDialog, ticket));
                            ticketActivationDialog.trackActivation("single_ticket", null, str);
                            return;
                        }
                        // Grouped ticket: counts the group's ticket ids under each listed status.
                        // With only ACTIVE listed, a group holding two active ids gives i2 = 2.
                        int i2 = 0;
                        Iterator it2 = Arrays.asList(new Ticket.Status[]{Ticket.Status.ACTIVE}).iterator();
                        while (it2.hasNext()) {
                            List<TicketId> list = ticketGroup.ticketsByStatus.get((Ticket.Status) it2.next());
                            i2 += list != null ? list.size() : 0;
                        }
                        // Any active ticket in the same group switches to the warning layout that
                        // uses the passbook-specific message.
                        if (i2 > 0) {
                            ((ImageView) view.findViewById(TicketingViewIds.activation_image)).setImageResource(DrawableIds.img_ticket_warning);
                            ((TextView) view.findViewById(TicketingViewIds.title)).setText(StringIds.ticket_activation_same_ticket_error_title);
                            ((TextView) view.findViewById(TicketingViewIds.message)).setText(StringIds.ticket_activation_same_ticket_error_passbook_title);
                            ticketActivationDialog.bindTicket(view, ticket);
                            Button button = (Button) view.findViewById(TicketingViewIds.confirm);
                            button.setText(StringIds.ticket_activation_same_ticket_error_yes_button);
                            button.setOnClickListener(new RewardClickListener(16, ticketActivationDialog, ticket));
                            Button button2 = (Button) view.findViewById(TicketingViewIds.cancel);
                            button2.setText(StringIds.not_now_button);
                            button2.setOnClickListener(new RewardClickHandler(9, ticketActivationDialog, ticket));
                            ticketActivationDialog.trackActivation("passbook_ticket_with_active", ticketGroup, str);
                            return;
                        }
                        ((ImageView) view.findViewById(TicketingViewIds.activation_image)).setImageResource(DrawableIds.img_ticket);
                        ((TextView) view.findViewById(TicketingViewIds.title)).setText(StringIds.ticket_activation_passbook_confirm_dialog_title);
                        ((TextView) view.findViewById(TicketingViewIds.message)).setText(StringIds.ticket_activation_confirm_dialog_message);
                        ticketActivationDialog.bindTicket(view, ticket);
                        Button button3 = (Button) view.findViewById(TicketingViewIds.confirm);
                        button3.setText(StringIds.ticket_activation_passbook_confirm_dialog_yes);
                        button3.setOnClickListener(new MultiActionClickListener2(12, ticketActivationDialog, ticket));
                        Button button4 = (Button) view.findViewById(TicketingViewIds.cancel);
                        button4.setText(StringIds.ticket_activation_passbook_confirm_dialog_no);
                        button4.setOnClickListener(new ActionClickListener(14, ticketActivationDialog, ticket));
                        ticketActivationDialog.trackActivation("passbook_ticket", ticketGroup, str);
                        return;
                    }
                    // The requested ticket is not in the wallet, so a generic error dialog is
                    // shown and the activation dialog is dismissed; state loss is allowed because
                    // this runs from an async callback.
                    ticketActivationDialog.host.showDialog(ErrorCodes.buildErrorDialog(ticketActivationDialog.requireContext(), null, null));
                    ticketActivationDialog.dismissAllowingStateLoss();
                    return;
                }
                return;
            // Kind 6: picks the activation screen for the QR viewer from the first activation in
            // the result list.
            case 6:
                MotQrCodeViewerActivity motQrCodeViewerActivity = (MotQrCodeViewerActivity) this.first;
                String str2 = (String) this.second;
                ServerId serverId = (ServerId) this.third;
                List list2 = (List) obj;
                int i4 = MotQrCodeViewerActivity.REQUEST_CODE;
                MotActivation motActivation = (MotActivation) CollectionUtils.firstOrNull(list2);
                // An empty or null-first list leaves nothing to show, so the viewer activity
                // closes.
                if (motActivation == null) {
                    motQrCodeViewerActivity.finish();
                    return;
                }
                MotActivation.ActivationTransitType activationTransitType = motActivation.transitType;
                FragmentManager supportFragmentManager = motQrCodeViewerActivity.getSupportFragmentManager();
                androidx.fragment.app.a_2 newFragmentTransaction = MultiConverter.newFragmentTransaction(supportFragmentManager, supportFragmentManager);
                int i5 = ViewIds.fragments_container;
                Fragment fragment;
                switch (activationTransitType) {
                    // Bus, light rail and Carmelit activations share one fragment. Its argument
                    // keys are snake_case, while the train fragment below uses camelCase keys for
                    // the same two values.
                    case BUS:
                    case LIGHT_RAIL:
                    case CARMELIT: {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("price_reference", str2);
                        bundle2.putParcelable("activation_id", serverId);
                        fragment = new MotBusActivationFragment();
                        fragment.setArguments(bundle2);
                        break;
                    }
                    case TRAIN: {
                        Bundle bundle = new Bundle();
                        bundle.putString("priceReference", str2);
                        bundle.putParcelable("activationId", serverId);
                        fragment = new MotTrainActivationFragment();
                        fragment.setArguments(bundle);
                        break;
                    }
                    // Any transit type not listed here throws, so a new enum value needs its own
                    // case before this screen can handle it.
                    default:
                        throw new IllegalStateException("Unknown activation transit type: " + activationTransitType);
                }
                // The chosen fragment is placed into the fragments container and the transaction
                // is then committed.
                newFragmentTransaction.g(i5, fragment, null);
                newFragmentTransaction.e();
                return;
            // Default kind: fills the QR fragment's info text and buttons from the first
            // activation in the list.
            default:
                MotQrFragment motQrFragment = (MotQrFragment) this.first;
                String str3 = (String) this.second;
                ServerId serverId2 = (ServerId) this.third;
                List list3 = (List) obj;
                CytadexActivity cytadexActivity = motQrFragment.hostActivity;
                // Nothing is bound if the fragment has no host activity, no view, no activation or
                // no station info; each missing piece ends the callback quietly.
                if (cytadexActivity != null) {
                    View view2 = motQrFragment.getView();
                    MotActivation motActivation2 = (MotActivation) CollectionUtils.firstOrNull(list3);
                    if (view2 != null && motActivation2 != null) {
                        MotActivationStationInfo motActivationStationInfo = motActivation2.stationInfo;
                        if (motActivationStationInfo != null) {
                            // The stop reference may resolve to null. In that case the text shows
                            // only the formatted time instead of the time plus the stop name.
                            TransitStop transitStop = motActivationStationInfo.stopRef.get();
                            long timestamp = motActivation2.timestamp;
                            SimpleDateFormat simpleDateFormat = TimeFormats.DATE_FORMAT;
                            String formatDateTime = DateUtils.formatDateTime(cytadexActivity, timestamp, 2561);
                            TextView textView = (TextView) view2.findViewById(ViewIds.info);
                            String string = transitStop != null ? motQrFragment.getString(StringResourceIds.payment_mot_create_qr_info, formatDateTime, transitStop.name) : motQrFragment.getString(StringResourceIds.payment_mot_create_qr_time, formatDateTime);
                            textView.setText(string);
                            // The full activation list goes to the card click handler, while the
                            // show-QR button gets the price reference and activation id from the
                            // slots.
                            view2.findViewById(ViewIds.create_qr_card_view).setOnClickListener(new FreemiumClickListener(17, motQrFragment, list3));
                            view2.findViewById(ViewIds.show_qr_code_button).setOnClickListener(new MotPurchaseActionListener(motQrFragment, str3, serverId2, 3));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        RequestContext requestContext = (RequestContext) this.first;
        CardFormData cardFormData = (CardFormData) this.second;
        Context context = (Context) this.third;
        ClientSessionResponse clientSessionResponse = (ClientSessionResponse) obj;
        if (clientSessionResponse.sessionId != null) {
            CreditCardTokenCallable creditCardTokenCallable = new CreditCardTokenCallable(requestContext, clientSessionResponse, cardFormData, 0);
            ExecutorService executorService = CytadexExecutors.IO;
            return Tasks.call(executorService, creditCardTokenCallable).continueWith(executorService, new SslRetryContinuation(context, creditCardTokenCallable));
        }
        // A session response without an id throws here, which fails the chained task instead of
        // starting tokenization.
        throw new IllegalStateException("Session id can't be null");
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ConfigComponents configComponents = (ConfigComponents) this.first;
        Task task2 = (Task) this.second;
        Task task3 = (Task) this.third;
        // A failed fetch or a null fetched container ends with false, so nothing is processed.
        if (task2.isSuccessful() && task2.getResult() != null) {
            com.google.firebase.remoteconfig.internal.b_2 configContainer = (com.google.firebase.remoteconfig.internal.b_2) task2.getResult();
            // If the second task failed or returned null, processing goes ahead: the comparison is
            // skipped instead of treated as a mismatch.
            if (task3.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.b_2 configContainer2 = (com.google.firebase.remoteconfig.internal.b_2) task3.getResult();
                // Matching c values in both containers mean nothing changed, so the result is
                // false and the work below is skipped.
                if (configContainer2 != null && configContainer.c.equals(configContainer2.c)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            ThreadPools threadPools = configComponents.threadPools;
            Executor executor = threadPools.executor;
            // Runs a callable and then a success continuation on the thread pools' executor, both
            // given the fetched container; the final continuation runs on the components' own
            // executor. Any failure in the first two steps skips the success continuation and
            // reaches the final one as a failed task.
            return Tasks.call(executor, new KindedCallable(1, threadPools, configContainer)).onSuccessTask(executor, new KindedSuccessContinuation(8, threadPools, configContainer)).continueWith(configComponents.executor, new KindedContinuation(configComponents, 6));
        }
        return Tasks.forResult(Boolean.FALSE);
    }
}
