/*
 * Bundles many single-method callbacks into one class, where `kind` selects the branch in methods
 * that have several and the remaining methods ignore it. The cryptographic members serialize
 * ChaCha20-Poly1305 parameters, parse AES-EAX, XAES-GCM and KMS envelope keys from proto data, and
 * build AEAD primitives for CTR-HMAC, KMS and legacy keys. Other members convert protocol or
 * itinerary objects into app models, create a user-agent publisher from a dependency container,
 * and handle task, notification and feature callbacks. The state shared beyond `kind` is static:
 * the lazily created VersionRegistry instance and the FeatureState.enabled flag.
 */
package app.cytadex.adapters

import aead.ChaChaParameters
import aead.CtrHmacKey
import aead.EaxParameters
import aead.EnvelopeKey
import aead.EnvelopeParameters
import aead.KmsKey
import aead.XAesGcmParameters
import aeadserialization.ChaChaSerialization
import aeadserialization.EaxSerialization
import aeadserialization.PrefixedAead
import aeadserialization.XAesGcmSerialization
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import androidx.room.h_2
import androidx.transition.Transition
import bytes.SecretData
import capture.CapturePipeline
import colors.ColorSchemes
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.image.ImageConverter
import com.cytadex.core.model.image.Image
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.network.model.ServerId
import com.cytadex.util.ColorScheme
import com.telmezo.cytadex.protocol.tod.passenger.MVTodPassengerListItemSpec
import com.telmezo.cytadex.protocol.users.MVStaticLineMap
import components.DependencyContainer
import components.DependencyFactory
import components.QualifiedType
import conversion.Converter
import crash.CrashReporter
import diagnostics.AppLog
import featureflags.FeatureState
import functions.Condition
import functions.Invoker
import hashing.HashPart
import java.security.GeneralSecurityException
import javax.crypto.spec.SecretKeySpec
import legacy.LegacyAeadWrapper
import linemaps.LineMap
import notifications.Notifier
import passenger.PassengerListItem
import protos.ChaChaKeyFormatProto
import protos.EaxKeyFormatProto
import protos.EnvelopeKeyProto
import protos.KeyTemplateProto
import protos.XAesGcmKeyFormatProto
import refresh.RefreshManager
import remote.RemoteAead
import serialization.KeyManagers
import serialization.KeyParsers
import serialization.LegacyKeyWrapper
import serialization.OutputPrefixes
import serialization.ParametersParsers
import serialization.ParametersSerializers
import serialization.PrimitiveConstructors
import serialization.ProtoKeyData
import serialization.ProtoParametersData
import serialization.Serialization
import subtle.CtrCipher
import subtle.EncryptThenMac
import subtle.HmacPrf
import subtle.PrfMac
import tinkcore.AeadPrimitive
import tinkcore.KeyParameters
import tinkcore.KmsClientRegistry
import tripplan.ItineraryEntry
import useragent.LibraryVersion
import useragent.UserAgentPublisher
import useragent.VersionRegistry

