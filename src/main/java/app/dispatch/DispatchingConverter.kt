/*
 * Routes calls from many unrelated interfaces through one class. The `kind` value fixed at
 * construction picks the branch in `create` and `convert`; the other overrides ignore it.
 * `constructPrimitive` and `serializeParameters` work with Tink-style HMAC keys: one turns a
 * stored proto key into a MAC with its output prefix, the other turns HMAC parameters into a key
 * template. `j` starts a Graph request for cloudbridge settings, and `k` is a sign-preserving
 * curve on doubles. The companion holds small static helpers for hashing, casting and string
 * building that keep no state.
 */
package app.dispatch

import android.adservices.measurement.MeasurementManager
import android.content.pm.ApkChecksum
import android.media.metrics.LogSessionId
import android.net.Uri
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.graphics.colorspace.i_2
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.belsavik.justride.sdk.models.wallet.WalletContents
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.commons.request.BadResponseException
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.image.ImageConversions
import com.cytadex.core.model.image.Image
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionLegFare
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem
import com.cytadex.util.ColorScheme
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryLegSelectionLegFare
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryTripAdditionOptionItem
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketProviderValidation
import components.ComponentContainer
import components.ComponentFactory
import errors.ErrorFormatter
import events.Event
import events.EventSource
import functional.ConcatenatedIterable
import functional.Converter
import functional.Transformer
import hmac.HmacParameters
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.concurrent.ScheduledExecutorService
import keyproto.HmacKeyFormat
import keyproto.HmacParams
import keyproto.KeyTemplate
import keyserialization.KeyManagerRegistry
import keyserialization.LegacyProtoKey
import keyserialization.OutputPrefixUtil
import keyserialization.ParametersSerializer
import keyserialization.PrimitiveConstructor
import keyserialization.ProtoParametersSerialization
import macs.HmacProtoSerialization
import macs.LegacyFullMac
import org.json.JSONException
import primitives.MacPrimitive
import primitives.Parameters
import protocol.ProtocolConversions
import records.Record
import sdk.SdkSettings
import validation.ValidationConversions
import wrappers.ItemHolder

/**
 * `kind` is read only by `create` and `convert`, so a single instance may serve as a factory,
 * converter or crypto helper at once, depending on which interface the caller uses.
 */
