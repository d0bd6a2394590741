/*
 * Response type for PaymentRegistrationInputRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class PaymentRegistrationInputResponse extends PaymentRequestType<PaymentRegistrationInputRequest, PaymentRegistrationInputResponse>
{
}
