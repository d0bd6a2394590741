/*
 * Bundles many unrelated single-method callbacks into one class, and the constructor value `kind`
 * picks the branch taken in `then`, `convert`, `invoke` and `test`. The other overrides ignore
 * `kind` and do the same work for every instance. Most conversions turn protocol messages into app
 * models, copying an optional field only when its isSet flag is true and leaving it null
 * otherwise. The key parser checks a serialized streaming key's type URL, version and key length
 * before wrapping it, and the primitive creator checks the salt size. `kind` is the only state, so
 * calls share nothing and an instance can be reused.
 */
package app.codec2

import accessibility.AccessibilityUiState
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.util.JsonReader
import androidx.fragment.app.Fragment
import androidx.room.h_2
import androidx.work.impl.d_2
import arch.MappingFunction
import bytes.ByteArrayHolder
import cache.CacheOption
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.cytadex.PurchaseTicketFragmentBase
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.auth.DeviceAuthManager
import com.cytadex.data.favorites.stop.FavoriteStop2
import com.cytadex.image.ImageUtils
import com.cytadex.core.model.image.Image
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.fentetix.FenteTixConfirmationInfo
import com.cytadex.fentetix.purchase.step.filter.FenteTixQuareLin
import com.cytadex.payment.account.actions.model.OptionConfirmation
import com.cytadex.payment.account.actions.model.SelectionOption
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo
import com.cytadex.util.PriceInfo
import com.telmezo.cytadex.protocol.common.MVLinkedTextLink
import com.telmezo.cytadex.protocol.gtfs.MVPlatformLines
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixPurchaseOption
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowOption
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificate
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodInfo
import com.vungle.ads.internal.util.e_2
import commons.Callback2
import commons.Consumer
import continuations.TaskResults
import conversion.ParametersConverter
import crash.CrashReporter
import crashreport.ReportJsonParser
import events.AccessibilityUiEvent
import app.favorites.mapper.FavoriteConverters
import fragments.DismissibleFragment
import app.ads.MultiCallbackHandler
import hashing.DigestHelper
import keyproto.StreamingKeyProto
import keys.KeyDataFactory
import keys.KeyParserRegistry
import keys.PrimitiveRegistry
import keys.SerializedKey
import logging.Logger
import fentetix.ride.FenteTixWallet
import payment.PaymentRegistrationDecoder
import payment.PaymentRegistrationInputRetryResponse
import planner.TripPlanState
import app.request.AppDeepLinkConverter
import app.callbacks4.SearchResultSection
import streaming.StreamingKey
import app.clicks8.TripPlannerConfigPart
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest

