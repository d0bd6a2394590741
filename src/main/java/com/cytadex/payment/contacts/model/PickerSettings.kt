/*
 * Holds contact-picker state, namely the contact ids already selected, an optional anonymous count
 * and a selection limit, and flattens it into a Parcel. writeToParcel writes the set as a size
 * followed by each id, then the optional count as a presence flag plus value, then the limit.
 * createFromParcel reads that same sequence back. equals and hashCode cover all three values.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

class PickerSettings(
    selectedContactIds: HashSet<String>,
    val anonymousCount: Int?,
    val maxSelection: Int
) : Parcelable {

    /**
     * The set passed to the constructor is stored by reference, not copied; only the declared type
     * narrows it to a read-only Set.
     */
    val selectedContactIds: Set<String> = selectedContactIds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerSettings) return false

        // Set equality depends on content, not iteration order.
        if (selectedContactIds != other.selectedContactIds) return false
        if (anonymousCount != other.anonymousCount) return false
        if (maxSelection != other.maxSelection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedContactIds.hashCode()
        result = 31 * result + (anonymousCount?.hashCode() ?: 0)
        result = 31 * result + maxSelection
        return result
    }

    override fun toString(): String {
        return "PickerSettings(selectedContactIds=$selectedContactIds, anonymousCount=$anonymousCount, maxSelection=$maxSelection)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For ids {"a","b"}, anonymousCount 3 and maxSelection 5, the Parcel receives 2, "a", "b", 1,
     * 3, 5. With a null count it receives 2, "a", "b", 0, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val set = selectedContactIds
        out.writeInt(set.size)
        for (contactId in set) {
            out.writeString(contactId)
        }
        val n = anonymousCount
        if (n != null) {
            out.writeInt(1)
            out.writeInt(n)
        } else {
            out.writeInt(0)
        }
        out.writeInt(maxSelection)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerSettings> {
            override fun newArray(size: Int): Array<PickerSettings?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PickerSettings {
                val size = parcel.readInt()
                // LinkedHashSet keeps the ids in the order they were read and is presized to the
                // count. It is a HashSet subclass, so the cast below accepts it.
                val hashSet = LinkedHashSet<String?>(size)

                repeat(size) {
                    hashSet.add(parcel.readString())
                }

                // The flag must be read before the value, mirroring the write side.
                val anonymousCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val maxSelection = parcel.readInt()

                @Suppress("UNCHECKED_CAST")
                return PickerSettings(
                    selectedContactIds = hashSet as HashSet<String>,
                    anonymousCount = anonymousCount,
                    maxSelection = maxSelection
                )
            }
        }
    }
}
