/*
 * Converts protocol image messages into the app's image models. A full image payload becomes
 * ImageData with a format, raw bytes and an optional anchor. An image id, with optional
 * parameters, becomes a PersistentImage built from a local or remote reference.
 */
package com.cytadex.core.model.image

import com.telmezo.cytadex.protocol.common.MVImage
import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams
import com.telmezo.cytadex.protocol.common.MVImageType
import org.apache.thrift.TBaseHelper

/**
 * Converts a protocol image into [ImageData].
 *
 * @return the converted value, or null when the image is null
 */
fun MVImage?.toImageData(): ImageData? {
    val mvImage = this
    return if (mvImage != null) {
        val id = mvImage.imageId.toString()
        val imageType: MVImageType = mvImage.imageType
        // Only PNG, MVF and NINE_PATCH map to a format, with PNG becoming BUILT_IN; any other type
        // throws.
        val format = when (imageType) {
            com.telmezo.cytadex.protocol.common.MVImageType.PNG -> ImageData.Format.BUILT_IN
            com.telmezo.cytadex.protocol.common.MVImageType.MVF -> ImageData.Format.MVF
            com.telmezo.cytadex.protocol.common.MVImageType.NINE_PATCH -> ImageData.Format.NINE_PATCH
            else -> throw IllegalArgumentException("Unknown image type: $imageType")
        }
        // rightSize leaves a buffer whose backing array holds just the image bytes, so array()
        // returns no extra bytes. The trimmed buffer is written back onto the message, and a null
        // payload fails at the !! below.
        val buffer = TBaseHelper.rightSize(mvImage.imageData)
        mvImage.imageData = buffer
        val data: ByteArray = buffer!!.array()
        val anchor = mvImage.anchor?.let { Anchor(it.x.toFloat(), it.y.toFloat()) }
        ImageData(id, format, data, anchor)
    } else {
        null
    }
}

fun MVImageReferenceWithParams?.toPersistentImage(): PersistentImage? {
    val imageRef = if (this != null) {
        // Id 0 means no image and gives null. A negative id such as -5 becomes
        // RemoteLocalImageRef(-5, null), and a positive id such as 42 becomes RemoteImageRef("42",
        // null).
        val localImageRef: PersistentImageRef? = when (imageId) {
            0 -> null
            else -> when {
                imageId < 0 -> RemoteLocalImageRef(imageId, null)
                else -> RemoteImageRef(imageId.toString(), null)
            }
        }
        val tags = parameters?.toTypedArray()

        localImageRef?.buildWithTags(tags)
    } else {
        null
    }

    return imageRef
}

fun Int.toPersistentImageById(): PersistentImage? {
    // Uses the same id mapping as toPersistentImage but builds the image with no tags.
    val imageRef: PersistentImageRef? = when (this) {
        0 -> null
        else -> when {
            this < 0 -> RemoteLocalImageRef(this, null)
            else -> RemoteImageRef(this.toString(), null)
        }
    }

    return imageRef?.buildWithTags(null)
}
