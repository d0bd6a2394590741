/*
 * Resends a contact's invitation link through the context's repository state and posts the
 * outcome. runCatching turns any thrown exception, even one from getContextState, into a failed
 * Result.
 */
package com.cytadex.payment.contacts

import android.app.Application
import app.lifecycle.SingleLiveEvent

internal suspend inline fun PaymentAccountContactsViewModel.resendLinkRequest(resendResultLiveData: SingleLiveEvent<Result<Boolean>>, paymentContext: String, id: String) {
    val resendResult = runCatching {
        val contextRepository = repository.getContextState(paymentContext)
        val application = getApplication<Application>()
        contextRepository.resendInvitationLink(application, id)
    }
    resendResultLiveData.setValue(resendResult)
}
