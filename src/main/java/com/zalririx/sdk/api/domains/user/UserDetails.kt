/*
 * Models a user's profile as read-only accessors, plus methods that return a UserDetails
 * reflecting a change. Update gathers the ten editable fields; build one from an existing
 * UserDetails, change it, then pass it to applying(). Among the accessor functions, only id() and
 * language() return non-null values, and both flags are plain Booleans.
 */
package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.api.domains.UserClientOption
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import hd0.d_2

interface UserDetails {
    fun id(): String
    fun account(): String?
    fun email(): String?
    fun firstName(): String?
    fun lastName(): String?
    fun phone(): String?
    fun dateOfBirth(): String?
    fun language(): String
    fun financeEmail(): String?
    fun acceptedGtcs(): AcceptedGtcs?
    fun acceptedPp(): AcceptedPp?
    fun additionalCommunityIds(): List<CommunityId>?
    fun notificationPhone(): String?
    fun originalCommunity(): String?
    fun paymentMethodReminder(): String?
    val isInsolvent: Boolean
    val isBlocked: Boolean
    fun clientOptions(): Set<UserClientOption>?
    fun referralCode(): String?
    fun defaultClassLevel(): ClassLevel?
    fun applying(update: Update): UserDetails


    @d_2
    fun withUpdatedLanguage(language: String): UserDetails

    @d_2
    fun withUpdatedPersonalInfo(
        firstName: String?,
        lastName: String?,
        birthDate: String?
    ): UserDetails

    @d_2
    fun withUpdatedFinancialEmail(
        financialEmail: String?
    ): UserDetails

    /**
     * The parameter is a PhoneNumber, while notificationPhone() and Update.notificationPhone hold
     * a String, so an implementation must convert between the two forms.
     */
    @d_2
    fun withUpdatedNotificationPhone(
        notificationPhoneNumber: PhoneNumber?
    ): UserDetails

    /**
     * Both acceptance values are set in one call, and either may be null.
     */
    @d_2
    fun withUpdatedAcceptedGtcsAndPp(
        acceptedGtcs: AcceptedGtcs?,
        acceptedPp: AcceptedPp?
    ): UserDetails

    @d_2
    fun withUpdatedDefaultClassLevel(
        classLevel: ClassLevel?
    ): UserDetails

    /**
     * The vars can be reassigned in place, while the named methods below leave this instance
     * untouched and return a changed copy, so the caller must keep the returned value; language is
     * the only non-null field.
     */
    data class Update(
        var firstName: String?,
        var lastName: String?,
        var phone: String?,
        var dateOfBirth: String?,
        var language: String,
        var financeEmail: String?,
        var acceptedGtcs: AcceptedGtcs?,
        var acceptedPp: AcceptedPp?,
        var notificationPhone: String?,
        var defaultClassLevel: ClassLevel?
    ) {

        /**
         * Takes a snapshot of the current values, so an Update built this way and passed unchanged
         * to applying() carries the source's values; id, account, email and the other fields
         * outside Update are not captured.
         */
        constructor(
            userDetails: UserDetails
        ) : this(
            firstName = userDetails.firstName(),
            lastName = userDetails.lastName(),
            phone = userDetails.phone(),
            dateOfBirth = userDetails.dateOfBirth(),
            language = userDetails.language(),
            financeEmail = userDetails.financeEmail(),
            acceptedGtcs = userDetails.acceptedGtcs(),
            acceptedPp = userDetails.acceptedPp(),
            notificationPhone = userDetails.notificationPhone(),
            defaultClassLevel = userDetails.defaultClassLevel()
        )

        /**
         * Example: Update(details).firstName("Ann").lastName(null) makes two copies, and neither
         * the first Update nor details gets the new names.
         */
        fun firstName(firstName: String?): Update = copy(firstName = firstName)

        fun lastName(lastName: String?): Update = copy(lastName = lastName)

        fun phone(phone: String?): Update = copy(phone = phone)

        fun dateOfBirth(dateOfBirth: String?): Update = copy(dateOfBirth = dateOfBirth)

        fun language(language: String): Update = copy(language = language)

        fun financeEmail(financeEmail: String?): Update = copy(financeEmail = financeEmail)

        fun acceptedGtcs(acceptedGtcs: AcceptedGtcs?): Update =
            copy(acceptedGtcs = acceptedGtcs)

        /**
         * No copy method exists for notificationPhone or defaultClassLevel; change those through
         * their vars or the primary constructor.
         */
        fun acceptedPp(acceptedPp: AcceptedPp?): Update =
            copy(acceptedPp = acceptedPp)
    }
}
