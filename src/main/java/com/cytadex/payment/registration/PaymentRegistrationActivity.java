package com.cytadex.payment.registration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;

/**
 * The payment account registration screen: it walks the user through the registration steps that
 * the server still needs for a payment context, either to make a purchase now or only to register
 * ({@link PaymentRegistrationType}).
 * <p>
 * Written as far as its callers need: its start intent, with the registration type and the payment
 * context. The registration steps' screens are not in the build, so the screen shows no step.
 */
public class PaymentRegistrationActivity extends CytadexActivity {

    public static final String EXTRA_REGISTRATION_TYPE = "registrationType";
    public static final String EXTRA_PAYMENT_CONTEXT = "paymentContext";

    /**
     * Starts the registration of the given payment context; the screen asks the server which steps
     * are still missing for it.
     */
    @NonNull
    public static Intent createStartIntent(@NonNull Context context, @NonNull PaymentRegistrationType registrationType, @NonNull String paymentContext) {
        Intent intent = new Intent(context, PaymentRegistrationActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_TYPE, registrationType);
        intent.putExtra(EXTRA_PAYMENT_CONTEXT, paymentContext);
        return intent;
    }
}
