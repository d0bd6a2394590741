/*
 * Holds a set of temporary AWS credentials with an optional expiration time and serializes them
 * through a versioned ObjectCodec. The nested codec writes the three strings and then the nullable
 * expiration, and read consumes them in that same order. Only version 0 is accepted. A shared
 * codec instance, keyed by the class name, is exposed as serializer.
 */
package com.cytadex.core.aws.credentials

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.UtcTime

class AwsCredentialsInfo(
    val accessKeyId: String?,
    val secretAccessKey: String?,
    val sessionToken: String?,
    val expirationTime: UtcTime?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwsCredentialsInfo) return false

        if (accessKeyId != other.accessKeyId) return false
        if (secretAccessKey != other.secretAccessKey) return false
        if (sessionToken != other.sessionToken) return false
        if (expirationTime != other.expirationTime) return false

        return true
    }

    /**
     * Hashes the expiration by its epochMilliseconds, while equals compares the UtcTime objects
     * themselves. Null fields add 0, so an instance with all fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = accessKeyId?.hashCode() ?: 0
        result = 31 * result + (secretAccessKey?.hashCode() ?: 0)
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.epochMilliseconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AwsCredentialsInfo(" +
                "accessKeyId=$accessKeyId, " +
                "secretAccessKey=$secretAccessKey, " +
                "sessionToken=$sessionToken, " +
                "expirationTime=$expirationTime" +
                ")"
    }

    class AwsCredentialsInfoSerializer(key: String) : ObjectCodec<AwsCredentialsInfo>(key, 0) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        /**
         * Reads fields by position, so this order must mirror writeBody. The version argument is
         * not consulted, since isVersionSupported lets only version 0 through.
         */
        override fun read(source: ReadableSource, version: Int): AwsCredentialsInfo {
            val accessKeyId = source.readString()
            val secretAccessKey = source.readString()
            val sessionToken = source.readString()
            val expirationTime = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
            return AwsCredentialsInfo(accessKeyId, secretAccessKey, sessionToken, expirationTime)
        }

        override fun writeBody(obj: AwsCredentialsInfo, target: WritableTarget) {
            target.writeString(obj.accessKeyId)
            target.writeString(obj.secretAccessKey)
            target.writeString(obj.sessionToken)
            target.writeNullableObject(obj.expirationTime, UtcTime.SERIALIZER)
        }
    }

    companion object {
        /**
         * The key is the fully qualified class name, so renaming or moving the class changes the
         * key.
         */
        @JvmField
        val serializer = AwsCredentialsInfoSerializer(AwsCredentialsInfo::class.java.name)
    }
}
