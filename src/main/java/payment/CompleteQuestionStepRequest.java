/*
 * Sends the user's answer to a question step of payment registration: the payment context, the
 * question id and the id of the chosen button. The three values go to the secured server, and the
 * reply is read through the question-step response type.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVCompleteQuestionStepRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class CompleteQuestionStepRequest extends RequestBase<CompleteQuestionStepRequest, CompleteQuestionStepRequestType, MVCompleteQuestionStepRequest> {

    @NonNull
    public final String paymentContext;

    @NonNull
    public final String questionId;

    @NonNull
    public final String selectedButtonId;

    public CompleteQuestionStepRequest(@NonNull RequestContext requestContext,
                                       @NonNull String paymentContext,
                                       @NonNull String questionId,
                                       @NonNull String selectedButtonId) {

        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_complete_question_step,
                true, CompleteQuestionStepRequestType.class);

        // Each check runs just before its assignment. A null argument therefore throws, naming the
        // missing argument, before any field or the protocol message is set.
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        Preconditions2.checkNotNullWithMessage(questionId, "questionId");
        this.questionId = questionId;
        Preconditions2.checkNotNullWithMessage(selectedButtonId, "selectedButtonId");
        this.selectedButtonId = selectedButtonId;

        this.thriftRequest = new MVCompleteQuestionStepRequest(paymentContext, questionId, selectedButtonId);
    }
}
