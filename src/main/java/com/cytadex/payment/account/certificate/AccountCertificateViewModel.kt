/*
 * Removes a payment account certificate on the server for the certificates screen.
 * removeCertificate starts the request in viewModelScope and returns an event that later receives
 * the outcome. sendRemovalRequest builds a RemoveCertificateRequest, sets its body and executes
 * it, turning any thrown exception into a failed Result.
 */
package com.cytadex.payment.account.certificate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificateRemoveRequest
import kotlinx.coroutines.launch
import app.lifecycle.SingleLiveEvent
import app.resources.StringIds

class AccountCertificateViewModel(application: Application): AndroidViewModel(application) {

    fun removeCertificate(certificateId: String): SingleLiveEvent<Result<Unit>> {
        // A new event per call, so each observer sees only the outcome of its own removal.
        val result = SingleLiveEvent<Result<Unit>>()
        viewModelScope.launch {
            result.postValue(sendRemovalRequest(certificateId))
        }
        return result
    }

    /**
     * runCatching turns an exception from building or executing the request into Result.failure
     * instead of letting it escape the coroutine.
     */
    suspend fun sendRemovalRequest(certificateId: String): Result<Unit> = runCatching {
        RemoveCertificateRequest(
            getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_remove_certificate,
            true,
            RemoveCertificateRequestConverter::class.java
        ).apply {
            // The body must be set before execute, which sends the request.
            thriftRequest = MVPaymentAccountCertificateRemoveRequest(certificateId)
            execute(this)
        }
    }
}
