package com.cytadex.data.user.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

import com.cytadex.core.model.time.UtcTime
import user.session.UserSession

data class UserEntity(
    val userId: String,
    val userToken: String,
    val userPercentageBucket: Int,
    val metroId: String,
    val installVersion: String,
    val installMetroId: String,
    val userCreationTime: UtcTime
) {

    /** The user as the older parts of the app read it. */
    fun toUserSession() =
        UserSession(userId, userToken, userPercentageBucket, metroId, installVersion, installMetroId, userCreationTime.epochMilliseconds)

    /**
     * Only format version 0 exists. Adding, removing or reordering fields needs a new version here
     * and in isVersionSupported, or stored users will fail to read.
     */
    class UserEntitySerializer : ObjectCodec<UserEntity>(UserEntity::class.java.name, 0) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        /**
         * The version is not checked here because isVersionSupported accepts only 0.
         */
        override fun read(source: ReadableSource, version: Int): UserEntity {
            return UserEntity(
                userId = source.readNonNullString(),
                userToken = source.readNonNullString(),
                userPercentageBucket = source.readInt(),
                metroId = source.readNonNullString(),
                installVersion = source.readNonNullString(),
                installMetroId = source.readNonNullString(),
                userCreationTime = UtcTime.SERIALIZER.read(source) as UtcTime
            )
        }

        /**
         * Fields must be written in the exact order read reads them. A mismatch shifts every
         * later field when reading.
         */
        override fun writeBody(obj: UserEntity, target: WritableTarget) {
            target.writeString(obj.userId)
            target.writeString(obj.userToken)
            target.writeInt(obj.userPercentageBucket)
            target.writeString(obj.metroId)
            target.writeString(obj.installVersion)
            target.writeString(obj.installMetroId)
            // The creation time is prefixed with its serializer version
            UtcTime.SERIALIZER.write(obj.userCreationTime, target)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: ObjectCodec<UserEntity> = UserEntitySerializer()
    }
}
