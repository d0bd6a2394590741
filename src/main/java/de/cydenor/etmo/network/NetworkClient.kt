/*
 * Talks to a signed JSON web service for device attestation, certificate issuance, revocation and
 * key rotation. Each call runs on Dispatchers.Default through GlobalScope.async and returns its
 * result as a Deferred value instead of throwing. Each request builds a payload with
 * PayloadBuilder and signs the payload's UTF-8 bytes with a KeyHandler alias. The payload and its
 * Base64 signature then go through a Retrofit service whose client pins one public key for the
 * chosen host. StorageHandler holds the shared state: it supplies the sceId, the key aliases and
 * the prefixed preference keys, and it stores the sceId, certificate, expiry and rejection flag
 * that come back. Key rotation chains the calls in order: challenge, then attestation, then the
 * alias swap.
 */
package de.cydenor.etmo.network

import android.util.Base64
import com.google.gson.Gson
import de.cydenor.etmo.api.MoticsEnvironment
import de.cydenor.etmo.api.error.ApiError
import de.cydenor.etmo.api.error.ErrorName
import de.cydenor.etmo.network.request.GetChallengeResponse
import de.cydenor.etmo.network.request.KeyAttestationBody
import de.cydenor.etmo.network.request.PerformAttestationResponse
import de.cydenor.etmo.network.request.RequestCertificateBody
import de.cydenor.etmo.network.request.RequestCertificateResponse
import de.cydenor.etmo.network.request.RevokeBody
import java.security.KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ChallengeBody
import unnamed.KeyHandler
import unnamed.StorageHandler

