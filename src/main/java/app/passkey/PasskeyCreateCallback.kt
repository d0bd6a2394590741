/*
 * Declares a credential handler that takes public-key creation options, yields a public-key
 * credential and reports errors as CreateCredentialException; its behaviour comes from the base
 * class, and the companion adds a DEFAULT_MODE constant.
 */
package app.passkey

import androidx.credentials.exceptions.CreateCredentialException
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import credentials.CredentialRequestHandler

/**
 * A [CredentialRequestHandler] for creating a Passkey (create_credential).
 */
class PasskeyCreateCallback : CredentialRequestHandler<
        Any,
        PublicKeyCredentialCreationOptions,
        PublicKeyCredential,
        Any,
        CreateCredentialException
        >() {
    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
