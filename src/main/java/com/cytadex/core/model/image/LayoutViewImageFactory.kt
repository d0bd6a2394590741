package com.cytadex.core.model.image

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * [ViewImageFactory] that inflates an Android layout via its resource id.
 *
 * @property imageId The id of this image factory
 * @property layoutResId The resource id of the Android layout
 */
class LayoutViewImageFactory(
    private val imageId: String,
    private val layoutResId: Int
) : ViewImageFactory, Parcelable {

    /**
     * Get the id of the image returned by this factory.
     *
     * @return The id of the image.
     */
    final override fun getId(): String = imageId

    /**
     * Get a view described by [layoutResId].
     *
     * @return The created view.
     */
    override fun create(context: Context): View = View.inflate(context, layoutResId, null)

    final override fun describeContents(): Int = 0

    /**
     * imageId, then layoutResId, which is the order createFromParcel reads them.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        dest.writeInt(layoutResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutViewImageFactory> {
            // The non-null assertion throws if the parcel holds a null string where imageId was
            // written.
            override fun createFromParcel(parcel: Parcel) =
                LayoutViewImageFactory(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<LayoutViewImageFactory?> = arrayOfNulls(size)
        }
    }
}
