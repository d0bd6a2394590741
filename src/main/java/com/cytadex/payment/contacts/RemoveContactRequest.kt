package com.cytadex.payment.contacts

import android.app.Application
import kotlinx.coroutines.u0_2
import kotlinx.coroutines.withContext
import app.lifecycle.SingleLiveEvent
import logging.Logger

/**
 * Same steps as addContact, but with removeRequest. Posts Failure's error as a failed Result,
 * anything else as success.
 */
internal suspend inline fun PaymentAccountContactsViewModel.removeContactRequest(removeResultLiveData: SingleLiveEvent<Result<Unit>>, paymentContext: String, id: String) {
    val contextRepository = repository.getContextState(paymentContext)
    val application = getApplication<Application>()
    Logger.d("PaymentContextContactsRepository", "remove[${contextRepository.paymentContext}]: id=$id")
    val contactsLoadResult = withContext(u0_2.a) {
        contextRepository.performRequest {
            removeRequest(application, id)
        }
    }
    // A non-Failure result means success even though its contents are discarded.
    val removeResult: Result<Unit> = if (contactsLoadResult is ContactsLoadResult.Failure) {
        Result.failure(contactsLoadResult.error)
    } else {
        Result.success(Unit)
    }
    removeResultLiveData.setValue(removeResult)
}
