/*
 * Configures the shared text contact fragment for a first name. It sets the hint and a person-name
 * keyboard, copies the entered text into the contact, and prefills the field from personal info.
 */
package com.cytadex.payment.contacts.model

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.PaymentStrings

/**
 * A contact fragment used for setting / changing a users first name.
 */
class FirstNameContactFragment : BaseTextContactFragment() {

    override val type: AddContactInfoType = AddContactInfoType.FIRST_NAME

    /**
     * Resolved lazily so getString runs only after the fragment is attached, then reused on every
     * requiredMessage read.
     */
    private val requiredError by lazy { getString(PaymentStrings.required_fields_error) }

    override val requiredMessage: CharSequence
        get() = requiredError

    override fun fillContact(contact: PersonalContact) {
        contact.setFirstName(getText())
    }

    override fun loadPersonalInfo(personalInfo: PersonalInfo) {
        setText(personalInfo.firstName)
    }

    override fun configureInput(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.hint = getString(PaymentStrings.payment_registration_enter_name_first_name_hint)

        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }
}
