package com.cytadex.app.mot.purchase.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.mot.model.MotActivationRegionalFare;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitType;

import java.util.List;

/**
 * What the activation price answer says about a scanned QR code: the fares it can be activated
 * with, the agency and the line the server estimates, with the request's own account, context id
 * and scan location.
 */
public final class MotQrCodeScanResult {

    @NonNull
    public final TransitType transitType;
    /** The activation context the server gives for the scan. */
    public final String qrCode;
    @Nullable
    public final ServerId agencyId;
    public final String paymentAccountId;
    public final long contextId;
    @NonNull
    public final LatLonE6 location;
    @NonNull
    public final List<MotActivationRegionalFare> regionalFares;
    @Nullable
    public final MotQrCodeLinePrediction estimatedLine;
    /** Whether the server had no GPS fix to go by. */
    public final boolean noGps;

    public MotQrCodeScanResult(@NonNull TransitType transitType, String qrCode, @Nullable ServerId agencyId,
                               String paymentAccountId, long contextId, @NonNull LatLonE6 location,
                               @NonNull List<MotActivationRegionalFare> regionalFares,
                               @Nullable MotQrCodeLinePrediction estimatedLine, boolean noGps) {
        this.transitType = transitType;
        this.qrCode = qrCode;
        this.agencyId = agencyId;
        this.paymentAccountId = paymentAccountId;
        this.contextId = contextId;
        this.location = location;
        this.regionalFares = regionalFares;
        this.estimatedLine = estimatedLine;
        this.noGps = noGps;
    }
}
