/*
 * Maps one value to another according to the integer a chosen at construction, in the same
 * dispatch style as b2_2. Each branch casts the argument to its expected type, so a wrong type
 * throws. No branch exists for 2, so an a of 2 reaches else and casts to MVPlatformLines. Other
 * branches rebuild values from saved lists, unpack a 32-bit pair, pick a gesture default from the
 * device's features, forward to JSON, tracking and Thrift helpers, or read a single field.
 */
package androidx.compose.animation.core

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import com.zalririx.sdk.internal.services.motionData.calculators.MotionCalculations
import com.zalririx.sdk.internal.services.motionData.domain.MotionSample
import com.zalririx.sdk.internal.services.tracking.TrackingMappings
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.utils.JsonSupport
import com.cytadex.data.favorites.stop.local.FavoriteStopEntity
import com.telmezo.cytadex.protocol.gtfs.MVPlatformLines
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse
import intvalues.IntCodeValue
import itemvalues.EntryValue
import itemvalues.EntryValueList
import records.EntityRecord
import stylevalues.FloatPairValue
import stylevalues.ModeValue
import textvalues.EncodedValue
import textvalues.FlaggedValue
import textvalues.TextSavers
import unitvalues.PackedIntSize
import kotlin.Result

class c2_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> {
                (value as k_2).a.toInt()
            }

            1 -> {
                val packed = (value as PackedIntSize).packed
                // The high half becomes the first float. toInt() on the masked low half restores a
                // negative second value, so 0x00000003FFFFFFFF gives l_2(3f, -1f).
                l_2((packed shr 32).toInt().toFloat(), (packed and 0xFFFFFFFFL).toInt().toFloat())
            }

            3 -> {
                val context = (value as androidx.compose.runtime.x_2).a(LocalContext) as Context
                // android.software.leanback is the Android TV feature, so TV devices get d_2.b and
                // all others get c_2.a_2.c.
                if (context.packageManager.hasSystemFeature("android.software.leanback")) {
                    androidx.compose.foundation.gestures.d_2.b
                } else {
                    androidx.compose.foundation.gestures.c_2.a_2.c
                }
            }

            4 -> {
                Unit
            }

            5 -> {
                val timestamp = value as Long
                // Returns the Long unchanged; any non-Long throws on the cast.
                timestamp
            }

            6 -> {
                Unit
            }

            7 -> {
                val textRange = value as androidx.compose.foundation.text.selection.p0_2
                // A null b() yields null. Otherwise b() is subtracted from f's low 32 bits: f of
                // 10 and b() of 3 give h_2(7, 0).
                textRange.b()?.toInt()?.let { substituteAt ->
                    androidx.compose.ui.text.input.h_2(textRange.f.toInt() - substituteAt, 0)
                }
            }

            8 -> {
                (value as Long)
                Unit
            }

            9 -> {
                Unit
            }

            10 -> {
                androidx.compose.ui.semantics.z_2.h(value as androidx.compose.ui.semantics.b0_2, 0)
                Unit
            }

            11 -> {
                val textOverflow = value as androidx.compose.ui.semantics.b0_2
                textOverflow.c(SemanticsProperties.x, Unit)
                Unit
            }

            12 -> {
                Unit
            }

            13 -> {
                val list = value as List<Number>
                // Only the first two numbers are used; a list with fewer than two throws
                // IndexOutOfBoundsException.
                FloatPairValue(list[0].toFloat(), list[1].toFloat())
            }

            14 -> {
                val time = value as Int
                IntCodeValue(time)
            }

            15 -> {
                val timeList = value as List<*>
                // Presized to the input so the result has the same length and order.
                val result = ArrayList<EntryValue>(timeList.size)
                for (i in 0 until timeList.size) {
                    var converted: EntryValue? = null
                    val item = timeList[i]
                    // false and null items are left unrestored, but the !! below then throws
                    // NullPointerException. Every item must therefore be present and restore to a
                    // non-null EntryValue.
                    if (item != false && item != null) {
                        converted = (androidx.compose.ui.text.m_2.B.restore as Function1<Any, Any?>).invoke(item) as EntryValue?
                    }
                    result.add(converted!!)
                }
                EntryValueList(result)
            }

            16 -> {
                val platform = value as Int
                ModeValue.ByCode(platform)
            }

            17 -> {
                val resultList = value as List<Any?>
                // Element 0 must be a Boolean. If element 1 is false or null, numberResult stays
                // null and the !! at the end throws, so element 1 must restore to a non-null
                // EncodedValue.
                val isContained = resultList[0] as Boolean

                var numberResult: EncodedValue? = null
                numberResult = (resultList[1] == false || resultList[1] == null).let { isNumber ->
                    if (isNumber) {
                        null
                    } else {
                        (TextSavers.valueSaver.restore as Function1<Any, Any?>).invoke(resultList[1]!!) as EncodedValue?
                    }
                }

                FlaggedValue(numberResult!!.value, isContained)
            }

            18 -> {
                val event = value as MotionSample
                MotionCalculations.compute(event)
            }

            19 -> {
                val data = value as TrackerData
                TrackingMappings.fromTrackerData(data)
            }

            20 -> {
                val json = value as String
                JsonSupport.deserialize(json)
            }

            21 -> {
                val json = value as String
                JsonSupport.read(json)
            }

            22 -> {
                Unit
            }

            23 -> {
                (value as Result<*>).getOrNull() as Collection<*>?
            }

            24 -> {
                Unit
            }

            25 -> {
                val arguments = value as org.apache.thrift.transport.b_2
                org.apache.thrift.protocol.e_2(arguments)
            }

            26 -> {
                val favorite = value as FavoriteStopEntity
                favorite.id
            }

            27 -> {
                val syncResponse = value as MVSyncEntityResponse
                syncResponse.entity
            }

            28 -> {
                val server = value as EntityRecord
                server.payload
            }

            else -> {
                (value as MVPlatformLines).lineIds
            }
        }
    }
}
