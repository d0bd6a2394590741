/*
 * Response type for UpdateAccountSettingsRequest; it adds nothing to PaymentRequestType.
 */
package payment;

public class UpdateAccountSettingsResponse extends PaymentRequestType<UpdateAccountSettingsRequest, UpdateAccountSettingsResponse>
{
}
