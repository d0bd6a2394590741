/*
 * Shows one address entry of a profile certificate form as a list item and hands the chosen
 * address to whatever collects certificate input. onCreate must resolve the spec before
 * onViewCreated binds the view, because updateView reads it. A selected address, when set,
 * replaces the spec's address on screen and is the only value returned as certificate data.
 * Clearing the selection brings back the spec's display.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.MultiCallbackAdapter
import app.payment.certificate.CertificateInputProvider
import app.clicks3.SwitchClickListener
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificationAddressSpec
import app.resources4.SimpleFragment
import app.converter.ProfileCertificateHelper
import app.resources.LayoutIds

class ProfileCertificateAddressFragment :
    SimpleFragment(LayoutIds.profile_certificate_item_fragment),
    CertificateInputProvider {

    private lateinit var addressSpec: ProfileCertificationAddressSpec
    private var selectedAddress: ProfileCertificateAddressData? = null
    private lateinit var itemView: ListItemView
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallbackAdapter(
            this@ProfileCertificateAddressFragment,
            13
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val specFromState = savedInstanceState?.getParcelableCompat(
            "addressSpec", ProfileCertificationAddressSpec::class.java
        )
        val specFromArgs = arguments?.getParcelableCompat("addressSpec", ProfileCertificationAddressSpec::class.java)
        // Saved state wins over arguments, so a recreated fragment keeps the spec it saved. If
        // neither source has one, creation fails at once instead of leaving the lateinit unset.
        addressSpec = specFromState ?: specFromArgs ?: throw IllegalStateException(
            "Have you used ${ProfileCertificateAddressFragment::class.java.simpleName} newInstance(...)?"
        )
        // This is read only from saved state, so a fresh fragment starts with no selection even
        // when the spec carries an address.
        selectedAddress =
            savedInstanceState?.getParcelableCompat("selectedAddress", ProfileCertificateAddressData::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("addressSpec", addressSpec)
        outState.putParcelable("selectedAddress", selectedAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the inflated root view is a ListItemView, and throws ClassCastException
        // otherwise.
        itemView = view as ListItemView
        itemView.setOnClickListener(SwitchClickListener(this, 11))
        updateView(null)
    }

    override fun clearValue() {
        selectedAddress = null
        updateView(null)
    }

    /**
     * The subtitle is the formatted selected address, else the formatted spec address, else the
     * spec's plain subtitle. A null status falls back to the spec's status.
     */
    private fun updateView(overrideStatus: PaymentCertificateStatus?) {
        val addressResult = selectedAddress ?: addressSpec.addressData
        val subtitle = if (addressResult != null) {
            ProfileCertificateHelper.formatAddress(addressResult)
        } else {
            addressSpec.subtitle
        }
        ProfileCertificateHelper.bindCertificateItem(
            itemView,
            addressSpec.title,
            subtitle,
            addressSpec.icon,
            overrideStatus ?: addressSpec.status
        )
    }

    /**
     * Returns null whenever nothing is selected, even if the spec has an address, which keeps it
     * consistent with hasValue.
     */
    override fun createCertificateData(): ProfileCertificateData? = selectedAddress

    override fun hasValue() = selectedAddress != null
}
