/*
 * Turns one object into many single-method callbacks: it implements a set of listener and task
 * interfaces, and each method casts the stored target to the type that interface needs and works
 * on it. Where one interface serves several uses, kind picks the branch; any kind without its own
 * case falls to the default branch. The target's runtime type must match the method and kind being
 * used, or the cast throws ClassCastException. The larger methods post gzip-compressed JSON log
 * batches over HTTP, fill the service-alert list from a finished task, and hand keyboard-committed
 * content to an edit text.
 */
package camera.surface;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.belsavik.justride.sdk.AndroidJustRideSdk;
import com.belsavik.justride.sdk.jobs.Job;
import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.jobs.storage.DeleteOldCachedFilesJob;
import com.belsavik.justride.sdk.ui.features.ticket_info.TicketInfoPresenter;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity;
import com.cytadex.app.intro.UserCreationFailureActivity;
import com.cytadex.app.intro.getstarted.GetStartedFirstTimeUseActivity;
import com.cytadex.app.dordenex.ServiceAlertFragment;
import com.cytadex.app.stopdetail.BaseSectionAdapter;
import com.cytadex.app.stopdetail.StopDetailSectionAdapter;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.TextPicker;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.location.LocationHelper;
import com.cytadex.fentetix.purchase.intent.FenteTixPurchaseIntent;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.request.UserRequestError;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.ticketing.activation.BaseTicketActivationActivity;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.tracing.RequestTraceEvent;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitAgency;
import com.cytadex.view.ScheduleView;
import com.cytadex.view.TimeMetadataView;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixPurchaseIntent;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixPurchaseIntentRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import alertsdata.AlertsInfo;
import alertsdata.MetroServiceAlerts;
import alertsdata.ServiceAlertItem;
import app.adapters.ItemAdapterBase;
import app.adapters.SectionedListAdapter;
import app.callbacks5.CallbackAdapter;
import app.clicks8.UserOnboardingFragment;
import app.errors.ErrorReceiver;
import app.events.EventRelay;
import app.ids.StringIds;
import logging.Logger;
import app.cytadex.crash.ConstantSupplier;
import app.aldetor.LocationInfoDialogFragment;
import app.pickers.ValuePickerDialog;
import app.records.Records;
import app.request.ErrorCodes;
import app.resources4.MetroContext;
import app.rpc.PurchaseIntentRequest;
import app.rpc.PurchaseIntentResponse;
import app.runnables.ActivityResultHandler;
import app.ticketing.receipt.TicketCache;
import app.user.UserContext;
import app.util.Callback2;
import collections.CollectionUtils;
import app.util.Consumer;
import collections.ListTransformer;
import app.util3.ItemPredicate;
import app.web.WebChromeDelegate;
import camera2.CapturePipeline;
import components.ComponentContainer;
import components.ComponentFactory;
import components.QualifiedKey;
import errorreport.ErrorReport;
import inputcontent.ContentInfoWrapper;
import inputmethod.InputConnectionHelper;
import instrument.InstrumentFiles;
import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonObjectWriter;
import logging.TransportLogging;
import transport.TransportBackend;
import transportmodel.BatchedLogRequest;
import transportmodel.LogResponse;

/**
 * Shared callback implementation whose behaviour is selected by {@code kind}.
 */
