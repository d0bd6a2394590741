/*
 * Runs the shuttle booking flow as an ordered series of step fragments and, once no step is left,
 * opens the confirmation activity with the collected booking data. createRequest builds a provider
 * request from the provider id on the launch intent. onRequestsLoaded stores the returned zones
 * and preselects the zone when there is exactly one. initContent reads those zones to build the
 * step list, so zones must already be set when it runs, and then shows the first step.
 * bookingState is the shared store: onRequestsLoaded may set its zone, and showNextStep reads
 * zone, trip, route, pickup and drop-off from it when finishing.
 */
package com.cytadex.app.tod.shuttle.booking;

import app.dispatch3.MultiConverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.AnimationResources;
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip;
import com.cytadex.app.tod.shuttle.model.TodZone;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.commons.utils.collections.CollectionHashMap;
import com.cytadex.design.view.AlertMessageView;
import com.cytadex.request.RequestOptions;
import com.cytadex.request.UserRequestError;
import com.cytadex.commons.request.Response2;

import requests.ActivationRetryRequest;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import app.resource.TypeMarker;

import providers.ProviderRequest;
import providers.ProviderResponse;

import steps.BookingStepFragment;

import location.MultiCallback;

import logging.Logger;

import collections.CollectionUtils;

import text.ClassNames;

@TypeMarker
public class TodShuttleBookingActivity extends CytadexAppActivity {
    @NonNull
    public final TodShuttleBookingState bookingState = new TodShuttleBookingState();
    /**
     * Ordered step fragment classes, rebuilt by initContent; showNextStep finds the current step
     * by its position here.
     */
    @NonNull
    public final ArrayList<Class<? extends BookingStepFragment>> stepFragmentClasses = new ArrayList<>();

