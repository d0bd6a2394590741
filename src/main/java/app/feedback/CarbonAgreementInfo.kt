/*
 * Holds whether an agreement was accepted and when, with a version-0 serializer that writes and
 * reads the two fields in one fixed order.
 */
package app.feedback

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class CarbonAgreementInfo(
    val isAgreed: Boolean,
    val timestamp: Long,
) {
    companion object {
        val SERIALIZER: ObjectSerializer<CarbonAgreementInfo> = object : ObjectSerializer<CarbonAgreementInfo>(0, CarbonAgreementInfo::class.java) {
            override fun isVersionSupported(version: Int): Boolean = version == 0

            // Reads the boolean and then the long, the same order writeBody writes them. Changing
            // either order breaks stored data.
            override fun read(source: ParcelReader, version: Int): CarbonAgreementInfo = CarbonAgreementInfo(source.readBoolean(), source.readLong())

            override fun writeBody(obj: CarbonAgreementInfo, target: BinaryWriter) {
                target.writeBoolean(obj.isAgreed)
                target.writeLong(obj.timestamp)
            }
        }
    }
}
