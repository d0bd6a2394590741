/*
 * Describes a walking leg and stores it through a nested codec that accepts only version 0. The
 * codec writes the route, the turn instructions and the optional calorie count in one fixed order,
 * and read takes them back in the same order.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.model.TurnInstruction

data class WalkLegEntity(
    val route: LegRoute,
    val instructions: List<TurnInstruction>,
    val caloriesBurn: Int?
) : Leg2 {

    companion object {
        @JvmField
        val SERIALIZER = Serializer(WalkLegEntity::class.java.name, 0)
    }

    class Serializer(name: String, version: Int) : ObjectCodec<WalkLegEntity>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): WalkLegEntity {
            return WalkLegEntity(
                route = LegRoute.CODER.read(source) as LegRoute,
                instructions = source.readList(TurnInstruction.CODER),
                caloriesBurn = if (source.readBoolean()) source.readInt() else null
            )
        }

        /**
         * The route is prefixed with its codec version to match LegRoute.CODER.read(source). The
         * instructions are written as a collection, which readList reads back.
         */
        override fun writeBody(value: WalkLegEntity, target: WritableTarget) {
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(value.route, target)
            target.writeCollection(value.instructions, TurnInstruction.CODER)
            // Nullable calories: presence flag, then the value when present
            val calories = value.caloriesBurn
            // For example, 120 calories is written as true and then 120. A null value is written
            // as a single false, which read turns back into null without reading an int.
            if (calories == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeInt(calories)
            }
        }
    }
}
