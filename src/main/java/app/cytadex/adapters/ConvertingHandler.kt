/*
 * Packs several unrelated single-method callbacks into one class, where the `kind` value fixed at
 * construction picks the branch inside methods that have more than one, and methods with a single
 * behaviour ignore it. The key-handling members serialize AES-GCM or XChaCha20-Poly1305 keys into
 * proto key data, build a GCM cipher primitive, and parse KMS AEAD parameters from a key template.
 * The other members convert protocol objects into app models, feed an image's fields into a
 * message digest, and react to task completion, success and failure. Besides `kind`, no state is
 * kept between calls, so the methods can be invoked in any order.
 */
package app.cytadex.adapters

import aead.GcmKey
import aead.KmsParameters
import aead.KmsVariants
import aead.XChaChaKey
import aeadserialization.GcmSerialization
import aeadserialization.XChaChaSerialization
import android.net.NetworkRequest
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.work.NetworkType
import androidx.work.impl.utils.l_2
import bytes.SecretData
import cache.CacheOption
import capture.CapturePipeline
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.cytadex.app.itinerary.view.NextArrivalsView
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.mot.activation.MotActivationConfirmationActivity
import com.cytadex.app.mot.model.MotActivationPrice
import com.cytadex.app.mot.model.MotQrCodeEstimation
import com.cytadex.app.mot.model.PaymentContactActivationPrice
import com.cytadex.app.search.locations.SearchLocationItem
import com.cytadex.app.tod.cancellation.TodCancelOption
import com.cytadex.commons.request.BadResponseException
import com.cytadex.core.model.image.Image
import com.cytadex.itinerary.ItineraryCodecs
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.tripplanner.TripPlannerTransportType
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBContactActivationPrice
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationOption
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref
import conversion.Converter
import crash.CrashReporter
import diagnostics.AppLog
import digest.DigestUpdates
import failures.FailureHandler
import functions.Condition
import functions.Invoker
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.regex.Pattern
import logging.Logger
import mapping.MapFunction
import motprotocol.MotProtocol
import paymentcontacts.PaymentContactConverter
import phoneverification.PhoneVerificationFragment
import protos.GcmKeyProto
import protos.KmsKeyFormatProto
import protos.XChaChaKeyProto
import refresh.RefreshManager
import selection.HandlerSelector
import serialization.KeySerializers
import serialization.ParametersParsers
import serialization.PrimitiveConstructors
import serialization.ProtoKeyData
import serialization.ProtoParametersData
import subtle.GcmCipher
import tinkcore.KeyParameters

/**
 * Each interface method casts its untyped argument to the concrete type its branch expects, so
 * pairing an instance with the wrong kind of argument fails with ClassCastException.
 */
