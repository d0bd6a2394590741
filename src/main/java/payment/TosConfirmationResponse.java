package payment;

/**
 * Answer to TosConfirmationRequest: the server's empty answer once the terms of use are accepted.
 */
public class TosConfirmationResponse extends PaymentRequestType<TosConfirmationRequest, TosConfirmationResponse> {
}
