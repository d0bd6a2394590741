/*
 * Adapts one object to many unrelated callback and factory interfaces, choosing its behaviour in
 * every override from the integer kind fixed at construction. Each override switches on kind and
 * casts its untyped argument to the type that branch expects, so a caller must pair a kind with
 * the interface it uses the object through; a mismatched pairing fails with ClassCastException.
 * The branches cover task continuations over wallet and trip results, mapping network models to
 * app models, small predicates, and key work using Tink type URLs: serializing AES-GCM and
 * XChaCha20-Poly1305 parameters, building AEAD primitives and parsing ChaCha20-Poly1305 keys. The
 * companion holds static helpers, one of which releases several kinds of resource by type.
 */
package app.converters3

import android.content.res.TypedArray
import android.database.Cursor
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.wifi.ScanResult

import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.d2_2
import androidx.transition.Transition

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.cytadex.app.general.settings.notifications.NotificationSettingsActivity
import com.cytadex.app.general.settings.notifications.UserNotificationSetting
import com.cytadex.app.topup.TopUpCard
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.image.ImageUtils
import com.cytadex.navigation.GeofenceUtils
import com.cytadex.network.model.ServerId
import com.cytadex.payment.confirmation.summary.discounts.Discount
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.ticketing.providers.TicketingEngine
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.common.MVGeofence
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripHistory
import com.telmezo.cytadex.protocol.transitcardalert.MVCardPresentationType
import com.telmezo.cytadex.protocol.transitcardalert.MVCardStatusResponse

import protomsg.AesGcmKeyFormatProto
import protomsg.ChaChaKeyProto
import protomsg.DraggableConfig
import protomsg.KeyTemplateProto

import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher

import aead.AesCtrHmacContext
import aead.AesEaxSecretKey
import aead.AesGcmParams
import aead.ChaChaKey
import aead.KmsEnvelopeCipher
import aead.KmsEnvelopeKey
import aead.XChaChaParams
import aeadinternal.AesGcmProtoFormat
import aeadinternal.ChaChaJceCipher
import aeadinternal.ChaChaProtoFormat
import aeadinternal.JceCiphers
import aeadinternal.OutputPrefixAead
import aeadinternal.XChaChaProtoFormat
import app.ids.ConfigLoader
import app.request.AppDeepLinkConverter
import bytes.ByteArrayHolder
import ciphers.AesEaxCipher
import ciphers.ChaChaCipher
import crash.CrashReporter
import crypto.KeyData2
import crypto.KmsClientRegistry
import crypto.ProtoParametersFormat
import functions.Condition
import functions.Converter
import holders.Holder
import logging.Logger
import mapping.MapFunction
import pipeline.Pipeline
import registry.KeyDataFactory
import registry.KeyFactoryResult
import registry.KeyParser
import registry.ParametersSerializer
import registry.PrimitiveConstructor
import registry.SerializedKey
import states.StateItem
import topup.CardBalance
import trips.TicketingTripHistory
import trips.TripHistoryResponse

/**
 * kind is read by every override and never changes; a value with no branch of its own in a method
 * falls into that method's else branch, so for example kind 3 passed to then is handled as a
 * trip-history response.
 */
