/*
 * Picks one of several unrelated callback roles from the integer `kind` fixed at construction. The
 * roles are converting between protocol and app model objects, feeding values into message
 * digests, serializing and parsing Tink AEAD key parameters, filtering items, and logging task
 * outcomes. Methods with more than one behaviour branch on `kind` with `when`, and methods with a
 * single behaviour ignore it. A caller must build the instance with the `kind` that matches the
 * interface method it invokes, or the unchecked casts inside throw ClassCastException. The
 * companion holds small string, bundle and inflater helpers.
 */
package app.ads

import android.graphics.ColorSpace
import android.os.Bundle
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.m_2
import com.google.zxing.BarcodeFormat
import com.cytadex.app.tod.order.extras.TodOrderSelectedExtra
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.payment.confirmation.summary.discounts.Discount
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerIntermediateRoute
import com.cytadex.tripplanner.TripPlannerRouteSequenceStep
import com.telmezo.cytadex.protocol.discounts.MVDiscount
import com.telmezo.cytadex.protocol.search.MVSearchResponseItem
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSelectedExtra
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolRideAttributes
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocation
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateRoute
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequenceStep
import com.telmezo.cytadex.protocol.users.MVMetroArea

import aead.AesGcmParams
import aead.KmsAeadParams
import aead.KmsAeadProtoConverter
import aead.XChaCha20Poly1305Params
import aeadproto.AesGcmProtoConverter
import aeadproto.XChaCha20Poly1305ProtoConverter
import collectionutils.Callback2
import collectionutils.Consumer
import crash.CrashReporter
import crypto.KeyParameters
import crypto.KeyRegistry
import cryptoproto.AesGcmKeyFormatProto
import cryptoproto.KeyTemplateProto
import cryptoproto.KmsAeadKeyFormatProto
import cryptoproto.XChaCha20Poly1305KeyFormatProto
import cryptoserialization.KeyAnnotations
import cryptoserialization.MonitoringRegistry
import cryptoserialization.ParametersParser
import cryptoserialization.ParametersSerialization
import cryptoserialization.ParametersSerializer
import design.Drawables
import logging.Logger
import digests.DigestUtils
import app.resources9.ExecutorHolder
import app.util3.ItemPredicate
import imagecache.CacheOption
import jsonparser.JsonValueParser
import logging.AppLogger
import protocolconversion.ProtocolConverters
import search.SearchResultConverter
import views.ViewController

import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects

import kotlin.NoWhenBranchMatchedException

import org.json.JSONObject

/**
 * The kinds read in this class are 1, 2, 4, 6, 10, 12, 13, 17 and 20. Any other value takes the
 * else branch of every `when`.
 */
