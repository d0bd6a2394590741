package com.cytadex.payment.account.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's payment account and its state in each payment context (an agency's ticketing, a
 * wallet, ...), keyed by the context's id.
 */
public class PaymentAccount {

    @NonNull
    public final Map<String, PaymentAccountContextStatus> contextStatuses;

    /** The account's marketing consent; null when the account gives none. */
    @Nullable
    public final Boolean marketingConsent;

    /** The holder's personal details (the account's e-mail); null when the account gives none. */
    @Nullable
    public final PersonalDetails personalDetails;

    /** The account's profiles; null when the account gives none. */
    @Nullable
    public final List<PaymentAccountProfile> profiles;

    /** The account's certificates as its list shows them; empty when the account gives none. */
    @NonNull
    public final List<PaymentAccountCertificatePreview> certificates;

    /** The account's products (its subscriptions); empty when the account gives none. */
    @NonNull
    public final List<PaymentAccountProduct> products;

    public PaymentAccount(@NonNull Map<String, PaymentAccountContextStatus> contextStatuses) {
        this(contextStatuses, null, null);
    }

    public PaymentAccount(@NonNull Map<String, PaymentAccountContextStatus> contextStatuses, @Nullable Boolean marketingConsent,
                          @Nullable PersonalDetails personalDetails) {
        this(contextStatuses, marketingConsent, personalDetails, null);
    }

    public PaymentAccount(@NonNull Map<String, PaymentAccountContextStatus> contextStatuses, @Nullable Boolean marketingConsent,
                          @Nullable PersonalDetails personalDetails, @Nullable List<PaymentAccountProfile> profiles) {
        this(contextStatuses, marketingConsent, personalDetails, profiles, Collections.emptyList(), Collections.emptyList());
    }

    public PaymentAccount(@NonNull Map<String, PaymentAccountContextStatus> contextStatuses, @Nullable Boolean marketingConsent,
                          @Nullable PersonalDetails personalDetails, @Nullable List<PaymentAccountProfile> profiles,
                          @NonNull List<PaymentAccountCertificatePreview> certificates, @NonNull List<PaymentAccountProduct> products) {
        this.contextStatuses = Collections.unmodifiableMap(new HashMap<>(contextStatuses));
        this.marketingConsent = marketingConsent;
        this.personalDetails = personalDetails;
        this.profiles = profiles;
        this.certificates = certificates;
        this.products = products;
    }

    /** The account's state in the context, or null when the account has none there. */
    @Nullable
    public PaymentAccountContextStatus getPaymentContextStatus(@NonNull String context) {
        return contextStatuses.get(context);
    }

    /** Whether there is an account and it is in the given state in the context. */
    public static boolean hasContextStatus(@Nullable PaymentAccount account, @Nullable String context,
                                           @NonNull PaymentAccountContextStatus status) {
        return account != null && context != null && status == account.getPaymentContextStatus(context);
    }

    /** A copy of the account in the given state in the context, the other contexts as they are. */
    @NonNull
    public static PaymentAccount withContextStatuses(@NonNull PaymentAccount account, @NonNull String context,
                                                     @NonNull PaymentAccountContextStatus status) {
        Map<String, PaymentAccountContextStatus> statuses = new HashMap<>(account.contextStatuses);
        statuses.put(context, status);
        return new PaymentAccount(statuses, account.marketingConsent, account.personalDetails, account.profiles, account.certificates, account.products);
    }
}
