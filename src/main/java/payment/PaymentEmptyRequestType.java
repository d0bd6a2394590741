/*
 * Response type bound to the empty payment request through the payment response base.
 */
package payment;

public class PaymentEmptyRequestType extends PaymentRequestType<PaymentEmptyRequest, PaymentEmptyRequestType> {
}
