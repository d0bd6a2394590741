/*
 * Pairs a line text property with an integer length, and round-trips both through a version-0
 * codec: the property first, then the length as a plain int.
 */
package com.cytadex.data.gtfs.templates.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class FrozenLengthCondition(val testProperty: FrozenLineTextProperty, val length: Int) {

    class FrozenLengthConditionSerializer(name: String, version: Int) :
        ObjectCodec<FrozenLengthCondition>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): FrozenLengthCondition {
            val testProperty = FrozenLineTextProperty.CODER.read(source)
            // No range check is applied, so a zero or negative length is accepted and kept as
            // read.
            val length = source.readInt()
            return FrozenLengthCondition(testProperty, length)
        }

        override fun writeBody(obj: FrozenLengthCondition, target: WritableTarget) {
            FrozenLineTextProperty.CODER.write(obj.testProperty, target)
            target.writeInt(obj.length)
        }
    }

    companion object {
        val SERIALIZER = FrozenLengthConditionSerializer(FrozenLengthCondition::class.java.name, 0)
    }
}
