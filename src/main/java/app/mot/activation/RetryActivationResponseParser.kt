/*
 * Parses the server's reply to a retried activation process into app models. getEntityIds gathers
 * the stop ids referenced by the reply's activation group. onResponseEntities then decodes every
 * activation against the MetroEntityIndex it receives and the group's price reference. It also
 * copies any failed contacts and finally asks MotRouteTypeDataManager to refresh.
 */
package app.mot.activation

import app.crypto.adapters.MotRouteTypeDataManager
import app.dialog.ActivationDecodeFunction
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact
import app.request.ThriftRequest
import collections.ListTransformer
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntityIndex
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRetryActivationProcessResponse
import java.net.HttpURLConnection

class RetryActivationResponseParser : ThriftRequest<RetryActivationRequest, RetryActivationResponseParser, MVPTBRetryActivationProcessResponse>(
    MVPTBRetryActivationProcessResponse::class.java
) {
    /**
     * Assigned only in onResponseEntities; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activations: List<MotActivation>
        private set

    /**
     * Stays null when the reply does not flag failedContacts as set, so null means absent and an
     * empty list means set but empty.
     */
    var failedContacts: List<MotActivationFailedContact>? = null
        private set

    override fun getEntityIds(request: RetryActivationRequest, connection: HttpURLConnection, response: MVPTBRetryActivationProcessResponse): EntityIdsCollection? {
        val builder = EntityIdsCollection.EntityIdsBuilder()
        ActivationMapper.collectStopIds(builder, response.activationGroup.activations)
        return builder.build()
    }

    override fun onResponseEntities(request: RetryActivationRequest, response: MVPTBRetryActivationProcessResponse, entities: MetroEntityIndex) {
        val metroContext = request.metroContext

        val priceReference = response.activationGroup.priceReference
        // Each activation is decoded with the same metro context, price reference and entity
        // index, and results keep the reply's order.
        activations = ListTransformer.transform(response.activationGroup.activations, null, ActivationDecodeFunction(metroContext, priceReference, entities, 3))

        if (response.isSetFailedContacts) {
            failedContacts = response.failedContacts.map { MotActivationFailedContact(it.contactId, it.name) }
        }

        // Runs after every parsed reply, whether or not failed contacts were present.
        MotRouteTypeDataManager.getInstance().refresh()
    }
}
