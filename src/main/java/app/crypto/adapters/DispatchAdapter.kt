/*
 * Routes calls for many unrelated callback interfaces through one class: the constructor's kind
 * value picks which branch each method runs. Some methods switch on it: apply, convert,
 * constructPrimitive, parseKey, invoke and then. Others, including serializeKey, parseParameters,
 * onFailure and isEnabled, ignore it and always do the same thing. The crypto methods move key
 * data between protobuf serializations and key or primitive objects. The rest map cursor rows,
 * identifiers, listener calls and task results. A caller must build the adapter with the kind that
 * matches the interface it will use, since each branch casts its input without checking it.
 */
package app.crypto.adapters

import android.database.Cursor
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64

import aead.AeadKey
import aead.AesCtrHmacAeadKey
import aead.AesCtrHmacAeadParameters
import aead.AesGcmSivKey
import aead.KmsEnvelopeAeadSerialization

import aeadinternal.AesCtrHmacProtoMapper
import aeadinternal.AesGcmSivVariants
import aeadinternal.CipherAead

import arch.Mapper

import bytes.Bytes

import camera.CaptureSession

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.cytadex.app.intro.onboarding.OnboardingFragment
import com.cytadex.core.common.util.Converter
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.map.items.MapItem
import com.cytadex.network.model.ServerId
import com.cytadex.tripplanner.TripPlannerTransportType
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo

import core.Parameters

import crash.CrashReporter

import daead.AesSivKey
import daead.AesSivKeyValidator
import daead.AesSivParameters

import daeadinternal.AesSivVariants

import errors.ErrorReporter

import features.Feature

import flags.FlagStore

import functions.Transformer

import holder.ValueHolder

import protomsg.AesCtrHmacAeadKeyProto
import protomsg.AesGcmSivKeyProto
import protomsg.AesSivKeyProto
import keyproto.KmsEnvelopeAeadKeyFormatProto

import listeners.ListenerAction

import logging.Logger

import panels.PanelController

import persistence.SQLiteEventStore

import priority.PriorityMapping

import results.DataResult

import serialization.KeyParser
import serialization.KeySerializer
import serialization.ParametersParser
import serialization.PrimitiveConstructor
import serialization.ProtoKeySerialization
import serialization.ProtoParametersSerialization
import serialization.Serialization

import subtle.PrefixedAead
import subtle.SivDeterministicAead

import transport.TransportContext

import java.security.GeneralSecurityException
import java.util.Collections

import kotlin.jvm.internal.Intrinsics

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour is used.
 */
