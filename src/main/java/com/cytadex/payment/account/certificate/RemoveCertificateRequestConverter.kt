/*
 * Declares the converter class that RemoveCertificateRequest names for its responses.
 */
package com.cytadex.payment.account.certificate

import payment.PaymentRequestType

class RemoveCertificateRequestConverter: PaymentRequestType<RemoveCertificateRequest, RemoveCertificateRequestConverter>()
