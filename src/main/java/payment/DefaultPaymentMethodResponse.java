/*
 * Response type for DefaultPaymentMethodRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class DefaultPaymentMethodResponse extends PaymentRequestType<DefaultPaymentMethodRequest, DefaultPaymentMethodResponse>
{
}
