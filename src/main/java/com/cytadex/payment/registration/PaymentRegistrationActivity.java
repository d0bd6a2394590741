package com.cytadex.payment.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.request.RequestContext;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import logging.Logger;
import payment.MissingPaymentStepsParser;
import payment.MissingPaymentStepsRequest;

/**
 * The payment account registration screen: it walks the user through the registration steps that
 * the server still needs for a payment context, either to make a purchase now or only to register
 * ({@link PaymentRegistrationType}). Opened with a payment context, it first asks the server which
 * steps are missing; when none are, the registration is complete and the screen ends with
 * RESULT_OK. A failed request ends it, after logging, with RESULT_CANCELED.
 * <p>
 * The registration steps' screens are not in the build, so a registration that still has steps
 * stays on this screen without showing one.
 */
public class PaymentRegistrationActivity extends CytadexActivity {

    public static final String EXTRA_REGISTRATION_TYPE = "registrationType";
    public static final String EXTRA_PAYMENT_CONTEXT = "paymentContext";
    public static final String EXTRA_INSTRUCTIONS = "instructions";

    /** The steps still to complete, once known. */
    @Nullable
    public PaymentRegistrationInstructions instructions;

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

    /**
     * Starts the registration with the missing steps the caller already has from the server.
     */
    @NonNull
    public static Intent createStartIntent(@NonNull Context context, @NonNull PaymentRegistrationType registrationType, @NonNull PaymentRegistrationInstructions instructions) {
        Intent intent = createStartIntent(context, registrationType, instructions.paymentContext);
        intent.putExtra(EXTRA_INSTRUCTIONS, instructions);
        return intent;
    }

    @Override
    public void onReady(@Nullable Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        PaymentRegistrationInstructions given = getIntent().getParcelableExtra(EXTRA_INSTRUCTIONS);
        if (given != null) {
            onInstructions(given);
            return;
        }
        String paymentContext = getIntent().getStringExtra(EXTRA_PAYMENT_CONTEXT);
        MissingPaymentStepsRequest request = new MissingPaymentStepsRequest(new RequestContext(this, null, null), paymentContext);
        Task<MissingPaymentStepsParser> task = Tasks.call(CytadexExecutors.IO, request::execute);
        task.addOnCompleteListener(this, result -> {
            if (result.isSuccessful()) {
                onInstructions(result.getResult().instructions);
            } else {
                Logger.error("PaymentRegistrationActivity", result.getException(), "Unable to load the missing registration steps");
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * No instructions, or instructions with no steps, mean that nothing is missing.
     */
    private void onInstructions(@Nullable PaymentRegistrationInstructions instructions) {
        this.instructions = instructions;
        if (instructions == null || instructions.steps.isEmpty()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
