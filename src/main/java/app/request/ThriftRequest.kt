package app.request

import app.resources4.MetroContext
import com.cytadex.app.thrift.ThriftReader
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.request.ServerException
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityIndex
import org.apache.thrift.TBase
import org.apache.thrift.TException
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.transport.TTransportException
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Handle transform the TBase responsed according to it's specific TBase class implementation
 * @param <RQ> The api request type this response belongs to
 * @param <RS> The specific response implementation type
 * @param <RO> The TBase thrift api response type
 */
abstract class ThriftRequest<RQ : ApiRequest<RQ, RS>, RS : ThriftRequest<RQ, RS, RO>, RO : TBase<*, *>>(
    val responseClass: Class<RO>
) : RequestResponse<RQ, RS>() {

    /**
     * Set only after handleResponse returns without throwing, so it stays null when parsing or
     * handling fails.
     */
    var response: RO? = null

    /**
     * Final so that every subclass maps thrift and transport errors in the same way.
     */
    @Throws(IOException::class, BadResponseException::class, ServerException::class)
    public final override fun readResponse(request: RQ, connection: HttpURLConnection, bis: BufferedInputStream) {
        try {
            parseResponse(request, connection, ThriftReader.createProtocol(connection, bis))
        } catch (e: TTransportException) {
            throw IOException(e)
        } catch (e: TException) {
            throw BadResponseException(e)
        }
    }

    /**
     * See [onResponseEntities]
     * @param request the request
     * @param response the response
     */
    @Throws(IOException::class, BadResponseException::class, ServerException::class)
    open fun onResponse(request: RQ, response: RO) {}

    /**
     * Handle when response includes any type of metro entities.
     * By default calls [onResponse]
     * @param request the request
     * @param response the response
     * @param entities map of entity IDs to their entities. Never null
     */
    @Throws(IOException::class, BadResponseException::class, ServerException::class)
    open fun onResponseEntities(request: RQ, response: RO, entities: MetroEntityIndex) {
        // Delegates by default, so subclasses that need no entities can override only onResponse.
        onResponse(request, response)
    }

    /**
     * Handle when response includes any type of entity ids.
     *
     * By default returns null, so no entities are resolved.
     * Subclasses can override this method to call helper functions and mix in other metro entity ids that should be fetched.
     * @param request the request
     * @param connection the http connection
     * @param response the base response
     */
    open fun getEntityIds(request: RQ, connection: HttpURLConnection, response : RO): EntityIdsCollection? {
        return null
    }

    /**
     * Resolves entities as referenced by ids in the response. Resolves all necessary entities from the repository
     * @param request the request used
     * @param path     the request url path
     * @param missingEntities  referenced entities in the response.
     * This is a map from entity class to set of entity ids of that class.
     * @return entity index with resolved entities
     */
    open fun resolveMetroEntities(request: RQ, path: String, missingEntities: EntityIdsCollection): MetroEntityIndex {
        // Metro info is looked up from the request's context, not taken from the response.
        val metroInfo = MetroContext.get(request.context).metroInfo
        val requestContext = request.requestContext
        return MetroEntitiesRepository.fetchMetroEntities(requestContext, path, metroInfo, missingEntities, true)
    }

    /**
     * Parses the response protocol according to the response specific class implementation.
     * @param protocol TProtocol implementation that the response should by parsed with
     */
    @Throws(IOException::class, TException::class, BadResponseException::class, ServerException::class)
    fun parseResponse(request: RQ, connection: HttpURLConnection, protocol: TProtocol) {
        try {
            // Needs an accessible no-arg constructor; failures to create the instance become
            // ApplicationBugException below.
            val newInstance : RO = responseClass.newInstance()
            newInstance.read(protocol)
            handleResponse(request, connection, newInstance)
            // Assigned after handling, so callbacks must use their response parameter rather than
            // this field.
            response = newInstance
        } catch (e: InstantiationException) {
            throw ApplicationBugException("Unable to instantiate " + responseClass, e)
        } catch (e: IllegalAccessException) {
            throw ApplicationBugException("Unable to access" + responseClass, e)
        }
    }

    @Throws(IOException::class, BadResponseException::class, ServerException::class)
    open fun handleResponse(request: RQ, connection: HttpURLConnection, response : RO) {
        // Entities are fetched only when ids are returned and at least one type is present;
        // otherwise the shared EMPTY index is passed, so onResponseEntities never gets null.
        val entityIds = getEntityIds(request, connection, response)
        val entities = if (entityIds != null && !entityIds.idsByType.isEmpty()) {
            // The request's url path is handed to the repository along with the ids.
            resolveMetroEntities(request, connection.url.path, entityIds)
        } else {
            MetroEntityIndex.EMPTY
        }
        onResponseEntities(request, response, entities)
    }

    override fun toString(): String = if (response != null) { response.toString() } else { "" }
}
