/*
 * Holds the name parts and phone details of a picked contact, with every field optional, and gives
 * it value equality over all five fields. hashCode and toString also account for a date of birth
 * that the class does not store.
 */
package com.cytadex.util.phone

/**
 * Contact info
 */
class ContactInfo(
    val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val callingCode: Int?,
    val phoneNumber: String?
) {

    // region Equals

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactInfo) return false
        if (nickname != other.nickname) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (callingCode != other.callingCode) return false
        if (phoneNumber != other.phoneNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's null-safe hashCode, so equal objects keep equal
        // hashes even when fields are missing.
        var result = nickname.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + callingCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        // date of birth is always null and hashes as 0
        result = 31 * result
        return result
    }

    // endregion

    // region To String

    override fun toString(): String {
        return "ContactInfo(nickname=$nickname, firstName=$firstName, lastName=$lastName, " +
                "callingCode=$callingCode, phoneNumber=$phoneNumber, dateOfBirth=null)"
    }

    // endregion
}
