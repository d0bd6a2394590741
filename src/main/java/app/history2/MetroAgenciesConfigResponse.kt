/*
 * Turns the Thrift agency configuration reply into a map of AgencyConfig keyed by agency server
 * id. processResponse casts the request and the decoded reply to their concrete types, maps each
 * Thrift config through DispatchFunction3 bound to the request, and collects the results.
 */
package app.history2

import app.agency.AgencyConfig
import app.dispatch2.DispatchFunction3
import com.cytadex.commons.request.Request2
import com.cytadex.network.model.ServerId
import com.telmezo.cytadex.protocol.gtfs.MVAgencyConfigurationResponse
import network.ThriftResponse
import org.apache.thrift.TBase
import java.net.HttpURLConnection

class MetroAgenciesConfigResponse : ThriftResponse(MVAgencyConfigurationResponse::class.java) {

    lateinit var metroAgencyConfigs: LinkedHashMap<ServerId, AgencyConfig>

    override fun processResponse(request: Request2<*, *>, connection: HttpURLConnection, base: TBase<*, *>) {
        request as MetroAgenciesConfigRequest
        base as MVAgencyConfigurationResponse
        // Collecting into a linkedMapOf keeps the server's order; if two configs share an agency
        // id, associateByTo keeps the later one.
        metroAgencyConfigs = base.agencyConfigs.asSequence()
            .map(DispatchFunction3(request, 27))
            .associateByTo(linkedMapOf()) { it.agency.serverId }
    }
}
