/*
 * Models one walking step as a direction plus an optional street name. It is Parcelable and has a
 * versioned codec. The codec writes the direction through an enum coder over Direction's values,
 * then the street name, and reads them back in that same order. It accepts only version 0.
 */
package com.cytadex.data.tripplan.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import com.cytadex.app.R
import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * One step of walking directions: which way to go, onto which street.
 */
@Parcelize
data class TurnInstruction(
    @JvmField val direction: Direction,
    @JvmField val streetName: String?,
) : Parcelable {
    /** A way to go, with the text that names it. */
    enum class Direction(@StringRes val resId: Int) {
        /**
         * Each constant carries the string resource a view shows for it. The relative turns are
         * listed first and the compass points after them.
         */
        DEPART(R.string.direction_depart),
        CONTINUE(R.string.direction_continue),
        LEFT(R.string.direction_left),
        RIGHT(R.string.direction_right),
        SLIGHTLY_LEFT(R.string.direction_slightly_left),
        SLIGHTLY_RIGHT(R.string.direction_slightly_right),
        HARD_LEFT(R.string.direction_hard_left),
        HARD_RIGHT(R.string.direction_hard_right),
        U_TURN_LEFT(R.string.direction_uturn_left),
        U_TURN_RIGHT(R.string.direction_uturn_right),
        CIRCLE_CLOCKWISE(R.string.direction_circle_clockwise),
        CIRCLE_COUNTERCLOCKWISE(R.string.direction_circle_counter_clockwise),
        ELEVATOR(R.string.direction_elevator),
        NORTH(R.string.direction_north),
        NORTH_EAST(R.string.direction_northeast),
        EAST(R.string.direction_east),
        SOUTH_EAST(R.string.direction_southeast),
        SOUTH(R.string.direction_south),
        SOUTH_WEST(R.string.direction_southwest),
        WEST(R.string.direction_west),
        NORTH_WEST(R.string.direction_northwest),
    }

    /** Writes the direction, then the street name. */
    class TurnInstructionCoder(name: String, version: Int) : ObjectCodec<TurnInstruction>(name, version) {
        /**
         * Any version other than 0 is reported as unsupported.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Reads in the order writeBody writes: the direction first, then the street name, which
         * may be null.
         */
        override fun read(source: ReadableSource, version: Int): TurnInstruction =
            TurnInstruction(DIRECTION_CODER.read(source), source.readString())

        /**
         * The field order here must match read. Swapping it would misread stored instructions.
         */
        override fun writeBody(obj: TurnInstruction, target: WritableTarget) {
            DIRECTION_CODER.write(obj.direction, target)
            target.writeString(obj.streetName)
        }
    }

    companion object {
        /**
         * Built from values() in declaration order, and used by both read and write.
         */
        private val DIRECTION_CODER = EnumCoder(Direction::class.java, Direction.values())

        /**
         * Registered under the class's own name at version 0.
         */
        @JvmField
        val CODER = TurnInstructionCoder(TurnInstruction::class.java.name, 0)
    }
}
