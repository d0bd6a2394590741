/*
 * Bundles several unrelated callbacks into one object: a Tasks continuation, an expired-ticket
 * filter, a JSON object parser, a key-to-primitive factory, a byte serializer and a per-item
 * converter. The kind fixed at construction picks which branch then() and convert() run, and the
 * other overrides ignore it. The only state is that immutable kind, so calls do not affect each
 * other. The companion object adds static helpers for lists, strings, window parameters and text
 * or image maps.
 */
package com.cytadex.core.model.image

import android.graphics.ColorSpace
import android.util.Base64
import android.util.JsonReader
import android.view.WindowManager
import androidx.room.h_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.v1.g_2
import com.cytadex.database.DbEntityRef
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.payment.account.deposit.DepositFlow
import com.cytadex.payment.account.model.PaymentAccountProduct
import com.cytadex.payment.account.model.PaymentAccountProductType
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.wallet.WalletSnapshot
import com.cytadex.transit.TransitStop
import com.cytadex.util.InfoBoxData
import com.cytadex.util.PriceInfo
import com.telmezo.cytadex.protocol.clientimages.MVClientImage
import com.telmezo.cytadex.protocol.clienttexts.MVClientText
import com.telmezo.cytadex.protocol.common.MVTextOrImage
import com.telmezo.cytadex.protocol.payments.MVInputField
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProduct
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProductType
import com.telmezo.cytadex.protocol.payments.MVProfileSpec
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLegCustomDeepLinkParameter
import app.request.AppDeepLinkConverter
import crypto.PrimitiveRegistry
import diagnostics.FragmentInjector
import diagnostics.TextCharsets
import encoding.ContextMenuHost
import functions.Callback2
import functions.CaptureFilter
import functions.Consumer
import collections.ListTransformer
import jsonparsing.JsonTransform
import keys.SecretKeyData
import kotlin.jvm.internal.Intrinsics
import mot.MotRouteTypeData
import payment.PaymentRegistrationDecoder
import primitives.KeyedPrimitive
import remote.RemoteLoader
import app.util3.FreezableMap
import serialization.ReadableSource
import zendesk.support.HelpItem
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections

/**
 * Shared implementation of several callbacks; [kind] selects the conversion performed.
 */
