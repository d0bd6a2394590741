/*
 * Holds the outcome of registering a payment account: how it authenticates, its identifier and
 * type, whether it was just created, and optional payment registration instructions and
 * authentication info. Every field is final and set once in the constructor, so no reference can
 * be reassigned after creation. There is no equals override, so two instances compare by identity.
 */
package com.cytadex.payment.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.data.auth.model.AuthenticationInfo;

import app.util3.Preconditions2;

/**
 * Account's registration data.
 */
public final class AccountRegistrationData {

    /**
     * The account auth type.
     */
    @NonNull
    public final AccountAuthType accountAuthType;

    /**
     * The account's identifier.
     */
    @NonNull
    public final String accountId;

    /**
     * The account's type.
     */
    @NonNull
    public final AccountType accountType;

    /**
     * Indicates if it's a new account.
     */
    public final boolean isNewAccount;

    /**
     * The account payment registration instruction, if needed.
     */
    public final PaymentRegistrationInstructions paymentRegistrationInstructions;

    /**
     * The authentication info, optional.
     */
    public final AuthenticationInfo authenticationInfo;

    public AccountRegistrationData(@NonNull AccountAuthType accountAuthType,
                                   @NonNull String accountId,
                                   @NonNull AccountType accountType,
                                   boolean isNewAccount,
                                   @Nullable PaymentRegistrationInstructions paymentRegistrationInstructions,
                                   @Nullable AuthenticationInfo authenticationInfo) {
        // Each required argument is handed to checkNotNullWithMessage with its own parameter name
        // before it is stored and before the next argument is looked at.
        Preconditions2.checkNotNullWithMessage(accountAuthType, "accountAuthType");
        this.accountAuthType = accountAuthType;
        Preconditions2.checkNotNullWithMessage(accountId, "accountId");
        this.accountId = accountId;
        Preconditions2.checkNotNullWithMessage(accountType, "accountType");
        this.accountType = accountType;
        this.isNewAccount = isNewAccount;
        // The two trailing arguments are stored unchecked, so either may be null and readers must
        // test them before use.
        this.paymentRegistrationInstructions = paymentRegistrationInstructions;
        this.authenticationInfo = authenticationInfo;
    }
}
