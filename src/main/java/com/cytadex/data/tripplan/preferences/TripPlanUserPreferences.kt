/*
 * Holds the user's trip-plan choices, where null means no choice was made, and serializes them
 * with a version-0 object codec. Fields are written in a fixed order with no names, so read must
 * consume them in exactly the order writeBody produces them. Nullable objects use the source and
 * target nullable-object calls, and the suppressed set uses a collection. Each nullable Boolean or
 * Int is stored as a presence flag, followed by the value only when the flag is true.
 */
package com.cytadex.data.tripplan.preferences

import android.util.ArraySet
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.full.TripPlanSection
import java.io.IOException

/**
 * suppressedTransportTypes is the only non-nullable property, so "nothing suppressed" is an empty
 * set rather than null.
 */
data class TripPlanUserPreferences(
    val sortType: TripPlanSection.SortType?,
    val routeType: TripPlanRouteType?,
    val suppressedTransportTypes: Set<TripPlanTransportType>,
    val isSlowWalking: Boolean?,
    val maxWalkingMinutes: Int?,
    val isAccessible: Boolean?,
    val isTrainAssistanceOn: Boolean?,
) {
    companion object {
        /**
         * The codec is named after the class's fully qualified name at version 0.
         * isVersionSupported accepts only 0, so raising the version also means extending that
         * check.
         */
        @JvmField
        val Coder = TripPlanUserPreferencesCoder(
            TripPlanUserPreferences::class.java.name,
            0
        )
    }

    class TripPlanUserPreferencesCoder(name: String, version: Int) : ObjectCodec<TripPlanUserPreferences>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            return when (version) {
                0 -> true
                else -> false
            }
        }

        // Each optional value is preceded by a flag telling whether it is present
        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TripPlanUserPreferences {
            // The argument order here mirrors writeBody field by field; changing one side without
            // the other misaligns every later field.
            return TripPlanUserPreferences(
                sortType = source.readNullableObject(TripPlanSection.SortType.Coder),
                routeType = source.readNullableObject(TripPlanRouteType.Coder),
                suppressedTransportTypes = source.readInt().let { size ->
                    if (size == -1) {
                        // A size of -1 yields null here, and the !! below then throws a
                        // NullPointerException, because the property cannot hold null.
                        null
                    } else {
                        // The set is presized and filled by reading size elements one after
                        // another. For example, size 2 reads two transport types, and size 0 gives
                        // an empty set.
                        ArraySet<TripPlanTransportType>(size).apply {
                            repeat(size) { add(TripPlanTransportType.Coder.read(source)) }
                        }
                    }
                }!!,
                isSlowWalking = if (source.readBoolean()) source.readBoolean() else null,
                maxWalkingMinutes = if (source.readBoolean()) source.readInt() else null,
                isAccessible = if (source.readBoolean()) source.readBoolean() else null,
                isTrainAssistanceOn = if (source.readBoolean()) source.readBoolean() else null,
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: TripPlanUserPreferences, target: WritableTarget) {
            target.writeNullableObject(value.sortType, TripPlanSection.SortType.Coder)
            target.writeNullableObject(value.routeType, TripPlanRouteType.Coder)
            target.writeCollection(value.suppressedTransportTypes, TripPlanTransportType.Coder)
            val isSlowWalking = value.isSlowWalking
            // A null value writes a single false. A value writes true and then the value, so
            // maxWalkingMinutes 15 becomes true followed by 15, and read checks the flag before
            // reading.
            if (isSlowWalking == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(isSlowWalking)
            }
            val maxWalkingMinutes = value.maxWalkingMinutes
            if (maxWalkingMinutes == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeInt(maxWalkingMinutes)
            }
            val isAccessible = value.isAccessible
            if (isAccessible == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(isAccessible)
            }
            val isTrainAssistanceOn = value.isTrainAssistanceOn
            if (isTrainAssistanceOn == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeBoolean(isTrainAssistanceOn)
            }
        }
    }
}