    /**
     * Picks the class after the one currently in the container, the first class when the container
     * is empty, and none after the last class or when the list is empty.
     */
    public final void showNextStep() {
        Class<? extends BookingStepFragment> nextStepFragmentClass = null;
        if (!stepFragmentClasses.isEmpty()) {
            BookingStepFragment currentFragment = (BookingStepFragment) findFragmentById(ViewIds.fragment_container);
            if (currentFragment == null) {
                nextStepFragmentClass = stepFragmentClasses.get(0);
            } else {
                // A fragment whose class is not in the list gives -1 here, so the next line picks
                // get(0) and the flow restarts at the first step.
                int index = stepFragmentClasses.indexOf(currentFragment.getClass());
                // With three steps and the current one at index 2, no class is chosen and control
                // falls through to the confirmation branch.
                if (index != stepFragmentClasses.size() - 1) {
                    nextStepFragmentClass = stepFragmentClasses.get(index + 1);
                }
            }
        }
        // No further steps: continue to the booking confirmation screen
        if (nextStepFragmentClass == null) {
            TodZone zone = bookingState.zone;
            TodShuttleTrip trip = bookingState.trip;
            // Without both a zone and a trip nothing is launched and the current step stays on
            // screen.
            if (zone != null && trip != null) {
                TodShuttleBookingInfo bookingInfo = new TodShuttleBookingInfo(zone.id, bookingState.route, trip, bookingState.pickup, bookingState.dropOff);
                Intent intent = new Intent(this, TodShuttleBookingConfirmationActivity.class);
                intent.putExtra("bookingInfo", bookingInfo);
                bookingLauncher.a(intent);
            }
        } else {
            l_2 fm = getSupportFragmentManager().M();
            nextStepFragmentClass.getClassLoader();
            @SuppressWarnings("SuspiciousMethodCalls") BookingStepFragment newFragment = (BookingStepFragment) fm.a(nextStepFragmentClass.getName());

            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = MultiConverter.newTransaction(fragmentManager, fragmentManager);
            transaction.i(AnimationResources.slide_fragment_enter, AnimationResources.slide_fragment_exit, AnimationResources.slide_fragment_pop_enter, AnimationResources.slide_fragment_pop_exit);
            transaction.g(ViewIds.fragment_container, newFragment, null);
            if (findFragmentById(ViewIds.fragment_container) != null) {
                transaction.d(null);
            } else if (fragmentManager.J() > 0) {
                fragmentManager.X(fragmentManager.I(0).getId(), false);
            }
            transaction.l(true, true);
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * Activity Result API requires.
     */
    @NonNull
    public final h.b_2<Intent> bookingLauncher = registerForActivityResult(new i.e_2(), new MultiCallback(this, 2));

    @Override
    public final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentViewWithWindowInsets(LayoutIds.tod_shuttle_booking_activity);
        initializeDefaultActionBar(ViewIds.tool_bar);

        // Clearing first keeps a repeated initContent call from appending the steps a second time.
        stepFragmentClasses.clear();
        EnumSet<TodShuttleBookingStep> stepsToShow;
        // With two or more zones every step is shown; with one zone, already preselected in
        // onRequestsLoaded, the zone choice step is dropped.
        if (zones.size() > 1)
            stepsToShow = EnumSet.allOf(TodShuttleBookingStep.class);
        else {
            stepsToShow = EnumSet.complementOf(EnumSet.of(TodShuttleBookingStep.CHOOSE_ZONE));
        }
        // EnumSet iterates in the enum's declaration order, so steps appear in the order
        // TodShuttleBookingStep declares them.
        for (TodShuttleBookingStep step : stepsToShow) {
            stepFragmentClasses.add(step.fragmentClass);
        }

        // A fragment already in the container, such as one restored after recreation, is kept
        // instead of adding the first step on top of it.
        if (null != findFragmentById(ViewIds.fragment_container)) {
            return;
        }
        showNextStep();
    }

    @Override
    public final ActivationRetryRequest<?> createRequest() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A "pi" query parameter on the launch URI takes priority; the "providerId" extra is only
        // used when it is absent.
        String providerId = uri != null ? uri.getQueryParameter("pi") : null;
        if (providerId == null)
            providerId = intent.getStringExtra("providerId");

        // Without a provider id there is nothing to load, so the activity closes and no request is
        // made.
        if (providerId == null) {
            finish();
            return null;
        }
        ProviderRequest providerRequest = new ProviderRequest(RequestContextProvider.get(), providerId);
        StringBuilder keyBuilder = new StringBuilder();
        ClassNames.appendClassName(ProviderRequest.class, keyBuilder, "_");
        // The request key joins ProviderRequest's class name, the "_" separator and the request's
        // keySuffix, so each provider id gets its own key.
        String requestKey = keyBuilder.append(providerRequest.keySuffix).toString();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.enabled = true;
        return new ActivationRetryRequest<>(requestKey, providerRequest, requestOptions);
    }

    public ArrayList<TodZone> zones;

    @Override
    public final void onRequestsLoaded(@NonNull List<Response2<?, ?>> responses) {
        ProviderResponse result = (ProviderResponse) CollectionUtils.first(responses);
        zones = result.zones;
        Logger.log("TodShuttleBookingActivity", "Zones received: %1$s", zones);
        // Only a single zone is preselected; with several, the user chooses in the zone step.
        if (zones.size() == 1) {
            TodZone zone = zones.get(0);
            bookingState.zone = zone;
        }
    }

    @Override
    public final void onRequestsFailed(@NonNull CollectionHashMap<String, Response2<?, ?>, ? extends List<Response2<?, ?>>> successResponses, @NonNull Map<String, Exception> failureExceptions) {
        super.onRequestsFailed(successResponses, failureExceptions);
        AlertMessageView errorView = findViewById(ViewIds.error_view);
        // Only the first failure is shown, and only a UserRequestError fills the error view with
        // its short and long descriptions and a warning image.
        Exception exception = CollectionUtils.first(failureExceptions.values());
        if (errorView != null && exception instanceof UserRequestError) {
            UserRequestError err = (UserRequestError) exception;
            errorView.setTitle(err.getShortDescription());
            errorView.setSubtitle(err.getLongDescription());
            errorView.setImage(DrawableResources2.img_empty_warning);
        }
    }

    public static final int INITIAL_STEP_INDEX = 0;
}
