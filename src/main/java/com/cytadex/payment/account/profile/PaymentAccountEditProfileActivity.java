package com.cytadex.payment.account.profile;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexActivity;
import com.cytadex.network.model.ServerId;

/**
 * The screen that edits one profile of the user's payment account, optionally within a payment
 * context and for one of the account's contacts.
 * <p>
 * Written as far as its callers need: its start intent. The profile's details and certificates are
 * not in the sources, so the screen shows nothing.
 */
public class PaymentAccountEditProfileActivity extends CytadexActivity {

    public static final String EXTRA_PROFILE_ID = "profileId";
    public static final String EXTRA_PAYMENT_CONTEXT = "paymentContext";
    public static final String EXTRA_CONTACT_ID = "contactId";

    @NonNull
    public static Intent createStartIntent(@NonNull Context context, @NonNull ServerId profileId, @Nullable String paymentContext, @Nullable String contactId) {
        Intent intent = new Intent(context, PaymentAccountEditProfileActivity.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileId.value);
        intent.putExtra(EXTRA_PAYMENT_CONTEXT, paymentContext);
        intent.putExtra(EXTRA_CONTACT_ID, contactId);
        return intent;
    }
}