class ConvertingHandler(
    // Selects which of the merged behaviours this instance performs.
    @JvmField val kind: Int
) : Converter<Any?, Any?>, Condition<Any?>, OnCompleteListener<Any?>, ParametersParsers.Parser<ProtoParametersData>,
    PrimitiveConstructors.Constructor<androidx.room.h_2, Any?>, KeySerializers.Serializer<androidx.room.h_2, ProtoKeyData>,
    Invoker<Any?>, OnFailureListener, CacheOption.KeyUpdater<Any?>, OnSuccessListener<Any?>, MapFunction<Any?, Any?> {

    /**
     * The selector is not stored, and instances built this way get kind 17. That value falls into
     * every default branch: XChaCha serialization, arrival-line conversion, plain failure
     * handling, and apply returning false.
     */
    constructor(config: HandlerSelector) : this(17)

    /**
     * Kind 7 serializes an AES-GCM key, and every other kind serializes an XChaCha key. Both
     * results carry the type URL, the serialized key proto, the SYMMETRIC material type, the
     * output prefix type mapped from the key's variant, and the key's id requirement.
     */
    override fun serializeKey(key: androidx.room.h_2): ProtoKeyData {
        when (kind) {
            7 -> {
                key as GcmKey
                // The parameters go through GcmSerialization.validate before any proto is built,
                // so a failure there stops serialization before key bytes are copied.
                GcmSerialization.validate(key.parameters)
                val builder = GcmKeyProto.newBuilder()
                val keyBytes = (key.keyBytes.data as SecretData).toByteArray()
                val keyValue = ByteString.e(0, keyBytes.size, keyBytes)
                builder.f()
                GcmKeyProto.setKeyValue(builder.b as GcmKeyProto, keyValue)
                return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.AesGcmKey", (builder.b() as GcmKeyProto).g(), KeyData.KeyMaterialType.SYMMETRIC, GcmSerialization.toOutputPrefixType(key.parameters.variant), key.idRequirement)
            }
            else -> {}
        }
        // Every kind other than 7 reaches this point, and the cast throws if the key is not an
        // XChaChaKey.
        key as XChaChaKey
        val builder = XChaChaKeyProto.newBuilder()
        val keyBytes = (key.keyBytes.data as SecretData).toByteArray()
        val keyValue = ByteString.e(0, keyBytes.size, keyBytes)
        builder.f()
        XChaChaKeyProto.setKeyValue(builder.b as XChaChaKeyProto, keyValue)
        return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", (builder.b() as XChaChaKeyProto).g(), KeyData.KeyMaterialType.SYMMETRIC, XChaChaSerialization.toOutputPrefixType(key.parameters.variant), key.idRequirement)
    }

    /**
     * Ignores kind and always builds a GcmCipher. IV and tag sizes are checked before the key
     * bytes are read. For example, parameters with a 16-byte IV fail with "Expected IV Size 12,
     * got 16", and a 12-byte IV with a 12-byte tag fails on the tag check.
     */
    override fun constructPrimitive(key: androidx.room.h_2): Any? {
        key as GcmKey
        // Read only for its class-initialization side effect.
        val fipsCompatibility: TinkFipsUtil.AlgorithmFipsCompatibility = GcmCipher.FIPS
        val keyFormat = key.parameters
        val ivSize = keyFormat.ivSizeBytes
        val tagSize = keyFormat.tagSizeBytes
        if (ivSize != 12) throw GeneralSecurityException("Expected IV Size 12, got " + keyFormat.ivSizeBytes)
        if (tagSize != 16) throw GeneralSecurityException("Expected tag Size 16, got " + tagSize)
        return GcmCipher((key.keyBytes.data as SecretData).toByteArray(), key.outputPrefix)
    }

    /**
     * Kind 2 maps a cancellation option, 6 a QR estimation, 10 a contact activation price and 14 a
     * transport preference. Any other kind treats the input as an arrival item.
     */
    override fun convert(c: Any?): Any? {
        when (kind) {
            2 -> {
                val option = c as MVCancellationOption
                val id = option.id
                val title = option.title
                return TodCancelOption(id, title)
            }
            6 -> {
                c as MotQrCodeEstimation
                // Read only for its class-initialization side effect.
                val requestCode = MotActivationConfirmationActivity.REQUEST_CODE
                return c.result.value
            }
            10 -> {
                val price = c as MVPTBContactActivationPrice
                val contact: PaymentAccountContact = PaymentContactConverter.toPaymentAccountContact(price.contact)
                // When the protocol object has no activation price set, the result carries null
                // instead of a converted default.
                val activationPrice: MotActivationPrice? = if (price.isSetActivationPrice()) MotProtocol.toActivationPrice(price.activationPrice) else null
                return PaymentContactActivationPrice(contact, activationPrice)
            }
            14 -> {
                val pref = c as MVTripPlanTransportOptionPref
                // Read only for its class-initialization side effect.
                val codec = ItineraryCodecs.CODEC
                // Only these five preference values are mapped. Any other value throws
                // BadResponseException, so an unexpected server value surfaces as a bad response
                // and not as a fallback type.
                val type: TripPlannerTransportType = when (pref) {
                    MVTripPlanTransportOptionPref.BICYCLE -> TripPlannerTransportType.BICYCLE
                    MVTripPlanTransportOptionPref.SCOOTER -> TripPlannerTransportType.SCOOTER
                    MVTripPlanTransportOptionPref.MOPED -> TripPlannerTransportType.MOPED
                    MVTripPlanTransportOptionPref.CAR -> TripPlannerTransportType.CAR
                    MVTripPlanTransportOptionPref.PERSONAL_CAR -> TripPlannerTransportType.PERSONAL_CAR
                    else -> throw BadResponseException("Unknown transport type: " + pref)
                }
                return type
            }
            else -> {
                val item = c as NextArrivalsView.ArrivalItem
                // Read only for its class-initialization side effect.
                val cardType = SingleLegCard.CARD_TYPE
                // Returns the server id of the arrival's line, not the arrival itself.
                return item.arrival.line.serverId
            }
        }
    }

    /**
     * Accepts only the KmsAeadKey type URL, and any other URL throws IllegalArgumentException.
     * Malformed template bytes are rethrown as GeneralSecurityException. The result pairs the
     * format's key URI with the variant derived from the template's output prefix type.
     */
    override fun parseParameters(h0: ProtoParametersData): KeyParameters {
        val template = h0.keyTemplate
        if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.KmsAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.getTypeUrl())
        }
        val format: KmsKeyFormatProto
        try {
            format = KmsKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e)
        }
        val keyUri = format.getKeyUri()
        val variant: KmsParameters.Variant = KmsVariants.fromOutputPrefixType(template.getOutputPrefixType())
        return KmsParameters(keyUri, variant)
    }

    /**
     * Feeds the digest in a fixed order: the key bytes, the image identifier, the source hash and
     * then each parameter. Changing that order changes every resulting digest. A null parameter
     * list adds nothing, so it digests the same as an empty list.
     */
    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val image = value as Image
        messageDigest.update(keyBytes)
        DigestUpdates.updateString(messageDigest, image.identifier())
        // The source contributes only its hashCode, so two sources with equal hash codes give
        // identical digests.
        DigestUpdates.updateInt(messageDigest, image.source().hashCode())
        val parameters = image.parameters()
        if (parameters != null) {
            for (parameter in parameters) {
                DigestUpdates.updateString(messageDigest, parameter)
            }
        }
    }

    /**
     * Only logs whether the task succeeded; the task's result and exception are not read.
     */
    override fun onComplete(task: Task<Any?>) {
        // Read only for its class-initialization side effect.
        val pattern: Pattern = PhoneVerificationFragment.PATTERN
        Logger.debug("PaymentRegistrationPhoneVerificationFragment", "SmsRetriever started: isSuccess: %s", task.isSuccessful)
    }

    /**
     * Ignores both the result and kind, so every success triggers a refresh request.
     */
    override fun onSuccess(result: Any?) {
        RefreshManager.getInstance().requestRefresh()
    }

    /**
     * Kind 12 logs under the TicketsManager tag and records the exception with the crash reporter
     * before handing it on. All other kinds only pass it to FailureHandler.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                AppLog.error("TicketsManager", e, "getUserWallet error")
                CrashReporter.getInstance().recordException(e)
                FailureHandler.handle(e)
            }
            else -> FailureHandler.handle(e)
        }
    }

    /**
     * Always returns true once the listener has been notified.
     */
    override operator fun invoke(listener: Any?): Boolean {
        (listener as EventSource.Listener).onEvent()
        return true
    }

    /**
     * True only for items whose type is STOP; an argument that is not a SearchLocationItem makes
     * the cast throw.
     */
    override fun matches(range: Any?): Boolean {
        return (range as SearchLocationItem).type == SearchLocationItem.Type.STOP
    }

    /**
     * Kind 20 returns null and every other kind returns false, whatever the input.
     */
    override fun apply(o1: Any?): Any? {
        when (kind) {
            20 -> return null
            else -> {
                // Read only for its class-initialization side effect.
                val initial = CapturePipeline.Timing.INITIAL
                return false
            }
        }
    }

    companion object {
        @JvmStatic
        fun createNetworkRequest(networkType: NetworkType, tag: String, request: NetworkRequest): l_2 {
            return l_2(request)
        }

        @JvmStatic
        fun concatTwo(foregroundColorAccessibleLive: String?, frameLabels: String?): StringBuilder {
            return StringBuilder().append(foregroundColorAccessibleLive).append(frameLabels)
        }

        @JvmStatic
        fun concatFive(a: String, segment: String?, str: String?, b: String?, b2: String?): StringBuilder {
            return StringBuilder(a).append(segment).append(str).append(b).append(b2)
        }

        @JvmStatic
        fun addSurfaceConfigs(configType1: SurfaceConfig.ConfigType, configSize1: SurfaceConfig.ConfigSize, lowLightParams: SurfaceCombination, snapDisappearValue: SurfaceConfig.ConfigType, mapping: SurfaceConfig.ConfigSize) {
            lowLightParams.addSurfaceConfig(SurfaceConfig.create(configType1, configSize1))
            lowLightParams.addSurfaceConfig(SurfaceConfig.create(snapDisappearValue, mapping))
        }
    }
}
