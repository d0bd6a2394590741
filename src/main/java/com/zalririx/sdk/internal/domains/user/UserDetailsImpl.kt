/*
 * Holds a user's profile as an immutable, serializable record and exposes it through the
 * UserDetails interface. Getters return the stored fields as they are. Every change goes through a
 * with-method or applying, which returns a new instance built by the data class copy and leaves
 * the receiver unchanged. Fields not named in a copy carry over, so id, account, community fields,
 * the flags and extIds keep their values through every update here.
 */
package com.zalririx.sdk.internal.domains.user

import com.zalririx.sdk.api.domains.UserClientOption
import com.zalririx.sdk.api.domains.user.AcceptedGtcs
import com.zalririx.sdk.api.domains.user.AcceptedPp
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.api.domains.user.PhoneNumber
import com.zalririx.sdk.api.domains.user.UserDetails
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class UserDetailsImpl(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val originalCommunity: String? = null,
    val additionalCommunityIds: List<@Contextual CommunityId>? = null,
    val phone: String? = null,
    val notificationPhone: String? = null,
    val dateOfBirth: String? = null,
    val language: String,
    val financeEmail: String? = null,
    val paymentMethodReminder: String? = null,
    val referralCode: String? = null,
    val defaultClassLevel: ClassLevel? = null,
    val account: String? = null,
    val clientOptions: Set<@Contextual UserClientOption>? = null,
    val acceptedGtcs: AcceptedGtcs? = null,
    val acceptedPp: AcceptedPp? = null,
    val email: String? = null,
    val insolvent: Boolean = false,
    val blocked: Boolean = false,
    val archived: Boolean = false,
    val extIds: List<String>? = null
) : UserDetails {
    override fun id() = id
    override fun firstName() = firstName
    override fun lastName() = lastName
    override fun originalCommunity() = originalCommunity
    override fun additionalCommunityIds() = additionalCommunityIds
    override fun phone() = phone
    override fun notificationPhone() = notificationPhone
    override fun dateOfBirth() = dateOfBirth
    override fun language() = language
    override fun financeEmail() = financeEmail
    override fun paymentMethodReminder() = paymentMethodReminder
    override fun referralCode() = referralCode
    override fun account() = account
    override fun clientOptions() = clientOptions
    override fun email() = email
    override fun isInsolvent() = insolvent
    override fun isBlocked() = blocked
    override fun defaultClassLevel() = defaultClassLevel
    override fun withUpdatedDefaultClassLevel(classLevel: ClassLevel?): UserDetails {
        return copy(defaultClassLevel = classLevel)
    }
    override fun withUpdatedNotificationPhone(notificationPhoneNumber: PhoneNumber?): UserDetails {
        // A null phone number clears notificationPhone; otherwise only its value string is stored.
        return copy(notificationPhone = notificationPhoneNumber?.value)
    }
    override fun withUpdatedFinancialEmail(financialEmail: String?): UserDetails {
        return copy(financeEmail = financialEmail)
    }

    /**
     * All three fields are overwritten, so passing null for one clears it instead of keeping the
     * old value.
     */
    override fun withUpdatedPersonalInfo(
        firstName: String?,
        lastName: String?,
        birthDate: String?
    ): UserDetails {
        return copy(
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = birthDate
        )
    }

    override fun acceptedGtcs() = acceptedGtcs
    override fun acceptedPp() = acceptedPp

    override fun withUpdatedLanguage(language: String): UserDetails {
        return copy(language = language)
    }

    /**
     * Both acceptances are replaced together, and a null argument clears the stored one.
     */
    override fun withUpdatedAcceptedGtcsAndPp(
        acceptedGtcs: AcceptedGtcs?,
        acceptedPp: AcceptedPp?
    ): UserDetails {
        return copy(
            acceptedGtcs = acceptedGtcs,
            acceptedPp = acceptedPp
        )
    }

    /**
     * Each listed field is taken from update as given, nulls included, so a null firstName in
     * update erases the stored first name. Fields absent from the list, such as email, account,
     * clientOptions, referralCode and the flags, keep their current values.
     */
    override fun applying(update: UserDetails.Update): UserDetails {
        return copy(
            firstName = update.firstName,
            lastName = update.lastName,
            phone = update.phone,
            notificationPhone = update.notificationPhone,
            dateOfBirth = update.dateOfBirth,
            language = update.language,
            defaultClassLevel = update.defaultClassLevel,
            financeEmail = update.financeEmail,
            acceptedGtcs =  update.acceptedGtcs,
            acceptedPp = update.acceptedPp
        )
    }

    /**
     * Both fields are nullable but have no defaults, so every constructor call must pass both.
     */
    @Serializable
    data class Draft(
        val phone: String?,
        val language: String?
    )
}
