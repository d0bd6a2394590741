package com.cytadex.data.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

@Parcelize
data class AuthenticationInfo(val refreshToken: AuthenticationToken, val accessToken: AuthenticationToken) : Parcelable {

    /**
     * Authentication Info Serializer
     */
    class AuthenticationInfoSerializer(clazz: String, version: Int) : ObjectCodec<AuthenticationInfo>(clazz, version) {
        override fun read(
            source: ReadableSource,
            version: Int,
        ): AuthenticationInfo {
            // The refresh token is read before the access token, the same order writeBody writes
            // them. Swapping either side would misread data already stored.
            val refreshToken: AuthenticationToken = AuthenticationToken.serializer.read(source)
            val accessToken: AuthenticationToken = AuthenticationToken.serializer.read(source)
            return AuthenticationInfo(refreshToken, accessToken)
        }

        override fun writeBody(obj: AuthenticationInfo, target: WritableTarget) {
            // Each nested token is preceded by its serializer version
            target.writeInt(AuthenticationToken.serializer.version)
            AuthenticationToken.serializer.writeBody(obj.refreshToken, target)
            target.writeInt(AuthenticationToken.serializer.version)
            AuthenticationToken.serializer.writeBody(obj.accessToken, target)
        }

        /**
         * Only version 0 is accepted, the version the companion serializer is built with. Raising
         * that version means widening this check too.
         */
        override fun isVersionSupported(value: Int): Boolean {
            return value == 0
        }
    }

    companion object {
        /**
         * Authentication Info Serializer
         */
        @JvmField
        val serializer: AuthenticationInfoSerializer =
            AuthenticationInfoSerializer(AuthenticationInfo::class.java.name, 0)
    }
}
