/*
 * Runs the CVV step of payment registration on top of the shared input-fields screen. The
 * instructions come from the cvvStep of the registration info. On submit, the entered values are
 * converted into a protocol request, the request runs on the IO executor, and a successful
 * response goes to a dispatcher on the computation executor that yields the account data. Submit
 * and update analytics are tagged with the payment context, and the step is marked as not
 * retryable.
 */
package app.payment.input;

import androidx.annotation.NonNull;

import app.analytics2.AnalyticsEvent;
import app.config.dispatch.MultiTypeDispatcher;
import app.dispatch.ConverterCallbacks;
import app.resources.R;
import collections.ListTransformer;
import app.util3.Preconditions2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import payment.PaymentRegistrationInputRequest;
import payment.PaymentRegistrationInputResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class CvvRegistrationFragment extends InputFieldsFragment {

    @Override
    public final int getDefaultActionTextResId() {
        return R.string.action_continue;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @NonNull
    @Override
    public final InputFieldsInstructions getInstructions() {
        // The instructions are read again from the registration info on each call, so both
        // analytics builders tag events with the same payment context that the request uses.
        return getPaymentRegistrationInfo().cvvStep.instructions;
    }

    @NonNull
    @Override
    public final String getAnalyticKey() {
        return "step_cvv";
    }

    @NonNull
    @Override
    public final Task<AccountRegistrationData> createRegistrationTask(
            @NonNull InputFieldsInstructions instructions,
            @NonNull List<InputFieldValue> fieldValues,
            @NonNull String stepId
    ) {
        ExecutorService executor = CytadexExecutors.IO;
        RequestContext requestContext = getRequestContext();
        String paymentContext = instructions.paymentContext;
        String instructionsStepId = instructions.stepId;
        // The request targets the secured app server URL and the CVV-step-completed API path, both
        // given as string resource ids, and expects a PaymentRegistrationInputResponse.
        PaymentRegistrationInputRequest request = new PaymentRegistrationInputRequest(
                requestContext,
                R.string.server_path_app_server_secured_url,
                R.string.api_path_payment_cvv_step_completed,
                true,
                PaymentRegistrationInputResponse.class);
        // fieldValues is checked before conversion. Each InputFieldValue is then mapped through
        // ConverterCallbacks of kind 28 into the raw list that the protocol request takes.
        Preconditions2.checkNotNull(fieldValues, "inputFieldValues");
        ArrayList convertedValues = ListTransformer.map(fieldValues, null, new ConverterCallbacks(28));
        request.protocolRequest = new MVPaymentRegistrationInputRequest(paymentContext, instructionsStepId, convertedValues, stepId);
        // Tasks.call runs the request on the IO pool. Only a successful result reaches the
        // dispatcher on the computation pool. If the call fails, the dispatcher is skipped and the
        // returned task fails with the same exception.
        return Tasks.call(executor, request).onSuccessTask(
                CytadexExecutors.COMPUTATION,
                new MultiTypeDispatcher(15)
        );
    }

    @NonNull
    @Override
    public final AnalyticsEvent.AnalyticsEventBuilder buildSubmitAnalytics() {
        AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = super.buildSubmitAnalytics();
        analyticsBuilder.put(AnalyticsAttributeKey.ID, getInstructions().paymentContext);
        return analyticsBuilder;
    }

    @NonNull
    @Override
    public final AnalyticsEvent.AnalyticsEventBuilder buildUpdateAnalytics() {
        AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = super.buildUpdateAnalytics();
        analyticsBuilder.put(AnalyticsAttributeKey.ID, getInstructions().paymentContext);
        return analyticsBuilder;
    }
}
