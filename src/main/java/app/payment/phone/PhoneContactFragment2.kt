/*
 * Collects a phone number and its country calling code for a payment contact. onCreateView
 * inflates the layout, fills the spinner with calling codes, preselects the device's own code, and
 * wires a text watcher and a focus listener to the phone field. The overridden members then read
 * from or write to those views: fillContact copies them into a contact, populateFromPersonalInfo
 * pre-fills them, and isPhoneNumberValid checks the text. Every view property is lateinit, so none
 * of these members may run before onCreateView has assigned them.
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
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.util3.AppUtils
import app.util3.StringUtils2
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.cytadex.util.phone.CallingCodesAdapter
import com.cytadex.util.phone.CountryCallingInfo
import com.cytadex.util.phone.PhoneNumberFormatter

/**
 * A fragment that lets the user enter a phone number with a disclaimer.
 */
internal class PhoneContactFragment2 : BaseContactFragment() {
    /**
     * Assigned only in onCreateView; reading this or the two views below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callingCodesSpinner: Spinner
        private set
    lateinit var phoneInputLayout: TextInputLayout
        private set
    lateinit var phoneEditText: EditText
        private set
    override val contactInfoType: AddContactInfoType
        get() = AddContactInfoType.PHONE_WITH_DISCLAIMER

    /**
     * Only checks that something was typed; whether the text is a well-formed number is left to
     * isPhoneNumberValid.
     */
    override val isPhoneNumberEntered: Boolean
        get() = phoneEditText.length() > 0

    override fun fillContact(contact: PaymentContact) {
        // Falls back to the device's default code when the spinner holds no CountryCallingInfo, so
        // the contact always gets a calling code.
        val countryCallingInfo = selectedCallingCode
        contact.callingCode = countryCallingInfo.callingCode
        // Stored exactly as the field's text, with no normalisation here.
        contact.phoneNumber = phoneEditText.text.toString()
    }

    override fun populateFromPersonalInfo(personalInfo: PaymentAccountContactPersonalInfo) {
        val phoneNumber = personalInfo.phoneNumber
        val callingCode = personalInfo.callingCode
        if (phoneNumber != null) {
            // A null number leaves whatever is already in the field untouched, and the same holds
            // for the calling code below.
            phoneEditText.setText(phoneNumber)
        }
        if (callingCode != null) {
            val context = callingCodesSpinner.context
            val callingCodeShort = callingCode.toInt()
            val countryCode = AppUtils.getLocale(context).country
            // The resulting index is applied to the spinner, which also changes what
            // selectedCallingCode returns afterwards.
            val defaultIndex = PhoneNumberFormatter.findCallingCodeIndex(context, callingCodeShort, countryCode)
            callingCodesSpinner.setSelection(defaultIndex)
        }
    }

    /**
     * The getter has a side effect: an invalid, non-empty entry also shows an error on the input
     * layout, while an empty field never gets an error message, whatever the result.
     */
    override val isPhoneNumberValid: Boolean
        get() {
            val phoneNumber = phoneEditText.text.toString()
            val result = StringUtils2.isPhoneNumber(phoneNumber)
            if (!result && phoneNumber.isNotEmpty()) {
                phoneInputLayout.setError(getString(StringIds.payment_registration_enter_phone_number_invalid_message))
            }
            return result
        }

    val selectedCallingCode: CountryCallingInfo
        get() {
            // The safe cast yields null both when nothing is selected and when the item is of
            // another type.
            val countryCallingInfo: CountryCallingInfo? = callingCodesSpinner.selectedItem as? CountryCallingInfo
            if (countryCallingInfo == null) {
                val context = requireContext()
                // Uses the same device-derived index that onCreateView preselects.
                return PhoneNumberFormatter.getCallingCodes(context)[PhoneNumberFormatter.getDeviceCallingCodeIndex(context)]
            }
            return countryCallingInfo
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView =
            inflater.inflate(LayoutIds.phone_with_disclaimer_contact_fragment, container, false)
        val context = rootView.context
        callingCodesSpinner = rootView.findViewById(ViewIds.codes_spinner)
        callingCodesSpinner.adapter =
            CallingCodesAdapter(context, PhoneNumberFormatter.getCallingCodes(context))
        // Preselects the device's own calling code, so the hint below and selectedCallingCode
        // start from it.
        callingCodesSpinner.setSelection(PhoneNumberFormatter.getDeviceCallingCodeIndex(context))
        phoneInputLayout = rootView.findViewById(ViewIds.phone_input_layout)
        phoneEditText = rootView.findViewById(ViewIds.phone_input)
        // The watcher is handed the fragment itself, so it can reach the fragment's state.
        phoneEditText.addTextChangedListener(PhoneInputWatcher(this))
        phoneEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                // When receiving focus, clear the error, so if there is a hint it will be shown.
                if (hasFocus) {
                    // Clears any error set by isPhoneNumberValid.
                    phoneInputLayout.setError(null as CharSequence?)
                }
            }
        // The hint is computed once, from the selection made above, as a national-format example
        // number for that region.
        phoneEditText.hint = PhoneNumberFormatter.getExampleNumber(
            /* context = */ rootView.context,
            /* regionCode = */ selectedCallingCode.regionCode,
            /* numberFormat = */ PhoneNumberUtil.PhoneNumberFormat.NATIONAL
        )
        return rootView
    }
}
