/*
 * Edits a birth date contact field. Tapping the text field opens a date picker, and the chosen
 * date is written back as locale-formatted text. That same text is parsed back into milliseconds
 * when the contact is filled. Any text change clears the shown error and notifies the base
 * fragment.
 */
package com.cytadex.payment.contacts.model

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.PaymentIds
import com.cytadex.payment.PaymentLayouts
import com.cytadex.payment.PaymentStrings
import datepicker.DatePickerDialogFragment
import java.text.DateFormat
import java.util.Calendar
import widget.TextWatcherAdapter

/**
 * A contact fragment used for setting / changing a users birthdate.
 */
class BirthDateContactFragment : BaseContactFragment(), DatePickerDialogFragment.OnDateSetListener {

    override val type: AddContactInfoType = AddContactInfoType.DATE_OF_BIRTH

    /**
     * Uses the context's locale date format, built lazily once a context exists. The same
     * formatter writes and parses the field, so text it produces parses back.
     */
    private val dateFormatter: DateFormat by lazy { android.text.format.DateFormat.getDateFormat(context) }

    private lateinit var textInputLayout: TextInputLayout

    private lateinit var dateEditText: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layout = inflater.inflate(PaymentLayouts.birth_date_contact_fragment, container, false)

        textInputLayout = layout.findViewById(PaymentIds.input_layout)
        dateEditText = layout.findViewById(PaymentIds.text_edit)
        dateEditText.setOnClickListener { showDatePicker() }

        dateEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Also runs for text set by onDateSet and loadPersonalInfo, so the required error
                // from validate clears as soon as a date appears.
                textInputLayout.error = null
                notifyChanged()
            }
        })

        return layout
    }

    fun showDatePicker() {
        // The picker opens on today's date, not on the date already in the field.
        val date = Calendar.getInstance()
        val picker = DatePickerDialogFragment.newInstance(date, true, false)
        picker.show(childFragmentManager, "date_of_birth_picker")
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // This sets year, zero-based month, day, hour 0 and minute 0, while seconds and
        // milliseconds keep the current values. For example, (1990, 4, 15) gives 15 May 1990 at
        // 00:00.
        calendar[year, month, dayOfMonth, 0] = 0
        dateEditText.setText(dateFormatter.format(calendar.timeInMillis))
    }

    override fun hasValue() = dateEditText.text.isNotEmpty()

    override fun fillContact(contact: PersonalContact) {
        // If the text fails to parse, the failure is swallowed and the contact keeps its previous
        // birth date.
        runCatching { dateFormatter.parse(dateEditText.text.toString()) }.onSuccess {
            contact.setBirthDate(it?.time)
        }
    }

    override fun loadPersonalInfo(personalInfo: PersonalInfo) {
        // A null birth date leaves the current text untouched.
        personalInfo.birthDate?.let { dateEditText.setText(dateFormatter.format(it)) }
    }

    override fun validate(): Boolean {
        return when {
            // Only emptiness is checked here, so unparseable text passes validation and
            // fillContact then skips it.
            dateEditText.text.isEmpty() -> {
                textInputLayout.error = getString(PaymentStrings.required_fields_error)
                false
            }
            else -> true
        }
    }
}
