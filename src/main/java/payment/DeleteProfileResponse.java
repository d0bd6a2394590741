/*
 * Response type for DeleteProfileRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class DeleteProfileResponse extends PaymentRequestType<DeleteProfileRequest, DeleteProfileResponse>
{
}
