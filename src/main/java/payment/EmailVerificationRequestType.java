/*
 * Response type paired with the email verification request through the generic request-response
 * base.
 */
package payment;

import app.request.RequestResponse;

public class EmailVerificationRequestType extends RequestResponse<EmailVerificationRequest, EmailVerificationRequestType> {
}
