/*
 * Implements the user remote data source over a Ktor HttpClient. createAppUser collects locale,
 * device, screen-density and identity details from the Android context into an
 * MVCreateUserRequest, posts it to UserAuth/CreateUser and unwraps the user from the union
 * response. changeMetro sends a metro-area change without reading a reply. The class keeps no
 * state between calls apart from the injected context and client.
 */
package com.cytadex.data.user.remote

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.content.res.Resources
import app.convert.toMVLatLon
import com.cytadex.core.common.util.AndroidVersions
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.sendRequest
import com.telmezo.cytadex.protocol.commonauth.MVCreateUser
import com.telmezo.cytadex.protocol.users.MVChangeUserMetroAreaRequest
import com.telmezo.cytadex.protocol.users.MVClientResolution
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest
import com.telmezo.cytadex.protocol.users.MVCreateUserResponse
import com.telmezo.cytadex.protocol.users.MVDownloadProviderKey
import com.telmezo.cytadex.protocol.users.MVLocale
import com.telmezo.cytadex.protocol.users.MVPhoneOsTypes
import com.telmezo.cytadex.protocol.users.MVUserType
import io.ktor.client.HttpClient

class DefaultUserRemoteDataSource(
    private val context: Context,
    private val client: HttpClient
): UserRemoteDataSource {

    override suspend fun createAppUser(
        externalApiKey: String,
        userTypeId: Int,
        clientInstallationKey: String,
        serverId: String?,
        location: LatLonE6?,
        brazeAliasUniqueId: String
    ): MVCreateUser? {
        val request = MVCreateUserRequest()

        val configuration = context.resources.configuration
        // From Android N the configuration holds a locale list, and its first entry is the primary
        // locale; older versions expose only the single deprecated locale field.
        val locale = if (AndroidVersions.isSdkAtLeast(Build.VERSION_CODES.N)) {
            configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        request.locale = MVLocale().apply {
            language = locale.language
            country = locale.country
            variant = locale.variant
        }

        request.deviceName = Build.MANUFACTURER + " " + Build.PRODUCT
        // Joins the release name and the API level, so release 13 with SDK 33 gives 13_33.
        request.osVersion = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT
        request.phoneOsType = MVPhoneOsTypes.Android

        // Reads the density from the system resources rather than the context's resources; the
        // ranges below bucket it, so 420 dpi falls in 400..559 and maps to Android_480, and
        // anything from 560 up maps to Android_640.
        val density = Resources.getSystem().displayMetrics.densityDpi
        request.screenResolution =  when (density) {
            in 0..199 -> MVClientResolution.Android_160
            in 200..279 -> MVClientResolution.Android_240
            in 280..399 -> MVClientResolution.Android_320
            in 400..559 -> MVClientResolution.Android_480
            else -> MVClientResolution.Android_640
        }
        request.downloadProviderKey = MVDownloadProviderKey("", "", "")
        request.appsflyerId = ""
        request.advertisingId = ""
        request.limitAdTrackingEnabled = true
        // The IsSet flags mark these primitive fields as present in the request.
        request.setLimitAdTrackingEnabledIsSet(true)
        request.requestTime = System.currentTimeMillis()
        request.setRequestTimeIsSet(true)
        request.uniqueId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        request.externalApiKey = externalApiKey
        request.userType = MVUserType.findByValue(userTypeId)
        request.clientInstallationKey = clientInstallationKey
        request.storeApplicationId = context.packageName

        if (location != null) {
            request.userLocation = location.toMVLatLon()
        }
        if (serverId != null) {
            // serverId must be a decimal integer that fits a Short: "12" becomes 12, "40000" fails
            // the require with IllegalArgumentException, and non-numeric text throws
            // NumberFormatException from toInt.
            val intValue = serverId.toInt()
            require(intValue in Short.MIN_VALUE..Short.MAX_VALUE) { "The given server id is not short: $intValue" }
            request.selectedMetroAreaId = intValue.toShort()
            request.setSelectedMetroAreaIdIsSet(true)
        }

        if (brazeAliasUniqueId != null) {
            request.brazeAliasUniqueId = brazeAliasUniqueId
        }

        // Sent to the secured server, unlike changeMetro, which uses the plain app server.
        val createUserResponse: MVCreateUserResponse =
            client.sendAndReadResponse(Backend.APP_SECURED_SERVER, "UserAuth/CreateUser", request)

        if (createUserResponse.isUserSet()) {
            val fieldValue = createUserResponse.getSetField()
            if (fieldValue == MVCreateUserResponse._Fields.USER) {
                return createUserResponse.getFieldValue() as MVCreateUser
            } else {
                val setField = fieldValue as MVCreateUserResponse._Fields
                // Builds the error text from the field descriptor of whichever union member is
                // set.
                val fieldDesc = when (setField.ordinal) {
                    0 -> MVCreateUserResponse.USER_FIELD_DESC
                    1 -> MVCreateUserResponse.COUNTRIES_FIELD_DESC
                    else -> throw java.lang.IllegalArgumentException("Unknown field id ".plus(setField))
                }
                throw java.lang.RuntimeException(
                    "Cannot get field '" + "user" + "' because union is currently set to " + fieldDesc.name
                )
            }
        } else {
            // A response that does not carry the user member yields null rather than an exception,
            // so callers must handle a missing user.
            return null
        }
    }

    override suspend fun changeMetro(metroId: String) {
        // toShort throws NumberFormatException when metroId is not numeric or lies outside
        // -32768..32767; the call sends the request and reads no response data.
        val request = MVChangeUserMetroAreaRequest(metroId.toShort())
        client.sendRequest(
            Backend.APP_SERVER,
            "V4/UserDetails/ChangeUserMetro",
            request
        )
    }
}
