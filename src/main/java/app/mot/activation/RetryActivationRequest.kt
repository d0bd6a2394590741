/*
 * Secured request that asks the server to retry activation for contacts that failed. The Thrift
 * body carries the parent price reference and the ids of the failed contacts, and replies are
 * parsed by RetryActivationResponseParser. The metro context is kept as a public property.
 */
package app.mot.activation

import app.request.RequestBase
import app.resources4.MetroContext
import com.cytadex.app.StringResourceIds
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRetryActivationProcessRequest

class RetryActivationRequest(
    context: RequestContext,
    val metroContext: MetroContext,
    parentPriceReference: String,
    failedContactsIds: List<String>
) : RequestBase<RetryActivationRequest, RetryActivationResponseParser, MVPTBRetryActivationProcessRequest>(
    context,
    StringResourceIds.server_path_app_server_secured_url,
    StringResourceIds.api_path_retry_failed_contacts_activations,
    true,
    RetryActivationResponseParser::class.java) {

    init {
        thriftRequest = MVPTBRetryActivationProcessRequest(parentPriceReference, failedContactsIds);
    }
}
