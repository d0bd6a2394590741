package com.cytadex.core.model.image

import android.os.Parcelable

/**
 * An image identified by its [typeName], [id] and [params].
 */
abstract class Image (

) : Parcelable {
    /**
     * The type name of this [Image].
     * An example implementation may look something like this: "MyImage"
     */
    abstract val typeName: String

    /**
     * The id of this [Image].
     * An example implementation may look something like this: 42
     */
    abstract val id: Any?

    /**
     * The params of this [Image].
     * An example implementation may look something like this: arrayOf("TAG")
     */
    abstract val params: Array<String>?

    private val text = lazy { "$typeName(id=$id, params=${params?.contentToString()})" }

    /**
     * Get the text of this [Image]. It is computed once, on first use.
     *
     * @return The text of this [Image].
     */
    open fun getText(): String = text.value

    /**
     * Check if this [Image] is equal to [other]. Two [Image]s are equal if their [typeName], [id] and
     * [params] are equal.
     *
     * @return If this [Image] is equal to [other].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        // Images of different types never compare equal, even when their id and params match.
        if (typeName != other.typeName) return false
        if (id != other.id) return false
        // contentEquals treats two null param arrays as equal and compares non-null ones element by
        // element, not by identity.
        if (!params.contentEquals(other.params)) return false

        return true
    }

    /**
     * @return The hash code of this [Image].
     */
    override fun hashCode(): Int {
        // contentHashCode gives 0 for null params, so equal images, including those with null
        // params, get equal hashes.
        return 31 * (31 * typeName.hashCode() + id.hashCode()) + params.contentHashCode()
    }

    /**
     * Get the text of this [Image], using the function [getText].
     *
     * @return The text of this [Image].
     */
    final override fun toString() = getText()
}
