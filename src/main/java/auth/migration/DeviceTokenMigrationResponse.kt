package auth.migration

import auth.toAuthenticationInfo

import com.cytadex.data.auth.model.AuthenticationInfo
import com.telmezo.cytadex.protocol.userauth.MVDeviceTokenMigrationResponse

import java.net.HttpURLConnection

import app.request.ThriftRequest

/**
 * Response of the [DeviceTokenMigrationRequest], holding the migrated authentication info.
 */
internal class DeviceTokenMigrationResponse : ThriftRequest<DeviceTokenMigrationRequest, DeviceTokenMigrationResponse, MVDeviceTokenMigrationResponse>(MVDeviceTokenMigrationResponse::class.java) {

    /**
     * Stays null until handleResponse runs; the helper treats null as a failed migration.
     */
    var authenticationInfo: AuthenticationInfo? = null

    override fun handleResponse(request: DeviceTokenMigrationRequest, connection: HttpURLConnection, response: MVDeviceTokenMigrationResponse) {
        authenticationInfo = toAuthenticationInfo(response.authenticationInfo)
    }
}
