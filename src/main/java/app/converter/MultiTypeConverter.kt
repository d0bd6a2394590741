package app.converter

import collections.CollectionHelper
import collections.Condition
import collections.Converter
import collections.Matcher

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.perf.util.Timer
import com.cytadex.app.mot.model.MotQrCodeEstimation
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.image.ImageConverter
import com.cytadex.core.model.image.Image
import com.cytadex.metro.selection.Country
import com.cytadex.fentetix.FenteTixConfirmationInfo
import com.cytadex.fentetix.action.FenteTixAction
import com.cytadex.fentetix.action.requiredinfo.FenteTixNoRequiredInfo
import com.cytadex.fentetix.action.requiredinfo.FenteTixPhotoRequiredInfo
import com.cytadex.fentetix.action.requiredinfo.FenteTixQrCodeRequiredInfo
import com.cytadex.fentetix.action.requiredinfo.FenteTixRatingRequiredInfo
import com.cytadex.fentetix.action.requiredinfo.FenteTixRequiredInfo
import com.cytadex.network.model.ServerId
import com.cytadex.payment.confirmation.summary.PaymentFee
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.dordenex.ServiceAlertAffectedLine
import com.cytadex.ticketing.purchase.filter.QuareLin
import com.cytadex.ticketing.purchase.station.PurchaseStation
import com.cytadex.transit.TransitConverter
import com.cytadex.transit.TransitStopPathway
import com.cytadex.tripplanner.TripPlannerRoute
import com.telmezo.cytadex.protocol.common.MVDayOfWeek
import com.telmezo.cytadex.protocol.gtfs.MVPathway
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixAction
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequiredInfoData
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequiredInfoType
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixConfirmation
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixQrCodeActionInfo
import com.telmezo.cytadex.protocol.payments.MVPaymentFee
import com.telmezo.cytadex.protocol.payments.MVTOSLink
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLegCustomDeepLinkParameter
import com.telmezo.cytadex.protocol.users.MVCountry

import protomsg.b0_2
import protomsg.d0_2
import protomsg.h0_2
import protomsg.j_2
import protomsg.r_2

import fragments.ChildFragment

import app.cytadex.crash.e0_2
import app.cytadex.crash.w_2

import itinerary.ItineraryUtils

import java.security.GeneralSecurityException
import java.time.DayOfWeek
import java.util.Collections

import kotlin.jvm.internal.Intrinsics

import logging.Logger

import mapping.MappingConverter

import model.ScreenModel

import payment.PaymentChooserFragment
import payment.PaymentChooserHostFragment

import protocol.ProtocolConverter

import s1.l1_2

import sf.c0_2

import util.ValuePair

import zf.a0_2
import zf.g0_2
import zf.k0_2

/**
 * Bundles many unrelated single-method callbacks into one class. The `type` code picks the branch
 * that `convert`, `d` and `matches` run. `b`, `c`, `i`, `onComplete` and `then` ignore it. Each
 * instance is therefore meant for one role, and it must be built with the code of the branch its
 * caller expects.
 */
