/*
 * Identifies an image for Glide caching. The disk key digests a marker byte for remote images and
 * then the image id, while in-memory equality and hashing defer entirely to the image itself.
 */
package com.cytadex.core.image.glide.data

import com.bumptech.glide.load.Key
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.RemoteImage
import hashing.DigestUtils
import java.security.MessageDigest

internal class ImageCacheKey(val image: Image) : Key {

    constructor(
        imageData: ImageData,
    ) : this(
        image = RemoteImage(imageData.id, null),
    )

    override fun updateDiskCacheKey(digest: MessageDigest) {
        if (image is RemoteImage) {
            // Marker byte for remote images
            digest.update(21.toByte())
        }
        // Without the marker byte, a remote image and a non-remote image sharing an id would
        // produce the same disk cache key.
        DigestUtils.update(digest, image.id)
    }

    @Suppress("ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ImageCacheKey) {
            return image == other.image
        }
        return false
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }
}