public final class DispatchingCallback implements EventSource.Listener, Callback2, ComponentFactory,
        InputConnectionHelper.CommitContentListener, OnFailureListener, ItemPredicate, Job, ScheduleView.Listener,
        LocationHelper.ReadyCheck, FeatureManager.Callback, Consumer, ActivityResultHandler, OnCompleteListener,
        TextPicker.OnValueSelectedListener, SuccessContinuation, OnSuccessListener, CallbackToFutureAdapter.Resolver {
    /**
     * Object each method works on; the type it must have depends on which interface method is
     * called and, for the switching methods, on kind.
     */
    public final Object target;
    /**
     * Read only by accept, onDialogResult, execute, matches and onFailure; every other method
     * ignores it.
     */
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles an activity result. Kind 13 reacts to a location search started from onboarding;
     * every other kind delivers a file-chooser result to the web page waiting for it.
     */
    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 13: {
                UserOnboardingFragment self = (UserOnboardingFragment) target;
                ActivityResult result = (ActivityResult) arg;
                Intent data = result.getData();
                // Only an OK result that carries data opens the favorite editor; a cancelled
                // result or one without data does nothing.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    LocationDescriptor location = data.getParcelableExtra("search_result");
                    Intent intent = FavoriteLocationEditorActivity.createIntent(self.requireContext(), location);
                    self.favoriteWidgetLauncher.launch(intent);
                }
                break;
            }
            default: {
                WebChromeDelegate self = (WebChromeDelegate) target;
                ActivityResult result = (ActivityResult) arg;
                // getAndSet(null) takes the pending callback and clears it in one atomic step, so
                // a second delivery finds null and the web callback is not invoked twice.
                ValueCallback<Uri[]> callback = self.pendingFileCallback.getAndSet(null);
                if (callback != null) {
                    // The platform's parseResult turns the result code and data intent into the
                    // Uri array the page receives.
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                }
                break;
            }
        }
    }

    /**
     * Passes the completer to torch control so that enabling the torch settles the future; the
     * returned string only labels that future for debugging.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CapturePipeline.TorchTask) target).cameraControl.torchControl.enableTorch(completer, 2);
        return "TorchOn";
    }

    @Override
    public void onSelected(int value) {
        ((ValuePickerDialog) target).onValueSelected(value);
    }

    @Override
    public void onDisplayChanged(ScheduleView.DisplaySnapshot snapshot) {
        ((TimeMetadataView) target).setTimeOrGone(snapshot.nextTime);
    }

    /**
     * Wraps a key/value record together with the server id held in target, so every record
     * converted by one instance gets the same id.
     */
    @Override
    public Object convert(Object arg) {
        Records.Record input = (Records.Record) arg;
        return new Records.IdentifiedRecord((ServerId) target, input.key, input.value);
    }

    @Override
    public void onEvent(final SourceEvent evt) {
        EventRelay relay = (EventRelay) target;
        relay.onEvent(evt);
    }

    /**
     * Kind 9 handles the user-creation failure dialog; every other kind marks first-time use as
     * done, whatever button was pressed.
     */
    @Override
    public void onDialogResult(int which, Object data) {
        switch (kind) {
            case 9: {
                UserCreationFailureActivity self = (UserCreationFailureActivity) target;
                CytadexBaseComponentActivity activity = (CytadexBaseComponentActivity) data;

                // Only button 0 restarts; any other button just closes with no change.
                if (which == 0) {
                    CytadexApplication application = CytadexAppApplication.getInstance();
                    // The restart intent is built before the USER_CONTEXT part is reset, and the
                    // reset comes before relaunch, so the new launch starts without the old user
                    // context.
                    Intent intent = self.createRestartIntent();
                    application.appDataManager.reset("USER_CONTEXT");
                    application.relaunch(intent, self);
                }
                break;
            }
            default: {
                GetStartedFirstTimeUseActivity self = (GetStartedFirstTimeUseActivity) target;
                CytadexBaseComponentActivity activity = (CytadexBaseComponentActivity) data;

                // The part is looked up by key and cast; if it is absent, get yields null and the
                // next line throws NullPointerException.
                UserContext context = (UserContext) CytadexAppApplication.getInstance().appDataManager.parts.get("USER_CONTEXT");
                context.firstTimeUseDone = true;
                // The flag is set before completeFirstTimeUse runs, so that call already sees
                // first-time use as done.
                self.completeFirstTimeUse(true);
                break;
            }
        }
    }

    /**
     * Kind 6 runs the cached-file cleanup job through a static helper; any other kind runs the
     * ticket-info presenter's static helper.
     */
    @Override
    public JobResult execute() {
        switch (kind) {
            case 6:
                return AndroidJustRideSdk.a((DeleteOldCachedFilesJob) target);
            default:
                return TicketInfoPresenter.b((TicketInfoPresenter) target);
        }
    }

    @Override
    public Object apply(ComponentContainer request) {
        return FirebasePerfRegistrar.b((QualifiedKey) target, request);
    }

    /**
     * Posts one batched log request as gzip-compressed JSON and reports the result as an
     * HttpResponse of status code, redirect URL and wait time. It is called directly, not through
     * an interface, and it throws IOException from reading the status or response.
     */
    public TransportBackend.HttpResponse send(TransportBackend.HttpRequest request) throws IOException {
        TransportBackend backend = (TransportBackend) target;
        URL url = request.url;
        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the code below and is returned
        // to the caller with its Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        // The body is declared as gzip JSON, and Accept-Encoding lets the server gzip its reply,
        // which is undone further down.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Resources close in reverse order, so the gzip stream closes first and writes its trailer
        // before the raw stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
            JsonDataEncoder schema = backend.dataEncoder;
            BatchedLogRequest payload = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream2));
            JsonObjectWriter objectWriter = new JsonObjectWriter(writer, schema.config.objectEncoders,
                    schema.config.valueEncoders, schema.config.fallbackEncoder, schema.config.ignoreNullValues);
            objectWriter.add(payload);
            objectWriter.finish();
            // The buffered writer is not a managed resource, so this flush is what pushes its
            // buffered JSON into the gzip stream before the streams close.
            objectWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLogging.getTag("CctTransportBackend");
            return new TransportBackend.HttpResponse(500, (URL) null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLogging.getTag("CctTransportBackend");
            return new TransportBackend.HttpResponse(400, (URL) null, 0L);
        }

        // Outside the try, so an IOException here goes to the caller instead of becoming a made-up
        // status.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", statusCode);
        }
        TransportLogging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only these three redirect codes are returned with a URL; new URL throws
        // MalformedURLException, which is an IOException, when the Location header is missing or
        // invalid.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirect = connection.getHeaderField("Location");
            URL url2 = new URL(redirect);
            return new TransportBackend.HttpResponse(responseCode, url2, 0L);
        }

        // Any other non-200 code is returned with zero wait and its body is never read.
        if (responseCode != 200) {
            return new TransportBackend.HttpResponse(responseCode, (URL) null, 0L);
        }

        // The body is gzip-compressed only when the server says so.
        try (InputStream inputStream = connection.getInputStream();
             InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // The JSON reply is parsed, and its nextRequestWaitMillis becomes the wait in the
            // returned response, for example 60000 when the server asks for a one-minute pause.
            long nextRequestWaitMillis = LogResponse.fromJson(
                    new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
            return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
        }
    }

    @Override
    public boolean isReady() {
        return ((CytadexActivity) target).ready;
    }

    /**
     * Turns keyboard-committed content into a content payload for the edit text and returns true
     * only when the final call returns null.
     */
    public boolean commitContent(ContentInfoWrapper inputContentInfo, int flags, Bundle opts) {
        AppCompatEditText self = (AppCompatEditText) target;
        if (Build.VERSION.SDK_INT >= 25) {
            // Bit 1 is the platform flag asking for read permission on the content URI; without it
            // no permission is requested and no extra is added.
            boolean supported = (flags & 1) != 0;
            if (supported) {
                try {
                    inputContentInfo.impl.requestPermission();
                } catch (Exception e) {
                    // If the permission request throws, the commit is refused and nothing reaches
                    // the view.
                    return false;
                }

                Parcelable contentInfo = (Parcelable) inputContentInfo.impl.getInputContentInfo();
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    // The caller's bundle is copied rather than changed, and an empty one is made
                    // when none is given.
                    opts = new Bundle(opts);
                }

                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            }
        }

        ContentInfoWrapper.Impl info = inputContentInfo.impl;
        // The clip holds one item, the content URI, under the content's description.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        androidx.core.view.d_2.b_2 cmp;
        // API 31 and later use one builder, while older versions fill the compat builder's fields
        // directly; both get the same clip and source value, then the same link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            cmp = new androidx.core.view.d_2.a_2(clip, 2);
        } else {
            androidx.core.view.d_2.c_2 compatBuilder = new androidx.core.view.d_2.c_2();
            cmp = compatBuilder;
            compatBuilder.a = clip;
            compatBuilder.b = 2;
        }

        cmp.a(info.getLinkUri());
        cmp.setExtras(opts);
        // Any non-null return from this call makes the commit report false.
        return androidx.core.view.k0_2.n(self, cmp.build()) == null;
    }

    /**
     * Sets the target location as the origin and always returns false.
     */
    @Override
    public boolean invoke(Object arg) {
        ((LocationInfoDialogFragment.SetOriginResult) arg).setOrigin((LocationDescriptor) target);
        return false;
    }

    /**
     * Runs only when enabled is true: the target string is parsed into an error report, which is
     * written to its file only when both message and timestamp are present.
     */
    @Override
    public void onCompleted(boolean enabled) {
        String s = (String) target;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(s);
                if (report.errorMessage != null && report.timestamp != null) {
                    InstrumentFiles.writeFile(report.fileName, report.toString());
                }
            } catch (Exception e) {
                // Failing to store the report is ignored.
            }
        }
    }

    @Override
    public boolean matches(Object arg) {
        // Kind 1 matches tickets not yet in the cache; every other kind matches refs whose server
        // id is selected in the stop-detail adapter.
        switch (kind) {
            case 1: {
                TicketCache self = (TicketCache) target;
                TicketId ticketId = (TicketId) arg;
                // Loading and lookup share the cache's lock, so no other synchronized use of the
                // cache can change its entries between ensureLoaded and the containsKey check.
                synchronized (self) {
                    self.ensureLoaded();
                    String key = self.keyOf(ticketId);
                    return !self.cache.entries.containsKey(key);
                }
            }
            default: {
                BaseSectionAdapter self2 = (StopDetailSectionAdapter) target;
                DbEntityRef ref = (DbEntityRef) arg;
                return self2.state.selectedIds.contains(ref.getServerId());
            }
        }
    }

    /**
     * Stops the refresh spinner, then either builds the alert sections or shows the error view.
     */
    @Override
    public void onComplete(Task result) {
        ServiceAlertFragment self = (ServiceAlertFragment) target;
        SwipeRefreshLayout refreshLayout = self.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // A successful task with a null result takes the failure branch and shows the error view.
        if (result.isSuccessful() && result.getResult() != null) {
            Object[] item = new Object[1];
            MetroServiceAlerts digest = (MetroServiceAlerts) result.getResult();
            item[0] = digest;
            Logger.debug("ServiceAlertFragment", "received metro service alerts: %s", item);
            SectionedListAdapter adapter = self.adapter;
            ServiceAlertFragment.DordeNexUiConfig config = self.uiConfig;
            MetroContext metroContext = self.metroContext;
            AlertsInfo cfg = self.alertsInfo;
            // Sections are added in a fixed order: general alerts, agency lines, metro alerts,
            // then for each agency its line digests followed by its agency alerts.
            ArrayList items = new ArrayList();
            if (config.showGeneralAlerts) {
                List generalIds = cfg.generalAlertIds;
                Map<ServerId, String> alerts = cfg.generalAlertTitles;
                // Each section is added only when its config flag is on and its id list is not
                // empty.
                if (!generalIds.isEmpty()) {
                    ArrayList dordeNex = ListTransformer.map(generalIds, null, new ConstantSupplier(alerts, 16));
                    items.add(new ServiceAlertFragment.GeneralAlertsSection(dordeNex));
                }
            }

            if (config.showAgencyLines) {
                List<ServerId> agenciesAlerts = cfg.agencyIds;
                if (!agenciesAlerts.isEmpty()) {
                    Map<ServerId, List<ServerId>> map = cfg.agencyLineIds;
                    Map<ServerId, String> linesAlerts = cfg.lineNames;
                    Map<ServerId, SearchLineItem> transitLines = cfg.lineItems;
                    for (ServerId agencyId : agenciesAlerts) {
                        TransitAgency agency = metroContext.getAgency(agencyId);
                        List agencyLinesIds = map.get(agencyId);
                        // Agencies with no line ids are skipped and get no section.
                        if (!CollectionUtils.isEmpty(agencyLinesIds)) {
                            ArrayList transitLinesList = ListTransformer.map(agencyLinesIds, null, new CallbackAdapter(transitLines, 4));
                            items.add(new ServiceAlertFragment.AgencyLinesSection(agency, transitLinesList, linesAlerts));
                        }
                    }
                }
            }

            if (config.showMetroAlerts) {
                List<ServiceAlertItem> meta = digest.metroAlerts;
                if (!CollectionUtils.isEmpty(meta)) {
                    items.add(new ServiceAlertFragment.MetroAlertsSection(meta, null));
                }
            }

            List<ServerId> relevantAgencyIds = digest.agencyIds;
            if (!CollectionUtils.isEmpty(relevantAgencyIds)) {
                for (ServerId agencyId : relevantAgencyIds) {
                    TransitAgency agency = metroContext.getAgency(agencyId);
                    List<LineServiceAlertDigest> currentLineDigests;
                    boolean hasLines;
                    // The assignment inside the condition runs only when line digests are enabled;
                    // hasLines records whether a digest section was added for this agency.
                    if (config.showLineDigests
                            && !CollectionUtils.isEmpty(currentLineDigests = digest.lineDigests.get(agencyId))) {
                        items.add(new ServiceAlertFragment.LineDigestsSection(agency, currentLineDigests, cfg.lineNames,
                                digest.lineAlertInfo));
                        hasLines = true;
                    } else {
                        hasLines = false;
                    }

                    if (config.showAgencyAlerts) {
                        // The agency header is shown only when no line-digest section came just
                        // before it; for example, an agency with digests gets an alerts section
                        // without a repeated header.
                        boolean showAgencyHeader = !hasLines;
                        List<ServiceAlertItem> agencyAlerts = digest.agencyAlerts.get(agencyId);
                        if (CollectionUtils.isEmpty(agencyAlerts)) {
                            // Skips only this agency's alerts section; the loop goes on to the
                            // next agency.
                            continue;
                        }
                        items.add(new ServiceAlertFragment.AgencyAlertsSection(showAgencyHeader, agency, agencyAlerts));
                    }
                }
            }

            adapter.setSections(items);
            // When no section produced any rows, the empty view takes the list's place.
            if (adapter.count == 0) {
                self.recyclerView.t0(new ItemAdapterBase(LayoutIds.service_alerts_empty_view));
                return;
            }
            // The adapter is attached only when it is not already attached; when it is,
            // setSections has already updated it.
            if (self.recyclerView.getAdapter() != adapter) {
                self.recyclerView.t0(adapter);
                return;
            }
        } else {
            Logger.debug("ServiceAlertFragment", "failed to retrieve metro service alerts");
            RecyclerView recyclerView = self.recyclerView;
            if (recyclerView != null) {
                // Unlike the success branch, this branch checks the list for null before replacing
                // its adapter.
                recyclerView.setAdapter(new ItemAdapterBase(LayoutIds.response_read_error_view));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 4 forwards the error to a receiver; every other kind shows the error on the ticket
        // activation screen.
        switch (kind) {
            case 4: {
                ErrorReceiver self = (ErrorReceiver) target;
                self.onError(e);
                break;
            }
            default: {
                BaseTicketActivationActivity self = (BaseTicketActivationActivity) target;
                self.showError(ErrorCodes.fromException(self, null, e));
                // A UserRequestError also puts the screen into its error state, while other
                // exceptions only show the error.
                if (e instanceof UserRequestError) {
                    self.setErrorState(true);
                }
                break;
            }
        }
    }

    /**
     * Sets the resolved location's title as the label text.
     */
    @Override
    public void onSuccess(Object aObject) {
        ((TextView) target).setText(((LocationDescriptor) aObject).getTitle());
    }

    /**
     * Builds the secured purchase-intent request from the request context, converts the purchase
     * intent into the server message as its body and tags it with a trace event. Tasks.call then
     * runs it on the IO executor, and the returned Task completes with its result or its failure.
     */
    @Override
    public Task then(Object aObject) {
        FenteTixPurchaseIntent intent = (FenteTixPurchaseIntent) target;
        RequestContext context = (RequestContext) aObject;

        ExecutorService nextExecutor = CytadexExecutors.IO;
        PurchaseIntentRequest task = new PurchaseIntentRequest(context, StringIds.server_path_app_server_secured_url,
                StringIds.api_path_micro_mobility_purchase_intent, true, PurchaseIntentResponse.class);
        MVFenteTixPurchaseIntent request = intent.toServerIntent(task);

        task.requestBody = new MVFenteTixPurchaseIntentRequest(request);
        task.setTraceEvent(new RequestTraceEvent(context, "micro_mobility_purchase_intent"));

        return Tasks.call(nextExecutor, task);
    }
}
