/*
 * Pairs an alert category with a description and serializes them as version 0. The category is
 * written first with the enum coder, followed by the description string, and read consumes them in
 * that same order.
 */
package com.cytadex.data.dordenex.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class ServiceAlertStatus(
    val category: ServiceAlertCategory,
    val description: String
) {
    internal companion object {
        val ADAPTER = ServiceAlertStatusAdapter(ServiceAlertStatus::class.java.name)
    }

    internal class ServiceAlertStatusAdapter(name: String) : ObjectCodec<Any>(name, 0) {
        override fun read(source: ReadableSource, version: Int): Any {
            val category: ServiceAlertCategory = source.readObject(ServiceAlertCategory.CODER)
            val description: String = source.readNonNullString()
            return ServiceAlertStatus(category, description)
        }

        /**
         * Only version 0 can be read.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun writeBody(obj: Any, target: WritableTarget) {
            // Throws ClassCastException for any object that is not a ServiceAlertStatus.
            val data = obj as ServiceAlertStatus
            ServiceAlertCategory.CODER.write(data.category, target)
            target.writeString(data.description)
        }
    }
}
