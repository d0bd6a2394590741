/*
 * Serves the input step of a payment registration. It gives its base class the instructions and
 * fixed step settings, and on submit turns the entered field values into a server call.
 * createRegistrationTask builds the request from the current instructions, sends it on the IO
 * executor and converts the reply on the computation executor. Both analytics builders tag the
 * base class event with the same registration id, which is read from the shared payment state each
 * time.
 */
package app.payment.input;

import androidx.annotation.NonNull;

import app.resources.StringIds;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import payment.PaymentRegistrationInputRetryRequest;
import payment.PaymentRegistrationInputRetryResponse;

import java.util.List;

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder;

import app.util3.Preconditions2;

import collections.ListTransformer;

public class PaymentInputStep extends InputFieldsFragment {

    @NonNull
    @Override
    public final InputFieldsInstructions getInstructions() {
        // Read from the shared payment step state on each call rather than cached, so each call
        // sees the instructions that state holds at that moment.
        return getPaymentState().stepState.instructions;
    }

    @NonNull
    @Override
    public final String getStepKey() {
        return "step_input";
    }

    @Override
    public final int getDefaultActionTextResId() {
        return StringIds.action_continue;
    }

    @Override
    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final Task<AccountRegistrationData> createRegistrationTask(
            @NonNull InputFieldsInstructions instructions,
            @NonNull List<InputFieldValue> inputFieldValues, @NonNull String guid
    ) {
        RequestContext requestContext = getRequestContext();
        String registrationId = instructions.registrationId;
        String registrationType = instructions.registrationType;
        PaymentRegistrationInputRetryRequest request = new PaymentRegistrationInputRetryRequest(
                requestContext,
                StringIds.server_path_app_server_secured_url,
                StringIds.api_path_payment_input_step_completed, true,
                PaymentRegistrationInputRetryResponse.class
        );
        // Checked after the request object exists but before the values are converted, so a null
        // list is reported here by name instead of inside the transform.
        Preconditions2.checkNotNullWithMessage(inputFieldValues, "inputFieldValues");
        request.request = new MVPaymentRegistrationInputRequest(
                registrationId, registrationType,
                ListTransformer.transform(
                        inputFieldValues, null,
                        InputFieldValueConverters.CONVERT_INPUT_FIELD_VALUES
                ), guid
        );
        // The request runs as a Callable on the IO executor. The reply is turned into registration
        // data on the computation executor only when that first task succeeds; otherwise its
        // failure passes straight to the returned task.
        return Tasks.call(CytadexExecutors.IO, request)
            .onSuccessTask(
                    CytadexExecutors.COMPUTATION,
                    InputStepHelpers::paymentInputRetryResponseToTask
            );
    }

    @NonNull
    @Override
    public final AnalyticsEventBuilder createAnalyticsEvent() {
        AnalyticsEventBuilder builder = super.createAnalyticsEvent();
        builder.put(AnalyticsAttributeKey.ID, getInstructions().registrationId);
        return builder;
    }

    @NonNull
    @Override
    public final AnalyticsEventBuilder createCompletionAnalyticsEvent() {
        AnalyticsEventBuilder builder = super.createCompletionAnalyticsEvent();
        builder.put(AnalyticsAttributeKey.ID, getInstructions().registrationId);
        return builder;
    }
}
