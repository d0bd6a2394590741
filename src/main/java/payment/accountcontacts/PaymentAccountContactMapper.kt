/*
 * Converts the payment-account contacts protocol structs into the app's contact models.
 * convertContacts maps every contact through convertContact and, when add-contact properties are
 * present, also builds the add-contact settings: personal and additional info types, terms of use,
 * a disclaimer and the set of required info types. Enum values are translated with exhaustive when
 * expressions. Optional struct fields are read only after their isSet flag is checked and become
 * null otherwise.
 */
package payment.accountcontacts

import app.payment.phone.PaymentAccountContacts
import app.request.AppDeepLinkConverter
import payment.PaymentRegistrationDecoder
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.ContactAdditionalInformationType
import com.cytadex.payment.contacts.model.PaymentAccountAddContactSettings
import com.cytadex.payment.contacts.model.PaymentAccountAddContactTermsOfUse
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.contacts.model.PaymentAccountContactAdditionalInfo
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.cytadex.payment.contacts.model.PaymentAccountContactStatus
import com.telmezo.cytadex.protocol.paymentaccountcontacts.AddContactPersonalInfoType
import com.telmezo.cytadex.protocol.paymentaccountcontacts.ContactAdditionalInfoType
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountContact
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountContactStatus
import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountContacts
import java.util.EnumSet

object PaymentAccountContactMapper {

    /**
     * Both the get-contacts and remove-contact parsers call this. The result always has a contacts
     * list, while addContactSettings is null when the response carries no add-contact properties.
     */
    @JvmStatic
    fun convertContacts(pbContacts: MVPaymentAccountContacts): PaymentAccountContacts {
        // Wire order is kept, and an empty wire list gives an empty contacts list.
        val contacts = pbContacts.contacts.map { convertContact(it) }

        val addContactSettings = pbContacts.addContactProperties?.run {
            // One-to-one translation that keeps order and duplicates. IDENTITY_NUMBER is the only
            // case whose name changes, becoming ID. Because the when is exhaustive, a new wire
            // constant will not compile until it is mapped here.
            val personalInfoTypes: List<AddContactInfoType> = personalInfoType.map { type ->
                when (type) {
                    AddContactPersonalInfoType.NICKNAME -> AddContactInfoType.NICKNAME
                    AddContactPersonalInfoType.FIRST_NAME -> AddContactInfoType.FIRST_NAME
                    AddContactPersonalInfoType.LAST_NAME -> AddContactInfoType.LAST_NAME
                    AddContactPersonalInfoType.PHONE -> AddContactInfoType.PHONE
                    AddContactPersonalInfoType.PHONE_WITH_DISCLAIMER -> AddContactInfoType.PHONE_WITH_DISCLAIMER
                    AddContactPersonalInfoType.DATE_OF_BIRTH -> AddContactInfoType.DATE_OF_BIRTH
                    AddContactPersonalInfoType.IDENTITY_NUMBER -> AddContactInfoType.ID
                }
            }

            // Complement of the optional info types
            val optionalInfo: Set<AddContactInfoType> = optionalInfoType.asSequence().map { type ->
                when (type) {
                    AddContactPersonalInfoType.NICKNAME -> AddContactInfoType.NICKNAME
                    AddContactPersonalInfoType.FIRST_NAME -> AddContactInfoType.FIRST_NAME
                    AddContactPersonalInfoType.LAST_NAME -> AddContactInfoType.LAST_NAME
                    AddContactPersonalInfoType.PHONE -> AddContactInfoType.PHONE
                    AddContactPersonalInfoType.PHONE_WITH_DISCLAIMER -> AddContactInfoType.PHONE_WITH_DISCLAIMER
                    AddContactPersonalInfoType.DATE_OF_BIRTH -> AddContactInfoType.DATE_OF_BIRTH
                    AddContactPersonalInfoType.IDENTITY_NUMBER -> AddContactInfoType.ID
                }
            }.toCollection(EnumSet.noneOf(AddContactInfoType::class.java)).let { EnumSet.complementOf(it) }

            // Null when the field is unset, which differs from an empty list when it is set but
            // has no entries.
            val additionalInfoTypes = if (isSetAdditionalInfoType) {
                additionalInfoType.map { type ->
                    when (type) {
                        ContactAdditionalInfoType.PROFILE -> ContactAdditionalInformationType.PROFILE
                    }
                }
            } else null

            // Only the message is carried over from the wire terms of use.
            val termsOfUse = if (isSetTermsOfUse) {
                termsOfUse.run {
                    PaymentAccountAddContactTermsOfUse(
                            message = message
                    )
                }
            } else null

            val disclaimer = if (isSetDisclaimer) {
                AppDeepLinkConverter.toInfoBoxData(disclaimer)
            } else null

            // requiredInfoType receives the complement, not the optional set. With optional types
            // NICKNAME and DATE_OF_BIRTH, every other AddContactInfoType constant is required, and
            // an empty optional list makes all constants required. The list arguments are copied
            // into new ArrayLists.
            PaymentAccountAddContactSettings(
                    personalInfoType = ArrayList(personalInfoTypes),
                    requiredInfoType = optionalInfo,
                    additionalInfoType = additionalInfoTypes?.let { ArrayList(it) },
                    termsOfUse = termsOfUse,
                    disclaimer = disclaimer
            )
        }

        return PaymentAccountContacts(
                contacts = contacts,
                addContactSettings = addContactSettings
        )
    }

    @JvmStatic
    fun convertContact(pbContact: MVPaymentAccountContact): PaymentAccountContact {
        // personalInfo is read with no isSet check. Its identity info (the contact's id) is a
        // struct in no source, so the id is null.
        val personalInfo = pbContact.personalInfo.run {
            PaymentAccountContactPersonalInfo(
                    contactId = null,
                    nickname = nickname,
                    firstName = firstName,
                    lastName = lastName,
                    callingCode = callingCode,
                    phoneNumber = phoneNumber,
                    dateOfBirth = dateOfBirth
            )
        }

        // Exhaustive one-to-one status mapping in which ACTIVE, PENDING and DENIED keep their
        // names.
        val status = when (pbContact.status) {
            MVPaymentAccountContactStatus.ACTIVE -> PaymentAccountContactStatus.ACTIVE
            MVPaymentAccountContactStatus.PENDING -> PaymentAccountContactStatus.PENDING
            MVPaymentAccountContactStatus.DENIED -> PaymentAccountContactStatus.DENIED
        }

        // Each profile is decoded by PaymentRegistrationDecoder into a Parcelable, in wire order.
        // Without the flag, the contact has no additional info.
        val additionalInfo = if (pbContact.isSetAdditionalInfo) {
            pbContact.additionalInfo.run {
                PaymentAccountContactAdditionalInfo(
                        profiles = profiles.mapTo(ArrayList<android.os.Parcelable>()) { PaymentRegistrationDecoder.decodePaymentProfile(it) }
                )
            }
        } else null

        // The wire id passes through as the contact id, while personalInfo's contactId stays null.
        return PaymentAccountContact(
                id = pbContact.id,
                personalInfo = personalInfo,
                status = status,
                additionalInfo = additionalInfo
        )
    }
}
