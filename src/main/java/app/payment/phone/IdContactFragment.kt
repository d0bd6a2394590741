/*
 * Lets the user enter an identity document number and pick its type from a spinner for a payment
 * contact. onCreateView must run first, since it assigns the lateinit views that every other
 * method reads. Typing clears any shown error and notifies the base class through onInputChanged.
 * validateInput then requires at least five characters, and fillContact copies the text and the
 * selected type into the contact. bindPersonalInfo prefills both from a stored contact ID.
 */
package app.payment.phone

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.cytadex.payment.registration.steps.id.IdTypesAdapter
import com.cytadex.payment.registration.steps.id.PaymentAccountId
import payment.R
import textwatchers.TextWatcherAdapter

class IdContactFragment : BaseContactFragment() {

    /**
     * Shows the chosen type's description as the input hint. It relies on each spinner item view
     * carrying its IdType in its tag, and does nothing when no view is given.
     */
    private val idTypeListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            view?.let {
                val idType = view.tag as PaymentAccountId.IdType
                idInputLayout.hint = idType.description
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
        }
    }

    private lateinit var idTypesSpinner: Spinner
    private lateinit var idInputLayout: TextInputLayout
    private lateinit var idEditText: EditText

    override val contactType: AddContactInfoType = AddContactInfoType.ID

    override fun hasInput() = this@IdContactFragment.idEditText.text.isNotEmpty()

    override fun fillContact(contact: PaymentContact) {
        contact.accountId = PaymentAccountId(this@IdContactFragment.idEditText.text.toString(), idTypesSpinner.selectedItem as PaymentAccountId.IdType)
    }

    override fun bindPersonalInfo(personalInfo: PaymentAccountContactPersonalInfo) {
        personalInfo.contactId?.let {
            // The adapter is built from IdType.entries in declaration order, so the enum ordinal
            // doubles as the spinner position.
            idTypesSpinner.setSelection(it.idType.ordinal)
            idEditText.setText(it.id)
        }
    }

    /**
     * Counts raw characters, so "1234" fails and sets the error while "12345" passes.
     */
    override fun validateInput() = if (idEditText.text.length >= 5) {
        true
    } else {
        this@IdContactFragment.idInputLayout.error = getString(R.string.payment_registration_enter_id_invalid_message)
        false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.id_contact_fragment, container, false)

        idInputLayout = view.findViewById(R.id.id_input_layout)
        idEditText = view.findViewById(R.id.id_input)
        idEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Clearing here means an error set by validateInput disappears as soon as the user
                // edits the text.
                idInputLayout.error = null
                onInputChanged()
            }
        })

        val context = view.context
        val idTypeArrayAdapter = IdTypesAdapter(context, PaymentAccountId.IdType.entries.toTypedArray())
        idTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_list_item_dropdown)

        idTypesSpinner = view.findViewById(R.id.id_types_spinner)
        idTypesSpinner.adapter = idTypeArrayAdapter
        idTypesSpinner.onItemSelectedListener = idTypeListener
        return view
    }
}
