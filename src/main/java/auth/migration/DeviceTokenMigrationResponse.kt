package auth.migration

import auth.toAuthenticationInfo

import com.cytadex.auth.model.AuthenticationInfo
import com.telmezo.cytadex.protocol.userauth.MVDeviceTokenMigrationResponse

import java.net.HttpURLConnection

import protocol.ThriftResponse

/**
 * Response of the [DeviceTokenMigrationRequest], holding the migrated authentication info.
 */
internal class DeviceTokenMigrationResponse : ThriftResponse<DeviceTokenMigrationRequest, DeviceTokenMigrationResponse, MVDeviceTokenMigrationResponse>(MVDeviceTokenMigrationResponse::class.java) {

    /**
     * Stays null until processResponse runs; the helper treats null as a failed migration.
     */
    var authenticationInfo: AuthenticationInfo? = null

    override fun processResponse(request: DeviceTokenMigrationRequest, connection: HttpURLConnection, response: MVDeviceTokenMigrationResponse) {
        authenticationInfo = response.authenticationInfo.toAuthenticationInfo()
    }
}
