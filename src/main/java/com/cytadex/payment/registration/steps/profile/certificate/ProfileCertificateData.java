package com.cytadex.payment.registration.steps.profile.certificate;

import androidx.annotation.NonNull;

import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData;

/**
 * The value a certificate step collected, sent with the profile it belongs to.
 */
public abstract class ProfileCertificateData {

    /** The id of the certificate spec this value answers. */
    @NonNull
    public final String id;

    public ProfileCertificateData(@NonNull String id) {
        this.id = id;
    }

    /** Hands this value to the handler's method for its kind. */
    public abstract Object accept(@NonNull Handler handler, String paymentContext);

    /**
     * One method for each kind of certificate value.
     */
    public interface Handler {
        Object onAddress(@NonNull ProfileCertificateAddressData data);
    }
}
