/*
 * Loads, adds, removes and re-invites the contacts of one payment account, scoped to the payment
 * context string passed to the constructor. Each network method builds a typed request with the
 * user request context and that context, executes it and wraps the outcome in a Result instead of
 * throwing. fetchContacts first checks the configuration, then returns a cached success, and
 * otherwise runs sendGetContactsRequest through performRequest. Only performRequest writes
 * cachedContacts, and it stores successful loads alone. Background work launched on the
 * repository's own scope logs its uncaught failures through ExceptionLogger.
 */
package com.cytadex.payment.contacts

import accountcontacts.AddPaymentAccountContactRequest
import payment.accountcontacts.GetPaymentAccountContactsRequest
import payment.accountcontacts.GetPaymentAccountContactsResponseParser
import payment.accountcontacts.RemovePaymentAccountContactRequest
import payment.accountcontacts.RemovePaymentAccountContactResponseParser
import payment.accountcontacts.ResendPaymentAccountLinkRequest
import payment.accountcontacts.ResendPaymentAccountLinkResponseParser
import android.app.Application
import android.content.Context
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.request.RequestErrors
import com.cytadex.commons.request.execute
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.getUserRequestContext
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountGetContactsRequest
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountRemoveContactRequest
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountResendLinkRequest
import config.AppConfiguration
import logging.Logger
import app.resources.StringIds
import ticketing.TicketingConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * Every request this instance sends carries paymentContext, so each payment context needs its own
 * repository.
 */
class PaymentContextContactsRepository(val paymentContext: String) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and ExceptionLogger
     * receives whatever a launched coroutine throws.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + ExceptionLogger())

    /**
     * Holds only Success values, so a missing account or an error is fetched again on the next
     * call; once set, fetchContacts serves it without contacting the server.
     */
    internal val cachedContacts = AtomicReference<ContactsLoadResult.Success>()

    // ---------- Public API ----------

    fun fetchContactProfileAsync(
        context: PaymentAccountEditProfileActivity,
        contactId: String,
        profileId: ServerId
    ): Job = scope.launch {
        // Forces the configuration check; the ContactsLoadResult is discarded, and the call's
        // effect is filling cachedContacts.
        fetchContacts(context, true)
    }

    suspend fun fetchContacts(context: Context, requiresSupported: Boolean): ContactsLoadResult {
        Logger.info(TAG, "fetchContacts[$paymentContext]")

        // The check runs before the cache lookup, so a disabled feature reports NotSupported even
        // when contacts are cached.
        if (requiresSupported) {
            // A configuration that cannot be loaded becomes an Error result rather than an
            // exception.
            val configuration = context.appDataManager2.loadCatching<AppConfiguration>("CONFIGURATION").getOrNull()
                ?: return ContactsLoadResult.Error(Exception("Failed to load configuration"))

            // A null value for the key, meaning the key is absent, disables the feature.
            if (configuration[TicketingConfig.PaymentContactsEnabledConfigurationKey] == null) {
                return ContactsLoadResult.NotSupported
            }
        }

        val cached = cachedContacts.get()
        if (cached != null) {
            return cached
        }

        return performRequest {
            sendGetContactsRequest(context)
        }
    }

    suspend fun resendInvitationLink(application: Application, id: String): Boolean {
        Logger.info(TAG, "resendInvitationLink[$paymentContext]: id=$id")
        // Thrown errors and failed requests both collapse to false.
        return sendResendLinkRequest(application, id).getOrDefault(false)
    }

    internal suspend fun sendAddContactRequest(
        context: Context,
        personalInfo: PaymentAccountContactPersonalInfo
    ): Result<ContactsLoadResult.Success> = runCatching {
        val user = context.getUserRequestContext()
        val request = AddPaymentAccountContactRequest(user, paymentContext, personalInfo)

        val response = request.execute()
        // This result does not go into cachedContacts unless the caller passes it through
        // performRequest.
        ContactsLoadResult.Success(response.contacts)
    }

    internal suspend fun sendGetContactsRequest(context: Context): Result<ContactsLoadResult> = runCatching {
        val user = context.getUserRequestContext()
        val request = GetPaymentAccountContactsRequest(
            user,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_contacts,
            true,
            GetPaymentAccountContactsResponseParser::class.java
        )
        request.thriftRequest = MVPaymentAccountGetContactsRequest(paymentContext)

        val response = request.execute()

        val contactList = response.contacts
        val regInstruction = response.registrationInstructions

        // Contacts take precedence over registration instructions. If both are null, the Error is
        // returned as a successful Result value, so performRequest passes it on without caching
        // it.
        return@runCatching when {
            contactList != null -> ContactsLoadResult.Success(contactList)
            regInstruction != null -> ContactsLoadResult.MissingAccount(regInstruction)
            else -> ContactsLoadResult.Error(BadResponseException("Contact or Instruction must be set!"))
        }
    }

    /**
     * Like the add request, this returns the server's updated list but leaves caching to the
     * caller.
     */
    internal suspend fun sendRemoveContactRequest(context: Context, contactId: String): Result<ContactsLoadResult.Success> {
        return runCatching {
            val user = context.getUserRequestContext()
            val request = RemovePaymentAccountContactRequest(
                user,
                StringIds.server_path_app_server_secured_url,
                StringIds.api_path_account_contacts_remove,
                true,
                RemovePaymentAccountContactResponseParser::class.java
            )
            request.thriftRequest = MVPaymentAccountRemoveContactRequest(
                paymentContext,
                contactId,
            )

            val response = request.execute()
            ContactsLoadResult.Success(response.contacts)
        }
    }

    internal suspend fun sendResendLinkRequest(context: Context, contactId: String): Result<Boolean> = runCatching {
        val user = context.getUserRequestContext()
        val request = ResendPaymentAccountLinkRequest(
            user,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_contacts_resend_link,
            true,
            ResendPaymentAccountLinkResponseParser::class.java
        )
        request.thriftRequest = MVPaymentAccountResendLinkRequest(paymentContext, contactId)

        val response = request.execute()
        // Returns true only when RequestErrors counts the status code as a success; a non-success
        // code yields false without an exception.
        return@runCatching RequestErrors.isSuccess(response.statusCode)
    }

    // Runs the request off the main thread and caches a successful contacts result.
    internal suspend fun performRequest(
        request: suspend () -> Result<ContactsLoadResult>
    ): ContactsLoadResult = withContext(Dispatchers.IO) {
        // Wraps a non-Exception Throwable in an Exception so that ContactsLoadResult.Error always
        // carries an Exception.
        val result = request().getOrElse { e ->
            ContactsLoadResult.Error(if (e is Exception) e else Exception(e))
        }
        // Because only Success is stored, a later call after MissingAccount or Error sends the
        // request again.
        if (result is ContactsLoadResult.Success) {
            cachedContacts.set(result)
        }
        result
    }

    /**
     * Acts both as the context element and as its key's handler, so adding it to the scope's
     * context installs it.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(TAG, exception, "Failed payment context contacts repository related tasks.")
        }
    }

    companion object {
        private const val TAG = "PaymentContextContactsRepository"
    }
}
