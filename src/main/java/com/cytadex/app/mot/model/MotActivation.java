package com.cytadex.app.mot.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;

/**
 * A MOT activation, as the server's activation answers give it (see ActivationMapper): a fare
 * activation either by fare (no origin stop) or between stations.
 */
public class MotActivation {

    /** Where the activation stands. */
    public enum Status {
        ACTIVE,
        COMPLETED,
        HISTORICAL
    }

    /** The kind of ride the activation is for. */
    public enum ActivationTransitType {
        BUS,
        LIGHT_RAIL,
        CARMELIT,
        TRAIN
    }

    @NonNull
    public final ServerId id;
    public final String title;
    public final String profileName;
    public final String agencyName;
    /** The price reference of the group the activation came in. */
    public final String parentPriceReference;
    public final String priceReference;
    @NonNull
    public final Status status;
    @Nullable
    public final Image image;
    @Nullable
    public final String qrCode;
    /** Null when the metro has no agency with the activation's agency id. */
    @Nullable
    public final DbEntityRef<TransitAgency> agencyRef;
    @NonNull
    public final ActivationTransitType transitType;
    @Nullable
    public final MotActivationPrice price;
    /** Set only for an activation with no origin stop. */
    @Nullable
    public final MotActivationFareInfo fareInfo;
    /** Set only for an activation with an origin stop. */
    @Nullable
    public final MotActivationStationInfo stationInfo;
    public final long activationTime;
    /** -1 when the activation has no completion time. */
    public final long completionTime;
    public final boolean isAnonymous;
    @Nullable
    public final String passengerName;

    public MotActivation(@NonNull ServerId id, String title, String profileName, String agencyName,
                         String parentPriceReference, String priceReference, @NonNull Status status,
                         @Nullable Image image, @Nullable String qrCode, @Nullable DbEntityRef<TransitAgency> agencyRef,
                         @NonNull ActivationTransitType transitType, @Nullable MotActivationPrice price,
                         @Nullable MotActivationFareInfo fareInfo, @Nullable MotActivationStationInfo stationInfo,
                         long activationTime, long completionTime, boolean isAnonymous, @Nullable String passengerName) {
        this.id = id;
        this.title = title;
        this.profileName = profileName;
        this.agencyName = agencyName;
        this.parentPriceReference = parentPriceReference;
        this.priceReference = priceReference;
        this.status = status;
        this.image = image;
        this.qrCode = qrCode;
        this.agencyRef = agencyRef;
        this.transitType = transitType;
        this.price = price;
        this.fareInfo = fareInfo;
        this.stationInfo = stationInfo;
        this.activationTime = activationTime;
        this.completionTime = completionTime;
        this.isAnonymous = isAnonymous;
        this.passengerName = passengerName;
    }
}
