/*
 * Implements several unrelated callback interfaces on one class, where the kind given at
 * construction picks the branch for convert and invoke, while the other overrides ignore it. The
 * selection callback a recomputes one anchor of an existing selection, and adjusts a collapsed
 * result once more using offsets from n1_2. convert turns ticketing protocol messages into
 * activation or trip-addition models. i parses a serialized AES-CMAC key and reports parse
 * failures as GeneralSecurityException. The companion holds stateless string, arithmetic and
 * analytics helpers that share no state with instances.
 */
package app.dispatch

import android.graphics.Insets
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

import androidx.compose.foundation.text.n1_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.foundation.text.selection.v_2
import androidx.compose.foundation.text.selection.w_2
import androidx.compose.foundation.text.selection.y_2

import collections.CollectionUtils
import collectionutils.Converter
import app.util3.ItemPredicate

import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.cytadex.app.tod.model.TodOrderAssignment
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.commons.request.BadResponseException
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.payment.account.profile.AccountProfile
import com.cytadex.ticketing.activation.ActivationsCategory
import com.cytadex.ticketing.purchase.itinerary.additions.TripAddition
import com.cytadex.ticketing.purchase.itinerary.additions.option.PresentationType
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOption
import com.cytadex.ticketing.purchase.itinerary.additions.passengers.TripAdditionPassengers
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryTripAddition
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryTripAdditionOption
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryTripAdditionOptionPresentationType
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryTripAdditionPassengers
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketActivationOptionCategory

import reporting.EventReporter
import ticketingprotocol.TicketingProtocolCallbacks
import tracking.EventTracker
import tracking.TrackedEvent

import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.jvm.internal.Intrinsics
import kotlin.text.Charsets