class DispatchAdapter(@JvmField val kind: Int) : SuccessContinuation<Any?, Any?>, SQLiteEventStore.Function,
    KeySerializer.SerializationFunction, ParametersParser.ParsingFunction, Transformer, ListenerAction,
    PrimitiveConstructor.ConstructionFunction, KeyParser.ParsingFunction, OnFailureListener, Feature.Flag, Mapper,
    Converter {

    companion object {
        @JvmStatic
        fun readFlag(reader: FlagStore.Reader, index: Int, expression: String): Boolean {
            val value = reader.getFlag(index)
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }
    }

    /**
     * Kind 18 turns every remaining cursor row into a TransportContext. Any other kind casts the
     * input to TotalCaptureResult and returns false.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            18 -> {
                val cursor = o as Cursor
                val list = ArrayList<Any?>()
                // Reads columns by position: 1 is the backend name, 2 the integer priority mapped
                // through PriorityMapping, and 3 the optional extras.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                    val string = cursor.getString(3)
                    // A null extras column stays null instead of being decoded. Flag 0 is
                    // Base64.DEFAULT.
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.build())
                }
                return list
            }
            else -> {
                val result = o as TotalCaptureResult
                val requestId = CaptureSession.Config.requestId
                return false
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: androidx.room.h_2): ProtoKeySerialization {
        val gcmSivKey = key as AesGcmSivKey
        val builder = AesGcmSivKeyProto.newBuilder()
        val bytes = (gcmSivKey.keyBytes.a as Bytes).toByteArray()
        val string = ByteString.e(0, bytes.size, bytes)
        builder.f()
        AesGcmSivKeyProto.setKeyValue(builder.b as AesGcmSivKeyProto, string)
        return ProtoKeySerialization.create(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            (builder.b() as AesGcmSivKeyProto).toByteString(),
            KeyData.KeyMaterialType.SYMMETRIC,
            AesGcmSivVariants.toOutputPrefixType(gcmSivKey.parameters.variant),
            gcmSivKey.idRequirement
        )
    }

    /**
     * Each kind casts its input to one fixed type. For example, kind 7 given a ServerId with id 42
     * returns "42", and kind 11 given 42 returns ServerId(42). Kinds without their own case unwrap
     * a ValueHolder.
     */
    override fun convert(o: Any?): Any? {
        when (kind) {
            5 -> return (o as TripPlannerTransportTypeInfo).transportType
            7 -> return Integer.toString((o as ServerId).id)
            11 -> {
                val intValue = o as Int
                return ServerId(intValue)
            }
            17 -> return (o as MapItem).serverId
            23 -> return ItineraryProtocolMapper.toProtocol(o as TripPlannerTransportType)
            else -> return (o as ValueHolder).value
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ProtoParametersSerialization): Parameters {
        val template = serialization.keyTemplate
        // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException, so
        // callers that catch only the declared exception will not catch it.
        if (template.typeUrl != "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: " + template.typeUrl
            )
        }
        val format: KmsEnvelopeAeadKeyFormatProto
        try {
            // Malformed bytes are rewrapped as GeneralSecurityException with the protobuf error
            // kept as its cause.
            format = KmsEnvelopeAeadKeyFormatProto.parseFrom(template.value, ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e)
        }
        return KmsEnvelopeAeadSerialization.toParameters(format, template.outputPrefixType)
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: androidx.room.h_2): Any? {
        when (kind) {
            // The first createCipher call only checks that a cipher can be made. If it throws, the
            // key is served by PrefixedAead. Otherwise a second cipher is created just to pass its
            // provider to CipherAead.
            3 -> {
                val aeadKey = key as AeadKey
                try {
                    CipherAead.createCipher()
                } catch (e: GeneralSecurityException) {
                    return PrefixedAead((aeadKey.keyBytes.a as Bytes).toByteArray(), aeadKey.outputPrefix.toByteArray())
                }
                val cipher = CipherAead.createCipher()
                return CipherAead(
                    (aeadKey.keyBytes.a as Bytes).toByteArray(),
                    aeadKey.outputPrefix.toByteArray(),
                    cipher.provider
                )
            }
            else -> {
                val sivKey = key as AesSivKey
                // Parameters are validated before any bytes are used, so unsupported AES-SIV
                // settings fail here with the validator's exception.
                AesSivKeyValidator.validate(sivKey.parameters)
                return SivDeterministicAead((sivKey.keyBytes.a as Bytes).toByteArray(), sivKey.outputPrefix)
            }
        }
    }

    /**
     * Returns false for every kind.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization): androidx.room.h_2 {
        val selectedKind = kind
        val protoSerialization = serialization as ProtoKeySerialization
        when (selectedKind) {
            // A URL mismatch is rejected before any parsing. The outer key and both inner keys
            // must have version 0, and each is checked in turn.
            9 -> {
                if (protoSerialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey")
                }
                try {
                    val keyProto = AesCtrHmacAeadKeyProto.parseFrom(
                        protoSerialization.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (keyProto.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    if (keyProto.aesCtrKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
                    }
                    if (keyProto.hmacKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
                    }
                    val paramsBuilder = AesCtrHmacAeadParameters.builder()
                    // Key sizes come from the actual byte lengths of the stored keys rather than a
                    // declared size. A 32-byte AES value and a 32-byte HMAC value give sizes 32
                    // and 32, and the parameters builder then decides whether those sizes are
                    // allowed.
                    paramsBuilder.setAesKeySizeBytes(keyProto.aesCtrKey.keyValue.size())
                    paramsBuilder.setHmacKeySizeBytes(keyProto.hmacKey.keyValue.size())
                    paramsBuilder.setIvSizeBytes(keyProto.aesCtrKey.params.ivSize)
                    paramsBuilder.setTagSizeBytes(keyProto.hmacKey.params.tagSize)
                    paramsBuilder.hashType = AesCtrHmacProtoMapper.toHashType(keyProto.hmacKey.params.hash)
                    paramsBuilder.variant = AesCtrHmacProtoMapper.toVariant(protoSerialization.outputPrefixType)
                    val parameters = paramsBuilder.build()
                    val keyBuilder = AesCtrHmacAeadKey.Builder()
                    keyBuilder.aesKeyBytes = null
                    keyBuilder.hmacKeyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = parameters
                    val aesBytes = keyProto.aesCtrKey.keyValue.toByteArray()
                    keyBuilder.aesKeyBytes = androidx.work.impl.d_2(Bytes.copyFrom(aesBytes))
                    val hmacBytes = keyProto.hmacKey.keyValue.toByteArray()
                    keyBuilder.hmacKeyBytes = androidx.work.impl.d_2(Bytes.copyFrom(hmacBytes))
                    // The id requirement comes from the serialization, not the proto, so the
                    // prefix and id stay consistent with the envelope they arrived in.
                    keyBuilder.idRequirement = protoSerialization.idRequirement
                    return keyBuilder.build()
                } catch (e: InvalidProtocolBufferException) {
                    // The protobuf exception is not attached as the cause here, unlike in
                    // parseParameters.
                    throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
                }
            }
            else -> {
                // The AES-SIV path repeats the same steps with a single key. For example, a
                // 64-byte key value sets the key size to 64, and the variant is taken from the
                // serialization's output prefix type.
                if (protoSerialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesSivKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
                }
                try {
                    val keyProto = AesSivKeyProto.parseFrom(
                        protoSerialization.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (keyProto.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = AesSivParameters.builder()
                    paramsBuilder.setKeySizeBytes(keyProto.keyValue.size())
                    paramsBuilder.variant = AesSivVariants.fromOutputPrefixType(protoSerialization.outputPrefixType)
                    val parameters = paramsBuilder.build()
                    val keyBuilder = AesSivKey.Builder()
                    keyBuilder.keyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = parameters
                    val bytes = keyProto.keyValue.toByteArray()
                    keyBuilder.keyBytes = androidx.work.impl.d_2(Bytes.copyFrom(bytes))
                    keyBuilder.idRequirement = protoSerialization.idRequirement
                    return keyBuilder.build()
                } catch (e: InvalidProtocolBufferException) {
                    // Only protobuf parsing errors are wrapped. A GeneralSecurityException from
                    // the version check or the builders passes through unchanged.
                    throw GeneralSecurityException("Parsing AesSivKey failed")
                }
            }
        }
    }

    /**
     * Kind 6 ends onboarding and every other kind dismisses a panel. True is returned in every
     * case, after the listener call has finished.
     */
    override fun invoke(o: Any?): Boolean {
        when (kind) {
            6 -> (o as OnboardingFragment.Callback).onFinished()
            else -> (o as PanelController.Listener).onDismiss()
        }
        return true
    }

    /**
     * Ignores kind. The same failure goes to three sinks in order: the log, the crash reporter's
     * exception record, and ErrorReporter.
     */
    override fun onFailure(e: Exception) {
        Logger.error("TicketsManager", e, "getHistoryUserWallet error")
        CrashReporter.getInstance().recordException(e)
        ErrorReporter.report(e)
    }

    /**
     * Each branch returns an already completed task. Kind 0 maps a null result to an empty list
     * instead of null, kind 13 passes a possibly null list through, and other kinds unwrap
     * DataResult.value.
     */
    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            0 -> {
                val result = o as PendingResults.Result?
                return Tasks.forResult(if (result != null) result.items else Collections.EMPTY_LIST)
            }
            13 -> return Tasks.forResult(o as List<*>?)
            else -> return Tasks.forResult((o as DataResult).value)
        }
    }
}
