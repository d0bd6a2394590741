/*
 * Gathers many unrelated single-method callbacks into one class whose methods each serve one
 * interface: a CMAC key serializer, an HMAC primitive factory, a protocol-model converter, Play
 * services task continuations, a RecyclerView drawing-order callback and a feature callback that
 * submits work to an executor. Apart from convert, no method reads kind, so every instance answers
 * the other interfaces the same way. The methods share no state and need no call order. The
 * companion holds static helpers for arithmetic, string concatenation and builder calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import android.graphics.Insets
import android.os.Build
import androidx.compose.foundation.text.selection.`w_2$a_2$a`
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.foundation.text.selection.v_2
import androidx.compose.foundation.text.selection.w_2
import androidx.compose.foundation.text.selection.y_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.collections.Consumer
import app.crashguard.FacebookReflection
import app.errors.Failures
import app.keybytes.ByteSource
import app.keyproto.CmacKeyProto
import app.keyproto.CmacParamsProto
import app.keyset.KeyDataFactory
import app.keyset.KeySerialization
import app.keyset.PrimitiveFactory
import app.keyspec.CmacKey
import app.keyspec.CmacParameters
import app.keyspec.HmacKey
import app.keyutil.HmacPrimitive
import app.keyutil.VariantMapper
import app.properties.MutableProperty
import app.result.Outcome
import app.result.Throwables
import app.runnables.Container
import app.runnables.InstanceFactory
import app.sdk.AppContextHolder
import app.support.ArticleConverter
import app.util3.FreezableMap
import app.util3.ItemPredicate
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.ads.zziaw
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.cytadex.app.mot.purchase.MotEntranceExplanationDialog
import com.telmezo.cytadex.protocol.clientimages.MVClientImage
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketActivationOption
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyCapabilities
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import zendesk.support.Article
import java.security.GeneralSecurityException

/**
 * kind is read only by convert, where 0 selects activation-option conversion and every other value
 * selects agency-capability conversion; ObjectConverter creates one with kind 1 for capabilities.
 */
