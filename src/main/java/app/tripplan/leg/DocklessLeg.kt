/*
 * Represents a dockless vehicle leg: its route, turn instructions, vehicle details, an optional
 * deep link and integration item, and a service id. It is serialized through a nested codec that
 * accepts only version 0, and the codec's read and writeBody walk the six fields in one fixed
 * order. Hand-written equals, hashCode and toString cover all six fields.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo
import app.core.model.AppDeepLink2
import java.io.IOException

class DocklessLegEntity(
    val route: LegRoute,
    val instructions: List<TurnInstruction>,
    val vehicleInfo: DocklessVehicleInfo,
    val deepLink: AppDeepLink2?,
    val integrationItem: FenteTixIntegrationItem?,
    val serviceId: String,
) : Leg2 {

    class DocklessLegCoder(name: String, version: Int) : ObjectCodec<DocklessLegEntity>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(
            source: ReadableSource,
            version: Int
        ): DocklessLegEntity {
            val route = LegRoute.CODER.read(source) as LegRoute
            // Instructions form a required list with no null entries, and the service id is a
            // required string. The deep link and integration item, by contrast, may be null.
            val instructions = source.readNonNullCollectionNonNull(TurnInstruction.CODER)
            val vehicleInfo = DocklessVehicleInfo.CODER.read(source) as DocklessVehicleInfo
            val deepLink = source.readNullableObject(AppDeepLink2.SERIALIZER) as AppDeepLink2?
            val integrationItem = source.readNullableObject(FenteTixIntegrationItem.CODER) as FenteTixIntegrationItem?
            val serviceId = source.readNonNullString()

            return DocklessLegEntity(route, instructions, vehicleInfo, deepLink, integrationItem, serviceId)
        }

        @Throws(IOException::class)
        override fun writeBody(
            obj: DocklessLegEntity,
            target: WritableTarget
        ) {
            // Route and vehicle info each have their codec's version written before the body. That
            // is the layout their single-argument reads in read consume, so dropping the int would
            // misalign every later field.
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeCollection(obj.instructions, TurnInstruction.CODER)
            target.writeInt(DocklessVehicleInfo.CODER.version)
            DocklessVehicleInfo.CODER.writeBody(obj.vehicleInfo, target)
            target.writeNullableObject(obj.deepLink, AppDeepLink2.SERIALIZER)
            target.writeNullableObject(obj.integrationItem, FenteTixIntegrationItem.CODER)
            // The service id closes the record on both sides, so writes and reads must keep this
            // same sequence.
            target.writeNonNullString(obj.serviceId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocklessLegEntity) return false

        if (route != other.route) return false
        // The instruction lists are compared element by element in order, so the same turns in a
        // different order make two legs unequal.
        if (instructions != other.instructions) return false
        if (vehicleInfo != other.vehicleInfo) return false
        if (deepLink != other.deepLink) return false
        if (integrationItem != other.integrationItem) return false
        return serviceId == other.serviceId
    }

    override fun hashCode(): Int {
        // Uses the same six fields as equals, multiplying by 31 at each step. A null deep link or
        // integration item contributes 0.
        var result = route.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + vehicleInfo.hashCode()
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + (integrationItem?.hashCode() ?: 0)
        result = 31 * result + serviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocklessLegEntity(route=$route, instructions=$instructions, vehicleInfo=$vehicleInfo, deepLink=$deepLink, integrationItem=$integrationItem, serviceId=$serviceId)"
    }


    companion object {

        /**
         * Version-0 instance named after the class, registered under leg key 4 in LegCoders.
         */
        val CODER =
            DocklessLegCoder(DocklessLegEntity::class.java.name, 0)
    }
}
