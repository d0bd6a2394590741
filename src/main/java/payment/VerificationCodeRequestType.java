/*
 * Response type paired with the verification code request through the generic request-response
 * base.
 */
package payment;

import app.request.RequestResponse;

public class VerificationCodeRequestType extends RequestResponse<VerificationCodeRequest, VerificationCodeRequestType> {}