class MultiTypeConverter(
    @JvmField val kind: Int
) : Converter,
    ParametersSerializer.SerializationFunction,
    Condition,
    PrimitiveConstructor.ConstructionFunction,
    KeyParser.ParsingFunction,
    SuccessContinuation<Any?, Any>,
    OnFailureListener,
    Pipeline.Stage,
    MapFunction,
    Transition.g_2 {

    /**
     * Kind 10 unwraps the stored values of a wallet result; any other kind casts the input to a
     * non-null TripHistoryResponse and returns its items as an already completed task.
     */
    override fun then(t: Any?): Task<Any> {
        when (kind) {
            10 -> {
                // The nullable cast and safe call send both a null result and a result without
                // stored values to the failure branch.
                val r = (t as TicketWalletResult?)?.storedValues
                return if (r != null) {
                    Tasks.forResult<Any>(r)
                } else {
                    // The failure is returned as a failed task rather than thrown, so it reaches
                    // the task's failure listeners.
                    Tasks.forException(ApplicationBugException("Couldn't load stored values"))
                }
            }

            else -> return Tasks.forResult<Any>((t as TripHistoryResponse).items)
        }
    }

    override fun a(f: Transition.f_2, transition: Transition, isReverse: Boolean) {
        f.a()
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(key: KeyData2): KeyFactoryResult {
        when (kind) {
            5 -> {
                val keyFormat = key as AesGcmParams
                // Validation runs before any builder is created, so rejected parameters stop here
                // without producing a template.
                AesGcmProtoFormat.validate(keyFormat)
                val aesGcmKey = KeyTemplateProto.newBuilder()
                aesGcmKey.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey")
                val formatBuilder = AesGcmKeyFormatProto.newBuilder()
                val keySize = keyFormat.keySizeBytes
                formatBuilder.f()
                // The key size in bytes is written into the format message, whose serialized bytes
                // become the template value on the next line.
                AesGcmKeyFormatProto.applyKeySize(formatBuilder.b as AesGcmKeyFormatProto, keySize)
                aesGcmKey.setValue((formatBuilder.b() as AesGcmKeyFormatProto).g())
                aesGcmKey.setOutputPrefixType(AesGcmProtoFormat.toOutputPrefixType(keyFormat.variant))
                return KeyFactoryResult.create(aesGcmKey.b())
            }

            else -> {
                val xChaChaParams = key as XChaChaParams
                val keyData = KeyTemplateProto.newBuilder()
                keyData.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")
                // No size or other field is set here, so the value is the serialized default
                // DraggableConfig instance and XChaCha templates differ only in their output
                // prefix type.
                keyData.setValue(DraggableConfig.getDefaultInstance().g())
                keyData.setOutputPrefixType(XChaChaProtoFormat.toOutputPrefixType(xChaChaParams.variant))
                return KeyFactoryResult.create(keyData.b())
            }
        }
    }

    /**
     * Kinds without their own branch treat the input as an MVGeofence and convert it through
     * GeofenceUtils.
     */
    override fun convert(t: Any?): Any? {
        when (kind) {
            0 -> return (t as Holder).entry.key
            8 -> return AppDeepLinkConverter.fromScanResult(t as ScanResult)
            9 -> return (t as Discount).id
            11 -> return (t as ServerId).id
            14 -> {
                val entry = t as Map.Entry<*, *>
                val requestCode = NotificationSettingsActivity.REQUEST_CODE
                // Builds "name:value" with positional arguments; a setting whose analyticsName is
                // "promo" mapped to true gives "promo:true". Locale.ENGLISH keeps the result
                // independent of the device locale.
                return String.format(
                    Locale.ENGLISH,
                    "%1\$s:%2\$s",
                    *arrayOf((entry.key as UserNotificationSetting).analyticsName, entry.value)
                )
            }

            16 -> return (t as TicketingEngine).getProviderId()
            17 -> {
                // Copies trip id, both descriptions and time field by field into the app model.
                val stat = t as MVTicketingTripHistory
                return TicketingTripHistory(
                    stat.tripId, stat.fromDescription, stat.toDescription, stat.time
                )
            }

            22 -> {
                val card = t as MVCardStatusResponse
                // Only REGULAR and BALANCE are accepted; any other presentation type, null
                // included, aborts the whole mapping with BadResponseException before any other
                // field is read.
                val type: TopUpCard.Type = when (val type1 = card.presentationType) {
                    MVCardPresentationType.REGULAR -> TopUpCard.Type.REGULAR
                    MVCardPresentationType.BALANCE -> TopUpCard.Type.BALANCE
                    else -> throw BadResponseException(
                        "Unknown top up card type: $type1"
                    )
                }
                val name = card.cardTypeDescription
                val label = card.cardPublisher
                val logo = ImageUtils.toImage(card.cardImage)
                val url = card.urlToTopup
                // balance stays null when the response has no balance stat. When it has one,
                // pendingBalance is null unless set separately, so a CardBalance can carry only
                // the current amount and the low-balance flag.
                val balance: CardBalance?
                if (card.isSetBalanceStat()) {
                    val balanceStat = card.balanceStat
                    val balance0 =
                        AppDeepLinkConverter.toCurrencyAmount(balanceStat.balance)
                    val pendingBalance: CurrencyAmount?
                    if (balanceStat.isSetPendingBalance()) {
                        pendingBalance =
                            AppDeepLinkConverter.toCurrencyAmount(balanceStat.pendingBalance)
                    } else {
                        pendingBalance = null
                    }
                    balance =
                        CardBalance(balance0, pendingBalance, balanceStat.isInLowBalance)
                } else balance = null
                // Constructor order here is type, logo, name, label, url, balance, which differs
                // from the order the values were read above.
                return TopUpCard(type, logo, name, label, url, balance)
            }

            else -> return GeofenceUtils.fromMvGeofence(t as MVGeofence)
        }
    }

    /**
     * Kind 18 yields true only when the cursor has at least one row, so an empty cursor gives
     * false. Other kinds accept only null, since the cast to Void? fails for any real object, and
     * return TRUE.
     */
    override fun apply(t: Any?): Any? {
        when (kind) {
            18 -> {
                val cursor = t as Cursor
                return cursor.count > 0
            }

            else -> {
                val ignored = t as Void?
                return java.lang.Boolean.TRUE
            }
        }
    }

    /**
     * Kind 4 keeps selected payment profiles; any other kind keeps StateItems whose state equals
     * 2.
     */
    override fun matches(t: Any?): Boolean {
        when (kind) {
            4 -> return (t as PaymentProfile).selected
            else -> return (t as StateItem).state == 2
        }
    }

    /**
     * Handling is the same for every kind: the error is logged, recorded with the crash reporter
     * and then passed to ConfigLoader.handleError, in that order.
     */
    override fun onFailure(e: Exception) {
        Logger.error("FenteTixManager", e, "getFenteTixUserWallet error")

        CrashReporter.getInstance().recordException(e)
        ConfigLoader.handleError(e)
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: androidx.room.h_2): Any? {
        when (kind) {
            1 -> {
                val aesEaxKey = key as AesEaxSecretKey
                // Check if AES-EAX is allowed in FIPS mode.
                if (!AesEaxCipher.FIPS.isCompatible()) {
                    throw GeneralSecurityException(
                        "Can not use AES-EAX in FIPS-mode.")
                }
                val keyParam = aesEaxKey.parameters
                // Only a 16-byte tag passes; parameters with a 12-byte tag throw with a message
                // ending in 12.
                if (keyParam.tagSizeBytes != 16) {
                    throw GeneralSecurityException(
                        "AesEaxJce only supports 16 byte tag size, not " + keyParam.tagSizeBytes)
                }
                // The cipher gets the raw key bytes, the IV size from the parameters and the key's
                // output prefix bytes.
                return AesEaxCipher(
                    (aesEaxKey.keyBytes.value as ByteArrayHolder).toByteArray(),
                    keyParam.ivSizeBytes,
                    aesEaxKey.outputPrefix.toByteArray()
                )
            }

            2 -> {
                val envelopeKey = key as KmsEnvelopeKey
                val keyParam = envelopeKey.parameters
                val kekUri = keyParam.kekUri
                val dekParameters = keyParam.dekParameters
                // The same key-encryption-key URI is used twice: once to pick the client from the
                // registry and once to ask that client for its AEAD.
                val remoteAead = KmsClientRegistry.get(kekUri).getAead(kekUri)
                val emptyBytes = KmsEnvelopeCipher.EMPTY_BYTES
                // The DEK parameters are serialized and parsed back as a KeyTemplateProto; a parse
                // failure is rethrown as GeneralSecurityException so callers face one checked
                // exception type.
                val dekTemplate =
                    try {
                        KeyTemplateProto.parseFrom(
                            ProtoParametersFormat.serialize(dekParameters),
                            m_2.a()
                        )
                    } catch (e: InvalidProtocolBufferException) {
                        throw GeneralSecurityException(e)
                    }

                val envelopeAead = KmsEnvelopeCipher(dekTemplate, remoteAead)
                val outputPrefix = envelopeKey.outputPrefix
                // The envelope cipher itself gets no prefix; the key's output prefix bytes are
                // given only to the outer OutputPrefixAead.
                return OutputPrefixAead(envelopeAead, outputPrefix.toByteArray())
            }

            else -> {
                val chaChaKey = key as ChaChaKey
                val fipsCompatibility: TinkFipsUtil.AlgorithmFipsCompatibility = ChaChaJceCipher.FIPS
                // The FIPS check comes before any key bytes are read, so in FIPS mode both the JCE
                // and the pure Java path are refused.
                if (!fipsCompatibility.isCompatible()) {
                    throw GeneralSecurityException(
                        "Can not use ChaCha20Poly1305 in FIPS-mode.")
                }
                // Fall back to the pure Java implementation when no JCE cipher is available.
                try {
                    // This call only probes for a JCE cipher; its result is discarded, and on
                    // failure the pure Java cipher is returned at once.
                    JceCiphers.create()
                } catch (e: GeneralSecurityException) {
                    return ChaChaCipher(
                        (chaChaKey.keyBytes.value as ByteArrayHolder).toByteArray(),
                        chaChaKey.outputPrefix.toByteArray()
                    )
                }
                val cipher: Cipher = JceCiphers.create()
                // The JCE-backed cipher is bound to the provider of the Cipher created just above,
                // together with the key bytes and output prefix.
                return ChaChaJceCipher(
                    (chaChaKey.keyBytes.value as ByteArrayHolder).toByteArray(),
                    chaChaKey.outputPrefix.toByteArray(),
                    cipher.provider
                )
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serializedKey: SerializedKey): androidx.room.h_2 {
        val chaCha20Poly1305ProtoKey = serializedKey as KeyDataFactory
        // A wrong type URL throws IllegalArgumentException, unlike the other failures here, which
        // throw GeneralSecurityException.
        if (chaCha20Poly1305ProtoKey.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
            throw IllegalArgumentException(
                "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey")
        }
        try {
            val protoKey =
                ChaChaKeyProto.parseFrom(
                    chaCha20Poly1305ProtoKey.value,
                    m_2.a()
                )
            // Any nonzero version is refused, so a key with version 1 fails even if its bytes
            // parse.
            if (protoKey.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The variant comes from the serialized key's output prefix type, and the id
            // requirement on the next call also comes from the serialized key rather than the
            // proto.
            val variant = ChaChaProtoFormat.toVariant(chaCha20Poly1305ProtoKey.outputPrefixType)
            val keyBytes = protoKey.keyValue.r()
            return AesCtrHmacContext.create(
                variant,
                androidx.work.impl.d_2(ByteArrayHolder.copyFrom(keyBytes)),
                chaCha20Poly1305ProtoKey.idRequirement
            )
        } catch (e: InvalidProtocolBufferException) {
            // Only the message is passed on; the InvalidProtocolBufferException is not attached as
            // the cause.
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    companion object {
        @JvmStatic
        fun asDynamicRangeProfiles(value: Any?): DynamicRangeProfiles? {
            // A nullable cast: null passes through, and a non-null value of any other type throws
            // ClassCastException.
            return value as DynamicRangeProfiles?
        }

        @JvmStatic
        fun addSurfaceConfig(
            type: SurfaceConfig.ConfigType,
            size: SurfaceConfig.ConfigSize,
            combination: d2_2,
            combinations: ArrayList<d2_2>,
            nextCombination: d2_2
        ): d2_2 {
            // The SurfaceConfig built from type and size goes to combination, while
            // nextCombination, not combination, is the one appended to combinations; the caller
            // receives a newly constructed d2_2.
            combination.a(SurfaceConfig.a(type, size))
            combinations.add(nextCombination)
            return d2_2()
        }

        @JvmStatic
        @Throws(Exception::class)
        fun close(closeable: java.lang.AutoCloseable?) {
            if (closeable is java.lang.AutoCloseable) {
                closeable.close()
                return
            }
            if (closeable is ExecutorService) {
                // The common ForkJoinPool is never shut down; for it the method returns without
                // any other action.
                if (closeable !== ForkJoinPool.commonPool()) {
                    var terminated = closeable.isTerminated
                    if (!terminated) {
                        closeable.shutdown()
                        var interrupted = false
                        // Waits in one-day slices until the executor terminates. The first
                        // interrupt escalates to shutdownNow, later interrupts only repeat the
                        // wait, and termination is still awaited afterwards.
                        while (!terminated) {
                            try {
                                terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (x: InterruptedException) {
                                if (!interrupted) {
                                    closeable.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Catching InterruptedException cleared the thread's interrupt status,
                            // so it is set again here for callers to see.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return
            }
            if (closeable is TypedArray) {
                closeable.recycle()
                return
            }
            if (closeable is MediaMetadataRetriever) {
                closeable.release()
                return
            }
            // Any type not handled above, other than MediaDrm, is refused with
            // IllegalArgumentException.
            if (closeable !is MediaDrm) {
                throw IllegalArgumentException()
            }
            closeable.release()
        }
    }
}