class MultiContinuation(@JvmField val kind: Int) : Consumer, KeySerialization.Serializer, w_2,
    CallbackToFutureAdapter.Resolver<Any?>, PrimitiveFactory.Creator, FeatureManager.Callback,
    Continuation<Any?, Any?>, InstanceFactory, RecyclerView.ChildDrawingOrderCallback, ItemPredicate,
    SuccessContinuation<Any?, Any?> {
    /**
     * Passes the input on together with the fixed value from `w_2$a_2$a`.a; nothing on this
     * instance takes part in the result.
     */
    override fun a(input: m0_2): v_2 = y_2.a(input, `w_2$a_2$a`.a)

    /**
     * CallbackToFutureAdapter uses the returned value only as a debug tag; the future resolves
     * once the completer handed on here is set.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        androidx.work.p_2.a(completer)

    /**
     * Turns a CmacKey into a Tink KeyData record: the tag size goes into a params proto, and the
     * params and raw key bytes go into a key proto. The serialized key proto is returned with the
     * AES-CMAC type URL, the SYMMETRIC material type, the output prefix mapped from the
     * parameters' variant and the key's ID requirement. Any other key type fails the cast on the
     * first line with ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun serializeKey(h: androidx.room.h_2): KeyDataFactory {
        val key = h as CmacKey
        val keyBuilder: GeneratedMessageLite.Builder<*, *> = CmacKeyProto.newBuilder()
        val parameters: CmacParameters = key.parameters
        val paramsBuilder: GeneratedMessageLite.Builder<*, *> = CmacParamsProto.newBuilder()
        val tagSize = parameters.tagSize
        paramsBuilder.f()
        CmacParamsProto.setTagSize(paramsBuilder.b as CmacParamsProto, tagSize)
        val params = paramsBuilder.b() as CmacParamsProto
        keyBuilder.f()
        CmacKeyProto.setParams(keyBuilder.b as CmacKeyProto, params)
        val bytes = (key.keyBytes.value as ByteSource).toBytes()
        // The whole byte array is passed, from offset 0 up to its size.
        val string: ByteString = ByteString.e(
            0,
            bytes.size,
            bytes
        )
        keyBuilder.f()
        CmacKeyProto.setKeyValue(keyBuilder.b as CmacKeyProto, string)
        return KeyDataFactory.create(
            "type.googleapis.com/google.crypto.tink.AesCmacKey",
            (keyBuilder.b() as CmacKeyProto).g(),
            KeyData.KeyMaterialType.SYMMETRIC,
            VariantMapper.toOutputPrefix(key.parameters.variant),
            key.idRequirement
        )
    }

    /**
     * A null input is passed on as null, and an input of the wrong type for the chosen kind throws
     * ClassCastException.
     */
    override fun convert(obj: Any?): Any? =
        if (kind == 0) TicketActivationFactory.convertActivationOption(obj as MVTicketActivationOption?)
        else TicketActivationFactory.convertCapability(obj as MVTicketingAgencyCapabilities?)

    /**
     * Builds the component from the container through the Firebase sessions registrar; this
     * instance adds nothing to it.
     */
    override fun createComponent(container: Container): Any? = FirebaseSessionsRegistrar.b(container)

    /**
     * Checks only the key's type and the FIPS compatibility of the HMAC module; when the module is
     * not compatible it throws GeneralSecurityException instead of returning the primitive.
     */
    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(h: androidx.room.h_2): Any {
        h as HmacKey
        val primitive = HmacPrimitive()
        if (!HmacPrimitive.compatibility.isCompatible()) {
            throw GeneralSecurityException(
                "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available."
            )
        }
        return primitive
    }

    // draws the children in reverse order
    override fun onGetChildDrawingOrder(i: Int, i2: Int): Int = (i - i2) - 1

    /**
     * Calls onPurchaseDeclined on the listener passed in and always returns true; any other
     * argument type throws ClassCastException.
     */
    override fun invoke(obj: Any?): Boolean {
        (obj as MotEntranceExplanationDialog.MotEntranceExplanationListener).onPurchaseDeclined()
        return true
    }

    /**
     * Does nothing unless the callback reports true and ModelManager is not marked as crashing by
     * the crash guard.
     */
    override fun onCompleted(z: Boolean) {
        if (z) {
            if (!FacebookReflection.isCrashing(
                    ModelManager::class.java
                )
            ) {
                // Exceptions from execute are dropped, while throwables from building the
                // runnable, and Errors thrown by execute, reach FacebookReflection.handle for
                // ModelManager.
                try {
                    val runnable = com.appsflyer.internal.l_2(2)
                    try {
                        AppContextHolder.executor().execute(runnable)
                    } catch (e: Exception) {
                        // a rejected execution is ignored
                    }
                } catch (th: Throwable) {
                    FacebookReflection.handle(
                        ModelManager::class.java,
                        th
                    )
                }
            }
        }
    }

    /**
     * Ignores the task, even a failed one, and always returns the same fixed Int; the task's
     * exception is never rethrown.
     */
    override fun then(task: Task<Any?>): Any? = 403

    /**
     * Wraps the converted article in an already-completed task; a null article yields a completed
     * task with a null result rather than a failed task.
     */
    override fun then(obj: Any?): Task<Any?> {
        val article = obj as Article?
        return Tasks.forResult<Any?>(if (article != null) ArticleConverter.convert(article) else null)
    }

    companion object {
        /**
         * Multiplies the first three values and then adds the fourth, e.g. 2, 3, 4 and 1 give 24 +
         * 1 = 25.0.
         */
        @JvmStatic
        fun multiplyAdd(d: Double, d2: Double, d3: Double, d4: Double): Double = d * d2 * d3 + d4

        /**
         * Adds i1, i2 and i3 to zziaw.zzA(i) with plain Int addition, which wraps on overflow.
         */
        @JvmStatic
        fun adsSizeSum(i: Int, i1: Int, i2: Int, i3: Int): Int = zziaw.zzA(i) + i1 + i2 + i3

        @JvmStatic
        fun rightInset(insets: Insets): Int = insets.right

        /**
         * Builds a mutable property reference from the class, the two strings and the int, passes
         * it to factory.f and returns whatever that gives.
         */
        @JvmStatic
        fun mutableProperty(
            c: Class<*>?,
            s: String?,
            s1: String?,
            i: Int,
            factory: kotlin.jvm.internal.s_2
        ): MutableProperty = factory.f(MutablePropertyReference1Impl(c, s, s1, i))

        /**
         * A fresh builder is made on each call, so calls share no state.
         */
        @JvmStatic
        fun optionsWithValue(i: Int): zzbc {
            val builder = zzay()
            builder.zza(i)
            return builder.zzb()
        }

        /**
         * Build.SOC_MANUFACTURER exists only from API 31, so callers on older devices must check
         * the SDK level first.
         */
        @JvmStatic
        fun socManufacturer(): String = Build.SOC_MANUFACTURER

        /**
         * StringBuilder(s) throws NullPointerException when s is null, while a null fragment or s1
         * is appended as the text null.
         */
        @JvmStatic
        fun concatFragment(s: String?, fragment: Fragment?, s1: String?): String =
            StringBuilder(s).append(fragment).append(s1).toString()

        /**
         * Same null rule as concatFragment: s must be non-null, and a null info or s1 appears as
         * the text null.
         */
        @JvmStatic
        fun concatRoomInfo(
            s: String?,
            info: androidx.room.util.k_2?,
            s1: String?,
            info1: androidx.room.util.k_2?
        ): String = StringBuilder(s).append(info).append(s1).append(info1).toString()

        /**
         * Unlike the StringBuilder helpers, string concatenation turns a null s into the text null
         * instead of throwing, e.g. null, "a", "b", "c" gives "nullabc".
         */
        @JvmStatic
        fun concatFour(s: String?, s1: String?, s2: String?, s3: String?): String = s + s1 + s2 + s3

        /**
         * The exception is created only after Failures.raise(s) returns; if raise throws, nothing
         * is returned.
         */
        @JvmStatic
        fun nothingValueAfter(s: String?): KotlinNothingValueException {
            Failures.raise(s)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun failureOf(e: Throwable, e1: Throwable?): Outcome.Failure<Any?> {
            Throwables.record(e)
            return Outcome.Failure<Any?>(e1)
        }

        @JvmStatic
        fun logMeasurementError(zzic1: zzic, s: String?) {
            zzic1.zzaV().zzb().zza(s)
        }

        @JvmStatic
        fun sendImageValue(image: MVClientImage, target: FreezableMap<Int>, i: Int) {
            target.put(i, image.getValue())
        }
    }
}
