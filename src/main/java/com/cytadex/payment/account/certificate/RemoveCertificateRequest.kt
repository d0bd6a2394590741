/*
 * Declares the request type that removes a payment account certificate. It binds RequestBase to
 * its converter and its MVPaymentAccountCertificateRemoveRequest body, passing every constructor
 * argument straight through.
 */
package com.cytadex.payment.account.certificate

import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificateRemoveRequest
import app.request.RequestBase

class RemoveCertificateRequest(
    context: RequestContext,
    serverPathId: Int,
    apiPathId: Int,
    isSecured: Boolean,
    converter: Class<RemoveCertificateRequestConverter>,
) : RequestBase<RemoveCertificateRequest, RemoveCertificateRequestConverter, MVPaymentAccountCertificateRemoveRequest>(context, serverPathId, apiPathId, isSecured, converter)
