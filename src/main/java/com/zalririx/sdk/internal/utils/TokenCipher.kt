/*
 * Decrypts token strings with an RSA private key kept in the Android Keystore under a fixed alias.
 * The key pair is loaded lazily on first use, and is generated if the alias does not exist. A
 * payload is split on '&' into Base64 chunks; each chunk is RSA-decrypted on its own and the
 * plaintexts are concatenated. Example: "A&B" yields decrypt(A) followed by decrypt(B).
 */
package com.zalririx.sdk.internal.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher

class TokenCipher {
  /**
   * Any keystore failure leaves keyPair null instead of throwing during initialization.
   */
  private val keyPair: KeyPair? by lazy {
    try {
      val keyStore = openKeyStore()
      getOrCreateKeyPair(keyStore)
    } catch (e: Exception) {
      null
    }
  }

  fun decrypt(data: String): String = logTimeTracked("decrypt") { decryptJoinedWithPrivateKey(data) }

  private fun createCipher(): Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

  private fun openKeyStore() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

  private fun getOrCreateKeyPair(keyStore: KeyStore): KeyPair? =
    if (!keyStore.containsAlias(keyAlias)) {
      createKeyPair()
    } else {
      logTimeTracked("getValidKeyPair") { loadKeyPair(keyStore) }
    }

  private fun createKeyPair(): KeyPair = logTimeTracked("generateKeyPair") { generateKeyPair() }

  private fun decryptWithPrivateKey(it: String): String {
    val cipher = createCipher()
    cipher.init(Cipher.DECRYPT_MODE, keyPair?.private)
    // Flag 0 is Base64.DEFAULT.
    val bytes = cipher.doFinal(Base64.decode(it, 0))
    return String(bytes, Charsets.UTF_8)
  }

  // The payload is a list of '&'-separated chunks, each decrypted on its own.
  private fun decryptJoinedWithPrivateKey(data: String): String = data.split("&").joinToString("") { decryptWithPrivateKey(it) }

  private fun generateKeyPair(): KeyPair {
    val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
    generator.initialize(
      KeyGenParameterSpec.Builder(
          keyAlias,
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        ).run {
          // ECB mode and PKCS1 padding must match the transformation used in createCipher.
          setBlockModes(KeyProperties.BLOCK_MODE_ECB)
          setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
          build()
        },
    )
    return generator.generateKeyPair()
  }

  private fun loadKeyPair(keyStore: KeyStore): KeyPair? {
    val privateKey = keyStore.getKey(keyAlias, null) as PrivateKey
    // Returns null when the alias has no certificate, since the public key comes from it.
    return keyStore.getCertificate(keyAlias)?.publicKey?.let { publicKey -> KeyPair(publicKey, privateKey) }
  }

  // The elapsed time is sampled but not reported.
  private fun <R> logTimeTracked(
    label: String,
    block: () -> R,
  ): R {
    System.currentTimeMillis()
    try {
      // Returns the block's result; exceptions from the block pass through unchanged.
      return block.invoke()
    } finally {
      System.currentTimeMillis()
    }
  }

  companion object {
    private const val keyAlias = "ZalririxAuthToken"
  }
}
