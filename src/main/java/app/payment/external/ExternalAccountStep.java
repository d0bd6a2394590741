/*
 * Supplies the input-fields step that links an external account. It reports a fixed step name,
 * button text and required status, and reads its instructions from the shared step data. When
 * registration runs, it builds a secured external-action request from the entered field values and
 * runs it on the IO executor, returning that Task.
 */
package app.payment.external;

import collections.ListTransformer;
import app.dispatch.ConverterCallbacks;
import app.resources.StringIds;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentExternalActionRequest;

import payment.ExternalActionRequest;
import payment.ExternalActionResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.payment.input.InputFieldsFragment;

import app.util3.Preconditions2;

public class ExternalAccountStep extends InputFieldsFragment {

    @Override
    public final int getDefaultActionTextResId() {
        return StringIds.action_connect;
    }

    @NonNull
    @Override
    public final InputFieldsInstructions getInstructions() {
        // The externalAccountStep entry of the step data has to be set before the instructions are
        // asked for.
        return getStepData().externalAccountStep.instructions;
    }

    @Override
    public final boolean isOptional() {
        return false;
    }

    @NonNull
    @Override
    public final String getStepName() {
        return "step_external_account";
    }

    @Override
    public final Task<AccountRegistrationData> createRegistrationTask(@NonNull InputFieldsInstructions inputFieldsInstructions, @NonNull List<InputFieldValue> list, @NonNull String str) {
        ExecutorService executorService = CytadexExecutors.IO;
        RequestContext requestContextWithStepAnalyticsAttributes = getRequestContext();
        ExternalActionRequest request = new ExternalActionRequest(requestContextWithStepAnalyticsAttributes,
                StringIds.server_path_app_server_secured_url,
                StringIds.api_path_payment_external_account_complete_action, true,
                ExternalActionResponseHandler.class);
        // The null check runs before conversion, so an absent list fails here with a named message
        // rather than inside the transformer.
        Preconditions2.checkNotNullWithMessage(list, "inputFieldValues");
        ArrayList inputValues = ListTransformer.toList(list, null, new ConverterCallbacks(28));
        // The protocol payload carries the instruction's context and action ids next to the
        // converted values. It is attached before the call is scheduled, so the background call
        // sends it.
        request.thriftRequest = new MVPaymentExternalActionRequest(inputFieldsInstructions.contextId, inputFieldsInstructions.actionId, inputValues, str);
        return Tasks.call(executorService, request);
    }

}
