/*
 * Copies stored authentication info from an older encrypted file into a DataStore when that store
 * is still empty. shouldMigrate looks for either of two files. migrate reads the v2 file if it
 * exists and otherwise the legacy file. Both paths decode the bytes through
 * readAuthenticationInfo, which hands each token to AuthenticationTokenSerializer.
 */
package com.cytadex.data.auth

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import encryption.DefaultAssociatedDataProvider
import encryption.EncryptedFileReader
import serialization.InputStreamSource
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Defines the process of migrating existing authentication info (from a file) into a new data store.
 */
internal class AuthenticationInfoMigration(private val context: Context) : DataMigration<AuthenticationInfo?> {

    override suspend fun shouldMigrate(currentData: AuthenticationInfo?): Boolean {
        // Returns false whenever the store already holds data, so a file never overwrites existing
        // info.
        return currentData == null && (
                isExistingFile(context.getFileStreamPath("device_auth_info_v2.dat")) ||
                        isExistingFile(context.getFileStreamPath("device_auth_info.dat"))
        )
    }

    override suspend fun migrate(currentData: AuthenticationInfo?): AuthenticationInfo {
        val v2File = context.getFileStreamPath("device_auth_info_v2.dat")
        // When both files exist, the v2 file is used and the legacy file is read only as a
        // fallback.
        if (isExistingFile(v2File)) {
            val reader = EncryptedFileReader.create(context)
            return reader.open(v2File.inputStream(), DefaultAssociatedDataProvider.associatedData)
                .use { readAuthenticationInfo(it) }
        }

        val legacyFile = context.getFileStreamPath("device_auth_info.dat")
        if (isExistingFile(legacyFile)) {
            // The legacy file is decrypted through EncryptedFile with an AES-256-GCM master key,
            // not through EncryptedFileReader like the v2 path.
            val masterKey = MasterKey.Builder(context, "_androidx_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            val encryptedFile = EncryptedFile.Builder(context, legacyFile, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                .build()

            return encryptedFile.openFileInput().use { readAuthenticationInfo(it) }
        }

        // Reached only if neither file exists by the time migrate runs, for example after a file
        // was removed following shouldMigrate.
        throw IOException("Unable to find authentication info file.")
    }

    /**
     * Nothing is deleted here, so both source files stay on disk after the migration.
     */
    override suspend fun cleanUp() {
        // NOP
    }

    companion object {

        private fun readAuthenticationInfo(stream: InputStream): AuthenticationInfo {
            val source = InputStreamSource(stream)
            // The stream must begin with an int of zero; any other value fails the whole read.
            if (source.dataInput.readInt() != 0) {
                throw IOException("Unable to read authentication info from file.")
            }

            val tokenSerializer = AuthenticationTokenSerializer()
            val refreshToken = tokenSerializer.readToken(source)
            // A null access token becomes a token with zero times and empty text, so the result
            // always carries an access token.
            val accessToken = source.readNullable(tokenSerializer) ?: AuthenticationToken(0L, 0L, "")
            return AuthenticationInfo(refreshToken, accessToken)
        }

        private fun isExistingFile(file: File?): Boolean = file != null && file.exists() && file.isFile
    }
}
