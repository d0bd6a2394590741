/*
 * Payment response type parameterised with the external auth token response type.
 */
package payment;

public class ExternalAuthTokenRequestType extends PaymentRequestType<ExternalAuthTokenResponseType, ExternalAuthTokenRequestType> {
}