internal class NetworkClient(
    private val keyHandler: KeyHandler,
    private val storageHandler: StorageHandler,
    environment: MoticsEnvironment
) {
    private val gson: Gson = Gson()

    /**
     * The base URL and the pinned host come from matching environment checks, with PROD getting
     * one pair and every other environment the other. A pin only applies to its own hostname, so
     * the two checks must stay in step.
     */
    private val requestService: RequestService = Retrofit.Builder()
        .baseUrl(
            when (environment) {
                MoticsEnvironment.PROD -> {
                    "https://service-one.example/v1sce/"
                }
                else -> {
                    "https://service-two.example/v1sce/"
                }
            }
        )
        .client(
            OkHttpClient.Builder()
                .certificatePinner(
                    // Pin the server's public key for the base URL's host
                    CertificatePinner.Builder()
                        .add(
                            when (environment) {
                                MoticsEnvironment.PROD -> {
                                    "service-one.example"
                                }
                                else -> {
                                    "service-two.example"
                                }
                            },
                            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
                        )
                        .build()
                )
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(RequestService::class.java)

    /**
     * Signs the exact payload string's UTF-8 bytes with the key under alias. The signature is
     * Base64-encoded on one line (NO_WRAP) and sent beside that same string.
     */
    private fun getSignedPayload(payload: String, alias: String): String {
        return Base64.encodeToString(
            keyHandler.sign(alias, payload.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP
        )
    }

    /**
     * Only an HttpException with a 4xx status keeps its code, as ConnectionFailed. Everything else
     * becomes Unknown with a fixed code: a 404 gives ConnectionFailed/404, while an IOException or
     * a 500 gives Unknown/6368.
     */
    private fun Exception.toApiError(): ApiError {
        return if (this is HttpException && this.code() in 400..499) {
            ApiError(ErrorName.ConnectionFailed, this.code())
        } else ApiError(ErrorName.Unknown, 6368)
    }

    /**
     * Resolves to a pair in which exactly one side is set: either the nonce from the JSON body as
     * UTF-8 bytes, or an ApiError.
     */
    fun getChallengeAsync() = GlobalScope.async(Dispatchers.Default) {
        return@async try {
            val scope: ChallengeBody.Scope = ChallengeBody.of(ATTESTATION_SCOPE)
            val challengeResponse = requestService.generateChallenge(
                ChallengeBody().also {
                    it["scope"] = scope
                }
            ).execute()
            val body = challengeResponse.body()?.string()

            // A success status with a null body still counts as failure and is reported as Unknown
            // with the HTTP code.
            return@async if (!challengeResponse.raw().isSuccessful || body == null) {
                null to ApiError(ErrorName.Unknown, challengeResponse.raw().code)
            } else {
                gson.fromJson(body, GetChallengeResponse::class.java)
                    .nonce.toByteArray(Charsets.UTF_8) to null
            }
        } catch (e: Exception) {
            null to e.toApiError()
        }
    }

    /**
     * Resolves to a pair of the new sceId and an error. The request is signed with the alias
     * passed in, not storageHandler.alias, and rotateKeysAsync passes the old alias here.
     */
    fun performAttestationAsync(certificateChain: String, orgId: Int, alias: String) =
        GlobalScope.async(Dispatchers.Default) {
            return@async try {
                val sceId = storageHandler.sceId
                // If the preference is missing the value is false. A stored value is true only
                // when its decoded text is "true", ignoring case, as String.toBoolean works.
                val alreadyRejected = storageHandler.sharedPreferences.getString(
                    "${storageHandler.prefix}_last_attestation_rejected",
                    null
                )?.run {
                    this.decode().toString(Charsets.UTF_8).toBoolean()
                } ?: false

                // sceId is added only when one is already stored, so a first attestation leaves it
                // out.
                val payload = PayloadBuilder()
                    .addProperty("ownerId", orgId)
                    .addProperty("attestationChain", certificateChain)
                    .addProperty("alreadyRejected", alreadyRejected)
                    .addTimestamp()
                    .also {
                        if(sceId != null){
                            it.addProperty("sceId", sceId)
                        }
                    }
                    .build()

                val response = requestService.postAndroidKeyAttestation(
                    KeyAttestationBody(
                        payload,
                        getSignedPayload(payload, alias)
                    )
                ).execute()

                val jsonResponse = response.body()?.string()

                if (!response.raw().isSuccessful || jsonResponse == null) {

                    // An HTTP 403 sets the rejected flag before returning. Other failures leave
                    // the flag unchanged.
                    if(response.raw().code == 403){
                        storageHandler.setAttestationRejected(true)
                    }

                    return@async null to ApiError(ErrorName.Unknown, response.raw().code)
                }

                val performAttestationResponse = gson.fromJson(
                    jsonResponse,
                    PerformAttestationResponse::class.java
                )

                // A successful response without an sceId still counts as failure. Its embedded
                // status picks the error: 403 gives DeviceRejected and sets the flag, and any
                // other status gives Unknown with that status.
                if (performAttestationResponse.sceId.isNullOrEmpty()) {
                    val error = if (performAttestationResponse.httpStatusCode == 403) {
                        ApiError(ErrorName.DeviceRejected, 403)
                    } else {
                        ApiError(ErrorName.Unknown, performAttestationResponse.httpStatusCode)
                    }

                    if(error.name == ErrorName.DeviceRejected){
                        storageHandler.setAttestationRejected(true)
                    }

                    return@async null to error
                }

                // Clearing the flag here makes the next attestation send alreadyRejected as false.
                storageHandler.setAttestationRejected(false)
                return@async saveSceId(performAttestationResponse.sceId!!) to null
            } catch (e: Exception) {
                null to e.toApiError()
            }
        }

    /**
     * Resolves to a pair of the issued certificate and an error, and the request is signed with
     * the currently stored alias. maxCertificateAge is sent only when it is not null, and sceId
     * only when one is stored.
     */
    fun requestCertificateAsync(orgId: Int, maxCertificateAge: Int?) =
        GlobalScope.async(Dispatchers.Default) {
            return@async try {
                val payload = PayloadBuilder()
                val sceId = storageHandler.sceId

                payload.addProperty("ownerId", orgId)
                payload.addTimestamp()

                sceId?.let {
                    payload.addProperty("sceId", it)
                }

                maxCertificateAge?.let {
                    payload.addProperty("maxCertificateAge", it)
                }

                val builtPayload = payload.build()

                val certificateResponse = requestService.requestCertificate(
                    RequestCertificateBody(
                        builtPayload,
                        getSignedPayload(builtPayload, storageHandler.alias)
                    )
                ).execute()

                val jsonResponse = certificateResponse.body()?.string()

                if (!certificateResponse.raw().isSuccessful || jsonResponse == null) {
                    return@async null to ApiError(ErrorName.Unknown, certificateResponse.raw().code)
                }

                val requestCertificateResponse = gson.fromJson(
                    jsonResponse,
                    RequestCertificateResponse::class.java
                )

                // An accepted response with a null or empty cert is reported as Unknown with a
                // fixed code, and nothing is saved.
                if (requestCertificateResponse.cert.isNullOrEmpty()) {
                    return@async null to ApiError(
                        ErrorName.Unknown,
                        3443
                    )
                }

                // The certificate and its notAfter are stored before the certificate is returned.
                storageHandler.saveCertificate(requestCertificateResponse.cert!!)
                storageHandler.saveNotAfter(requestCertificateResponse.notAfter)
                requestCertificateResponse.cert to null
            } catch (e: Exception) {
                null to e.toApiError()
            }
        }

    /**
     * Resolves to an error, or to null on success. Local keys and the sceId are cleared only after
     * the server answers the revoke-all request with a success status, so a failed call leaves
     * them in place.
     */
    fun resetAsync(orgId: Int) = GlobalScope.async(Dispatchers.Default) {
        return@async try {
            val sceId = storageHandler.sceId

            val revokePayload = PayloadBuilder()
                .addProperty("ownerId", orgId)
                .addProperty("revoke", "all")
                .addTimestamp()
                .also {
                    sceId?.let { id ->
                        it.addProperty("sceId", id)
                    }
                }
                .build()

            val revokeResponse = requestService.revoke(
                RevokeBody(
                    revokePayload,
                    getSignedPayload(revokePayload, storageHandler.alias)
                )
            ).execute()

            if (!revokeResponse.raw().isSuccessful) {
                return@async ApiError(ErrorName.Unknown, revokeResponse.raw().code)
            } else {
                resetKeysAndSceId()
            }

            return@async null
        } catch (e: Exception) {
            e.toApiError()
        }
    }

    /**
     * Resolves to an error, or to null on success. Any failure in the challenge or the attestation
     * returns before the alias, the preferences or the key store change.
     */
    fun rotateKeysAsync(orgId: Int) = GlobalScope.async(Dispatchers.Default) {
        return@async try {
            val (nonce, apiError) = getChallengeAsync().await()

            if (apiError != null) {
                return@async apiError
            }

            val oldAlias = storageHandler.alias
            // Throws if no new alias is available, and the catch below turns that into
            // Unknown/6368.
            val newAlias = storageHandler.getNewKeyAlias()!!
            // The new key's result over the nonce is sent as the attestation chain, while the
            // request itself is signed with the old key.
            val attestationChain = keyHandler.signBase64(newAlias, nonce!!)
            val (_, performAttestationError) = performAttestationAsync(
                attestationChain,
                orgId,
                oldAlias
            ).await()

            if (performAttestationError != null) {
                return@async performAttestationError
            } else {
                storageHandler.setAlias(newAlias)

                // The pending new-key alias entry is dropped once that alias has become the active
                // one.
                storageHandler.sharedPreferences.edit()
                    .remove("${storageHandler.prefix}_newKeyAlias")
                    .apply()

                // The old key is deleted only after the attestation signed with it has succeeded
                // and the new alias is stored. Deleting it earlier would make that signature
                // impossible.
                KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                    deleteEntry(oldAlias)
                }
            }

            return@async null
        } catch (exception: Exception) {
            exception.toApiError()
        }
    }

    /**
     * Stores the encoded sceId under prefix + "_id" with apply, which writes asynchronously, and
     * returns the plain id so callers can put it in their result pair.
     */
    private fun saveSceId(sceId: String): String {
        storageHandler.sharedPreferences.edit()
            .putString(storageHandler.prefix + "_id", sceId.encode())
            .apply()

        return sceId
    }

    private fun resetKeysAndSceId() {
        storageHandler.clear()
    }

    companion object {
        /**
         * The scope value sent in the challenge request body.
         */
        private const val ATTESTATION_SCOPE = "ATTESTATION"
    }
}
