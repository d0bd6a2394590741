/*
 * Decodes a JSON credentials object with the keys AccessKeyId, SecretAccessKey and SessionToken
 * into three required strings, ignoring unknown keys.
 */
package com.cytadex.core.aws.credentials

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

@Serializable
@JsonIgnoreUnknownKeys
data class CytadexAwsCredentials(
    @SerialName("AccessKeyId")
    val awsAccessKey: String,

    @SerialName("SecretAccessKey")
    val awsSecretKey: String,

    @SerialName("SessionToken")
    val sessionToken: String
)
