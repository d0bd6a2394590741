package com.zalririx.sdk.internal.utils

import android.content.Context

/**
 * Moves known SDK keys from the legacy `${packageName}_preferences` file into
 * the SDK's own preference storage and removes them from the legacy file.
 */
object LegacyPreferenceMigrator {
  // String values copied unchanged.
  private val PLAIN_KEYS =
    listOf(
      "ZALRIRIX_SDK_APP_NAME",
      "ZALRIRIX_SDK_API_URL",
      "ZALRIRIX_SDK_APP_DOMAIN",
      "ZALRIRIX_SDK_AUTHENTICATION_STYLE",
      "ZALRIRIX_SDK_CUSTOM_HEADERS",
      "com.zalririx.sdk.oidc.scope",
      "com.zalririx.sdk.oidc.type",
      "zalririx-sdk-deviceId",
    )

  // Long values copied unchanged.
  private val LONG_KEYS =
    listOf(
      "com.zalririx.sdk.oidc.expiresAtEpochMilli",
      "zalririx-sdk-token_expire",
    )

  // Encrypted values that are decrypted with [TokenCipher] before being stored.
  private val ENCRYPTED_KEYS =
    listOf(
      "com.zalririx.sdk.oidc.access",
      "com.zalririx.sdk.oidc.refresh",
      "com.zalririx.sdk.auth-token-enc",
    )

  private val tokenCipher: TokenCipher by lazy { TokenCipher() }

  fun migrateLegacyPreferences(context: Context) {
    migrate(context)
  }

  /**
   * Copies all known keys from the legacy preference file, if present, and then
   * removes them from it.
   */
  fun migrate(context: Context) {
    val legacy = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    // This key serves as the marker. If it is missing, no legacy key is read or removed.
    if (!legacy.contains("ZALRIRIX_SDK_APP_NAME")) {
      // Legacy file is absent or was already migrated — nothing to do.
      return
    }
    val encPrefs = EncryptedPrefsProvider.getOrCreatePreferences(context)
    val editor = encPrefs.edit()

    PLAIN_KEYS.forEach { key ->
      if (legacy.contains(key)) editor.putString(key, legacy.getString(key, null))
    }
    LONG_KEYS.forEach { key ->
      if (legacy.contains(key)) editor.putLong(key, legacy.getLong(key, 0L))
    }
    ENCRYPTED_KEYS.forEach { key ->
      val value = legacy.getString(key, null) ?: return@forEach
      if (legacy.contains(key)) {
        try {
          editor.putString(key, tokenCipher.decrypt(value))
        } catch (_: Exception) {
        }
      }
    }
    // apply() writes asynchronously, and the legacy removal follows whether or not the copy has
    // reached disk.
    editor.apply()

    // Remove the migrated keys so the migration does not run again.
    legacy.edit().apply {
      PLAIN_KEYS.forEach { remove(it) }
      ENCRYPTED_KEYS.forEach { remove(it) }
      LONG_KEYS.forEach { remove(it) }
    }.apply()
  }
}
