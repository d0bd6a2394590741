/*
 * Turns a QR code scan and a predicted line into the next screen of the activation flow. The
 * result is a fragment paired with its tag, or null when no way forward is found. call fetches
 * trips for the predicted line group, retries with a broader request when none come back, picks
 * the first trip on the predicted line, and resolves its fare through OfferActionHandler. A fare
 * suggestion leads to the fare summary. Otherwise a ticket lookup for the line decides between the
 * destination and suggestions screens. It waits on tasks synchronously, so it has to run off the
 * main thread.
 */
package app.mot.activation2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity;
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.app.mot.purchase.model.MotQrCodeTrip;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.TicketingCallable;
import com.cytadex.transit.TransitLine;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.crypto.adapters.MotQrCodeActivator;
import adapters.MotQrCodeActivatorTask;
import collections.CollectionUtils;
import config.AppConfiguration;
import fares.MotQrCodeFareResponse;
import fares.MotQrCodeFareSuggestion;
import activation.MotDestinationFragment;
import activation.MotQrCodeFareSummaryFragment;
import activation.MotQrCodeSuggestionsFragment;
import offers.OfferActionHandlerRequest;
import app.resources4.MetroContext;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * A {@link java.util.concurrent.Callable} that finds the suggested trip matching the predicted line, resolves its fare
 * and determines the next fragment to show the user, paired with the fragment tag.
 */
public final class MotQrCodeActivationTask implements Callable
{
    @NonNull
    public final MotQrCodeActivationActivity activity;

    @NonNull
    public final RequestContext requestContext;

    @NonNull
    public final MetroContext metroContext;

    @NonNull
    public final AppConfiguration configuration;

    @NonNull
    public final MotQrCodeScanResult scanResult;

    @NonNull
    public final MotQrCodeLinePrediction linePrediction;

    /**
     * When true, the ticket lookup is skipped, which leads to the destination screen unless a fare
     * suggestion was found first.
     */
    public final boolean skipLineFetch;

    public MotQrCodeActivationTask(@NonNull MotQrCodeActivationActivity activity,
                            @NonNull RequestContext requestContext,
                            @NonNull MetroContext metroContext,
                            @NonNull AppConfiguration configuration,
                            @NonNull MotQrCodeScanResult scanResult,
                            @NonNull MotQrCodeLinePrediction linePrediction,
                            boolean skipLineFetch)
    {
        this.activity = activity;
        // Only requestContext and scanResult are checked here; call checks these and the other
        // inputs again before use.
        Preconditions2.checkNotNull(requestContext, "requestContext");
        this.requestContext = requestContext;
        this.metroContext = metroContext;
        this.configuration = configuration;
        Preconditions2.checkNotNull(scanResult, "scanResult");
        this.scanResult = scanResult;
        this.linePrediction = linePrediction;
        this.skipLineFetch = skipLineFetch;
    }

    @Nullable
    @Override
    @WorkerThread
    public Object call() throws Exception {
        ServerId predictedLineGroupId = linePrediction.lineGroupId;
        ServerId predictedLineId = linePrediction.lineId;

        Preconditions2.checkNotNull(requestContext, "requestContext");
        Preconditions2.checkNotNull(metroContext, "metroContext");
        Preconditions2.checkNotNull(configuration, "configuration");
        Preconditions2.checkNotNull(scanResult, "scanResult");
        // The line group id has to be present because the offer request is built from it, so a
        // null value fails here rather than inside the fetch.
        Preconditions2.checkNotNull(predictedLineGroupId, "lineGroupId");
        OfferActionHandlerRequest request = new OfferActionHandlerRequest(requestContext, metroContext, configuration, predictedLineGroupId, null, false);
        List<MotQrCodeTrip> trips = ProfileFragment.fetchTrips(scanResult, request);
        // The broader request is tried only once, and whatever it returns is used as is.
        if (CollectionUtils.isEmpty(trips)) {
            // Nothing found, retry with the broader request
            trips = ProfileFragment.fetchTrips(scanResult, request.toBroaderRequest());
        }

        Iterator<MotQrCodeTrip> iterator = trips.iterator();

        MotQrCodeTrip trip = null;
        // Linear search for the first trip whose line id equals the predicted one; if several
        // match, the earliest in the fetched order wins.
        do {
            if (!iterator.hasNext()) {
                break;
            }

            MotQrCodeTrip candidate = iterator.next();
            if (predictedLineId.equals(candidate.line.lineId)) {
                trip = candidate;
                break;
            }
        } while(true);

        // If no trip runs on the predicted line, the flow ends with a null result.
        if (trip == null) {
            return null;
        }

        // OfferActionHandler runs synchronously on this thread; the first element of its pair is
        // the fare response and the second an optional suggestion.
        ImmutablePair<MotQrCodeFareResponse, MotQrCodeFareSuggestion> result = new OfferActionHandler(scanResult, requestContext, metroContext, configuration, trip).call();

        MotQrCodeFareResponse apiValidation = result.first;
        if (apiValidation == null) {
            return null;
        }

        MotQrCodeFareSuggestion shortCodeSuggestion = result.second;

        if (shortCodeSuggestion != null) {
            TransitLine fareLine = shortCodeSuggestion.line;
            MotQrCodeActivator activator = MotQrCodeActivator.INSTANCE;
            // The activator task is started on the single executor and not awaited, so the summary
            // fragment is returned without waiting for it or seeing whether it fails.
            Tasks.call(CytadexExecutors.SINGLE, new MotQrCodeActivatorTask(activator, this.activity, fareLine.serverId, null));

            Fragment summary = MotQrCodeFareSummaryFragment.newInstance3(scanResult.qrCode, shortCodeSuggestion.fare, fareLine, null, true);
            return new ImmutablePair(summary, "fare_summery");
        }

        List tickets = null;
        if (!this.skipLineFetch) {
            MotQrCodeActivator activator = MotQrCodeActivator.INSTANCE;
            Context context = requestContext.context;
            List<ServerId> lineIds = Collections.singletonList(predictedLineId);
            // Tasks.await blocks until the TicketingCallable finishes and rethrows its failure, so
            // a failed lookup propagates out of call instead of choosing a screen.
            tickets = (List) Tasks.await(CollectionUtils.isEmpty(lineIds) ? Tasks.forResult(Collections.EMPTY_LIST)
                    : Tasks.call(CytadexExecutors.SINGLE, new TicketingCallable(activator, context, lineIds, 1)));
        }
        // A skipped lookup (null) and an empty result are treated alike and lead to the
        // destination screen, with the chosen trip and line change enabled.
        if (CollectionUtils.isEmpty(tickets)) {
            Bundle arguments;
            Fragment next;

            arguments = new Bundle();
            arguments.putParcelable("trip", trip);
            arguments.putBoolean("enableLineChange", true);
            next = new MotDestinationFragment();
            next.setArguments(arguments);
            return new ImmutablePair(next, "destination");
        } else {
            // Any ticket found for the predicted line leads to the suggestions screen, which
            // receives no arguments here.
            Fragment next = new MotQrCodeSuggestionsFragment();
            return new ImmutablePair(next, "suggestions");
        }
    }
}