class MultiCallbackHandler(
    // Selects which of the implemented callbacks this instance performs
    @JvmField val kind: Int
) : OnCompleteListener<Any>, Consumer<Any?, Any?>, JsonValueParser.Reader<Any?>, CacheOption.KeyUpdater<Any>,
    Callback2<Any?>, KeyRegistry.Event.Listener,
    ParametersSerializer.SerializationFunction<KeyParameters, ParametersSerialization>,
    ParametersParser.ParsingFunction<ParametersSerialization>, ItemPredicate<Any?>, OnFailureListener,
    RecyclerView.i_2 {

    companion object {
        @JvmStatic
        fun concatJson(prefix: String, json: JSONObject?): String {
            // When `json` is null, StringBuilder.append(Object) appends the text "null", so the
            // result is the prefix followed by "null".
            return StringBuilder(prefix).append(json).toString()
        }

        @JvmStatic
        fun inflaterFrom(viewGroup: ViewGroup, paramName: String): LayoutInflater {
            return LayoutInflater.from(viewGroup.getContext())
        }

        @JvmStatic
        fun bundleOf(primaryKey: String?, primaryValue: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(primaryKey, primaryValue)
            return bundle
        }

        @JvmStatic
        fun defaultColorSpace(): ColorSpace.Named {
            return ColorSpace.Named.SRGB
        }

        // Drops `start` leading and `endTrim` trailing characters
        @JvmStatic
        fun trimmedSubstring(endTrim: Int, start: Int, text: String): String {
            // With endTrim 1, start 2 and "abcdef" this is substring(2, 5), which gives "cde". If
            // start is greater than text.length - endTrim, substring throws
            // StringIndexOutOfBoundsException.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun concat(number: Int, prefix: String, suffix: String): String {
            return prefix + number + suffix;
        }
    }

    /**
     * Fixes `kind` at 16, which matches no branch. Every branching method then takes its else
     * path: byte-array digest updates, metro-area conversion, XChaCha20-Poly1305 parsing and the
     * incomplete-profile filter.
     */
    constructor(registry: KeyRegistry, annotations: KeyAnnotations) : this(kind = 16)

    /**
     * Key bytes always enter the digest before the value, so swapping the order would change every
     * digest produced.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        when (kind) {
            10 -> {
                // Kind 10 hashes the barcode format by its enum name, so renaming a BarcodeFormat
                // constant changes the digest.
                val barcodeFormat = value as BarcodeFormat
                messageDigest.update(keyBytes)
                val formatName = barcodeFormat.name
                DigestUtils.updateWithString(messageDigest, formatName)
            }
            else -> {
                // Every other kind expects the value to be serialized bytes already; any other
                // type throws ClassCastException.
                val serializedParameters = value as ByteArray
                messageDigest.update(keyBytes)
                messageDigest.update(serializedParameters)
            }
        }
    }

    override fun onEvent(event: KeyRegistry.Event) {
        // Falls back to the default monitoring client when the global instance holds none.
        val client = MonitoringRegistry.globalInstance.client.get()
        (client ?: MonitoringRegistry.defaultClient).javaClass
    }

    override fun convert(value: Any?): Any? {
        return when (kind) {
            1 -> (value as Ticket).assets
            2 -> {
                // Kind 2 converts a search result into a location descriptor. It sets the generic
                // point-of-interest icon only when the converter left the image unset, so any
                // image the converter supplied is kept.
                val item = value as MVSearchResponseItem?
                SearchResultConverter.toLocationDescriptor(item).also { descriptor ->
                    if (descriptor.image == null) {
                        descriptor.image = ResourceImage(Drawables.ic_poi_location_24_on_surface_emphasis_high)
                    }
                }
            }
            4 -> {
                val discount = value as MVDiscount
                // Kind 4 copies the discount fields one to one and converts only the amount,
                // through ProtocolConverters.
                Discount(
                    discount.id,
                    discount.tag,
                    discount.label,
                    ProtocolConverters.toCurrencyAmount(discount.amount),
                    discount.isRemoveable
                )
            }
            // Kind 6 returns a read-only view rather than a copy, so later changes to the source
            // list show through it. A null list makes Collections.unmodifiableList throw
            // NullPointerException.
            6 -> Collections.unmodifiableList(value as List<*>?)
            17 -> {
                val selectedExtra = value as TodOrderSelectedExtra
                // Kind 17 carries only the selected extra's id and value into the protocol type.
                MVTodSelectedExtra(selectedExtra.id, selectedExtra.value)
            }
            // Kind 12 wraps a route step in the matching protocol sequence step. A location step
            // keeps its point and descriptor, and a route step keeps its line. Any other subtype
            // throws NoWhenBranchMatchedException.
            12 -> when (val step = value as TripPlannerRouteSequenceStep) {
                is TripPlannerIntermediateLocation -> {
                    MVRouteSequenceStep.intermediateLocation(MVIntermediateLocation(
                        ProtocolConverters.toProtocolLatLon(step.point),
                        ItineraryProtocolMapper.toProtocolDescriptor(step.descriptor)
                    ))
                }
                is TripPlannerIntermediateRoute -> MVRouteSequenceStep.intermediateRoute(MVIntermediateRoute(
                    ItineraryProtocolMapper.toProtocolRoute(step.line)
                ))
                else -> throw NoWhenBranchMatchedException()
            }
            else -> ProtocolConverters.toMetroArea(value as MVMetroArea?)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(parameters: KeyParameters): ParametersSerialization {
        // Ignores `kind` and always casts to KmsAeadParams, so other parameter types throw
        // ClassCastException.
        val kmsAeadParams = parameters as KmsAeadParams
        val keyTemplate = KeyTemplateProto.newBuilder()
        // Parsers compare this type URL exactly, as parseParameters does for its own key types.
        keyTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey")
        val keyFormat = KmsAeadKeyFormatProto.newBuilder()
        val keyUri = kmsAeadParams.keyUri
        keyFormat.f()
        KmsAeadKeyFormatProto.setKeyUri(keyFormat.b as KmsAeadKeyFormatProto, keyUri)
        // The template value is the serialized key-format message, which holds only the key URI.
        keyTemplate.setValue((keyFormat.b() as KmsAeadKeyFormatProto).g())
        // The variant of the parameters decides the output prefix type stored in the template.
        keyTemplate.setOutputPrefixType(KmsAeadProtoConverter.toOutputPrefixType(kmsAeadParams.variant))
        return ParametersSerialization.create(keyTemplate.b())
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: ParametersSerialization): KeyParameters {
        return when (kind) {
            // Kind 20 parses AES-GCM parameters; every other kind parses XChaCha20-Poly1305
            // parameters.
            20 -> {
                val keyTemplate = serialization.keyTemplate
                // A mismatched type URL throws IllegalArgumentException rather than
                // GeneralSecurityException. Callers that catch only the declared exception will
                // not catch it.
                if (keyTemplate.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: " + keyTemplate.typeUrl)
                }
                val aesGcmFormat = try {
                    // Protobuf parse errors are rethrown as GeneralSecurityException, with the
                    // original error as the cause.
                    AesGcmKeyFormatProto.parseFrom(keyTemplate.value, m_2.a())
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmParameters failed: ", e)
                }

                // Only format version 0 is accepted; any other version is rejected before any
                // parameters are built.
                if (aesGcmFormat.version != 0) {
                    throw GeneralSecurityException("Only version 0 parameters are accepted")
                }
                val parametersBuilder = AesGcmParams.builder()
                // Only the key size is read from the format. The IV and tag sizes take the builder
                // defaults, so a template cannot carry custom values for them.
                parametersBuilder.setKeySizeBytes(aesGcmFormat.keySize)
                parametersBuilder.setDefaultIvSize()
                parametersBuilder.setDefaultTagSize()
                parametersBuilder.variant = AesGcmProtoConverter.toVariant(keyTemplate.outputPrefixType)
                parametersBuilder.build()
            }
            else -> {
                val keyTemplate = serialization.keyTemplate
                if (keyTemplate.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: " + keyTemplate.typeUrl)
                }
                val format = try {
                    XChaCha20Poly1305KeyFormatProto.parseFrom(keyTemplate.value, m_2.a())
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e)
                }
                if (format.version != 0) {
                    throw GeneralSecurityException("Only version 0 parameters are accepted")
                }
                // Apart from the version check, the parsed format contributes nothing here; the
                // result depends only on the output prefix type.
                val variant = XChaCha20Poly1305ProtoConverter.toVariant(keyTemplate.outputPrefixType)
                XChaCha20Poly1305Params(variant)
            }
        }
    }

    override fun readJson(reader: JsonReader): Any? {
        return JsonValueParser.parse(reader)
    }

    // Reverses the drawing order of the children
    override fun i(childCount: Int, position: Int): Int {
        // With childCount 5, position 0 maps to 4 and position 4 maps to 0, so each index i trades
        // places with childCount - 1 - i.
        return childCount - position - 1
    }

    override fun invoke(value: Any?): Boolean {
        (value as ViewController.Callback).notifyChanged()
        return true
    }

    override fun isAcceptable(value: Any?): Boolean {
        when (kind) {
            // Kind 13 accepts any non-null ride attributes, and the nullable cast lets null
            // through to be rejected. Every other kind accepts only payment profiles whose
            // `complete` flag is false.
            13 -> return Objects.nonNull(value as MVCarpoolRideAttributes?)
            else -> return !(value as PaymentProfile).complete
        }
    }

    override fun onComplete(task: Task<Any>) {
        // task.exception is null for a successful task, so an exception is attached to the log
        // only for failures. isSuccessful fills the %s placeholder.
        AppLogger.log("MobileAdsFenceReceiver", task.exception, "Ads fence registration result: isSuccess=%s", task.isSuccessful)
    }

    override fun onFailure(e: Exception) {
        Logger.e("TicketsManager", e, "getTicketingTripsHistoryUserWallet error")
        // Each failure goes to three sinks in order: the log, the crash reporter, then the shared
        // error handler.
        CrashReporter.getInstance().recordException(e)
        ExecutorHolder.handleError(e)
    }
}
