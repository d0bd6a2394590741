/*
 * Response type for PaymentRegistrationInputRetryRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class PaymentRegistrationInputRetryResponse extends PaymentRequestType<PaymentRegistrationInputRetryRequest, PaymentRegistrationInputRetryResponse>
{
}
