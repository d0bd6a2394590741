/*
 * Re-validates the address whenever a field this listener is attached to loses focus, using the
 * same trimmed city, street and number inputs as the editor action path.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address

import android.view.View

class CertificateAddressFocusListener(val activity: PaymentAccountProfileCertificateAddressActivity) : View.OnFocusChangeListener{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Validate the input fields when the focus is lost
        if (!hasFocus) {
            with(activity) {
                // All three fields are read, not only the one that lost focus, so the whole form
                // state is rebuilt each time.
                viewModel.validateAddress(
                    city = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(cityView),
                    street = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(streetView),
                    number = PaymentAccountProfileCertificateAddressActivity.getTrimmedText(numberView)
                )
            }
        }
    }

}
