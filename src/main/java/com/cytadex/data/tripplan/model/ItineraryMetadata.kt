/*
 * Bundles eleven values for an itinerary: a section id, a GroupType, an optional group key and
 * fare, four booleans, an optional emission level and two optional strings. The class compares and
 * hashes by all eleven fields. Its nested coder streams them in declaration order to the binary
 * format at version 0. It delegates GroupType to GroupTypeCoder, the fare to
 * CurrencyAmount.adapter and the emission level to EmissionLevel2.CODER.
 */
package com.cytadex.data.tripplan.model

import currency.CurrencyAmount
import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

public class ItineraryMetadata(
    public val sectionId: String,
    public val groupType: GroupType,
    public val groupKey: String?,
    public val fare: CurrencyAmount?,
    public val hasPrev: Boolean,
    public val hasNext: Boolean,
    public val isWheelchairAccessible: Boolean,
    public val emissionLevel: EmissionLevel2?,
    public val serverContext: String?,
    public val preferredId: String?,
    public val isRelevantForRealTime: Boolean
) {

    override fun toString(): String {
        return "ItineraryMetadata(sectionId=" + this.sectionId + ", groupType=" + this.groupType + ", groupKey=" + this.groupKey + ", fare=" + this.fare + ", hasPrev=" + this.hasPrev + ", hasNext=" + this.hasNext + ", isWheelchairAccessible=" + this.isWheelchairAccessible + ", emissionLevel=" + this.emissionLevel + ", serverContext=" + this.serverContext + ", preferredId=" + this.preferredId + ", isRelevantForRealTime=" + this.isRelevantForRealTime + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItineraryMetadata) {
            return false
        }
        // The is-check has already proven other to be a non-null ItineraryMetadata, so this cast
        // and the !! below cannot throw.
        val metadata = other as ItineraryMetadata?
        if (this.sectionId != metadata!!.sectionId) {
            return false
        }
        if (this.groupType != metadata.groupType) {
            return false
        }
        if (this.groupKey != metadata.groupKey) {
            return false
        }
        if (this.fare != metadata.fare) {
            return false
        }
        if (this.hasPrev != metadata.hasPrev) {
            return false
        }
        if (this.hasNext != metadata.hasNext) {
            return false
        }
        if (this.isWheelchairAccessible != metadata.isWheelchairAccessible) {
            return false
        }
        if (this.emissionLevel != metadata.emissionLevel) {
            return false
        }
        if (this.serverContext != metadata.serverContext) {
            return false
        }
        // The last field uses Boolean.compare, which returns 0 exactly when both flags match, so
        // it gives the same answer as the != tests on the other booleans.
        return if (this.preferredId != metadata.preferredId) {
            false
        } else java.lang.Boolean.compare(
            this.isRelevantForRealTime,
            metadata.isRelevantForRealTime
        ) == 0
    }

    /**
     * Folds all eleven fields in the same order equals checks them, multiplying by 31 each step;
     * every nullable field contributes 0 when null, so two instances with nulls in the same places
     * can still hash alike.
     */
    override fun hashCode(): Int {
        var result = this.sectionId.hashCode()
        result = 31 * result + this.groupType.hashCode()
        result = 31 * result + (this.groupKey?.hashCode() ?: 0)
        result = 31 * result + (this.fare?.hashCode() ?: 0)
        result = 31 * result + this.hasPrev.hashCode()
        result = 31 * result + this.hasNext.hashCode()
        result = 31 * result + this.isWheelchairAccessible.hashCode()
        result = 31 * result + (this.emissionLevel?.hashCode() ?: 0)
        result = 31 * result + (this.serverContext?.hashCode() ?: 0)
        result = 31 * result + (this.preferredId?.hashCode() ?: 0)
        result = 31 * result + this.isRelevantForRealTime.hashCode()
        return result
    }

    public class ItineraryMetadataCoder(className: String, coderVersion: Int) :
        ObjectCodec<Any>(className, coderVersion) {
        /**
         * Accepts only version 0, and read has no per-version branches, so the layout below is the
         * only one it can decode.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): Any {
            // Reads the eleven fields in the exact order writeBody writes them; swapping two
            // fields in either method alone would misassign every later value.
            @Suppress("UNUSED_VALUE")
            var sectionId = source.readNonNullString()
            @Suppress("UNUSED_VALUE")
            var groupType = GroupType.Coder.read(source) as GroupType
            // Nullable fields use readString, paired with writeString. sectionId uses the
            // non-null pair readNonNullString and writeString, so the two methods must change
            // together.
            @Suppress("UNUSED_VALUE")
            var groupKey = source.readString()
            // fare and emissionLevel are nullable objects, each read through the same adapter or
            // coder that writeBody passes to writeNullableObject.
            @Suppress("UNUSED_VALUE")
            var fare = source.readNullableObject(CurrencyAmount.adapter) as CurrencyAmount?
            @Suppress("UNUSED_VALUE")
            var hasPrev = source.readBoolean()
            // hasPrev, hasNext and isWheelchairAccessible are adjacent booleans of one type, so
            // swapping their order in read or writeBody would still decode without error but put
            // values in the wrong flags.
            @Suppress("UNUSED_VALUE")
            var hasNext = source.readBoolean()
            @Suppress("UNUSED_VALUE")
            var isWheelchairAccessible = source.readBoolean()
            @Suppress("UNUSED_VALUE")
            var emissionLevel = source.readNullableObject(EmissionLevel2.CODER)
            // serverContext and preferredId are likewise adjacent nullable strings, so a swap
            // between them would also go unnoticed by type.
            @Suppress("UNUSED_VALUE")
            var serverContext = source.readString()
            @Suppress("UNUSED_VALUE")
            var preferredId = source.readString()
            @Suppress("UNUSED_VALUE")
            var isRelevantForRealTime = source.readBoolean()
            // Constructor arguments follow the class's declaration order, which is also the stream
            // order.
            return ItineraryMetadata(
                sectionId,
                groupType,
                groupKey,
                fare,
                hasPrev,
                hasNext,
                isWheelchairAccessible,
                emissionLevel,
                serverContext,
                preferredId,
                isRelevantForRealTime
            )
        }

        @Throws(IOException::class)
        override fun writeBody(value: Any, target: WritableTarget) {
            // Any value that is not an ItineraryMetadata throws ClassCastException at this cast.
            val obj = value as ItineraryMetadata
            target.writeString(obj.sectionId)
            // GroupType goes through its own EnumCoder rather than as a string, so the codec must
            // recognise every constant that is written.
            GroupType.Coder.write(obj.groupType, target)
            target.writeString(obj.groupKey)
            target.writeNullableObject(obj.fare, CurrencyAmount.adapter)
            target.writeBoolean(obj.hasPrev)
            target.writeBoolean(obj.hasNext)
            target.writeBoolean(obj.isWheelchairAccessible)
            target.writeNullableObject(obj.emissionLevel, EmissionLevel2.CODER)
            target.writeString(obj.serverContext)
            target.writeString(obj.preferredId)
            target.writeBoolean(obj.isRelevantForRealTime)
        }
    }

    /**
     * All four constants are given to GroupTypeCoder below in declaration order.
     */
    public enum class GroupType {
        NONE,
        NO_GROUPING,
        LINE_GROUPING,
        STOP_GROUPING;

        public class GroupTypeCoder(enumType: Class<GroupType>, enumValues: Array<GroupType>) :
            EnumCoder<GroupType>(enumType, enumValues)

        companion object {
            @JvmField
            public val Coder: GroupTypeCoder = GroupTypeCoder(
                GroupType::class.java,
                arrayOf<GroupType>(NONE, NO_GROUPING, LINE_GROUPING, STOP_GROUPING)
            )
        }
    }

    public companion object {
        @JvmField
        public val CODER: ItineraryMetadataCoder =
            ItineraryMetadataCoder(ItineraryMetadata::class.java.name, 0)
    }
}
