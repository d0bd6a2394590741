/*
 * Parses the user activations reply in three steps. getEntityIds collects the stop ids referenced
 * by all activation groups. resolveMetroEntities fetches metro entities for such an id collection.
 * onResponseEntities then uses the resulting MetroEntityIndex to fill the activations info, route
 * types and activation groups. The overridden steps are final, so subclasses of this open class
 * can add members but cannot change how these steps work.
 */
package app.mot.activation

import app.request.AppDeepLinkConverter
import app.request.ThriftRequest
import collections.CollectionUtils
import collections.ListTransformer
import com.cytadex.app.mot.model.MotActivationsInfo
import com.cytadex.app.mot.model.MotRouteTypeData
import com.cytadex.app.mot.protocol.GetMotUserActivationsRequest
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.request.ServerException
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityIndex
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetUserActivationsResponse
import transform.LongFieldAppender
import java.io.IOException
import java.net.HttpURLConnection

open class UserActivationsResponse : ThriftRequest<GetMotUserActivationsRequest, UserActivationsResponse, MVPTBGetUserActivationsResponse>(MVPTBGetUserActivationsResponse::class.java) {

    var activationsInfo: MotActivationsInfo? = null
    /**
     * Created empty and never cleared here; ActivationMapper.addActivations receives this list
     * once for each group in a reply.
     */
    val activationGroups = ArrayList<MetroEntityActivationGroup>(0)
    /**
     * Stays empty unless the reply has both activations and route type data.
     */
    var routeTypes: List<MotRouteTypeData> = emptyList()

    @Throws(ServerException::class, IOException::class)
    final override fun resolveMetroEntities(request: GetMotUserActivationsRequest, serverResponseData: String, entitiesIndex: EntityIdsCollection): MetroEntityIndex {
        request as GetMotUserActivationsRequest
        // Entities are fetched for the metro in the request's metro context, using the request's
        // context and the raw server response data.
        return MetroEntitiesRepository.fetchMetroEntities(
            request.requestContext,
            serverResponseData,
            request.metroContext.metroInfo,
            entitiesIndex,
            false
        )
    }

    final override fun getEntityIds(request: GetMotUserActivationsRequest, connection: HttpURLConnection, base: MVPTBGetUserActivationsResponse): EntityIdsCollection? {
        request as GetMotUserActivationsRequest
        base as MVPTBGetUserActivationsResponse

        val activationGroupsThrift = base.activations

        // When the activation list is empty, no builder is made and null is returned instead of an
        // empty collection.
        if (CollectionUtils.isEmpty(activationGroupsThrift)) {
            return null
        }

        val builder = EntityIdsCollection.EntityIdsBuilder()

        for (group in activationGroupsThrift) {
            // Stop ids from every group go into a single builder, so one collection covers the
            // whole reply.
            ActivationMapper.collectStopIds(builder, group.activations)
        }

        return builder.build()
    }

    @Throws(IOException::class, BadResponseException::class, ServerException::class)
    final override fun onResponseEntities(request: GetMotUserActivationsRequest, base: MVPTBGetUserActivationsResponse, metroEntitiesIndex: MetroEntityIndex) {
        request as GetMotUserActivationsRequest
        base as MVPTBGetUserActivationsResponse

        val metroContext = request.metroContext

        // activationsInfo stays null when the reply has no info; only the valid-until time is
        // carried into it.
        if (base.hasInfo()) {
            val info = base.info
            val data = AppDeepLinkConverter.convertData(info.data)
            val validUntil = info.validUntil

            if (info.isSetProgressBarData) {
                val progressBarData = info.progressBarData
                val validFrom = progressBarData.validFrom
                val progressColor = AppDeepLinkConverter.toColorScheme(progressBarData.progressColor)
                val backgroundColor = AppDeepLinkConverter.toColorScheme(progressBarData.backgroundColor)
            }

            activationsInfo = MotActivationsInfo(validUntil)
        }

        val activationGroupsThrift = base.activations

        // Route types and groups are read only when activations exist, so route type data in a
        // reply with no activations is ignored.
        if (!CollectionUtils.isEmpty(activationGroupsThrift)) {
            if (base.hasRouteTypeData()) {
                routeTypes = ListTransformer.transform(
                    base.routeTypeData,
                    null,
                    LongFieldAppender(2))
            }
            for (groupThrift in activationGroupsThrift) {
                // Each group is passed with the metro context and the resolved entity index, so
                // the stop ids collected in getEntityIds can be looked up while its activations
                // are added.
                ActivationMapper.addActivations(metroContext, groupThrift, activationGroups, metroEntitiesIndex)
            }
        }
    }
}
