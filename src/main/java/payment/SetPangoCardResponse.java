/*
 * Response type for SetPangoCardRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class SetPangoCardResponse extends PaymentRequestType<SetPangoCardRequest, SetPangoCardResponse>
{
}
