/*
 * Holds a string resource id for a legal text format and an ordered map of int pairs, and carries
 * both through an Android Parcel. writeToParcel writes the format id, the entry count, then each
 * key and value in insertion order. CREATOR reads the same sequence back into a LinkedHashMap, so
 * the order of the links survives the round trip.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

class LegalTextSettings(@StringRes val formatResId: Int, val links: LinkedHashMap<Int, Int>) : Parcelable {
    override fun equals(other: Any?) = when {
        this === other -> true

        other !is LegalTextSettings -> false

        formatResId != other.formatResId -> false

        else -> links == other.links
    }

    override fun hashCode(): Int {
        var result = formatResId.hashCode()
        result = 31 * result + links.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegalTextSettings(formatResId=$formatResId, links=$links)"
    }

    override fun describeContents() = 0

    @Suppress("UsePropertyAccessSyntax")
    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeInt(formatResId)
        dest.writeInt(links.size)
        // Each entry is two consecutive ints, key first, and createFromParcel depends on this
        // exact pairing.
        for ((token, messageResId) in links.entries) {
            dest.writeInt(token)
            dest.writeInt(messageResId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalTextSettings> {
            override fun createFromParcel(source: Parcel): LegalTextSettings {
                val formatResId = source.readInt()
                return LinkedHashMap<Int, Int>().let { links ->
                    repeat(source.readInt()) {
                        // Kotlin evaluates the index before the assigned value, so the key int is
                        // read before the value int, matching the write order.
                        links[source.readInt()] = source.readInt()
                    }
                    LegalTextSettings(formatResId, links)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<LegalTextSettings>(size)
        }
    }
}
