package com.cytadex.core.model.image

import android.os.Parcelable
import androidx.compose.ui.graphics.j1_2

/**
 * An image identified by its [typeName], [content] and [tags].
 */
abstract class Image (

) : Parcelable {
    /**
     * The type name of this [Image].
     * An example implementation may look something like this: "MyImage"
     */
    abstract val typeName: String

    /**
     * The content of this [Image].
     * An example implementation may look something like this: 42
     */
    abstract val content: Any

    /**
     * The tags of this [Image].
     * An example implementation may look something like this: arrayOf("TAG")
     */
    abstract val tags: Array<String>?

    private val text = lazy { "$typeName(content=$content, tags=${tags?.contentToString()})" }

    /**
     * Get the text of this [Image]. It is computed once, on first use.
     *
     * @return The text of this [Image].
     */
    open fun getText(): String = text.value

    /**
     * Check if this [Image] is equal to [other]. Two [Image]s are equal if their [typeName], [content] and
     * [tags] are equal.
     *
     * @return If this [Image] is equal to [other].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        // Images of different types never compare equal, even when their content and tags match.
        if (typeName != other.typeName) return false
        if (content != other.content) return false
        // contentEquals treats two null tag arrays as equal and compares non-null ones element by
        // element, not by identity.
        if (!tags.contentEquals(other.tags)) return false

        return true
    }

    /**
     * @return The hash code of this [Image].
     */
    override fun hashCode(): Int {
        // contentHashCode gives 0 for null tags, so equal images, including those with null tags,
        // get equal hashes.
        return j1_2.n(
            typeName.hashCode(),
            content.hashCode(),
            tags.contentHashCode()
        )
    }

    /**
     * Get the text of this [Image], using the function [getText].
     *
     * @return The text of this [Image].
     */
    final override fun toString() = getText()
}
