/*
 * Loads the wallet UI configuration as a ConfigurationRequest. fetchData requests it from the
 * secured app server, and WalletUiConfigParser decodes the Thrift MVWalletUiConfig into a
 * TicketingAgencyCapabilitiesUi. loadFromConfiguration returns only the locale of the given
 * Configuration, and getPartUri returns null for any part.
 */
package walletui

import android.content.Context
import android.content.res.Configuration
import app.dispatch.ConverterCallbacks
import app.payment.ticketing.TicketingAgencyCapabilitiesUi
import app.request.ImageRequest
import app.request.ThriftResponseParser
import app.resources9.StringIds
import app.util3.CompatUtils
import appdata.ConfigurationRequest
import collections.CollectionUtils
import collections.ListTransformer
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.request.ServerException
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.unified_wallet_config.MVWalletUiConfig
import java.io.IOException
import org.apache.thrift.TBase

/**
 * An [ConfigurationRequest] for wallet ui configuration
 */
class WalletUiConfigRequest : ConfigurationRequest() {

    override fun loadFromConfiguration(
        context: CytadexApplication,
        conf: Configuration,
        appDataManager: AppDataManager
    ): Any? {
        // The result depends on conf alone; context and appDataManager are not used here.
        return CompatUtils.getLocale(conf)
    }

    override fun getPartUri(context: Context, appDataManager: AppDataManager, partId: String): Any? =
        null

    @Throws(ServerException::class, IOException::class)
    override fun fetchData(appDataManager: AppDataManager, requestContext: RequestContext): Any? {
        val context = requestContext.androidContext
        // Builds the request URI from the secured app server path and the wallet UI configuration
        // API path, together with the current session.
        val uri = ImageRequest.createResourceUri(
            context,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_wallet_ui_configuration,
            "",
            requestContext.session,
            null
        )
        // The response is read through WalletUiConfigParser, so its result is whatever
        // decodeResponse returned, possibly null; a ServerException or IOException from sending
        // passes to the caller.
        return (ImageRequest(requestContext, uri, WalletUiConfigParser::class.java)
            .sendAndReadResponse() as WalletUiConfigParser).result as TicketingAgencyCapabilitiesUi?
    }

    class WalletUiConfigParser :
        ThriftResponseParser(MVWalletUiConfig::class.java) {
        /**
         * The three headers use safe calls, so a missing headers configuration gives null for each
         * of them. The capabilities list is transformed with ConverterCallbacks(1) and passed to
         * CollectionUtils.normalize before use, or is null when unset.
         */
        override fun decodeResponse(base: TBase<*, *>): TicketingAgencyCapabilitiesUi? {
            val response = base as MVWalletUiConfig
            return TicketingAgencyCapabilitiesUi(
                response.getWalletWidgetsHeadersConfiguration()?.quickPurchaseHeader,
                response.getWalletWidgetsHeadersConfiguration()?.urbanTicketsHeader,
                response.getWalletWidgetsHeadersConfiguration()?.recommendedFaresHeader,
                if(response.isSetTicketingCapabilitiesUiConfig())
                    ListTransformer.transform(response.ticketingCapabilitiesUiConfig, null, ConverterCallbacks(1))
                        .also { CollectionUtils.normalize(it) }
                else{
                    null
                }
            )
        }
    }
}