// `kind` selects which conversion or callback behaviour an instance performs.
class ConverterDispatcher(val kind: Int) :
    Consumer,
    OnCompleteListener<Any?>,
    Callback2,
    MappingFunction, CacheOption.KeyUpdater, PrimitiveRegistry.Creator, ReportJsonParser.ObjectParser,
    ItemPredicate, SuccessContinuation<Any?, Any?>, KeyParserRegistry.Parser, OnFailureListener
{
    // OnCompleteListener
    override fun onComplete(p0: Task<Any?>) {
        // Passes the task's exception along with the success flag, so a successful task logs with
        // a null exception.
        Logger.log(
            "MobileAdsFenceReceiver", p0.exception, "Ads fence un-registration result: isSuccess=%s",
            p0.isSuccessful
        )
    }

    // MappingFunction
    override fun apply(p0: Any?): Any? {
        // Only casts the argument, so a non-list value throws ClassCastException; whatever the
        // input, the result is null.
        p0 as List<*>?
        return null
    }

    // PrimitiveRegistry.Creator
    override fun createPrimitive(p0: h_2): Any? {
        val ephemeralKey = p0 as TripPlanState
        val hmacKeySizeInBytes = ephemeralKey.parameters.saltSize
        // The allowed salt size is 8 to 12 inclusive, so 7 or 13 throws before any key bytes are
        // read.
        if (hmacKeySizeInBytes < 8 || hmacKeySizeInBytes > 12) {
            throw GeneralSecurityException("invalid salt size")
        }
        // The raw key bytes come from the key's holder and are passed on with the output prefix
        // and the validated salt size.
        val output = ephemeralKey.key.a as ByteArrayHolder
        return AccessibilityUiState(output.toByteArray(), ephemeralKey.prefix, ephemeralKey.parameters.saltSize)
    }

    // CacheOption.KeyUpdater
    override fun updateDigest(p0: ByteArray, p1: Any?, p2: MessageDigest) {
        // A null item leaves the digest untouched, so even the leading bytes in p0 are not fed in.
        val item = p1 as Image?
        if (item != null) {
            // Feeds the leading bytes first, then the id, the source's hash and each parameter in
            // list order, so reordering the parameters changes the digest.
            p2.update(p0)
            DigestHelper.updateString(p2, item.id)
            DigestHelper.updateInt(p2, item.source.hashCode())
            if (item.parameters != null) {
                for (str in item.parameters) {
                    DigestHelper.updateString(p2, str)
                }
            }
        }
    }

    // ReportJsonParser.ObjectParser
    @Throws(IOException::class)
    override fun readFrameSet(p0: JsonReader): Any? {
        // `frames` starts out null so that the final check can tell a missing "frames" key from a
        // present one.
        var nil: List<Any?>? = null
        var frames: List<Any?>? = nil
        var importance = 0
        // A bit flag records whether "importance" was read, because its default 0 is also a valid
        // value and cannot mark absence.
        var seenFields = 0
        p0.beginObject()
        var name: String? = null
        while (p0.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value, and unknown
            // keys are skipped with skipValue so the reader stays aligned.
            when (p0.nextName()) {
                "name" -> {
                    name = p0.nextString()
                    if (name == null) throw NullPointerException("Null name")
                }
                "importance" -> {
                    importance = p0.nextInt()
                    seenFields = seenFields or 1
                }
                "frames" -> {
                    frames = ReportJsonParser.parseArray(p0, MultiCallbackHandler(5))
                    if (frames == null) throw NullPointerException("Null frames")
                }
                else -> {
                    p0.skipValue()
                }
            }
        }
        // endObject must run before validation so that the reader is left past this object, even
        // when the next step throws.
        p0.endObject()
        // An empty object fails all three checks. For example, {"name":"x"} builds the list "
        // importance frames" for the message.
        if (seenFields != 1 || name == null || frames == null) {
            val missing = StringBuilder()
            if (name == null) missing.append(" name")
            if (seenFields and 1 == 0) missing.append(" importance")
            if (frames == null) missing.append(" frames")
            throw IllegalStateException(e_2.e("Missing required properties:", missing))
        }
        return AccessibilityUiEvent(name, importance, frames)
    }

    // SuccessContinuation
    override fun then(p0: Any?): Task<Any?> {
        // Kinds 17 and 23 have their own branches, and every other kind goes to the else branch. A
        // mismatched argument type throws ClassCastException at the cast.
        when (kind) {
            23 -> {
                // The response is only cast, and the task always completes with a null result.
                p0 as PaymentRegistrationInputRetryResponse?
                return Tasks.forResult(null)
            }
            17 -> {
                p0 as FenteTixWallet
                return Tasks.forResult(p0.value)
            }
            else -> {
                // A null entry gives a task completed with null instead of throwing.
                p0 as TaskResults.Entry?
                return Tasks.forResult(p0?.value)
            }
        }
    }

    override fun convert(p0: Any?): Any? {
        // A kind with no branch here falls to the walking-instruction mapping at the end.
        when (kind) {
            2 -> {
                p0 as MVLinkedTextLink
                val text = p0.text
                val action = p0.action
                // The result pairs the link text with its action, in that order.
                return ImmutablePair(text, action)
            }
            5 -> {
                p0 as MVAccountFlowOption
                var optionIcon: Image? = null
                // Every optional field stays null unless its isSet flag is true, so an unset title
                // and an empty title stay distinguishable.
                if (p0.isSetIcon()) {
                    optionIcon = ImageUtils.toImage(p0.icon)
                }
                var optionTitle: String? = null
                if (p0.isSetTitle()) {
                    optionTitle = p0.title
                }
                var optionSubtitle: String? = null
                if (p0.isSetSubtitle()) {
                    optionSubtitle = p0.subtitle
                }
                var confirmation: OptionConfirmation? = null
                // A confirmation is built only when it is present. Inside it, the positive text is
                // read without an isSet check, while image, title, text and negative text are
                // checked.
                if (p0.isSetConfirmation()) {
                    val paymentAccountOptionConfirmation = p0.confirmation
                    var confirmIcon: Image? = null
                    if (paymentAccountOptionConfirmation.isSetImage()) {
                        confirmIcon =
                            ImageUtils.toImage(paymentAccountOptionConfirmation.image)
                    }
                    var confirmTitle: String? = null
                    if (paymentAccountOptionConfirmation.isSetTitle()) {
                        confirmTitle = paymentAccountOptionConfirmation.title
                    }
                    var confirmText: String? = null
                    if (paymentAccountOptionConfirmation.isSetText()) {
                        confirmText = paymentAccountOptionConfirmation.text
                    }
                    var confirmNegativeText: String? = null
                    if (paymentAccountOptionConfirmation.isSetNegetiveText()) {
                        confirmNegativeText = paymentAccountOptionConfirmation.negetiveText
                    }
                    confirmation = OptionConfirmation(
                        confirmIcon,
                        confirmTitle, confirmText, paymentAccountOptionConfirmation.positiveText,
                        confirmNegativeText
                    )
                }
                var priceInfo: PriceInfo? = null
                if (p0.isSetPriceInfo()) {
                    priceInfo = AppDeepLinkConverter.toPriceInfo(p0.priceInfo)
                }
                var htmlDescription: String? = null
                if (p0.isSetDescriptionHtml()) {
                    htmlDescription = p0.descriptionHtml
                }
                return SelectionOption(
                    p0.optionId,
                    optionIcon, optionTitle, optionSubtitle, confirmation, priceInfo, htmlDescription
                )
            }
            6 -> {
                p0 as SearchResultSection
                return p0.providerId
            }
            1 -> {
                // Unlike kind 5, the id, icon, title and subtitle are read without isSet checks,
                // so the icon is always converted.
                p0 as MVFenteTixPurchaseOption
                val micomPurchaseOptionId = p0.optionId
                val icon = ImageUtils.toImage(p0.icon)
                val titlex = p0.title
                val subtitle = p0.subtitle
                // Without a confirmation the option's confirmation slot is null. Otherwise all
                // five confirmation fields are copied unchecked.
                val returnValue = if (p0.isSetConfirmation()) {
                    val confirmation = p0.confirmation
                    val imagex = confirmation.image
                    val microMobileIcon = ImageUtils.toImage(imagex)
                    FenteTixConfirmationInfo(
                        microMobileIcon,
                        confirmation.title, confirmation.text,
                        confirmation.positiveText, confirmation.negetiveText
                    )
                } else {
                    null
                }
                return FenteTixQuareLin(
                    micomPurchaseOptionId, icon,
                    titlex, subtitle, returnValue
                )
            }
            19 -> {
                p0 as Ticket
                return p0.id
            }
            4 -> {
                // The cast allows null, so the null-handling depends on the favorites converter.
                p0 as FavoriteStop2?
                return FavoriteConverters.toFavoriteStop(p0)
            }
            11 -> {
                // The status, certificate id and removable flag are read without isSet checks,
                // while the other five fields stay null when unset.
                p0 as MVPaymentAccountCertificate
                val aCard = p0
                var paymentContext: String? = null
                if (aCard.isSetPaymentContext()) {
                    paymentContext = aCard.paymentContext
                }
                var icon: Image? = null
                if (aCard.isSetImage()) {
                    icon = ImageUtils.toImage(aCard.image)
                }
                var title: String? = null
                if (aCard.isSetTitle()) {
                    title = aCard.title
                }
                var subtitle: String? = null
                if (aCard.isSetSubtitle()) {
                    subtitle = aCard.subtitle
                }
                var cta: String? = null
                if (aCard.isSetCta()) {
                    cta = aCard.cta
                }
                return PaymentAccountCertificatePreview(
                    paymentContext, icon,
                    title, subtitle, cta, PaymentRegistrationDecoder.toCertificateStatus(aCard.status),
                    aCard.certificateId, aCard.isRemovable
                )
            }
            12 -> {
                p0 as MVPaymentMethodInfo?
                return PaymentRegistrationDecoder.toPaymentMethod(p0)
            }
            14 -> {
                p0 as String
                // Matching is exact and case-sensitive. For example "VISA" gives 8, while "visa"
                // or an empty string throws IllegalStateException with the input in the message.
                return when (p0) {
                    "BANCONTACT" -> 3
                    "GIROPAY" -> 4
                    "IDEAL" -> 2
                    "MASTERCARD" -> 9
                    "PAYPAL" -> 6
                    "SEPA" -> 7
                    "SOFORT" -> 5
                    "VISA" -> 8
                    else -> throw IllegalStateException(
                        "Unsupported Buckaroo server payment " +
                                "method type=$p0"
                    )
                }
            }
            else -> {
                // The default branch for unlisted kinds, including 0, 3 and 17. The cast allows
                // null.
                p0 as TurnInstruction?
                return ItineraryProtocolMapper.toMVWalkingInstruction(p0)
            }
        }
    }

    // KeyParserRegistry.Parser
    override fun parseKey(p0: SerializedKey): h_2 {
        p0 as KeyDataFactory
        // The type URL must match exactly before any protobuf bytes are parsed, otherwise
        // IllegalArgumentException is thrown.
        if (!p0.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmHkdfStreamingParameters" +
                    ".parseParameters")
        }
        try {
            val parsedKey = StreamingKeyProto.parseFrom(p0.value, ExtensionRegistryLite.getEmptyRegistry())
            // Any version other than 0 is rejected, even when the rest of the key parses.
            if (parsedKey.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // Parameters are derived from the stored params and the actual key length, so a later
            // mismatch means the params declare a different size.
            val parametersWithHmac = ParametersConverter.toParameters(
                parsedKey.params,
                parsedKey.keyValue.size()
            )
            val keyBytes = d_2(ByteArrayHolder.copyFrom(parsedKey.keyValue.toByteArray()))
            // For example, params declaring 16 bytes with a 32-byte key value throw "Key size
            // mismatch".
            if (parametersWithHmac.keySizeBytes.toInt() != (keyBytes.a as ByteArrayHolder).data.size) {
                throw GeneralSecurityException("Key size mismatch")
            }
            return StreamingKey(parametersWithHmac, keyBytes)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmHkdfStreamingKey failed")
        }
    }

    // ItemPredicate
    override fun invoke(p0: Any?): Boolean {
        when (kind) {
            16 -> {
                p0 as LineDetailFragment.LineDetailListener
                // Kind 16 delegates to the listener's back handling and always reports false.
                p0.handleBack()
                return false
            }
            else -> {
                p0 as DismissibleFragment
                val supportManager = p0.parentFragmentManager
                // Every kind other than 16 treats the argument as a dismissible fragment, calls W
                // on its parent fragment manager and reports true.
                supportManager.W()
                return true
            }
        }
    }

    override fun test(p0: Any?): Boolean {
        when (kind) {
            18 -> {
                p0 as MVPlatformLines?
                return p0 != null && p0.name != null
            }
            7 -> {
                // The nullable cast lets a null fragment through, and the `is` check then returns
                // false for it.
                p0 as Fragment?
                return p0 is PurchaseTicketFragmentBase
            }
        }
        // Kinds other than 18 and 7 reach here and keep only transport types listed in the
        // other-types set.
        p0 as TripPlannerTransportTypeInfo
        return TripPlannerConfigPart.OTHER_TRANSPORT_TYPES.contains(p0.transportType)
    }

    // OnFailureListener
    override fun onFailure(p0: Exception) {
        // The failure is logged and also reported as a wrapped auth exception, so the original
        // stays available as its cause.
        Logger.logError("DeviceAuthManager", p0, "Unable to retrieve auth token.")
        CrashReporter.getInstance()
            .report(DeviceAuthManager.AuthException("Unable to retrieve auth token.", p0))
    }

    companion object {
        @JvmStatic
        fun putAndCreateList(
            key: Int,
            hashMap: HashMap<Int, Any?>,
            previous: ArrayList<*>?,
            int: Int,
            string: String
        ): ArrayList<String> {
            // Stores `previous` under `key`, replacing any earlier value, even when `previous` is
            // null.
            hashMap[key] = previous
            // The returned list has nothing to do with the map. It has capacity `int` and holds
            // only `string`.
            val parts = ArrayList<String>(int)
            parts += string
            return parts
        }

        @JvmStatic
        fun setPreferredColorSpace(opts: BitmapFactory.Options, cs: ColorSpace?) {
            // The field exists from API 26 on, so callers must be on that level or newer.
            opts.inPreferredColorSpace = cs
        }

        @JvmStatic
        fun appendParts(
            it: StringBuilder,
            lat: Double,
            join: String,
            lon: String
        ) {
            // Values are appended without separators or formatting, so 1.5, "," and "2" give
            // "1.5,2".
            it
                .append(lat)
                .append(join)
                .append(lon)
        }

        @JvmStatic
        fun combineHash(init: Int, multiplier: Int, str: String): Int {
            // Int arithmetic wraps on overflow. For example, init 0, multiplier 31 and "a" (hash
            // 97) give 3007.
            return ((init + str.hashCode()) * multiplier)
        }
    }
}