class AppCallbacks:
        ItemPredicate<Any?>,
        Converter<Any?, Any?>, zf.d0_2.a_2<zf.k0_2>,
        w_2, zf.f_2.a_2<androidx.room.h_2, Any?>,
        FeatureManager.a_2, Continuation<Any?, Int>, nd.e_2<Any?, Any?>, ah.e_2<Any?> {

    /**
     * Fixed at construction. convert treats 3 as an activation category and any other value as a
     * trip addition. invoke treats 2 as a profile listener and any other value as an order
     * activity.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(config: com.google.firebase.sessions.k_2) {
        // The session config is never read, and kind is always 25, so convert and invoke take
        // their fallback branches.
        this.kind = 25
    }

    companion object {
        /**
         * Integer division truncates before the sum, so (7, 2, 1) gives 3 + 3 + 1 = 7 rather than
         * 8. A zero q2 throws ArithmeticException.
         */
        @JvmStatic fun doubleQuotientPlusOffset(q1: Int, q2: Int, i: Int): Int = q1 / q2 + q1 / q2 + i

        /**
         * A null s becomes the string "null" through toString, so (3, null) returns 7 instead of
         * failing.
         */
        @JvmStatic fun addStringLength(i: Int, s: String?): Int = s.toString().length + i

        @JvmStatic fun getBottomInset(insets: Insets?): Int = insets!!.bottom

        /**
         * The descriptor from td0.a_2.e is null-checked twice, first with s and then with s1 as
         * the parameter name reported in the exception.
         */
        @JvmStatic fun getClassDescriptor(c: Class<*>, s: String, s1: String): ae0.d_2 {
            val descriptor = td0.a_2.e(c)
            Intrinsics.checkNotNullParameter(descriptor, s)
            Intrinsics.checkNotNullParameter(descriptor, s1)
            return descriptor
        }

        /**
         * This is a narrowing cast: null passes through as null, and any other type throws
         * ClassCastException.
         */
        @JvmStatic fun toAutofillId(arg: Any?): AutofillId? = arg as AutofillId?

        @JvmStatic fun toAutofillValue(arg: Any?): AutofillValue? = arg as AutofillValue?

        @JvmStatic fun buildAnnotationWithMap(annotation: zzbc, annotations: HashMap<Any?, Any?>, value: zzbc, fields: HashMap<Any?, Any?>, i: Int): zzbc {
            // Stores value under the annotation type of annotation, replacing any earlier entry.
            // The returned zzbc comes from a new zzay given only i.
            annotations[annotation.annotationClass.java] = value
            Collections.unmodifiableMap(HashMap(fields))
            val zzayVar = zzay()
            zzayVar.zza(i)
            return zzayVar.zzb()
        }

        /**
         * Appends to the caller's builder, so the result holds its earlier contents too. For
         * example, a builder holding "a" with (1, "b") returns "a1b".
         */
        @JvmStatic fun appendAndGet(sb: StringBuilder, obj: Any?, str: String?): String {
            sb.append(obj)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic fun buildStringBuilder(i1: Int, i2: Int, s: String?, str: String?, s1: String?): StringBuilder {
            // The order is s, i1, str, i2, s1, so (1, 2, "(", ",", ")") gives "(1,2)". A null s
            // throws NullPointerException, while a null str or s1 is appended as "null".
            return StringBuilder(s!!).append(i1).append(str).append(i2).append(s1)
        }

        @JvmStatic fun putAndCreateSet(m: LinkedHashMap<String, androidx.room.util.k_2.a_2>, str: String, declaredPrimaryKey: androidx.room.util.k_2.a_2): LinkedHashSet<Any?> {
            // Overwrites any existing entry for str. The returned set is new and empty and is
            // unrelated to the map.
            m[str] = declaredPrimaryKey
            return LinkedHashSet()
        }

        /**
         * Uses the same ordering as buildStringBuilder but mutates the given builder, so (4, 5,
         * "x", ";") appends "4x5;".
         */
        @JvmStatic fun appendPair(i: Int, i2: Int, str: String?, str2: String?, sb: StringBuilder) {
            sb.append(i)
            sb.append(str)
            sb.append(i2)
            sb.append(str2)
        }

        @JvmStatic fun logMessage(provider: zzic, message: String?) {
            provider.zzaV().zze().zza(message)
        }

        /**
         * The attribute is put before build so the built event carries it. If build returns null,
         * the check throws with s1 as the expression name and nothing is reported.
         */
        @JvmStatic fun reportAnalyticsAttribute(builder: AnalyticsEvent.Builder, key: AnalyticsAttributeKey?, value: String?, s1: String, reporter: EventReporter) {
            builder.put(key, value)
            val attr = builder.build()
            Intrinsics.checkNotNullExpressionValue(attr, s1)
            reporter.report(attr)
        }

        /**
         * Follows the same put, build, check and send sequence as reportAnalyticsAttribute, but
         * sends a TrackedEvent to EventTracker.addEvent.
         */
        @JvmStatic fun reportAnalyticsEvent(builder: TrackedEvent.Builder, key: com.cytadex.analytics.AnalyticsAttributeKey?, value: String?, s1: String, reporter: EventTracker) {
            builder.put(key, value)
            val event = builder.build()
            Intrinsics.checkNotNullExpressionValue(event, s1)
            reporter.addEvent(event)
        }
    }

    /**
     * Recomputes one anchor through y_2.b and returns the previous selection itself when that
     * anchor is unchanged. Otherwise it builds a new selection with a reversed flag, and if that
     * selection is collapsed over non-empty text, replaces one anchor again.
     */
    override fun a(info: m0_2): v_2 {
        val textFieldState = info.c
        val oldGroup = info.b
        // Do not try to adjust selection when there is no previous selection.
        if (oldGroup == null) return y_2.a(info, w_2.a_2.b.a)
        // In both branches below, previousAnchor ends up holding the old value of whichever anchor
        // is recomputed, so the equality check compares like with like.
        var previousAnchor: v_2.a_2 = oldGroup.b
        var startResult: v_2.a_2 = oldGroup.a
        val adjustedAnchor: v_2.a_2
        val endResult: v_2.a_2
        // Only the anchor of the dragged handle is adjusted.
        if (info.a) {
            // Start is recomputed and end kept, so an old (2, 5) with a new start of 3 becomes (3,
            // 5). The else branch keeps start and recomputes end.
            adjustedAnchor = y_2.b(info, textFieldState, startResult)
            endResult = previousAnchor
            previousAnchor = startResult
            startResult = adjustedAnchor
        } else {
            adjustedAnchor = y_2.b(info, textFieldState, previousAnchor)
            endResult = adjustedAnchor
        }
        // An anchor equal to the old one returns oldGroup itself and skips all collapse handling
        // below.
        if (adjustedAnchor == previousAnchor) return oldGroup

        // For example, COLLAPSED with start offset 6 and end offset 4 is reversed, as is any
        // CROSSED status. Every other status gives false.
        val reversed = info.a() == CrossStatus.CROSSED ||
                (info.a() == CrossStatus.COLLAPSED && startResult.b > endResult.b)

        var result = v_2(startResult, endResult, reversed)

        val selectionAdjustment = info.b
        val adjustedState = info.c
        val isKeyboard = info.a
        // deleted stays false unless the middle-of-text case finds the previous selection's c flag
        // set, and it then also becomes the new reversed flag.
        var deleted = false

        val startAnchor = result.a
        val endAnchor = result.b
        // Within one selectable, the selection is collapsed only when both offsets match, such as
        // 4 and 4.
        val collapsed = if (startAnchor.c == endAnchor.c) {
            startAnchor.b == endAnchor.b
        } else {
            // Anchors in different selectables: collapsed when one sits at offset 0 and the other at the end of the text
            val handlesCrossed = result.c
            (if (handlesCrossed) startAnchor else endAnchor).b == 0 &&
                    adjustedState.d.a.a.b.length == (if (handlesCrossed) endAnchor else startAnchor).b
        }
        if (collapsed) {
            val rawText = adjustedState.d.a.a.b
            // Collapsed selections over empty text are returned as built. Otherwise, offset
            // adjustedState.a picks one of three cases.
            if (selectionAdjustment != null && rawText.isNotEmpty()) {
                val text = adjustedState.d.a.a.b
                val selEnd = adjustedState.a
                val max = text.length
                // At offset 0 the boundary comes from n1_2.a. With info.a true, start is replaced
                // and reversed becomes true; otherwise end is replaced and reversed is false.
                if (selEnd == 0) {
                    val boundary = n1_2.a(0, text)
                    result = if (isKeyboard) {
                        v_2.a(result, y_2.d(result.a, adjustedState, boundary), null, true, 2)
                    } else {
                        v_2.a(result, null, y_2.d(result.b, adjustedState, boundary), false, 1)
                    }
                } else if (selEnd == max) {
                    val boundary = n1_2.b(max, text)
                    result = if (isKeyboard) {
                        v_2.a(result, y_2.d(result.a, adjustedState, boundary), null, false, 2)
                    } else {
                        v_2.a(result, null, y_2.d(result.b, adjustedState, boundary), true, 1)
                    }
                } else {
                    if (selectionAdjustment != null && selectionAdjustment.c) {
                        deleted = true
                    }
                    // The xor picks n1_2.b when exactly one of info.a and deleted is true, such as
                    // info.a true with deleted false. When both or neither are true, it picks
                    // n1_2.a.
                    val boundary = if (isKeyboard xor deleted) n1_2.b(selEnd, text)
                    else n1_2.a(selEnd, text)
                    result = if (isKeyboard) {
                        v_2.a(result, y_2.d(result.a, adjustedState, boundary), null, deleted, 2)
                    } else {
                        v_2.a(result, null, y_2.d(result.b, adjustedState, boundary), deleted, 1)
                    }
                }
            }
        }

        return result
    }

    /**
     * Encodes the session event with i0_2.b.a and returns the UTF-8 bytes of that string. A
     * non-h0_2 argument throws ClassCastException.
     */
    override fun apply(protoArg: Any?): Any? {
        val event = protoArg as com.google.firebase.sessions.h0_2
        val encoded = com.google.firebase.sessions.i0_2.b.a(event)
        event.a.name
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Kind 3 maps an activation option category, converting its options through
     * TicketingProtocolCallbacks(0). Every other kind reads a trip-addition union, so inputs of
     * other types fail the cast.
     */
    override fun convert(arg: Any?): Any? = when (kind) {
        3 -> {
            val input = arg as MVTicketActivationOptionCategory
            val title = input.title
            val list = CollectionUtils.convert(input.activationOptions, null, TicketingProtocolCallbacks(0))
            ActivationsCategory(title, list)
        }
        else -> {
            val mv = arg as MVPurchaseItineraryTripAddition
            // The option member is tried before passengers. If a member's set flag disagrees with
            // getSetField, a RuntimeException names the field actually set.
            val tripAddition: TripAddition = if (mv.isSetTripAdditionOption()) {
                if (mv.getSetField() != MVPurchaseItineraryTripAddition._Fields.TRIP_ADDITION_OPTION) {
                    throw RuntimeException("Cannot get field 'tripAdditionOption' because union is currently set to " +
                            MVPurchaseItineraryTripAddition.getFieldDesc(mv.getSetField() as MVPurchaseItineraryTripAddition._Fields).a)
                }
                val option = mv.getFieldValue() as MVPurchaseItineraryTripAdditionOption
                val subtitle = if (option.isSetSubtitle()) option.subtitle else null
                val options = CollectionUtils.convert(option.items, null, MappingCallbacks(3))
                val defaultOptionId = if (option.isSetDefaultOptionId()) option.defaultOptionId else null
                // Only Indicators and ActionSheet map to a presentation type. Any other value
                // throws IllegalStateException through error.
                val presentationType = when (option.presentationType) {
                    MVPurchaseItineraryTripAdditionOptionPresentationType.Indicators -> PresentationType.INDICATORS
                    MVPurchaseItineraryTripAdditionOptionPresentationType.ActionSheet -> PresentationType.ACTION_SHEET
                    else -> error("Unknown trip addition option presentation type")
                }
                TripAdditionOption(option.filterId, option.filterAnalyticKey, option.title, subtitle, options,
                        defaultOptionId, presentationType)
            } else {
                // When neither union member is set, the failure is a BadResponseException rather
                // than a RuntimeException.
                if (!mv.isSetTripAdditionPassengers()) throw BadResponseException("No result trip addition exist")
                if (mv.getSetField() != MVPurchaseItineraryTripAddition._Fields.TRIP_ADDITION_PASSENGERS) {
                    throw RuntimeException("Cannot get field 'tripAdditionPassengers' because union is currently set to " +
                            MVPurchaseItineraryTripAddition.getFieldDesc(mv.getSetField() as MVPurchaseItineraryTripAddition._Fields).a)
                }
                val passengers = mv.getFieldValue() as MVPurchaseItineraryTripAdditionPassengers
                val title = if (passengers.isSetTitle()) passengers.title else null
                val subtitle = if (passengers.isSetSubtitle()) passengers.subtitle else null
                // A missing or non-positive limit means no limit.
                var maxPassengers = Int.MAX_VALUE
                // An unset or 0 value keeps Int.MAX_VALUE, while a value of 4 caps the count at 4.
                if (passengers.isSetMaxPassengers() && passengers.maxPassengers >= 1) {
                    maxPassengers = passengers.maxPassengers
                }
                TripAdditionPassengers(passengers.id, passengers.analyticKey, passengers.paymentContext, title,
                        maxPassengers, subtitle)
            }
            tripAddition
        }
    }

    override fun f(bundle: ah.v_2): Any? = FirebaseSessionsRegistrar.a(bundle)

    @Throws(GeneralSecurityException::class)
    override fun g(arg: androidx.room.h_2): Any? = hg.q_2(arg as ag.g_2)

    @Throws(GeneralSecurityException::class)
    override fun i(keyData: zf.k0_2?): androidx.room.h_2 {
        val keyDataproto = keyData!! as zf.g0_2
        // This check sits outside the try, so a wrong type URL surfaces as a plain
        // IllegalArgumentException, not a GeneralSecurityException.
        if (!keyDataproto.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
        }
        try {
            // Protobuf parse errors and IllegalArgumentException raised inside this block become
            // GeneralSecurityException. The version check's own GeneralSecurityException passes
            // through with its message.
            val keyProto = eg.a_2.G(keyDataproto.c, com.google.crypto.tink.shaded.protobuf.m_2.a())
            // Any version other than 0, such as 1, is refused before any parameters are built.
            if (keyProto.E() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
            val accessor = ag.d_2.b()
            // The parameters take the byte length of the key's C() field, a value from its D()
            // field and a value derived from keyDataproto.e. They are built before the wrapper
            // that holds them.
            accessor.b(keyProto.C().size())
            accessor.c(keyProto.D().C())
            accessor.c = bg.a_2.b(keyDataproto.e)
            val params = accessor.a()
            // The wrapper's fields are cleared, then set to the parameters, the wrapped key bytes
            // and keyDataproto.f before a() builds the result.
            val wrapper = ag.a_2.a_3()
            wrapper.b = null
            wrapper.c = null
            wrapper.a = params
            val keyBytes = keyProto.C().r()
            wrapper.b = androidx.work.impl.d_2(ig.a_2.a(keyBytes))
            wrapper.c = keyDataproto.f
            return wrapper.a()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }

    /**
     * Returns true for every kind. Kind 2 notifies a profile listener; other kinds pass the ride
     * details of an order's assignment on, or do nothing when there is no assignment.
     */
    override fun invoke(input: Any?): Boolean {
        when (kind) {
            2 -> { (input as AccountProfile.Listener).onProfileDeleted(); return true }
            else -> {
                val event = input as TodOrderActivity
                val assignment: TodOrderAssignment? = event.assignment
                if (assignment != null) {
                    event.assignmentListener.onAssignment(assignment.ride.details)
                }
                return true
            }
        }
    }

    override fun j(bundle: Boolean) {
        // Only a true argument does work. A true result from ic.a_2.b for vb.a_2 returns early;
        // otherwise the flag is set before vb.a_2.a.a() runs, and any Throwable goes to ic.a_2.a
        // instead of propagating.
        if (bundle) {
            if (ic.a_2.b(vb.a_2::class.java)) return
            try {
                vb.a_2.b = true
                vb.a_2.a.a()
            } catch (e: Throwable) {
                ic.a_2.a(vb.a_2::class.java, e)
            }
        }
    }

    /**
     * Ignores the task and always yields -1.
     */
    override fun then(task: Task<Any?>): Int = -1
}
