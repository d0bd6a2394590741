/*
 * Chooses between two line text properties according to a length condition, and stores that triple
 * in binary form. The condition goes through FrozenLengthCondition's codec, while the success and
 * fail properties go through FrozenLineTextProperty.CODER. Reading takes condition, success and
 * fail in exactly the order writeBody writes them.
 */
package com.cytadex.data.gtfs.templates.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class FrozenConditionalTextProperty(
    val condition: FrozenLengthCondition,
    val successProperty: FrozenLineTextProperty,
    val failProperty: FrozenLineTextProperty,
) {

    class FrozenConditionalTextPropertySerializer(name: String, version: Int) :
        ObjectCodec<FrozenConditionalTextProperty>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * The version argument is not consulted, because only version 0 is accepted.
         */
        override fun read(source: ReadableSource, version: Int): FrozenConditionalTextProperty {
            val condition = FrozenLengthCondition.SERIALIZER.read(source)
            val successProperty = FrozenLineTextProperty.CODER.read(source)
            val failProperty = FrozenLineTextProperty.CODER.read(source)

            return FrozenConditionalTextProperty(condition, successProperty, failProperty)
        }

        override fun writeBody(obj: FrozenConditionalTextProperty, target: WritableTarget) {
            // The nested condition is written with its codec version first
            target.writeInt(FrozenLengthCondition.SERIALIZER.version)
            FrozenLengthCondition.SERIALIZER.writeBody(obj.condition, target)
            // Success is written before fail. Swapping these lines would silently exchange the two
            // branches on the next read, since both fields have the same type.
            FrozenLineTextProperty.CODER.write(obj.successProperty, target)
            FrozenLineTextProperty.CODER.write(obj.failProperty, target)
        }
    }

    companion object {
        val SERIALIZER = FrozenConditionalTextPropertySerializer(FrozenConditionalTextProperty::class.java.name, 0)
    }
}