class ImageConverterTask(@JvmField val kind: Int) :
    SuccessContinuation<Any?, Any?>,
    Consumer,
    Callback2,
    PrimitiveRegistry.Factory,
    JsonTransform.ObjectParser,
    CaptureFilter,
    ContextMenuHost {
    /**
     * Static helpers that never read kind.
     */
    companion object {
        @JvmStatic
        fun addAndSum(i: Int, a: Int, b: Int, list: MutableList<Int>): Int {
            // Adds i to the list as a side effect; the returned sum uses only a and b, never i.
            list.add(i)
            return a + b
        }
        /**
         * For example, a list whose hash code is 10 with i = 2 and a = 31 gives (10 + 2) * 31 =
         * 372; the Int arithmetic wraps on overflow.
         */
        @JvmStatic
        fun combineHash(list: List<*>, i: Int, a: Int): Int = (list.hashCode() + i) * a
        @JvmStatic
        fun P3() = ColorSpace.Named.DISPLAY_P3

        /**
         * Indexes from the end: i = 1 returns the last element and i = size returns the first,
         * while i of 0 or above size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun get(i: Int, a: ArrayList<*>): Any? = a[a.size - i]

        @JvmStatic
        @Throws(IOException::class)
        fun readRequiredString(source: ReadableSource?, parameterName: String, expression: String): String {
            // Throws with parameterName in the message if source is null, then throws with
            // expression in the message if readString returned null, so the result is never null.
            Intrinsics.checkNotNullParameter(source, parameterName)
            val value: String? = source!!.readString()
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value!!
        }
        @JvmStatic
        fun concat(first: String, second: String, third: String): String = first + second + third

        @JvmStatic
        fun setCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
            params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
        }
        /**
         * Both helpers copy the value held by the protocol message into the map under the given
         * tag.
         */
        @JvmStatic
        fun putClientImage(clientImage: MVClientImage, map: FreezableMap, tag: Int) {
            map.putImage(tag, clientImage.value)
        }
        @JvmStatic
        fun putClientText(clientText: MVClientText, map: FreezableMap, tag: Int) {
            map.putText(tag, clientText.value)
        }
    }
    /**
     * The input must be a g_2, or the cast throws ClassCastException.
     */
    override fun apply(task: Any): Any {
        return (task as g_2).toByteArray()
    }

    @Throws(GeneralSecurityException::class)
    override fun create(key: h_2): Any {
        // Any key that is not a SecretKeyData makes this cast throw; otherwise the returned
        // primitive wraps that key.
        val secretKey = key as SecretKeyData
        return KeyedPrimitive(secretKey)
    }

    /**
     * True only for tickets whose status is EXPIRED; any item that is not a Ticket throws on the
     * cast.
     */
    override fun test(item: Any): Boolean {
        val paymentAccountProductType = (item as Ticket).status
        return paymentAccountProductType == Ticket.Status.EXPIRED
    }

    /**
     * Every branch completes at once through Tasks.forResult, so the returned task has already
     * succeeded. Any kind other than 2, 3 and 15 treats the input as a RemoteLoader.Response.
     */
    override fun then(input: Any?): Task<Any?> {
        return when (kind) {
            2 -> {
                Tasks.forResult((input as WalletSnapshot).content)
            }
            3 -> {
                // removeIf edits the given list in place, so the caller's list also loses the
                // dropped items. A null list skips the filter and reaches the transform as null.
                val list: MutableList<HelpItem>? = (input as MutableList<HelpItem>?)

                // Keep only items of view type 2 that have an id.
                val p = java.util.function.Predicate<HelpItem> { t -> (t.getViewType() != 2) || (t.getId() == null) }
                list?.let { arrayList ->
                    arrayList.removeIf(p)
                }

                Tasks.forResult(ListTransformer.transform(list, null, com.google.android.gms.internal.mlkit_common.a_2(7)))
            }
            15 -> {
                // Ignores the input and yields a result built with a null argument.
                Tasks.forResult(DepositFlow.Result(null))
            }
            else -> {
                val response: RemoteLoader.Response? = (input as RemoteLoader.Response?)
                // A null response yields the immutable shared empty list rather than null.
                Tasks.forResult(if (response != null) response.items else Collections.EMPTY_LIST)
            }
        }
    }
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Reads one JSON object into a FragmentInjector. Bits 1 and 2 of setFlags record whether
        // baseAddress and size were read, because their default of 0 cannot tell an absent field
        // from a real zero. The name is required, while uuid is optional and stays null when
        // absent.
        var name: String? = null
        var uuid: String? = null
        var baseAddress: Long = 0
        var size: Long = 0
        var setFlags: Int = 0
        reader.beginObject()
        val it = reader
        loop@ while (it.hasNext()) {
            val nextName = it.nextName()
            // Gives each key a branch index. Unknown keys get -1, match no branch below and fall
            // through to skipValue.
            val fieldIndex = Integer.valueOf(
            when (nextName) {
                "name" -> 0
                "size" -> 1
                "uuid" -> 2
                "baseAddress" -> 3
                else -> -1
            }
            )

            when(fieldIndex) {
                0 -> {
                    val nextString = it.nextString()
                    if (nextString == null) {
                        throw NullPointerException("Null name")
                    }
                    name = nextString
                    continue@loop
                }
                1 -> {
                    size = it.nextLong()
                    setFlags = setFlags or 2
                    continue@loop
                }
                2 -> {
                    // The uuid arrives Base64-encoded and is decoded into text with
                    // TextCharsets.CHARSET; malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    uuid = String(
                        Base64.decode(it.nextString(), 2), TextCharsets.CHARSET
                    )
                    continue@loop
                }
                3 -> {
                    baseAddress = it.nextLong()
                    setFlags = setFlags or 1
                    continue@loop
                }
            }
            // Only keys with index -1 reach this line, because every matched branch continues the
            // loop. Skipping their value keeps the reader positioned on the next name.
            it.skipValue()
        }
        it.endObject()
        // Succeeds only when both bits are set (1 or 2 = 3) and a name was read.
        if (setFlags == 3 && name != null) {
            return FragmentInjector(baseAddress, size, name, uuid)
        }
        // Lists each missing required field with a leading space. For example, an object with name
        // and size but no baseAddress leaves setFlags at 2, so only baseAddress is listed.
        val stringBuilder = StringBuilder()
        if ((setFlags and 1) == 0) {
            stringBuilder.append(" baseAddress")
        }
        if ((setFlags and 2) == 0) {
            stringBuilder.append(" size")
        }
        if (name == null) {
            stringBuilder.append(" name")
        }
        throw IllegalStateException(com.vungle.ads.internal.util.e_2.e("Missing required properties:", stringBuilder))
    }

    /**
     * Picks a mapping by kind. Any kind not listed here, including kinds meant for the other
     * interfaces, treats the item as a TransitStop.
     */
    override fun convert(item: Any?): Any? {
        val result: Any?
        when (kind) {
            5 -> {
                result = AppDeepLinkConverter.toInputField(item as MVInputField?)
            }
            9 -> {
                val paymentAccountProfile = item as PaymentAccountProfile
                result = paymentAccountProfile.paymentProfile.id.toString()
            }
            10 -> {
                result = AppDeepLinkConverter.toTextOrImage(item as MVTextOrImage?)
            }
            12 -> {
                val paymentAccountProduct = (item as MVPaymentAccountProduct)
                val paymentType = paymentAccountProduct.paymentType
                // Only SUBSCRIPTION products are converted; any other type, null included, throws
                // IllegalStateException.
                when (paymentType) {
                    MVPaymentAccountProductType.SUBSCRIPTION -> {
                        // Each optional field is read only when its isSet check is true, so an
                        // unset title, subtitle, price or disclaimer becomes null in the result.
                        val message = if (paymentAccountProduct.isSetTitle()) paymentAccountProduct.title else null
                        val description = if (paymentAccountProduct.isSetSubtitle()) paymentAccountProduct.subtitle else null
                        val priceData: PriceInfo? = if (paymentAccountProduct.isSetPriceInfo()) AppDeepLinkConverter.toPriceInfo(paymentAccountProduct.priceInfo) else null
                        val disclaimer: InfoBoxData? = if (paymentAccountProduct.isSetDisclaimer()) AppDeepLinkConverter.toInfoBoxData(
                            paymentAccountProduct.disclaimer
                        ) else null
                        result = PaymentAccountProduct(
                            paymentAccountProduct.identifier,
                            PaymentAccountProductType.SUBSCRIPTION,
                            message,
                            description,
                            priceData,
                            disclaimer
                        )
                    }
                    else -> throw IllegalStateException("Unknown product type: $paymentType")
                }
            }
            13 -> {
                result = PaymentRegistrationDecoder.decodeProfileSpec(
                    item as MVProfileSpec?, Collections.emptyMap()
                )
            }
            14 -> {
                val permission = item as String
                // Maps the Android camera permission to the WebView video-capture resource name;
                // any other string passes through unchanged.
                result = if (permission == "android.permission.CAMERA") "android.webkit.resource.VIDEO_CAPTURE" else permission
            }
            17 -> {
                result = (item as FenteTixRide).details.value
            }
            24 -> {
                result = (item as MotRouteTypeData).data
            }
            26 -> {
                val entry = item as Map.Entry<*, *>
                // Both the key and the value must be strings or null, or the casts throw.
                result = MVTaxiLegCustomDeepLinkParameter(
                    entry.key as String?,
                    entry.value as String?)
            }
            else -> {
                result = DbEntityRef.newTransitStopRef(item as TransitStop?)
            }
        }
        return result
    }
}
