/*
 * Holds two PersistentImage values, one for each layout direction, and carries them either as a
 * Parcel or through ImagePairCodec. In a Parcel each image goes in as a nested Parcelable, ltr
 * first, then rtl. The codec hands each image to ImageTypeRegistry.registry in the same order.
 * Equality is not overridden, so two pairs compare by identity.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A pair of [PersistentImage]s, one for left-to-right and another for right-to-left layouts.
 */
class ImagePair(
    val ltrImage: PersistentImage,
    val rtlImage: PersistentImage
) : Parcelable {

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ltrImage, flags)
        dest.writeParcelable(rtlImage, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePair> {
            // Reads ltr before rtl, matching writeToParcel; the !! throws if either slot holds
            // null.
            override fun createFromParcel(parcel: Parcel) = ImagePair(
                parcel.readParcelable<PersistentImage>(ImagePair::class.java.classLoader)!!,
                parcel.readParcelable<PersistentImage>(ImagePair::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ImagePair?> = arrayOfNulls(size)
        }

        /** The [ObjectCodec] that serves this class */
        @JvmField
        val CODER = ImagePairCodec(ImagePair::class.java.name, 0)
    }

    /** A codec that serializes and deserializes [ImagePair] objects. */
    class ImagePairCodec(name: String, version: Int) : ObjectCodec<ImagePair>(name, version) {
        /**
         * Only version 0 is read, which is the version CODER is built with.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): ImagePair {
            // The cast throws ClassCastException when the registry yields something that is not a
            // PersistentImage.
            val ltrImage = ImageTypeRegistry.registry.read(source) as PersistentImage
            val rtlImage = ImageTypeRegistry.registry.read(source) as PersistentImage
            return ImagePair(ltrImage, rtlImage)
        }

        override fun writeBody(obj: ImagePair, target: WritableTarget) {
            ImageTypeRegistry.registry.write(obj.ltrImage, target)
            ImageTypeRegistry.registry.write(obj.rtlImage, target)
        }
    }
}
