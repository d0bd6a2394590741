/*
 * Holds one integration item (a service id, an item id, a list of flow types and an optional deep
 * link) with value-based equality and a binary codec. The nested coder reads and writes the four
 * fields in one fixed order. It uses the FlowType enum coder for the list and the AppDeepLink2
 * serializer for the link. The companion exposes a shared coder instance registered under the
 * class name at version 0.
 */
package com.cytadex.data.tripplan.model

import app.core.model.AppDeepLink2
import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

public class FenteTixIntegrationItem(
    public val serviceId: String,
    public val itemId: String,
    public val flowTypes: List<FlowType>,
    public val deepLink: AppDeepLink2?
) {

    override fun toString(): String {
        return "FenteTixIntegrationItem(serviceId=" + this.serviceId + ", itemId=" + this.itemId + ", flowTypes=" + this.flowTypes + ", deepLink=" + this.deepLink + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FenteTixIntegrationItem) {
            return false
        }
        // The is-check above has already proven other to be a non-null FenteTixIntegrationItem, so
        // this cast and the !! that follows cannot fail.
        val item = other as FenteTixIntegrationItem?
        if (this.serviceId != item!!.serviceId) {
            return false
        }
        if (this.itemId != item.itemId) {
            return false
        }
        return if (this.flowTypes != item.flowTypes) {
            false
        } else this.deepLink == item.deepLink
    }

    /**
     * Combines the fields in the same order equals compares them, multiplying by 31 at each step;
     * a null deepLink contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.serviceId.hashCode()
        result = 31 * result + this.itemId.hashCode()
        result = 31 * result + this.flowTypes.hashCode()
        result = 31 * result + (this.deepLink?.hashCode() ?: 0)
        return result
    }

    public class FenteTixIntegrationItemCoder(className: String, coderVersion: Int) :
        ObjectCodec<Any>(className, coderVersion) {
        /**
         * Reports false for any version other than 0, and read does not branch on its version
         * argument, so the layout below is the only one it can decode.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): Any {
            // Fields are read in exactly the order writeBody writes them (serviceId, itemId,
            // flowTypes, deepLink); changing the order in either method alone would decode stored
            // data into the wrong fields.
            @Suppress("UNUSED_VALUE")
            var serviceId = source.readNonNullString()
            @Suppress("UNUSED_VALUE")
            var itemId = source.readNonNullString()
            @Suppress("UNUSED_VALUE")
            var flowTypes = source.readNonNullCollectionNonNull(FlowType.Coder)
            @Suppress("UNUSED_VALUE")
            var deepLink = source.readNullableObject(AppDeepLink2.SERIALIZER) as AppDeepLink2?
            return FenteTixIntegrationItem(serviceId, itemId, flowTypes, deepLink)
        }

        @Throws(IOException::class)
        override fun writeBody(value: Any, target: WritableTarget) {
            val obj = value as FenteTixIntegrationItem
            target.writeString(obj.serviceId)
            target.writeString(obj.itemId)
            target.writeCollection(obj.flowTypes, FlowType.Coder)
            target.writeNullableObject(obj.deepLink, AppDeepLink2.SERIALIZER)
        }
    }

    /**
     * The three constants are handed to FlowTypeCoder below in declaration order, and a constant
     * left out of that array is not known to the coder.
     */
    public enum class FlowType {
        DEEP_LINK, RESERVE, UNLOCK;

        public class FlowTypeCoder(enumType: Class<FlowType>, enumValues: Array<FlowType>) :
            EnumCoder<FlowType>(enumType, enumValues)

        public companion object {
            @JvmField
            public val Coder: FlowTypeCoder = FlowTypeCoder(
                FlowType::class.java,
                arrayOf<FlowType>(DEEP_LINK, RESERVE, UNLOCK)
            )
        }
    }

    public companion object {
        @JvmField
        public val CODER: FenteTixIntegrationItemCoder =
            FenteTixIntegrationItemCoder(FenteTixIntegrationItem::class.java.name, 0)
    }
}
