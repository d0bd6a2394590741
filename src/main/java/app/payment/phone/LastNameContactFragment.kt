/*
 * Collects a contact's last name through the shared text input of TextContactFragment, with a
 * person-name keyboard and a last-name hint, and copies it into the contact in fillContact.
 * bindPersonalInfo prefills it from stored personal info. The placeholder returned by
 * getDisplayText is looked up lazily, so the string resource is read only on first use and then
 * reused.
 */
package app.payment.phone

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import payment.R

class LastNameContactFragment : TextContactFragment() {
    override val contactType = AddContactInfoType.LAST_NAME
    private val lazyLastName: CharSequence by lazy { this.getString(R.string.payment_account_add_contact_last_name_empty_placeholder) }

    override fun fillContact(contact: PaymentContact) {
        contact.lastName = getInputText()
    }

    override fun bindPersonalInfo(personalInfo: PaymentAccountContactPersonalInfo) {
        textInputEditText.setText(personalInfo.lastName)
    }

    override fun setupInputField(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.hint = getString(R.string.payment_registration_enter_name_last_name_hint)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    override fun getDisplayText(): CharSequence = lazyLastName
}
