/*
 * Holds a contact's personal details, all optional, derives a display name from them, and carries
 * them through an Android Parcel. The nullable strings go straight through writeString, which can
 * encode null. The nullable Long date of birth needs an explicit 1 or 0 presence flag because
 * writeLong cannot encode null. contactId goes through writeParcelable, so reading it needs a
 * class loader.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.payment.registration.steps.id.PaymentAccountId

class PaymentAccountContactPersonalInfo(
    val contactId: PaymentAccountId?,
    val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val callingCode: String?,
    val phoneNumber: String?,
    val dateOfBirth: Long?
) : Parcelable {

    /**
     * Computed once at construction from read-only fields, so it never changes afterwards.
     * Examples: nickname "Bo" gives "Bo"; empty nickname with first "Ann" and last "Lee" gives
     * "Ann Lee"; first "Ann" with last null gives "Ann".
     */
    val displayName: String? = when {
        // If the nickname exists, use it
        !nickname.isNullOrEmpty() -> nickname

        else -> when {
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"

            // With firstName null or empty the result is lastName, which may itself be null,
            // leaving displayName null.
            firstName.isNullOrEmpty() -> lastName

            else -> firstName
        }
    }

    /**
     * displayName is left out of equals, hashCode and the parcel because it follows entirely from
     * the fields compared here.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PaymentAccountContactPersonalInfo -> false
        contactId != other.contactId -> false
        nickname != other.nickname -> false
        firstName != other.firstName -> false
        lastName != other.lastName -> false
        callingCode != other.callingCode -> false
        phoneNumber != other.phoneNumber -> false
        else -> dateOfBirth == other.dateOfBirth
    }

    override fun hashCode(): Int {
        var result = contactId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (callingCode?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentAccountContactPersonalInfo(contactId=$contactId, nickname=$nickname,"+
                " firstName=$firstName, lastName=$lastName, callingCode=$callingCode," +
                " phoneNumber=$phoneNumber, dateOfBirth=$dateOfBirth)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeParcelable(contactId, parcelFlags)
        dest.writeString(nickname)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(callingCode)
        dest.writeString(phoneNumber)

        // Without the flag, the reader could not tell a missing date from any stored long value.
        if (dateOfBirth != null) {
            dest.writeInt(1)
            dest.writeLong(dateOfBirth)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountContactPersonalInfo> {
            override fun createFromParcel(source: Parcel) : PaymentAccountContactPersonalInfo {
                // Values are read in the exact order writeToParcel wrote them, and named arguments
                // evaluate in the order written, so reordering them would put values in the wrong
                // fields. The date's long is read only when its flag is nonzero.
                return PaymentAccountContactPersonalInfo(
                    contactId = source.readParcelable(PaymentAccountContactPersonalInfo::class.java.classLoader),
                    nickname = source.readString(),
                    firstName = source.readString(),
                    lastName = source.readString(),
                    callingCode = source.readString(),
                    phoneNumber = source.readString(),
                    dateOfBirth = if (source.readInt() == 0) null else source.readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountContactPersonalInfo>( size )
        }
    }
}
