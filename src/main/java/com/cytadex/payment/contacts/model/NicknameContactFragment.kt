/*
 * Configures the shared text contact fragment for a nickname. It sets the hint and keyboard type,
 * writes the text into the contact, and prefills it from personal info.
 */
package com.cytadex.payment.contacts.model

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.PaymentStrings

class NicknameContactFragment : BaseTextContactFragment() {

    override val type: AddContactInfoType = AddContactInfoType.NICKNAME

    /**
     * Lazy so getString runs only once the fragment is attached, then the string is cached.
     */
    private val requiredError by lazy { getString(PaymentStrings.required_fields_error) }

    override val requiredMessage: CharSequence
        get() = requiredError

    override fun fillContact(contact: PersonalContact) {
        contact.setNickname(getText())
    }

    override fun loadPersonalInfo(personalInfo: PersonalInfo) {
        setText(personalInfo.nickname)
    }

    override fun configureInput(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        // The hint is the general add-contact name label rather than a nickname-specific string.
        textInputLayout.hint = getString(PaymentStrings.payment_account_add_contact_name)

        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }
}