class SwitchingFactory(
    // Selects which of the merged behaviours this instance performs.
    @JvmField val kind: Int
) : Converter<Any?, Any?>, FeatureManager.Callback, Invoker<Any?>, Condition<Any?>, ParametersParsers.Parser<ProtoParametersData>,
    ParametersSerializers.Serializer<KeyParameters, ProtoParametersData>, PrimitiveConstructors.Constructor<h_2, Any?>,
    KeyParsers.Parser<Serialization>, DependencyFactory<Any?>, OnFailureListener, OnCompleteListener<Any?>,
    CapturePipeline.ResultListener.Checker, Transition.g_2 {

    /**
     * The first argument is not kept; kind comes solely from integer1.
     */
    constructor(o: Any?, integer1: Int) : this(integer1)

    override fun a(f: Transition.f_2, transition: Transition, z1: Boolean) {
        f.c(transition)
    }

    /**
     * Delegates to CapturePipeline.checkResult, with false passed as the second argument on every
     * call.
     */
    override fun check(codeId: TotalCaptureResult?): Boolean {
        return CapturePipeline.checkResult(codeId, false)
    }

    /**
     * Ignores kind and handles only ChaCha parameters. The template value is the format proto's
     * default instance, so the variant, mapped to an output prefix type, is the only parameter it
     * records.
     */
    override fun serializeParameters(o: KeyParameters): ProtoParametersData {
        val parameters = o as ChaChaParameters
        val builder = KeyTemplateProto.newBuilder()
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")
        builder.setValue(ChaChaKeyFormatProto.getDefaultInstance().g())
        builder.setOutputPrefixType(ChaChaSerialization.toOutputPrefixType(parameters.variant))
        return ProtoParametersData.create(builder.b())
    }

    /**
     * Kind 10 parses AES-EAX and every other kind parses XAES-GCM. Both branches check the type
     * URL first, throwing IllegalArgumentException, and then rethrow malformed bytes as
     * GeneralSecurityException.
     */
    override fun parseParameters(h0: ProtoParametersData): KeyParameters {
        when (kind) {
            10 -> {
                val template = h0.keyTemplate
                if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: " + template.getTypeUrl())
                }
                val format: EaxKeyFormatProto
                try {
                    format = EaxKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry())
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesEaxParameters failed: ", e)
                }
                val builder = EaxParameters.builder()
                builder.setKeySizeBytes(format.getKeySize())
                builder.setIvSizeBytes(format.getParams().getIvSize())
                // The tag size is not read from the format; the builder's default is applied.
                builder.setDefaultTagSize()
                builder.variant = EaxSerialization.toVariant(template.getOutputPrefixType())
                return builder.build()
            }
            else -> {
                val template = h0.keyTemplate
                if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.XAesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + template.getTypeUrl())
                }
                val format: XAesGcmKeyFormatProto
                try {
                    format = XAesGcmKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry())
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing XAesGcmParameters failed: ", e)
                }
                // Any nonzero version is rejected even when the rest of the format parsed
                // successfully.
                if (format.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 parameters are accepted")
                }
                // The salt size comes from the format's params and the variant from the template's
                // output prefix type.
                return XAesGcmParameters.create(XAesGcmSerialization.toVariant(template.getOutputPrefixType()), format.getParams().getSaltSize())
            }
        }
    }

    /**
     * Ignores kind and accepts only the KmsEnvelopeAeadKey type URL. The version error is thrown
     * inside the try block, but only InvalidProtocolBufferException is caught, so it propagates
     * unwrapped while parse errors get wrapped.
     */
    override fun parseKey(k0: Serialization): h_2 {
        val keyData = k0 as ProtoKeyData
        if (keyData.typeUrl != "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey")
        }
        try {
            val envelopeKey = EnvelopeKeyProto.parseFrom(keyData.value, ExtensionRegistryLite.getEmptyRegistry())
            if (envelopeKey.getVersion() != 0) {
                throw GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + envelopeKey)
            }
            return EnvelopeKey.create(EnvelopeParameters.fromProto(envelopeKey.getParams(), keyData.outputPrefixType), keyData.idRequirement)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e)
        }
    }

    /**
     * Kind 6 builds encrypt-then-MAC from a CTR-HMAC key, kind 7 wraps a remote KMS AEAD with the
     * key's output prefix, and every other kind unwraps a legacy key and looks up its key manager.
     */
    override fun constructPrimitive(h: h_2): Any? {
        when (kind) {
            6 -> {
                h as CtrHmacKey
                val aesKey = (h.aesKeyBytes.data as SecretData).toByteArray()
                val aesCtrHmacAeadKeyFormat = h.parameters
                val aesCtrKey = CtrCipher(aesKey, aesCtrHmacAeadKeyFormat.ivSizeBytes)
                // The hash type's string form is appended directly after "HMAC", with no
                // separator.
                val hmacAlgorithm = "HMAC" + aesCtrHmacAeadKeyFormat.hashType
                val keyData = (h.hmacKeyBytes.data as SecretData).toByteArray()
                val secretKeySpec = SecretKeySpec(keyData, "HMAC")
                // The tag size serves as both the PrfMac output length and the tag length given to
                // EncryptThenMac.
                val hmacKeysize = aesCtrHmacAeadKeyFormat.tagSizeBytes
                return EncryptThenMac(aesCtrKey, PrfMac(HmacPrf(hmacAlgorithm, secretKeySpec), hmacKeysize), hmacKeysize, h.outputPrefix.toByteArray())
            }
            7 -> {
                h as KmsKey
                val parameters = h.parameters
                // The same key URI is used twice: first to pick a client from KmsClientRegistry,
                // then to request the AEAD from that client.
                val c: RemoteAead = KmsClientRegistry.get(parameters.keyUri).getAead(parameters.keyUri)
                val keyData2 = h.outputPrefix
                return PrefixedAead(c, keyData2.toByteArray())
            }
            else -> {
                val primitiveSet = (h as LegacyKeyWrapper).serialization
                // Validation runs before the registry lookup, so an invalid wrapped key fails
                // before any key manager is consulted.
                LegacyKeyWrapper.validate(primitiveSet)
                val cryptoFormat = primitiveSet.idRequirement
                val aead = KeyManagers.REGISTRY.getKeyManager(AeadPrimitive::class.java, primitiveSet.typeUrl).getPrimitive(primitiveSet.value) as AeadPrimitive
                val outputPrefixType = primitiveSet.outputPrefixType
                val prefixBytes: ByteArray
                // RAW gets the empty prefix, LEGACY and CRUNCHY share the legacy prefix built from
                // the id requirement, and TINK uses the Tink prefix. Any other type throws,
                // reporting its numeric value.
                when (outputPrefixType) {
                    OutputPrefixType.RAW -> prefixBytes = OutputPrefixes.EMPTY.toByteArray()
                    OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> prefixBytes = OutputPrefixes.legacyPrefix(cryptoFormat).toByteArray()
                    OutputPrefixType.TINK -> prefixBytes = OutputPrefixes.tinkPrefix(cryptoFormat).toByteArray()
                    else -> throw GeneralSecurityException("unknown output prefix type " + outputPrefixType.number)
                }
                return LegacyAeadWrapper(aead, outputPrefixType, prefixBytes)
            }
        }
    }

    /**
     * True only for activations whose status is ACTIVE.
     */
    override fun matches(range: Any?): Boolean {
        return (range as MotActivation).status == MotActivation.Status.ACTIVE
    }

    /**
     * Kind 3 extracts activation details, 4 builds a passenger list item, and 14 builds a line
     * map. Every other kind wraps an Itinerary.
     */
    override fun convert(c: Any?): Any? {
        when (kind) {
            3 -> {
                c as MotActivation
                return c.details
            }
            4 -> {
                c as MVTodPassengerListItemSpec
                val make = c.text
                val color: ColorScheme = ColorSchemes.fromProtocol(c.textColor)
                var icon: Image? = null
                // The icon is converted only when the spec has one set, and stays null otherwise.
                if (c.isSetIcon()) {
                    icon = ImageConverter.toImage(c.icon)
                }
                return PassengerListItem(make, color, icon)
            }
            14 -> {
                c as MVStaticLineMap
                // Every line map built here gets -1L for its last two fields.
                return LineMap(ServerId(c.mapId), c.caption, c.url, c.lastUpdated, -1L, -1L)
            }
            else -> {
                // Only the itinerary is filled in; the six remaining fields are null.
                return ItineraryEntry(c as Itinerary, null, null, null, null, null, null)
            }
        }
    }

    /**
     * Each call returns a new publisher for the container's LibraryVersion set, while every
     * publisher shares one registry instance.
     */
    override fun create(v: DependencyContainer): Any? {
        val set = v.setOf(QualifiedType.unqualified(LibraryVersion::class.java))
        var registry = VersionRegistry.instance
        // Lazily creates the shared registry with double-checked locking.
        if (registry == null) {
            synchronized(VersionRegistry::class.java) {
                // Re-reading inside the lock means that if two threads both saw null, the second
                // reuses the registry installed by the first instead of replacing it.
                registry = VersionRegistry.instance
                if (registry == null) {
                    registry = VersionRegistry()
                    VersionRegistry.instance = registry
                }
            }
        }
        return UserAgentPublisher(set, registry)
    }

    /**
     * Requests a refresh on every completion, whether the task succeeded or failed.
     */
    override fun onComplete(result: Task<Any?>) {
        RefreshManager.getInstance().requestRefresh()
    }

    /**
     * Records the exception with the crash reporter first, then logs it under TicketsManager with
     * a null message and no format arguments.
     */
    override fun onFailure(e: Exception) {
        CrashReporter.getInstance().recordException(e)
        val args = arrayOfNulls<Any>(0)
        // Read only for its class-initialization side effect.
        val threadLocal: ThreadLocal<*> = AppLog.threadLocal
        AppLog.error("TicketsManager", e, null, *args)
    }

    /**
     * Kind 0 notifies an EventDispatcher listener and every other kind a Notifier listener. Both
     * always return true.
     */
    override operator fun invoke(assert: Any?): Boolean {
        when (kind) {
            0 -> {
                (assert as EventDispatcher.Listener).onDispatched()
                return true
            }
            else -> {
                (assert as Notifier.Listener).onNotified()
                return true
            }
        }
    }

    /**
     * A true result sets FeatureState.enabled, while a false result never resets the flag and only
     * reads the singleton.
     */
    override fun onCompleted(z1: Boolean) {
        if (z1) {
            FeatureState.enabled = true
            return
        }
        // Read only for its class-initialization side effect.
        val state: FeatureState = FeatureState.INSTANCE
    }

    companion object {
        @JvmStatic
        fun streamUseCasesKey(): CameraCharacteristics.Key<LongArray> {
            return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES
        }

        @JvmStatic
        fun hashCombine(i: Int, i2: Int, o: HashPart): Int {
            return (o.hashCode() + i) * i2
        }

        @JvmStatic
        fun appendAndBuild(a: StringBuilder, b: List<*>?, sep: String?): String {
            a.append(b)
            a.append(sep)
            return a.toString()
        }
    }
}
