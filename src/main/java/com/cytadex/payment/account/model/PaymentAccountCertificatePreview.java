package com.cytadex.payment.account.model;

import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;

/**
 * A certificate of the payment account as the account's list shows it: the payment context it
 * is for, its icon and texts, the text of its action, its state, its id and whether it can be
 * removed.
 */
public class PaymentAccountCertificatePreview {

    @Nullable
    public final String paymentContext;
    @Nullable
    public final Image icon;
    @Nullable
    public final String title;
    @Nullable
    public final String subtitle;
    @Nullable
    public final String accessoryText;
    @Nullable
    public final PaymentCertificateStatus status;
    @Nullable
    public final String id;
    public final boolean hasOverflow;

    public PaymentAccountCertificatePreview(@Nullable String paymentContext, @Nullable Image icon, @Nullable String title,
                                            @Nullable String subtitle, @Nullable String accessoryText,
                                            @Nullable PaymentCertificateStatus status, @Nullable String id, boolean hasOverflow) {
        this.paymentContext = paymentContext;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.accessoryText = accessoryText;
        this.status = status;
        this.id = id;
        this.hasOverflow = hasOverflow;
    }
}
