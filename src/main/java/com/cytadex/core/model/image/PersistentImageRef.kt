package com.cytadex.core.model.image

import android.os.Parcelable

/**
 * A reference to a [PersistentImage] that can be built with additional tags.
 */
abstract class PersistentImageRef : Parcelable {
    abstract fun getTags(): Array<String>?

    abstract fun build(tags: Array<String>): PersistentImage

    /**
     * Own tags come first, then the given ones, with duplicates kept. Own [A] with given [B] gives
     * [A, B]; when both are null the result is an empty array.
     */
    fun buildWithTags(tags: Array<String>?): PersistentImage {
        val newTags = getTags() ?: emptyArray()
        return build(if (tags == null) newTags else newTags + tags)
    }
}
