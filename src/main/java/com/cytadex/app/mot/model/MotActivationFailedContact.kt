/*
 * Holds a contact id and a display name, parcelled as two strings in that order and read back in
 * the same order.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MotActivationFailedContact(
    val contactId: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactId)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    class ActivationFailedContactCreator : Creator<MotActivationFailedContact> {

        /**
         * Both strings are asserted non-null with !!, so a null in either slot throws
         * NullPointerException on read.
         */
        override fun createFromParcel(source: Parcel) =
            MotActivationFailedContact(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MotActivationFailedContact>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Creator<MotActivationFailedContact> = ActivationFailedContactCreator()
    }
}
