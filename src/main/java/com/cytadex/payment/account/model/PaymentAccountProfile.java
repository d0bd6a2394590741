package com.cytadex.payment.account.model;

import androidx.annotation.NonNull;

import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;

/**
 * A profile held by the payment account, with the state of its certificate and the time the
 * certificate is valid to.
 */
public class PaymentAccountProfile {

    @NonNull
    public final PaymentProfile paymentProfile;
    @NonNull
    public final PaymentCertificateStatus certificateStatus;
    public final long validToTimestamp;
    /** Orders the account's profiles; the greatest is the latest. */
    public final long sortKey;

    public PaymentAccountProfile(@NonNull PaymentProfile paymentProfile,
                                 @NonNull PaymentCertificateStatus certificateStatus, long validToTimestamp,
                                 long sortKey) {
        this.paymentProfile = paymentProfile;
        this.certificateStatus = certificateStatus;
        this.validToTimestamp = validToTimestamp;
        this.sortKey = sortKey;
    }
}
