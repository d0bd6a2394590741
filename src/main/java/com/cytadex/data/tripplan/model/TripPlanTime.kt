package com.cytadex.data.tripplan.model

import android.os.Parcelable
import com.cytadex.core.model.time.UtcTime
import java.util.Date
import kotlinx.parcelize.Parcelize
import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * When a trip is planned for: leaving at [time], arriving by it, or the last trip of the day.
 * A departure that is not later than the current moment counts as "now" and is planned for the
 * moment it is resolved.
 */
@Parcelize
data class TripPlanTime(
    val time: UtcTime,
    val type: Type,
    val isUserSelected: Boolean,
) : Parcelable {

    enum class Type {
        DEPART,
        ARRIVE,
        LAST,
    }

    val isLast: Boolean
        get() = type == Type.LAST

    fun isNow(): Boolean = type == Type.DEPART && time.epochMilliseconds <= System.currentTimeMillis()

    /** The moment to plan for: the current one for "now", else [time]. */
    fun resolveTime(): UtcTime = if (isNow()) UtcTime(System.currentTimeMillis()) else time

    fun date(): Date = Date(resolveTime().epochMilliseconds)

    fun toEpochMillis(): Long = resolveTime().epochMilliseconds

    class TripPlanTimeCoder(name: String, version: Int) : ObjectCodec<TripPlanTime>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TripPlanTime =
            TripPlanTime(UtcTime(source.readLong()), TYPE_CODER.read(source), source.readBoolean())

        override fun writeBody(obj: TripPlanTime, target: WritableTarget) {
            target.writeLong(obj.time.epochMilliseconds)
            TYPE_CODER.write(obj.type, target)
            target.writeBoolean(obj.isUserSelected)
        }
    }

    companion object {
        @JvmField
        val TYPE_CODER = EnumCoder(Type::class.java, Type.entries.toTypedArray())

        @JvmField
        val CODER = TripPlanTimeCoder(TripPlanTime::class.java.name, 0)

        /** Leaving now. */
        @JvmStatic
        fun now(): TripPlanTime = TripPlanTime(UtcTime(System.currentTimeMillis()), Type.DEPART, false)
    }
}
