/*
 * Fetches eligible-address data from a path under the CDN resources base URI. It hands
 * EligibleAddressInfoConverter to the request base class to parse the response.
 */
package request.cdn

import android.content.Context
import android.net.Uri

import app.request.ImageRequest
import app.resources.StringIds

import com.cytadex.commons.request.Request2
import com.cytadex.request.RequestContext

/**
 * Requests the eligible address info found under the given path of the CDN resources.
 */
class CdnResourcesRequest(requestContext: RequestContext, externalServicePath: String) : ImageRequest<EligibleAddressInfoConverter>(requestContext, buildCdnUri(requestContext.androidContext, externalServicePath), EligibleAddressInfoConverter::class.java) {
    companion object {
        /**
         * appendEncodedPath adds the path as given, without re-encoding it, so slashes in
         * externalServicePath become path segments.
         */
        private fun buildCdnUri(context: Context, externalServicePath: String): Uri =
                Request2.buildUri(context, StringIds.server_path_cdn_resources_base_path).buildUpon()
                        .appendEncodedPath(externalServicePath)
                        .build()
    }
}
