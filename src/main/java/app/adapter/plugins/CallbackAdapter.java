/*
 * Bundles many unrelated callback implementations into one class: each instance carries a kind
 * code plus a target and an argument, and methods that switch on kind cast those two objects to
 * the types that branch expects, so a kind paired with the wrong objects fails with
 * ClassCastException. The task branches feed results into the wallet cache, discount removal, ad
 * configuration, ticket fetching and a remote config stream reader. The listener methods update
 * the station search screen and the line search history. Methods a, onMenuItemClick and onSuccess
 * ignore kind and always use one fixed pairing of target and argument.
 */
package app.adapter.plugins;

import app.dispatch.DispatchingConverter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;
import com.belsavik.justride.sdk.AndroidJustRideSdk;
import com.belsavik.justride.sdk.platform.lifecycle.ForegroundDetector;
import com.belsavik.justride.sdk.service_locator.ServiceLocator;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.app.ads.MapAdSource;
import com.cytadex.app.reports.service.ReportBarView;
import com.cytadex.payment.wallet.WalletCategory;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStep;
import com.cytadex.ticketing.ticket.TicketId;

import app.ads.AdManager;
import app.alerts.ui.ServiceAlertDigestsChooserDialog;
import app.crypto.adapters.MotActivationFragment;
import adapters.SectionedAdapter;
import collections.CollectionUtils;
import collections.ListTransformer;
import app.payment.confirmation.PaymentConfirmationArgs;
import confirmation.PaymentTotals;
import app.ui.alert.AlertMessageItem;
import graphics.DrawableUtils;
import handlers.TaskFailureHandler;
import app.lines.alerts.SearchLineHistory;
import app.payment.input.TaskCallbackHandler;
import io.AppFlags;
import logging.Logger;
import payment.RemoveDiscountRequest;
import app.resources4.ViewIds;
import stationselection.PurchaseStationSelectionFragment;
import app.resources9.DrawableIds;
import app.resources9.ExecutorHolder;
import app.resources9.StringIds;
import ui.ConfigComponents;
import app.util3.Preconditions2;
import com.cytadex.home.lines.search.HistoryAdapter;
import com.cytadex.home.lines.search.LinesSearchAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CallbackAdapter
        implements SuccessContinuation,
        d0_2.a_2,
        Continuation,
        ForegroundDetector.OnAppForegroundedListener,
        ReportBarView.Listener,
        OnSuccessListener,
        OnFailureListener {
    /**
     * Selects the branch in onFailure and both then methods; values not listed in a switch fall to
     * its default branch, so for example kind 3 in onFailure is treated as a TaskFailureHandler.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast per branch; declared as Object so one class can serve every
     * pairing.
     */
    public final Object target;
    /**
     * Extra value captured when the callback was built, such as a query string, category or view,
     * cast per branch like target.
     */
    public final Object argument;

    public CallbackAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void a() {
        // Passes the SDK instance and its service locator to a static method on the SDK; kind is
        // not checked here.
        AndroidJustRideSdk.b((AndroidJustRideSdk) target, (ServiceLocator) argument);
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 6 stops the activation trace, and kind 7 repopulates the digest list into the given
        // view from the dialog's current digests. Any other kind passes the exception and the
        // captured bundle to a failure handler.
        switch (kind) {
            case 6:
                ((MotActivationFragment) target).stopTrace((Trace) argument, null);
                break;
            case 7:
                ServiceAlertDigestsChooserDialog dialog =
                        ((ServiceAlertDigestsChooserDialog) target);
                dialog.populateDigestList(
                        ((View) argument), dialog.digests, null);
                break;
            default:
                ((TaskFailureHandler) target).handleFailure(e, (Bundle) argument);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LinesSearchAdapter adapter = (LinesSearchAdapter) target;
        Context context = (Context) argument;
        // Only the delete action is handled; any other item returns false so the click is left to
        // other listeners.
        if (item.getItemId() == ViewIds.action_delete) {
            HistoryAdapter.Section history = adapter.historySection;
            // An absent or empty history section still consumes the click by returning true,
            // without touching the history.
            if (history != null) {
                ArrayList lineItemList = history.items;
                if (!lineItemList.isEmpty()) {
                    // Converts the section's rows into the entry type held by the history so
                    // removeAll can match them by equality.
                    ArrayList lines = ListTransformer.transform(lineItemList,
                            null,
                            new DispatchingConverter(24));
                    SearchLineHistory searchLineHistory =
                            SearchLineHistory.getCurrentInstance(context);
                    // load runs before removeAll, and save runs only when removeAll reports a
                    // removal, so deleting lines that are not in the history writes nothing.
                    searchLineHistory.load();
                    boolean changed = searchLineHistory.entries.removeAll(lines);
                    if (changed) {
                        searchLineHistory.save();
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(Object o) {
        PurchaseStationSelectionFragment fragment =
                (PurchaseStationSelectionFragment) target;
        String query = (String) argument;
        List<SectionedAdapter.Section> results = (List<SectionedAdapter.Section>) o;
        SectionedAdapter adapter = fragment.adapter;
        Logger.log("PurchaseStationSelectionStepFragment",
                "onTextQueryResult: query=%s",
                new Object[]{query});
        final PurchaseStationSelectionStep step =
                (PurchaseStationSelectionStep) fragment.step;
        Map attrs = Collections.singletonMap(AnalyticsAttributeKey.SELECTED_TYPE, step.analyticKey);
        // Counts every item across all sections: each section adds its size minus one on top of
        // the one already counted by results.size(). With sections of 3 and 4 items, 2 + 2 + 3 =
        // 7. Null results count as 0.
        int resultCount = results == null ? 0 : results.size();
        if (results != null) {
            for (SectionedAdapter.Section section : results) {
                resultCount += section.items.size() - 1;
            }
        }
        // Results are reported with the query and the selected station type before the display
        // changes, so empty results are reported too.
        fragment.filterHelper.reportResults(resultCount, query, attrs);
        // Null or empty results hide the divider and pass an AlertMessageItem built from the
        // empty-search icon and message to t0; the section adapter keeps its previous items.
        if (CollectionUtils.isEmpty(results)) {
            View fragmentDividerView = fragment.divider;
            fragmentDividerView.setVisibility(View.INVISIBLE);
            RecyclerView recyclerView = fragment.recyclerView;
            Context recyclerContext = recyclerView.getContext();
            Preconditions2.checkNotNullWithMessage(recyclerContext,
                    "context");
            Drawable icon = DrawableUtils.getDrawable(recyclerContext,
                    DrawableIds.img_empty_state_search_location);
            int messageResId = StringIds.purchase_ticket_selection_station_search_empty_message;
            // Guards against a zero resource id, for which getText would throw; the message is
            // then null.
            CharSequence message = messageResId == 0 ? null :
                    recyclerContext.getText(messageResId);
            recyclerView.t0(new AlertMessageItem(icon, null, message));
            return;
        }
        adapter.setItems(results);
        // Compares against the recycler view's current adapter, so the divider is shown and t0 is
        // called again only when a different adapter is installed, for example after an empty
        // result.
        if (fragment.recyclerView.getAdapter() != adapter) {
            View fragmentDividerView = fragment.divider;
            fragmentDividerView.setVisibility(View.VISIBLE);
            fragment.recyclerView.t0(adapter);
        }
    }

    @Override
    public Task then(Object o) {
        // Kind 0 merges per-provider wallet lists for one category; every other kind starts a
        // discount-removal request.
        switch (kind) {
            case 0: {
                WalletManager manager = (WalletManager) target;
                WalletCategory category = (WalletCategory) argument;
                List<List<WalletItem>> nestedLists = (List<List<WalletItem>>) o;
                ArrayList<WalletItem> flattened = new ArrayList<>();
                // Flattens in the order received and then sorts, so the final order depends only
                // on WalletItem's natural ordering; an empty outer list yields an empty list that
                // is still cached.
                for (List<WalletItem> list : nestedLists) {
                    flattened.addAll(list);
                }
                Collections.sort(flattened);
                // Stores the merged list under the category, where loadCategory returns it on
                // later calls without reload.
                manager.cachedLists.put(category, flattened);
                return Tasks.forResult(flattened);
            }
            default:
                PaymentConfirmationArgs args = (PaymentConfirmationArgs) target;
                List agencies = (List) argument;
                RequestContext requestContext = (RequestContext) o;
                // The value is read but not used.
                BigDecimal baseAmount = PaymentTotals.BASE_AMOUNT;
                // Runs the request on the IO executor and returns its task, so the continuation
                // completes when the request does.
                return Tasks.call(CytadexExecutors.IO,
                        new RemoveDiscountRequest(requestContext,
                                args,
                                agencies));
        }
    }

    @Override
    public Object then(Task result) throws Exception {
        // Kind 2 resolves an ad unit id and ignores the incoming task, kind 9 retries a failed
        // ticket task, and every other kind reads a remote config stream response.
        switch (kind) {
            case 2: {
                AdManager manager = (AdManager) target;
                MapAdSource adSource = (MapAdSource) argument;
                // An empty string is returned when the manager is disabled, when either ad-free
                // flag is set, or when the configured value is 'na'.
                String adUnitId = "";
                if (manager.isEnabled()) {
                    manager.context.getApplicationContext();
                    if (!(Boolean) AppFlags.AD_FREE.value
                            && !ConfigComponents.getInstance().getBoolean("is_ads_free_version")) {
                        String configuredAdUnitId = ConfigComponents.getInstance().getString(adSource.adUnitIdKey);
                        if (!"na".equals(configuredAdUnitId)) {
                            adUnitId = configuredAdUnitId;
                        }
                    }
                }
                return adUnitId;
            }
            case 9: {
                ExecutorHolder holder = (ExecutorHolder) target;
                TicketId ticketId = (TicketId) argument;
                // A successful task is returned unchanged; only a failure triggers fetch(false),
                // with the handler chained on the computation executor using the ticket id.
                if (result.isSuccessful()) {
                    return result;
                }
                return holder.fetch(false).onSuccessTask(CytadexExecutors.COMPUTATION,
                        new TaskCallbackHandler(ticketId, 5));
            }
            default: {
                c_2 fetchHandler = (c_2) target;
                Task<HttpURLConnection> httpURLConnectionTask =
                        (Task<HttpURLConnection>) argument;
                Clock clock = fetchHandler.o;
                int httpStatusCode;
                boolean success;
                Integer responseCode = null;
                InputStream inputStream = null;
                InputStream errorStream = null;
                try {
                    // A failed connection task becomes an IOException so it takes the same catch
                    // path as read errors, leaving responseCode null.
                    if (!httpURLConnectionTask.isSuccessful()) {
                        throw new IOException(httpURLConnectionTask.getException());
                    }
                    fetchHandler.f = httpURLConnectionTask.getResult();
                    // The status is read before the streams are captured, so it is kept even when
                    // opening the input stream fails. The finally block hands on what was captured.
                    httpStatusCode = fetchHandler.f.getResponseCode();
                    responseCode = httpStatusCode;
                    inputStream = fetchHandler.f.getInputStream();
                    errorStream = fetchHandler.f.getErrorStream();
                    // Only status 200 sets c to 8 and reads the body; any other code goes straight
                    // to the finally block with its captured streams.
                    if (httpStatusCode == 200) {
                        synchronized (fetchHandler) {
                            fetchHandler.c = 8;
                        }
                        fetchHandler.p.e(0, d_2.g);
                        a_2 fetchResponse = fetchHandler.j(fetchHandler.f);
                        URLConnection connection = fetchResponse.b;
                        // A null connection on the response object skips reading entirely.
                        if (connection != null) {
                            InputStream readableInputStream = null;
                            try {
                                readableInputStream = connection.getInputStream();
                                fetchResponse.b(readableInputStream);
                            } catch (IOException ex) {
                                // Read failures end the stream without an error.
                            } finally {
                                if (readableInputStream != null) {
                                    try {
                                        readableInputStream.close();
                                    } catch (IOException closeException) {
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException ex) {
                    // An IOException changes c only when flag e is set; otherwise it is swallowed
                    // and the outcome is decided in finally.
                    if (fetchHandler.e) {
                        synchronized (fetchHandler) {
                            fetchHandler.c = 8;
                        }
                    }
                } finally {
                    fetchHandler.b(inputStream, errorStream);
                    synchronized (fetchHandler) {
                        fetchHandler.b = false;
                    }

                    // A null responseCode, as when the connection task failed, counts as success
                    // unless e is set; otherwise c_2.d decides for the code. On success k receives
                    // the clock's current time.
                    success = !fetchHandler.e && (responseCode == null || c_2.d(responseCode));
                    if (success) {
                        fetchHandler.k(new Date(clock.currentTimeMillis()));
                    }

                    // Status 200 never raises a server exception, even when unsuccessful. If c_2.d
                    // rejects 503, the message ends with 'HTTP status code: 503'; a 403 instead
                    // takes its message from c_2.f applied to the error stream.
                    if (!success && responseCode != null && responseCode != 200) {
                        String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        if (responseCode == 403) {
                            errorMessage = c_2.f(fetchHandler.f.getErrorStream());
                        }

                        fetchHandler.g(new FirebaseRemoteConfigServerException(responseCode, errorMessage,
                                FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
                    } else {
                        fetchHandler.h();
                    }
                }
                // Reached after the try completes or an IOException is caught; the connection
                // reference is dropped and an already completed null task is returned.
                fetchHandler.f = null;
                return Tasks.forResult(null);
            }
        }
    }
}
