/*
 * Loads the contacts of a payment account per payment context and adds contacts for the UI.
 * updateContacts fetches through the repository's per-context state and publishes the result into
 * that context's LiveData in contactsByPaymentContext. A receiver registered at construction
 * reruns the load for every context in that map, and onCleared unregisters it. addContact sends
 * its request on the IO dispatcher and reports only success or the Error's exception, through a
 * new SingleLiveEvent for each call.
 */
package com.cytadex.payment.contacts

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.SingleLiveEvent
import logging.Logger
import app.converter.PaymentAccountManager

internal class PaymentAccountContactsViewModel(application: Application) : AndroidViewModel(application) {
    val repository: PaymentAccountContactsRepository =
        PaymentAccountContactsRepository.FACTORY.getInstance(application)
    /**
     * Keyed by payment context in insertion order. An entry is created when a context is first
     * observed or its first load completes, so the update receiver reloads only those contexts.
     */
    val contactsByPaymentContext = LinkedHashMap<String, MutableLiveData<ContactsLoadResult>>()

    // Reloads every payment context seen so far whenever the payment account changes.
    private val paymentAccountUpdatesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            with(this@PaymentAccountContactsViewModel) {
                contactsByPaymentContext.keys.forEach { paymentContext -> updateContacts(paymentContext) }
            }
        }
    }
    /**
     * While true, updateContacts returns at once, so neither direct calls nor account broadcasts
     * reload anything.
     */
    var updatesPaused = false
    /**
     * Passed to fetchContacts on every load; it starts true and this class never changes it.
     */
    var forceRefresh = true
    init {
        PaymentAccountManager.register(application, paymentAccountUpdatesReceiver)
    }
    fun updateContacts(paymentContext: String) {
        if (updatesPaused) {
            return
        }
        viewModelScope.launch {
            val contextRepository = repository.getContextState(paymentContext)
            val application: Application = getApplication()
            val contactsLoadResult = contextRepository.fetchContacts(application, forceRefresh)
            // The entry is created only after the fetch returns, so a context whose first load is
            // still running is skipped by the receiver.
            val contactsLiveData = contactsByPaymentContext.getOrPut(paymentContext) { MutableLiveData() }
            contactsLiveData.setValue(contactsLoadResult)
        }
    }
    fun addContact(
        paymentContext: String,
        personalInfo: PaymentAccountContactPersonalInfo
    ): SingleLiveEvent<Result<Unit>> {
        // Each call gets a new event, so each caller observes only the result of its own add.
        val addResultLiveData = SingleLiveEvent<Result<Unit>>()
        viewModelScope.launch {
            val contextRepository = repository.getContextState(paymentContext)
            val application = getApplication<Application>()
            Logger.d(
                "PaymentContextContactsRepository",
                "add[${contextRepository.paymentContext}]: personalInfo=$personalInfo"
            )
            // The request runs off the main thread, and the coroutine then resumes on
            // viewModelScope's main dispatcher, where setValue below must run.
            val contactsLoadResult = withContext(Dispatchers.IO) {
                contextRepository.performRequest {
                    contextRepository.sendAddContactRequest(application, personalInfo)
                }
            }
            // Any result other than Error counts as success; the loaded contacts are not passed
            // back to the caller.
            val addResult: Result<Unit> = if (contactsLoadResult is ContactsLoadResult.Error) {
                Result.failure(contactsLoadResult.exception)
            } else {
                Result.success(Unit)
            }
            addResultLiveData.setValue(addResult)
        }
        return addResultLiveData
    }
    override fun onCleared() {
        super.onCleared()
        // Stops the receiver registered in init from reloading contexts after this ViewModel is
        // cleared.
        PaymentAccountManager.unregister(getApplication(), paymentAccountUpdatesReceiver)
    }
}
