/*
 * Lets the user enter a phone number with a country calling code for a payment contact.
 * onCreateView fills the calling-code spinner, preselects the device's code and shows an example
 * national number for it as the hint, and every other method needs the lateinit views it assigns.
 * validateInput checks the number, and fillContact writes the selected code and the raw text into
 * the contact. bindPersonalInfo restores both from stored info, matching the code against the
 * country of the device locale.
 */
package app.payment.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.cytadex.util.phone.CallingCodesAdapter
import com.cytadex.util.phone.CountryCallingInfo
import com.cytadex.util.phone.PhoneNumberFormatter
import payment.R
import app.callbacks.MultiTextWatcher
import app.util3.AppUtils
import app.util3.StringUtils2

class PhoneContactFragment : BaseContactFragment() {
    override val contactType: AddContactInfoType = AddContactInfoType.PHONE

    lateinit var callingCodesSpinner: Spinner
    lateinit var phoneInputLayout: TextInputLayout
    lateinit var phoneEditText: EditText

    override fun hasInput() = phoneEditText.text.isNotEmpty()

    override fun fillContact(contact: PaymentContact) {
        contact.callingCode = getSelectedCallingCode().callingCode
        contact.phoneNumber = phoneEditText.text.toString()
    }

    override fun bindPersonalInfo(personalInfo: PaymentAccountContactPersonalInfo) {
        val phoneNumber = personalInfo.phoneNumber
        val callingCode = personalInfo.callingCode
        // Each field is restored only when present, so a missing number leaves the current text
        // and a missing code keeps the device default selection.
        phoneNumber?.let { phoneEditText.setText(it) }
        callingCode?.let {
            val context = callingCodesSpinner.context
            callingCodesSpinner.setSelection(PhoneNumberFormatter.findCallingCodeIndex(context, it.toInt(), AppUtils.getLocale(context).country))
        }
    }

    override fun validateInput(): Boolean {
        val number = phoneEditText.text.toString()
        if (StringUtils2.isPhoneNumber(number)) {
            return true
        }
        // An empty field still fails but shows no error, so the message appears only for text that
        // was typed and rejected.
        if (number.isNotEmpty()) {
            phoneInputLayout.error = getString(R.string.payment_registration_enter_phone_number_invalid_message)
        }
        return false
    }

    // Falls back to the device's calling code when nothing is selected.
    fun getSelectedCallingCode(): CountryCallingInfo {
        // The safe cast yields null both when nothing is selected and when the item is of another
        // type, and either case takes the fallback.
        return callingCodesSpinner.selectedItem as? CountryCallingInfo ?: run {
            val context = requireContext()
            val countryCallingInfoList = PhoneNumberFormatter.getCallingCodes(context)
            val defaultCodeIndex = PhoneNumberFormatter.getDeviceCallingCodeIndex(context)
            val defaultCode = countryCallingInfoList[defaultCodeIndex]
            defaultCode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.phone_contact_fragment, container, false)
        val context = view.context
        callingCodesSpinner = view.findViewById(R.id.codes_spinner)
        callingCodesSpinner.adapter = CallingCodesAdapter(context, PhoneNumberFormatter.getCallingCodes(context))
        // Setting the device index here means getSelectedCallingCode already returns that code
        // when the hint is built below.
        callingCodesSpinner.setSelection(PhoneNumberFormatter.getDeviceCallingCodeIndex(context))
        phoneInputLayout = view.findViewById(R.id.phone_input_layout)
        phoneEditText = view.findViewById(R.id.phone_input)
        phoneEditText.addTextChangedListener(MultiTextWatcher(this, 2))
        phoneEditText.onFocusChangeListener = OfferActionHandler(this)
        val phoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.NATIONAL
        // Must follow the spinner setup, since getSelectedCallingCode reads the lateinit spinner
        // and would throw if it were unset.
        phoneEditText.hint = PhoneNumberFormatter.getExampleNumber(view.context, getSelectedCallingCode().regionCode, phoneNumberFormat)
        return view
    }
}