class MultiTypeConverter(@JvmField val type: Int) :
    Converter<Any?, Any?>,
    Condition<Any?>,
    a0_2.a_2<androidx.room.h_2, g0_2>,
    Continuation<Any?, Any?>,
    Matcher<Any?>,
    OnCompleteListener<Any?>,
    rf.g_2.b_2.a_2,
    zf.h_2.a_2<rf.o_2, zf.h0_2>,
    zf.f_2.a_2<k0_2, androidx.room.h_2> {

    /**
     * Discards `source` and fixes the code at 6. No branch matches 6, so `convert` treats input as
     * a PaymentProfile, `d` builds the AES-CTR-HMAC AEAD template, and `matches` checks a
     * FavoriteRoute.
     */
    constructor(source: e0_2) : this(6)

    /**
     * Each branch casts `value` to the one input type it expects, so a value of another type fails
     * with ClassCastException. Any code not listed falls to the final branch, which reads a
     * PaymentProfile id.
     */
    override fun convert(value: Any?): Any? {
        when (type) {
            1 -> {
                // The same string fills both the first and third constructor arguments. The
                // remaining three are left null.
                val company = value as String
                return QuareLin(company, null, company, null, null)
            }

            2 -> {
                val action = value as MVFenteTixAction
                val actionId = action.actionId
                val actionCtaText = action.actionCtaText
                val requiredInfoType = action.requiredInfoType
                val requiredInfoData = action.requiredInfoData
                // Maps the protocol's required-info kind to a model subtype. An unknown or null
                // kind reaches `error`, which throws IllegalStateException.
                val requiredInfo: FenteTixRequiredInfo = when (requiredInfoType) {
                    MVFenteTixActionRequiredInfoType.NO_ACTION -> FenteTixNoRequiredInfo()
                    MVFenteTixActionRequiredInfoType.PHOTO -> FenteTixPhotoRequiredInfo()
                    MVFenteTixActionRequiredInfoType.RATING -> FenteTixRatingRequiredInfo()
                    MVFenteTixActionRequiredInfoType.QR_CODE -> {
                        val qrCodeActionInfo: MVFenteTixQrCodeActionInfo? =
                            requiredInfoData?.let {
                                // `f()` reports which union field is set. If it is not QR_CODE,
                                // reading the value is refused: a RuntimeException is thrown when
                                // that field's ordinal is 0, and an IllegalArgumentException
                                // otherwise.
                                if (requiredInfoData.f() != MVFenteTixActionRequiredInfoData._Fields.QR_CODE) {
                                    val fields = requiredInfoData.f() as MVFenteTixActionRequiredInfoData._Fields
                                    if (fields.ordinal == 0) {
                                        throw RuntimeException("Cannot get field 'qrCode' because union is currently set to qrCode")
                                    }
                                    throw IllegalArgumentException("Unknown field id $fields")
                                }
                                // Reached only when the set field is QR_CODE, so `e()` holds the
                                // QR-code info object.
                                requiredInfoData.e() as MVFenteTixQrCodeActionInfo
                            }
                        val title: String? = qrCodeActionInfo?.title
                        val instructions: String? = qrCodeActionInfo?.instructions
                        FenteTixQrCodeRequiredInfo(title, instructions)
                    }

                    else -> error("failed to decode micro-mobility action required info")
                }
                // The confirmation model is built only when the dialog field is set. Otherwise the
                // action gets a null confirmation.
                val confirmationInfo: FenteTixConfirmationInfo? =
                    if (action.isSetConfirmationDialog()) {
                        val mvFenteTixConfirmation: MVFenteTixConfirmation =
                            action.confirmationDialog
                        val imageUrl: Image = ImageConverter.convertImage(mvFenteTixConfirmation.image)
                        // Arguments go in the order image, title, body text, positive button text,
                        // negative button text.
                        FenteTixConfirmationInfo(
                            imageUrl,
                            mvFenteTixConfirmation.title,
                            mvFenteTixConfirmation.text,
                            mvFenteTixConfirmation.positiveText,
                            mvFenteTixConfirmation.negetiveText
                        )
                    } else {
                        null
                    }
                return FenteTixAction(actionId, actionCtaText, requiredInfo, confirmationInfo)
            }

            7 -> {
                // Keeps only the link's text and action, as the first and second values of the
                // pair.
                val link = value as MVTOSLink
                return ValuePair(link.text, link.action)
            }

            8 -> {
                val fee = value as MVPaymentFee
                // The protocol fee amount goes through ProtocolConverter to become a currency
                // amount. The id and label are copied unchanged.
                return PaymentFee(
                    fee.id,
                    fee.label,
                    ProtocolConverter.toCurrencyAmount(fee.feeAmount)
                )
            }

            9 -> {
                // The result is true only when the chooser fragment exists under this tag, shows
                // its checkbox, and the box is checked. A missing fragment or a hidden checkbox
                // both yield false.
                val paymentFragment =
                    (value as PaymentChooserHostFragment).childFragmentManager
                        .findFragmentByTag("payment_fragment_chooser") as PaymentChooserFragment?
                return paymentFragment?.let { if (it.showCheckBox) it.checkBox.isChecked else false } ?: false
            }

            11 -> {
                val pathway = value as MVPathway
                // The name is read only when it is set, so an unset name becomes null rather than
                // the field's default. Coordinates go through ProtocolConverter.
                return TransitStopPathway(
                    ServerId(pathway.pathwayId),
                    TransitConverter.toPathwayType(pathway.type),
                    if (pathway.isSetName()) pathway.name else null,
                    ProtocolConverter.toLatLonE6(pathway.location)
                )
            }

            // Assumes the favorite's item is a ServerId. Any other item type throws
            // ClassCastException.
            12 -> return (value as FavoriteStop).item as ServerId

            15 -> {
                val line = value as MVAffectedLine
                // The line-group id is optional. It is wrapped in a ServerId only when set, and is
                // null otherwise.
                return ServiceAlertAffectedLine(
                    line.name,
                    ImageConverter.convertImage(line.icon),
                    if (line.isSetLineGroupId()) ServerId(line.lineGroupId) else null
                )
            }

            18 -> return (value as PurchaseStation).id

            20 -> {
                val country = value as MVCountry
                // Reads the protocol converter's shared value before converting
                val integerHolder = ProtocolConverter.INTEGER_HOLDER
                // The country id is narrowed with `toInt()` before wrapping. Metro areas are
                // converted element by element through CollectionHelper. Missing keywords become
                // an empty list instead of null.
                return Country(
                    ServerId(country.id.toInt()),
                    country.name,
                    ImageConverter.convertFlagImage(country.flag),
                    CollectionHelper.convert(country.metroAreas, null, MappingConverter(24)),
                    if (country.isSetKeywords()) country.keywords else Collections.emptyList()
                )
            }

            21 -> {
                val entry = value as Map.Entry<*, *>
                // Both the key and the value must be Strings. Any other type, including a
                // non-string value, throws ClassCastException.
                return MVTaxiLegCustomDeepLinkParameter(entry.key as String, entry.value as String)
            }

            24 -> {
                val dayOfWeek = value as MVDayOfWeek
                // Reads the protocol converter's shared value before converting
                val integerHolder = ProtocolConverter.INTEGER_HOLDER
                // Each protocol day maps to the same-named `java.time` day. An unknown or null
                // value throws IllegalStateException through `error`.
                return when (dayOfWeek) {
                    MVDayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
                    MVDayOfWeek.MONDAY -> DayOfWeek.MONDAY
                    MVDayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
                    MVDayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
                    MVDayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
                    MVDayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
                    MVDayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
                    else -> error("Unknown day of week type: $dayOfWeek")
                }
            }

            26 -> return (value as MotQrCodeEstimation).qrCodes

            else -> return (value as PaymentProfile).id.value.toString()
        }
    }

    /**
     * Builds a Tink KeyData record for a remote KMS AEAD key. The key URI is copied into a
     * parameters message, that message is placed in a key message, and the key is serialized. The
     * result is tagged as REMOTE key material together with the prefix type and id taken from
     * `kmsKey`.
     */
    @Throws(GeneralSecurityException::class)
    override fun b(key: androidx.room.h_2): g0_2 {
        val kmsKey = key as sf.a0_2
        val keyBuilder = eg.g0_2.D()
        val paramsBuilder = h0_2.D()
        val keyUri = kmsKey.a.a
        // Each static setter on a builder's message follows `f()`, in the protobuf-lite builder
        // style where the builder readies its message before a field write.
        paramsBuilder.f()
        h0_2.A(paramsBuilder.b as h0_2, keyUri)
        val params = paramsBuilder.b() as h0_2
        keyBuilder.f()
        eg.g0_2.A(keyBuilder.b as eg.g0_2, params)
        // The value is the serialized key message, not the key URI alone. The output prefix comes
        // from `kmsKey.a.b` through `c0_2.a`.
        return g0_2.a(
            "type.googleapis.com/google.crypto.tink.KmsAeadKey",
            (keyBuilder.b() as eg.g0_2).g(),
            KeyData.KeyMaterialType.REMOTE,
            c0_2.a(kmsKey.a.b),
            kmsKey.c
        )
    }

    /**
     * Deliberately empty. Callbacks through this interface have no effect.
     */
    override fun c(value: rf.g_2.b_2) {
    }

    /**
     * Turns Tink parameters into a key template. With code 5 it expects streaming parameters; with
     * any other code it expects AEAD parameters. The wrong parameter class for the code throws
     * ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun d(parameters: rf.o_2): zf.h0_2 {
        when (type) {
            5 -> {
                val streamingParameters = parameters as fg.c_2
                val templateBuilder = d0_2.H()
                // The streaming template records the key size and streaming settings in its
                // format. Its output prefix is always RAW.
                templateBuilder.j("type.googleapis.com/google.crypto.tink.AesCtrHmacStreamingKey")
                val formatBuilder = eg.g_2.E()
                val keySize = streamingParameters.a
                formatBuilder.f()
                eg.g_2.B(formatBuilder.b as eg.g_2, keySize)
                val streamingParams = gg.a_2.d(streamingParameters)
                formatBuilder.f()
                eg.g_2.A(formatBuilder.b as eg.g_2, streamingParams)
                templateBuilder.k((formatBuilder.b() as eg.g_2).g())
                templateBuilder.i(OutputPrefixType.RAW)
                return zf.h0_2.a(templateBuilder.b())
            }

            else -> {
                val aeadParameters = parameters as sf.i_2
                val templateBuilder = d0_2.H()
                templateBuilder.j("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
                // The AEAD format nests two sub-formats. The AES-CTR part carries the IV size and
                // AES key size; the HMAC part carries HMAC parameters and the HMAC key size. Each
                // sub-format is finished with `b()` before it is attached to the outer format.
                val formatBuilder = eg.e_2.E()
                val aesFormatBuilder = j_2.F()
                val aesParamsBuilder = eg.k_2.D()
                val ivSize = aeadParameters.c
                aesParamsBuilder.f()
                eg.k_2.A(aesParamsBuilder.b as eg.k_2, ivSize)
                val aesParams = aesParamsBuilder.b() as eg.k_2
                aesFormatBuilder.f()
                j_2.A(aesFormatBuilder.b as j_2, aesParams)
                val aesKeySize = aeadParameters.a
                aesFormatBuilder.f()
                j_2.B(aesFormatBuilder.b as j_2, aesKeySize)
                val aesFormat = aesFormatBuilder.b() as j_2
                formatBuilder.f()
                eg.e_2.A(formatBuilder.b as eg.e_2, aesFormat)
                val hmacFormatBuilder = b0_2.G()
                val hmacParams: eg.c0_2 = tf.a_2.a(aeadParameters)
                hmacFormatBuilder.f()
                b0_2.A(hmacFormatBuilder.b as b0_2, hmacParams)
                val hmacKeySize = aeadParameters.b
                hmacFormatBuilder.f()
                b0_2.B(hmacFormatBuilder.b as b0_2, hmacKeySize)
                val hmacFormat = hmacFormatBuilder.b() as b0_2
                formatBuilder.f()
                eg.e_2.B(formatBuilder.b as eg.e_2, hmacFormat)
                templateBuilder.k((formatBuilder.b() as eg.e_2).g())
                // Unlike the streaming case, the prefix type here is derived from the parameters'
                // variant through `tf.a_2.c`.
                templateBuilder.i(tf.a_2.c(aeadParameters.e))
                return zf.h0_2.a(templateBuilder.b())
            }
        }
    }

    /**
     * Parses a serialized AES-GCM key. It accepts only the AesGcmKey type URL, and it checks that
     * URL before the try block, so a wrong URL throws IllegalArgumentException rather than
     * GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun i(serialization: k0_2): androidx.room.h_2 {
        val keyData = serialization as g0_2
        if (keyData.a != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey")
        }
        return try {
            // Parsing uses an empty extension registry. A malformed value surfaces as
            // InvalidProtocolBufferException, which the catch below turns into
            // GeneralSecurityException.
            val protoKey = r_2.E(keyData.c, ExtensionRegistryLite.getEmptyRegistry())
            // Any key version other than 0 is rejected before parameters are built.
            if (protoKey.C() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = sf.o_2.b()
            // The parameters' key size is set from the actual byte count of the key. For example,
            // a 16-byte key gives a key size of 16.
            parametersBuilder.c(protoKey.B().size())
            parametersBuilder.b()
            parametersBuilder.d()
            // The output prefix variant comes from the serialization's prefix type, not from the
            // proto value.
            parametersBuilder.d = tf.e_2.b(keyData.e)
            val aesParameters = parametersBuilder.a()
            val keyBuilder = sf.m_2.a_2()
            // Clears the key bytes and id requirement first, so nothing left from earlier use of
            // the builder can carry over. Both are set again below.
            keyBuilder.b = null
            keyBuilder.c = null
            keyBuilder.a = aesParameters
            val byteArray = protoKey.B().r()
            // Raw key bytes are copied out with `r()` and wrapped before they are handed to the
            // key builder.
            keyBuilder.b = androidx.work.impl.d_2(ig.a_2.a(byteArray))
            keyBuilder.c = keyData.f
            keyBuilder.a()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    /**
     * Code 0 is a plain type test for ChildFragment. Every other code assumes a FavoriteRoute that
     * holds a TripPlannerRoute, and it matches when that route's itinerary passes ItineraryUtils
     * validation.
     */
    override fun matches(value: Any?): Boolean {
        return when (type) {
            0 -> value is ChildFragment
            else -> ItineraryUtils.isValid(((value as FavoriteRoute).item as TripPlannerRoute).itinerary)
        }
    }

    /**
     * Only logs whether the task succeeded. A failed task is neither retried nor rethrown.
     */
    override fun onComplete(task: Task<Any?>) {
        Logger.log("FusedLocationSource", "unregisterProxyListener: isSuccess=%s", task.isSuccessful)
    }

    /**
     * On success it deletes the report's file and returns true, whether or not the deletion
     * worked. On failure it returns false, and the task's exception is not propagated.
     */
    override fun then(task: Task<Any?>): Any? {
        val succeeded: Boolean
        if (task.isSuccessful) {
            val report = task.result as w_2
            val file = report.b()
            if (file.delete()) file.path else file.path
            succeeded = true
        } else {
            task.exception
            succeeded = false
        }
        return succeeded
    }

    companion object {
        @JvmStatic
        fun requireParameters(
            value: Int?,
            first: l1_2?,
            firstName: String,
            second: ScreenModel?,
            secondName: String
        ): Int {
            // `value!!` runs first, so a null `value` throws NullPointerException before either
            // parameter is checked.
            val intValue: Int = value!!
            // The name strings become the parameter names in the exception message when `first` or
            // `second` is null.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            return intValue
        }

        @JvmStatic
        fun appendIntAndChar(s: String, i: Int, c: Char): String {
            // Concatenates in order. For example, ("ab", 3, 'x') gives "ab3x".
            return StringBuilder(s).append(i).append(c).toString()
        }

        @JvmStatic
        fun singletonHashMap(
            key: Class<*>?,
            value: com.google.firebase.encoders.proto.a_2.a_3?
        ): HashMap<Class<*>?, com.google.firebase.encoders.proto.a_2.a_3?> {
            // Returns a mutable HashMap with one entry. A null key or null value is stored as
            // given.
            val hashMap = HashMap<Class<*>?, com.google.firebase.encoders.proto.a_2.a_3?>()
            hashMap[key] = value
            return hashMap
        }

        @JvmStatic
        fun applyTimer(timer: Timer, builder: mi.b_2, errorBuilder: mi.b_2?) {
            // Passes the timer's `a()` reading to the builder. The nullable error builder is
            // handed to `oi.h_2.c` without a null check here.
            builder.n(timer.a())
            oi.h_2.c(errorBuilder)
        }
    }
}
