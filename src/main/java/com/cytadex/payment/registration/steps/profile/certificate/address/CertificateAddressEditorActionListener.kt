/*
 * Re-validates the whole address form when the keyboard action key is pressed, reading the three
 * trimmed inputs from the owning activity and passing them to its view model.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address

import android.view.KeyEvent
import android.widget.TextView

class CertificateAddressEditorActionListener(private val activity: PaymentAccountProfileCertificateAddressActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        with(activity) {
            numberView.dismissDropDown()
            // Validate the input fields
            viewModel.validateAddress(
                city = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(cityView),
                street = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(streetView),
                number = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(numberView)
            )
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for
        // that key still runs after validation.
        return false
    }
}
