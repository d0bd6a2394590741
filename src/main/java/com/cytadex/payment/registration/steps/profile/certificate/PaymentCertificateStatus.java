package com.cytadex.payment.registration.steps.profile.certificate;

import serialization.EnumCoder;

/**
 * Where the certificate of a payment profile stands: none needed, not uploaded yet, waiting for
 * review, approved, rejected or expired.
 */
public enum PaymentCertificateStatus {
    NONE,
    NOT_UPLOADED,
    PENDING,
    APPROVED,
    NOT_VALID,
    EXPIRED;

    public static final EnumCoder<PaymentCertificateStatus> CODER = new EnumCoder<>(PaymentCertificateStatus.class, values());
}
