/*
 * Callback action that carries a confirmed station to a StationConfirmationListener.
 * MotStopConfirmationStepFragment builds it in onPrimaryClick and passes it to notifyCallback,
 * which calls invoke with a listener. The activation context is read from the fragment's
 * confirmation step when invoke runs, not fixed at construction.
 */
package com.cytadex.app.mot.purchase;

import com.cytadex.app.mot.model.MotNearestStationInfo;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.util.ArrayList;

import app.util3.ItemPredicate;

public final class StationConfirmationAction implements ItemPredicate {
    public final MotStopConfirmationStepFragment fragment;
    public final LatLonE6 location;
    public final MotNearestStationInfo station;
    public final ServerId serverId;
    public final int position;
    public final ArrayList selections;

    public StationConfirmationAction(MotStopConfirmationStepFragment fragment, LatLonE6 location, MotNearestStationInfo station, ServerId serverId, int position, ArrayList selections) {
        this.fragment = fragment;
        this.location = location;
        this.station = station;
        this.serverId = serverId;
        this.position = position;
        this.selections = selections;
    }

    @Override
    public final boolean invoke(Object item) {
        // The item is assumed to be a StationConfirmationListener, because the action is only used
        // with notifyCallback for that listener class.
        MotStopConfirmationStepFragment.StationConfirmationListener listener = (MotStopConfirmationStepFragment.StationConfirmationListener) item;
        String activationContext = this.fragment.confirmationStep.activationContext;
        listener.onConfirmStation(location, station, serverId, position, selections, activationContext);
        // Returns true after each call, as the stop chooser's callback lambda does.
        return true;
    }
}
