/*
 * Screen where a user files a dispute about a ticket. onCreate reads the ticket id and request
 * context from the launching uri and binds the views. It then prefills the email from the payment
 * account and fills the problem-type dropdown. One shared text watcher on the three inputs enables
 * submit only while all of them hold text. Submitting is handled by TicketDisputeClickListener
 * with type 0, which reads this activity's public views, ids and view model.
 */
package com.cytadex.ticketing.ticket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.CytadexActivity2
import app.converter.PaymentAccountManager
import com.cytadex.payment.account.model.PaymentAccount
import ticketing.R
import app.util3.StringUtils2

class TicketDisputeActivity : CytadexActivity2() {
    val viewModel: TicketDisputeViewModel by viewModels()

    lateinit var emailTextInputLayout: TextInputLayout
    lateinit var emailEditText: EditText
    lateinit var descriptionEditText: EditText
    lateinit var problemTypeAutoComplete: AutoCompleteTextView
    lateinit var submitButton: Button
    /**
     * Stays null when the "ti" query parameter is absent, and the click listener then does
     * nothing. The same holds for requestContext with "rc".
     */
    var ticketId: String? = null
    var requestContext: String? = null

    // region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data

        // With no uri there is no ticket to dispute. Returning before setContentView means the
        // lateinit views are never touched.
        if (uri == null) {
            finish()
            return
        } else {
            // Ticket id and request context come in as query parameters of the launching uri
            ticketId = uri.getQueryParameter("ti")
            requestContext = uri.getQueryParameter("rc")
        }

        setContentViewWithWindowInsets(R.layout.ticket_dispute_activity)
        initializeDefaultActionBar()

        emailTextInputLayout = requireViewById(R.id.email_input_layout)
        emailEditText = requireViewById(R.id.email_input_text_view)
        descriptionEditText = requireViewById(R.id.description_input_text_view)
        problemTypeAutoComplete = requireViewById(R.id.problem_type_dropdown)
        submitButton = requireViewById(R.id.submit_button)

        // Fetched asynchronously. Success fills the email field, and failure closes the screen.
        PaymentAccountManager.getInstance().getPaymentAccount(false)
            .addOnSuccessListener(this, ::updateEmailAddress)
            .addOnFailureListener(this, ::emailAccountFetchFailed)

        // textWatcher is a property initializer, so it already exists here even though it is
        // declared below onCreate.
        emailEditText.addTextChangedListener(textWatcher)

        // The chosen entry's text, not its position, is what gets sent as the problem type, so the
        // wording of these strings reaches the server.
        val problemTypes = arrayOf(getString(R.string.open_dispute_problem_type_journey_detection),
            getString(R.string.open_dispute_problem_type_no_checkout),
            getString(R.string.open_dispute_problem_type_payment_error),
            getString(R.string.open_dispute_problem_type_wrong_price),
            getString(R.string.open_dispute_problem_type_other))

        val adapter = ArrayAdapter(this, R.layout.problem_type_dropdown_item, problemTypes)
        problemTypeAutoComplete.setAdapter(adapter)
        problemTypeAutoComplete.addTextChangedListener(textWatcher)

        descriptionEditText.addTextChangedListener(textWatcher)

        // Type 0 selects the listener's dispute-submission branch.
        submitButton.setOnClickListener(TicketDisputeClickListener(this, 0))
    }

    // endregion Lifecycle Methods

    // region Private Methods

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // No op
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // No op
        }

        // Runs after any edit to any of the three fields. For example, a filled email and problem
        // type with an empty description leave the button disabled.
        override fun afterTextChanged(s: Editable?) {
            submitButton.isEnabled = !StringUtils2.isEmpty(emailEditText.text)
                    && !StringUtils2.isEmpty(descriptionEditText.text)
                    && !StringUtils2.isEmpty(problemTypeAutoComplete.text)
        }
    }

    private fun updateEmailAddress(account: PaymentAccount?) {
        // A null account or missing email leaves the field empty. Setting the text also fires the
        // watcher, so the button state is recomputed.
        emailEditText.setText(account?.personalDetails?.email)
    }

    /**
     * Without an account email the dispute cannot proceed. The error is shown with the failure
     * text and the screen closes.
     */
    private fun emailAccountFetchFailed(failure: Exception) {
        emailEditText.setText("")

        showSnackbar(snackText = getString(R.string.account_not_created_error_pay_now_icon, failure))
        finish()
    }

    // endregion Private Methods
}
