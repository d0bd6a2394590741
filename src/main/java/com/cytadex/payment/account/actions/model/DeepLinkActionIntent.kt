/*
 * Wraps a Uri in an AccountActionIntent subclass, writing the Uri into the parcel and reading it
 * back as a nested parcelable.
 */
package com.cytadex.payment.account.actions.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * An [AccountActionIntent] that indicates an action should be performed via a deep link.
 */
class DeepLinkActionIntent(val uri: Uri) : AccountActionIntent() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkActionIntent> {
            // Restores the Uri with this class's class loader; the !! throws if the parcel held a
            // null Uri.
            override fun createFromParcel(parcel: Parcel) =
                DeepLinkActionIntent(parcel.readParcelable(DeepLinkActionIntent::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<DeepLinkActionIntent?>(size)
        }
    }
}
