/*
 * Result type for CompleteDepositRequest; it adds nothing to the generic RequestResponse.
 */
package app.payment.deposit;

import app.request.RequestResponse;

public class CompleteDepositResult extends RequestResponse<CompleteDepositRequest, CompleteDepositResult> {
}
