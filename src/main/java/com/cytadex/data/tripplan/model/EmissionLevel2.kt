/*
 * Pairs a CO2 amount with a color reference and serializes the pair through a nested codec
 * registered as CODER under the class name at version 0; the codec writes the integer, then hands
 * the color to ColorRef.Coder, and accepts only version 0 data.
 */
package com.cytadex.data.tripplan.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.color.ColorRef

data class EmissionLevel2 (val co2: Int, val colorRef: ColorRef) {

    companion object{
        @JvmField
        val CODER = EmissionLevelCoder(EmissionLevel2::class.java.name, 0)
    }

    class EmissionLevelCoder(name: String, version: Int) : ObjectCodec<EmissionLevel2>(name, version) {

        /**
         * Writes co2 then colorRef; read reads in this same order, so reordering only one
         * side misreads the data.
         */
        override fun writeBody(obj: EmissionLevel2, target: WritableTarget) {
            target.writeInt(obj.co2)
            ColorRef.Coder.write(obj.colorRef, target)
        }

        override fun read(source: ReadableSource, version: Int): EmissionLevel2 {
            val co2: Int = source.readInt()
            val colorRef: ColorRef = ColorRef.Coder.read(source)
            return EmissionLevel2(co2, colorRef)
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }
    }

    override fun toString(): String {
        return "EmissionLevel(co2=$co2, colorRef=$colorRef)"
    }
}
