/*
 * Describes which contact fields an add-contact form offers and which it requires, plus optional
 * extra information types, terms of use and a disclaimer, and moves all of it through an Android
 * Parcel. writeToParcel and CREATOR must follow the same sequence: two counted lists of enum
 * names, a flag-prefixed optional list, a flag-prefixed inline terms object, then the disclaimer
 * written with writeParcelable. Enums travel by name, so both sides must share the same constants.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.util.InfoBoxData

class PaymentAccountAddContactSettings(
    val personalInfoType: ArrayList<AddContactInfoType>,
    val requiredInfoType: Set<AddContactInfoType>,
    val additionalInfoType: ArrayList<ContactAdditionalInformationType>?,
    val termsOfUse: PaymentAccountAddContactTermsOfUse?,
    val disclaimer: InfoBoxData?
) : Parcelable {
    /**
     * requiredInfoType is compared with Set equality, so order does not matter there, while
     * personalInfoType is a list and its order does.
     */
    override fun equals(other: Any?) = when {
        this === other -> true

        other !is PaymentAccountAddContactSettings -> false

        personalInfoType != other.personalInfoType -> false

        requiredInfoType != other.requiredInfoType -> false

        additionalInfoType != other.additionalInfoType -> false

        termsOfUse != other.termsOfUse -> false

        else -> disclaimer == other.disclaimer
    }

    /**
     * Null fields contribute 0, which keeps hashCode consistent with equals for absent values.
     */
    override fun hashCode(): Int {
        var result = personalInfoType.hashCode()
        result = 31 * result + requiredInfoType.hashCode()
        result = 31 * result + (additionalInfoType?.hashCode() ?: 0)
        result = 31 * result + (termsOfUse?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentAccountAddContactSettings(personalInfoType=$personalInfoType," +
                " requiredInfoType=$requiredInfoType, additionalInfoType=$additionalInfoType," +
                " termsOfUse=$termsOfUse, disclaimer=$disclaimer)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeInt(personalInfoType.size)
        // Names are written in list order, so the reader rebuilds the list in the same order.
        personalInfoType.forEach { dest.writeString(it.name) }

        dest.writeInt(requiredInfoType.size)
        // The set is written in its iteration order, and the reader rebuilds it as a LinkedHashSet
        // that keeps that order.
        requiredInfoType.forEach { dest.writeString(it.name) }

        // The leading 1 or 0 flag separates a null list from an empty one, which would otherwise
        // both appear as count 0.
        if (additionalInfoType != null) {
            dest.writeInt(1)
            dest.writeInt(additionalInfoType.size)
            additionalInfoType.forEach { dest.writeString(it.name) }
        } else {
            dest.writeInt(0)
        }

        if (termsOfUse != null) {
            dest.writeInt(1)
            // The nested object is written inline with no class name, so the reader must call its
            // CREATOR directly at this exact point.
            termsOfUse.writeToParcel(dest, parcelFlags)
        } else {
            dest.writeInt(0)
        }

        // writeParcelable accepts null and records the class name, which readParcelable below
        // resolves with a class loader.
        dest.writeParcelable(disclaimer, parcelFlags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountAddContactSettings> {
            override fun createFromParcel(source: Parcel): PaymentAccountAddContactSettings {
                val personalInfoType = source.readInt().let { count ->
                    ArrayList<AddContactInfoType>(count).apply {
                        // readString()!! throws if a null was stored where a name was expected,
                        // and valueOf throws IllegalArgumentException for an unknown name.
                        repeat(count) { add(AddContactInfoType.valueOf(source.readString()!!)) }
                    }
                }
                val requiredInfoType = source.readInt().let { count ->
                    LinkedHashSet<AddContactInfoType>(count).apply {
                        repeat(count) { add(AddContactInfoType.valueOf(source.readString()!!)) }
                    }
                }
                // With flag 0 the count is not read at all, mirroring the writer; any nonzero flag
                // means the list follows.
                val additionalInfoType = source.readInt().takeIf { it != 0 }?.let {
                    val count = source.readInt()
                    ArrayList<ContactAdditionalInformationType>(count).apply {
                        repeat(count) {
                            add(ContactAdditionalInformationType.valueOf(source.readString()!!))
                        }
                    }
                }
                val termsOfUse = source.readInt().takeIf { it != 0 }?.let {
                    PaymentAccountAddContactTermsOfUse.CREATOR.createFromParcel(source)
                }
                // The class loader of this class is used to resolve the class name that
                // writeParcelable stored.
                val disclaimer = source.readParcelable<InfoBoxData>(PaymentAccountAddContactSettings::class.java.classLoader)

                return PaymentAccountAddContactSettings(
                    personalInfoType = personalInfoType,
                    requiredInfoType = requiredInfoType,
                    additionalInfoType = additionalInfoType,
                    termsOfUse = termsOfUse,
                    disclaimer = disclaimer
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountAddContactSettings>(size)
        }
    }
}
