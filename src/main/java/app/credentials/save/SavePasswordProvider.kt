/*
 * A credential request handler specialized for saving passwords through SavePasswordRequest, with
 * a companion DEFAULT_VALUE of 0.
 */
package app.credentials.save

import androidx.credentials.exceptions.CreateCredentialException
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import credentials.CredentialRequestHandler

class SavePasswordProvider : CredentialRequestHandler<Any, SavePasswordRequest, Unit, Any, CreateCredentialException>() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
