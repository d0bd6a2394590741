/*
 * Response type bound to the question-step request through the payment response base.
 */
package payment;

public class CompleteQuestionStepRequestType extends PaymentRequestType<CompleteQuestionStepRequest, CompleteQuestionStepRequestType> {
}
