package com.cytadex.payment.account.model;

import androidx.annotation.Nullable;

/**
 * The personal details of the payment account's holder.
 */
public final class PersonalDetails {

    /** The holder's e-mail; null when the account gives none. */
    @Nullable
    public final String email;

    public PersonalDetails(@Nullable String email) {
        this.email = email;
    }
}
