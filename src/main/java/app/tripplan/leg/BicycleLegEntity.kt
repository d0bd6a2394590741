/*
 * Represents a bicycle leg as a route plus its turn instructions, encoded by a nested codec that
 * accepts only version 0. writeBody emits the route codec's version, the route body, then the
 * instruction collection, and read takes the route and then the instructions in that same order.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.model.TurnInstruction

internal data class BicycleLegEntity(
    val route: LegRoute,
    val instructions: List<TurnInstruction>
) : Leg2 {

    class BicycleLegEntitySerializer(name: String, version: Int) : ObjectCodec<BicycleLegEntity>(name, version) {

        override fun isVersionSupported(version: Int) = version == 0

        override fun read(
            source: ReadableSource,
            version: Int
        ): BicycleLegEntity {
            val route = LegRoute.CODER.read(source) as LegRoute
            val instructions = source.readNonNullCollectionNonNull(TurnInstruction.CODER)

            return BicycleLegEntity(
                route = route,
                instructions = instructions
            )
        }

        override fun writeBody(obj: BicycleLegEntity, target: WritableTarget) {
            // The version is written ahead of the body to pair with LegRoute.CODER.read, which
            // read calls without any version argument.
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeCollection(obj.instructions, TurnInstruction.CODER)
        }
    }

    companion object {
        val serializer = BicycleLegEntitySerializer(BicycleLegEntity::class.java.name, 0)
    }
}
