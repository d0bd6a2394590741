package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Describes a taxi provider's app.
 *
 * @param applicationId                    The app's application id.
 * @param deepLinkUriFormat                The deep link URI format.
 * @param currentLocationDeepLinkUriFormat The deep link URI format for the current location.
 * @param downloadUriLink                  The link to download the app.
 */
data class TaxiAppInfo(
    val applicationId: String,
    val deepLinkUriFormat: String,
    val currentLocationDeepLinkUriFormat: String,
    val downloadUriLink: String
) {
    companion object {
        @JvmField
        val serializer = TaxiAppInfoSerializer(TaxiAppInfo::class.java.name, 0)
    }

    /**
     * The four strings have the same type, so swapping two lines in read() or write() would
     * silently mix up the fields. Both methods must keep this order: application id, deep link
     * format, current-location deep link format, download link.
     */
    class TaxiAppInfoSerializer(name: String, version: Int) : ObjectCodec<TaxiAppInfo>(name, version) {

        /**
         * Only version 0 is accepted. Adding or reordering fields needs a new version number.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TaxiAppInfo =
            TaxiAppInfo(
                applicationId = source.readNonNullString(),
                deepLinkUriFormat = source.readNonNullString(),
                currentLocationDeepLinkUriFormat = source.readNonNullString(),
                downloadUriLink = source.readNonNullString()
            )

        override fun writeBody(obj: TaxiAppInfo, target: WritableTarget) {
            target.writeNonNullString(obj.applicationId)
            target.writeNonNullString(obj.deepLinkUriFormat)
            target.writeNonNullString(obj.currentLocationDeepLinkUriFormat)
            target.writeNonNullString(obj.downloadUriLink)
        }
    }
}
