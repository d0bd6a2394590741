/*
 * Holds process-wide AEAD and streaming AEAD sources that start empty and are set and read
 * atomically.
 */
package app.security.crypto

import aead.AeadSource
import streamingaead.StreamingAeadSource
import java.util.concurrent.atomic.AtomicReference

public object CryptoProviders {
    @JvmField
    public val aeadProvider: AtomicReference<AeadSource?> = AtomicReference()

    @JvmField
    public val streamingAeadProvider: AtomicReference<StreamingAeadSource?> = AtomicReference()
}