class DispatchingConverter(@JvmField val kind: Int) : Converter<Any?, Any?>,
    ParametersSerializer.SerializationFunction<Parameters, ProtoParametersSerialization>,
    EventSource.Listener, ComponentFactory<Any>, i_2,
    PrimitiveConstructor.ConstructionFunction<androidx.room.h_2, Any>, Transformer<Any?, Any?>,
    FeatureManager.a_2 {

    companion object {
        /**
         * Example: combineIntHash(3, 5, 31) gives (3 + 5) * 31 = 248, because Integer.hashCode of
         * an int is the int itself; the product wraps on Int overflow.
         */
        @JvmStatic
        fun combineIntHash(i: Int, i1: Int, i2: Int): Int = (Integer.hashCode(i) + i1) * i2

        /**
         * Long.hashCode folds the high and low 32 bits together, so l = 5 hashes to 5 and
         * combineLongHash(2, 31, 5) gives (5 + 2) * 31 = 217.
         */
        @JvmStatic
        fun combineLongHash(i: Int, i1: Int, l: Long): Int = (java.lang.Long.hashCode(l) + i) * i1

        /**
         * The set's hashCode depends on its elements, not their order, so two equal sets give the
         * same result for the same i and i1.
         */
        @JvmStatic
        fun combineSetHash(set: Set<*>, i: Int, i1: Int): Int = (set.hashCode() + i) * i1

        /**
         * A null argument comes back as null; a non-null value of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun asApkChecksum(o: Any?): ApkChecksum? = o as ApkChecksum?

        @JvmStatic
        fun noLogSessionId(): LogSessionId = LogSessionId.LOG_SESSION_ID_NONE

        /**
         * Same cast rules as asApkChecksum: null passes through, a wrong type throws.
         */
        @JvmStatic
        fun asContentCaptureSession(o: Any?): ContentCaptureSession? = o as ContentCaptureSession?

        @JvmStatic
        fun measurementManagerClass(): Class<MeasurementManager> {
            return MeasurementManager::class.java
        }

        /**
         * StringBuilder appends a null String as the text "null", so ("a", null, "b", 2, "c")
         * builds "anullb2c".
         */
        @JvmStatic
        fun buildStringBuilder(s1: String, s2: String?, s3: String?, i: Int, s4: String?): StringBuilder = StringBuilder(s1).append(s2).append(s3).append(i).append(s4)

        /**
         * Appends to the caller's builder in place, so the caller's builder keeps the added
         * boolean and char after the call.
         */
        @JvmStatic
        fun appendBoolAndChar(builder: StringBuilder, z: Boolean, c: Char): String {
            builder.append(z)
            builder.append(c)
            return builder.toString()
        }

        /**
         * s comes first and the uri after it; a null uri adds the text "null".
         */
        @JvmStatic
        fun buildUriString(uri: Uri?, s: String): String = StringBuilder(s).append(uri).toString()

        /**
         * The two ints are interleaved with the strings: ("x", "-", "!") with i = 1 and i1 = 2
         * gives "x1-2!".
         */
        @JvmStatic
        fun buildIndexedString(i: Int, i1: Int, s1: String, s2: String?, s3: String?): String = StringBuilder(s1).append(i).append(s2).append(i1).append(s3).toString()

        /**
         * The record reset runs before setTimeout, so the timeout given here is set after the
         * reset.
         */
        @JvmStatic
        fun resetAndSetTimeout(b1: Record.Builder, l: Long) {
            b1.getRecord().reset()
            b1.setTimeout(l)
        }
    }

    /**
     * kind 7 builds the installations component from the container; every other kind, including
     * those used by convert, returns the shared scheduled executor and does not use the container.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        7 -> FirebaseInstallationsRegistrar.a(container)
        else -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: androidx.room.h_2): Any {
        // The cast throws ClassCastException for any key that is not a LegacyProtoKey, and the
        // check on the next line may throw GeneralSecurityException before any key manager is
        // looked up.
        val serialization = (key as LegacyProtoKey).serialization
        LegacyProtoKey.checkSerialization(serialization)

        // The id requirement is used only for the TINK, LEGACY and CRUNCHY prefixes below; RAW
        // keys ignore it.
        val versionId = serialization.idRequirement
        // The key manager is picked from the global registry by the serialization's type URL and
        // must yield a MacPrimitive, or the cast fails.
        val rawPrimitive: MacPrimitive = KeyManagerRegistry.GLOBAL
            .getKeyManager(MacPrimitive::class.java, serialization.typeUrl)
            .getPrimitive(serialization.value) as MacPrimitive

        val outputPrefixType: OutputPrefixType = serialization.outputPrefixType
        // RAW gets an empty prefix, TINK a prefix built from the id, and LEGACY and CRUNCHY share
        // the legacy prefix from the same id; any other prefix type is rejected with
        // GeneralSecurityException.
        val identifier: ByteArray = when (outputPrefixType) {
            OutputPrefixType.RAW -> OutputPrefixUtil.EMPTY_PREFIX.toByteArray()
            OutputPrefixType.TINK -> OutputPrefixUtil.tinkPrefix(versionId).toByteArray()
            OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> OutputPrefixUtil.legacyPrefix(versionId).toByteArray()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        // The raw MAC, the prefix type and the prefix bytes are handed together to LegacyFullMac.
        return LegacyFullMac(rawPrimitive, outputPrefixType, identifier)
    }

    /**
     * Events are received and ignored.
     */
    override fun onEvent(event: Event) {
    }

    /**
     * Converts the given element according to [kind].
     * @param o the element to convert.
     * @return the converted element.
     */
    override fun convert(o: Any?): Any? {
        // Any kind not listed below falls through to the wallet branch, so a wrong input type
        // there ends in ClassCastException.
        return when (kind) {
            2 -> {
                val mtfFare = o as MVPurchaseItineraryLegSelectionLegFare
                val legId: String? = mtfFare.legId
                val name: String? = mtfFare.name
                // Price fields are converted only when set; an unset price gives a null base
                // price.
                val basePrice: CurrencyAmount? = if (mtfFare.isSetPrice()) {
                    ProtocolConversions.toCurrencyAmount(mtfFare.price)
                } else null
                // When no full price is set the base price is reused, so a fare with only a price
                // of 5 gets 5 for both; with neither set both are null.
                val fullPrice: CurrencyAmount? = if (mtfFare.isSetFullPrice()) {
                    ProtocolConversions.toCurrencyAmount(mtfFare.fullPrice)
                } else basePrice

                // Unset optional string fields become null rather than the protocol's default
                // values.
                val origin: String? = if (mtfFare.isSetOrigin()) mtfFare.origin else null
                val destination: String? = if (mtfFare.isSetDestination()) mtfFare.destination else null
                val fareId: String? = if (mtfFare.isSetFareId()) mtfFare.fareId else null
                PurchaseItineraryLegSelectionLegFare(
                    legId, name, basePrice,
                    fullPrice, origin, destination, fareId
                )
            }
            3 -> {
                // The id is read without an isSet check, unlike the other fields of the option.
                val mOption = o as MVPurchaseItineraryTripAdditionOptionItem
                val id = mOption.id
                val title: String? = if (mOption.isSetTitle()) mOption.title else null
                val subTitle: String? = if (mOption.isSetSubtitle()) mOption.subtitle else null
                val icon: Image? = if (mOption.isSetIcon()) ImageConversions.toImage(mOption.icon) else null
                val iconColorTint: ColorScheme? = if (mOption.isSetIconColorTint()) ProtocolConversions.toColorScheme(mOption.iconColorTint) else null
                TripAdditionOptionItem(id, title, subTitle, icon, iconColorTint)
            }
            4 -> {
                val mvTicketProviderValidation = o as MVTicketProviderValidation?
                val validationConverter = ValidationConversions.defaultConverter
                throw BadResponseException("Unsupported provider validation info type!")
            }
            // Every favourite group built here gets FavoriteSource.UNKNOWN as its source.
            20 -> {
                val serverId: ServerId = o as ServerId
                FavoriteLineGroup(serverId, FavoriteSource.UNKNOWN)
            }
            // Unwraps the holder and returns the line of the search item; a holder around any
            // other item type throws ClassCastException.
            24 -> ((o as ItemHolder<*>).item as SearchLineItem).line
            else -> {
                // The three wallet lists are joined in the order active, inactive, not-yet-valid.
                val wallet = o as WalletContents
                ConcatenatedIterable(
                    Arrays.asList(
                        wallet.active,
                        wallet.inactive,
                        wallet.notYetValid
                    )
                )
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        // Only HmacParameters are accepted; the cast throws for any other Parameters.
        val params = parameters as HmacParameters
        val key = KeyTemplate.newBuilder()
        // The template is tagged with the Tink HMAC key type URL, so it names the HMAC key type
        // whatever the hash or tag size.
        key.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey")
        val formatBuilder = HmacKeyFormat.newBuilder()
        val paramsBuilder = HmacParams.newBuilder()
        val tagSize = params.tagSize
        paramsBuilder.f()
        HmacParams.setTagSize(paramsBuilder.b as HmacParams, tagSize)
        // The hash type and, below, the variant are mapped to proto enums through the shared
        // HmacProtoSerialization converters.
        val hashType = HmacProtoSerialization.HASH_TYPE_CONVERTER.toProtoEnum(params.hashType)
        paramsBuilder.f()
        HmacParams.setHash(paramsBuilder.b as HmacParams, hashType)
        // The params message is built first, then stored in the key format together with the key
        // size.
        val hmacParams = paramsBuilder.b() as HmacParams
        formatBuilder.f()
        HmacKeyFormat.setParams(formatBuilder.b as HmacKeyFormat, hmacParams)
        val keySize = params.keySize
        formatBuilder.f()
        HmacKeyFormat.setKeySize(formatBuilder.b as HmacKeyFormat, keySize)
        // The template's value is the serialized key format, not the params message alone.
        key.setValue((formatBuilder.b() as HmacKeyFormat).g())
        key.setOutputPrefixType(HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER.toProtoEnum(params.variant))
        return ProtoParametersSerialization.create(key.b())
    }

    override fun j(z: Boolean) {
        // When z is false nothing is built, logged or sent.
        if (z) {
            val tag = com.facebook.appevents.cloudbridge.b_2.b
            try {
                val meArgument = com.facebook.appevents.cloudbridge.a_2(0)

                // The request is a GET on the application id followed by "/cloudbridge_settings",
                // using the SDK's application id at call time.
                val meRequest = GraphRequest(
                    null,
                    SdkSettings.getApplicationId() + "/cloudbridge_settings", null, HttpMethod.GET,
                    meArgument, 32
                )

                com.facebook.internal.v_2.a_2.b(
                    LoggingBehavior.APP_EVENTS,
                    tag as String,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    meRequest
                )

                // Logging comes before this call, so the request is logged as built.
                meRequest.d()
            } catch (e: JSONException) {
                com.facebook.internal.v_2.a_2.b(
                    LoggingBehavior.APP_EVENTS,
                    tag as String,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    ErrorFormatter.format(e)
                )
            }
        }
    }

    // sRGB transfer function applied to the magnitude, keeping the sign
    override fun k(a: Double): Double {
        // The curve is applied to |a|: below the threshold it is linear, above it a power of 2.4.
        val absA = if (a < 0.0) -a else a
        val out: Double = if (absA >= 0.04045) {
            Math.pow(0.9478672985781991 * absA + 0.05213270142180095, 2.4)
        } else {
            absA * 0.07739938080495357
        }
        // Example: a = -0.02 is under the threshold, so 0.02 * 0.07739938080495357 ≈ 0.00155, and
        // copySign turns it back into -0.00155.
        return Math.copySign(out, a)
    }
}
