package com.cytadex.payment.contacts

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.SingleLiveEvent
import logging.Logger

/**
 * Same steps as addContact, but with sendRemoveContactRequest. Posts Error's exception as a failed Result,
 * anything else as success.
 */
internal suspend inline fun PaymentAccountContactsViewModel.removeContactRequest(removeResultLiveData: SingleLiveEvent<Result<Unit>>, paymentContext: String, id: String) {
    val contextRepository = repository.getContextState(paymentContext)
    val application = getApplication<Application>()
    Logger.d("PaymentContextContactsRepository", "remove[${contextRepository.paymentContext}]: id=$id")
    val contactsLoadResult = withContext(Dispatchers.IO) {
        contextRepository.performRequest {
            contextRepository.sendRemoveContactRequest(application, id)
        }
    }
    // A non-Error result means success even though its contents are discarded.
    val removeResult: Result<Unit> = if (contactsLoadResult is ContactsLoadResult.Error) {
        Result.failure(contactsLoadResult.exception)
    } else {
        Result.success(Unit)
    }
    removeResultLiveData.setValue(removeResult)
}
