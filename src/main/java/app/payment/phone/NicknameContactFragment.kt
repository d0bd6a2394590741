/*
 * Collects a contact's nickname in the shared text input of TextContactFragment, labelled with the
 * generic contact-name hint and a person-name keyboard, and fillContact stores the text as the
 * nickname. bindPersonalInfo prefills it from stored personal info. getDisplayText returns a
 * placeholder string that is resolved once, on its first call.
 */
package app.payment.phone

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import payment.R

class NicknameContactFragment : TextContactFragment() {
    override val contactType = AddContactInfoType.NICKNAME
    private val lazyNickname: CharSequence by lazy { this.getString(R.string.payment_account_add_contact_nickname_empty_placeholder) }

    override fun fillContact(contact: PaymentContact) {
        contact.nickname = getInputText()
    }

    override fun bindPersonalInfo(personalInfo: PaymentAccountContactPersonalInfo) {
        textInputEditText.setText(personalInfo.nickname)
    }

    override fun setupInputField(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.hint = getString(R.string.payment_account_add_contact_name)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    override fun getDisplayText(): CharSequence = lazyNickname
}
