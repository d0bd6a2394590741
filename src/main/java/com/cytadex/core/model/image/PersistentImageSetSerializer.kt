/*
 * Encodes and decodes a PersistentImageSet's sparse array and hands each element to
 * ImageTypeRegistry.registry, so each image type goes through its own codec. Only version 0 is
 * accepted.
 */
package com.cytadex.core.model.image

import android.util.SparseArray
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class PersistentImageSetSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
    @Throws(IOException::class)
    override fun writeBody(obj: Any, target: WritableTarget) {
        val imageSet = obj as PersistentImageSet
        target.writeSparseArray(imageSet.images, ImageTypeRegistry.registry)
    }

    @Throws(IOException::class)
    override fun read(source: ReadableSource, version: Int): Any {
        val images = source.readNonNullSparseArrayNonNull(ImageTypeRegistry.registry)
        // The registry gives back an untyped sparse array, so the element type is asserted here,
        // not checked.
        @Suppress("UNCHECKED_CAST")
        return PersistentImageSet(images as SparseArray<PersistentImage>)
    }

    override fun isVersionSupported(version: Int) = version == 0
}
