package com.cytadex.app.mot.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.database.DbEntityRef;
import com.cytadex.transit.TransitStop;

/**
 * The stations of an activation: where it was entered and, once known, where it was left.
 */
public final class MotActivationStationInfo {

    @NonNull
    public final DbEntityRef<TransitStop> stopRef;
    @Nullable
    public final DbEntityRef<TransitStop> exitStopRef;

    public MotActivationStationInfo(@NonNull DbEntityRef<TransitStop> stopRef, @Nullable DbEntityRef<TransitStop> exitStopRef) {
        this.stopRef = stopRef;
        this.exitStopRef = exitStopRef;
    }
}
