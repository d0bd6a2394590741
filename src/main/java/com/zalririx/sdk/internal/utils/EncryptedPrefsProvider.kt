package com.zalririx.sdk.internal.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.io.File
import java.security.KeyStore

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Provides access to encrypted SharedPreferences.
 */
internal object EncryptedPrefsProvider {
    private const val PREFS_FILE_NAME = "zalririx_sdk_encrypted_shared_prefs"
    private const val MASTER_KEY_ALIAS = "ZalririxSDK"

    private const val MAX_ATTEMPTS = 3
    /**
     * Serializes the key check, deletions and creation so concurrent callers cannot wipe a store
     * another caller is creating.
     */
    private val lock = Any()

    /**
     * Gets or creates the encrypted SharedPreferences instance.
     * If the master key is missing, the stale preferences file is deleted first.
     * On failure the key and file are reset and creation is retried.
     *
     * @param context Application context
     * @return SharedPreferences instance with encryption
     */
    fun getOrCreatePreferences(context: Context): SharedPreferences {
        return synchronized(lock) {
            val keystore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // A prefs file without its master key cannot be decrypted, so it is removed before a
            // new key is generated.
            if (keystore.containsAlias(MASTER_KEY_ALIAS) == false) {
                deletePreferencesFile(context)
            }

            // Three attempts in total. Between attempts the key and file are wiped, so a later
            // success starts from an empty store and earlier data is lost.
            retry(MAX_ATTEMPTS, callback = { resetStore(context) }) {
                createEncryptedPreferences(context)
            } as SharedPreferences
        }
    }

    /**
     * Creates the encrypted SharedPreferences instance.
     */
    private fun createEncryptedPreferences(context: Context): SharedPreferences {
        val masterKey = MasterKey.Builder(context, MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            PREFS_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Deletes the encrypted shared preferences file from the file system.
     *
     * @param context Application context
     */
    private fun deletePreferencesFile(context: Context) {
        // Assumes SharedPreferences live in dataDir/shared_prefs with an .xml suffix.
        val file = File(context.getApplicationInfo().dataDir, "shared_prefs/${PREFS_FILE_NAME}.xml")
        if (file.exists()) {
            // The result of delete is ignored; a file that stays behind surfaces as a failure in
            // the next create.
            file.delete()
        }
    }

    /**
     * Deletes the master key from Android Keystore.
     */
    private fun deleteKeystoreEntry() {
        try {
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(MASTER_KEY_ALIAS)
            }
        } catch (_: Exception) {
            // Failures while deleting the entry are ignored
        }
    }

    /**
     * Runs [block] up to [times] times; [callback] runs after each failure but the last,
     * whose error is rethrown.
     */
    private fun retry(times: Int, callback: (Throwable) -> Unit, block: () -> Any):Any {
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (e: Throwable) {
                // With times = 3, block runs at most 3 times and callback at most twice; times
                // below 1 still runs block once.
                if (attempt >= times) {
                    throw e
                }
                callback(e)
                attempt++
            }
        }
    }

    private fun resetStore(context: Context) {
        // Blocks the calling thread for 100 ms while the lock is held.
        runBlocking { delay(100) }
        // The key is deleted before the file, so a retry never pairs the old file with a new key.
        deleteKeystoreEntry()
        deletePreferencesFile(context)
    }
}
