/*
 * Describes one selectable option, an id plus optional icon, title, subtitle, confirmation, price
 * and HTML description, and makes it Parcelable. writeToParcel and createFromParcel walk the seven
 * fields in the same order. Nullable Parcelables go through writeParcelable and readParcelable,
 * while the confirmation uses its own presence flag and creator. equals and hashCode cover all
 * seven fields.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.core.model.image.Image
import com.cytadex.util.PriceInfo

class SelectionOption(
    val optionId: String,
    val icon: Image?,
    val title: String?,
    val subtitle: String?,
    val confirmation: OptionConfirmation?,
    val priceInfo: PriceInfo?,
    val descriptionHtml: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionId)
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
        // The confirmation is written inline without its class name, so a 0/1 flag comes before it
        // to encode null; the reader treats 0 as null and any other value as present.
        if (confirmation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            confirmation.writeToParcel(dest, flags)
        }
        dest.writeParcelable(priceInfo, flags)
        dest.writeString(descriptionHtml)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionOption) return false

        if (optionId != other.optionId) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (confirmation != other.confirmation) return false
        if (priceInfo != other.priceInfo) return false
        if (descriptionHtml != other.descriptionHtml) return false

        return true
    }

    override fun hashCode(): Int {
        // Only optionId is non-null, and each nullable field adds 0 when null; for example, an
        // option with just an id hashes to optionId.hashCode() multiplied by 31 six times, with
        // Int overflow.
        var result = optionId.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (confirmation?.hashCode() ?: 0)
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + (descriptionHtml?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectionOption(optionId=$optionId, icon=$icon, title=$title, subtitle=$subtitle, " +
                "confirmation=$confirmation, priceInfo=$priceInfo, descriptionHtml=$descriptionHtml)"
    }

    companion object CREATOR : Parcelable.Creator<SelectionOption> {

        /**
         * optionId is read with !!, so a null in its slot throws NullPointerException; the class
         * loader given to readParcelable is used to load the Image and PriceInfo classes.
         */
        override fun createFromParcel(parcel: Parcel): SelectionOption {
            return SelectionOption(
                parcel.readString()!!,
                parcel.readParcelable<Image>(SelectionOption::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OptionConfirmation.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PriceInfo>(SelectionOption::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectionOption?> {
            return arrayOfNulls(size)
        }
    }
}
