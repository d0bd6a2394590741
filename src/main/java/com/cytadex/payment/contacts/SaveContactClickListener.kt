/*
 * Handles the save button on the add-contact screen. It checks the shown fields and the terms,
 * logs a click analytics event, builds personal info from all contact fragments, and asks the view
 * model to add the contact. The add result is then passed back to the activity.
 */
package com.cytadex.payment.contacts

import app.analytics2.AnalyticsEvent
import android.view.View
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import app.payment.phone.PaymentContact

internal class SaveContactClickListener(private val activity: PaymentAccountAddContactActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val contactFragments = activity.getContactFragments()
        // Hidden fields are skipped, so they cannot block saving; if no field is shown, this is
        // true.
        val allValid = contactFragments.asSequence()
            .filter { activity.isFieldShown(it) }
            .all { it.isValid() }
        // Both checks are always evaluated before deciding.
        val valid = allValid and (!activity.hasTermsOfUse() || activity.termsCheckbox.isChecked)
        // A screen without terms passes. Otherwise the checkbox must be checked, and invalid input
        // returns silently with no event or request.
        if (!valid) {
            return
        }
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.put(AnalyticsAttributeKey.TYPE, "save_add_clicked")
        eventBuilder.put(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
        activity.submit(eventBuilder.build())

        val paymentContact = PaymentContact()
        // applyTo runs on every fragment, including those whose fields are hidden.
        contactFragments.forEach { fragment ->
            fragment.applyTo(paymentContact)
        }
        activity.setPendingRequest(null)

        val personalInfo = PaymentAccountContactPersonalInfo(
            paymentContact.nickname,
            paymentContact.firstName,
            paymentContact.lastName,
            paymentContact.phoneNumber,
            paymentContact.email,
            paymentContact.dateOfBirth,
            paymentContact.nationalId
        )

        val viewModel = activity.viewModel.value as PaymentAccountContactsViewModel
        val paymentContext = activity.paymentSettings.paymentContext

        // Observed with the activity as lifecycle owner, so the result is delivered only while the
        // activity is active.
        viewModel.addContact(paymentContext, personalInfo).observe(
            activity, FunctionObserver<Result<Unit>> { result ->
                activity.onAddContactResult(result, personalInfo)
            })
    }
}
