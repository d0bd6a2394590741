/*
 * Response type bound to the user-info request through the payment response base.
 */
package payment;

public class SetUserInfoRequestType extends PaymentRequestType<SetUserInfoRequest, SetUserInfoRequestType> {
}
