/*
 * Shows a profile-certificate address form of three dropdown fields (city, street, number),
 * configured from a ProfileCertificateAddressScreenInfo read from the launching intent. onCreate
 * binds the fields and listeners, then gives the screen info to the view model and starts the
 * eligible-address fetch from its request path. The view model's state flow drives the UI: Loading
 * shows a wait dialog, Error swaps the form for an error view, and AddressForm fills every field
 * and enables submission only for an eligible address. onStart records a content-shown analytics
 * event for the address spec.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address

import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.resource.TypeMarker
import clicks.IndexedClickListener
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.gcm.popup.rate.IndexedSupplier
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.extension.getExtra
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showLoadingWaitDialog
import com.cytadex.inputfields.InputField
import com.cytadex.inputfields.TextInputFieldView
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressScreenInfo
import app.dispatch5.DispatchingOnClickListener
import kotlin.LazyThreadSafetyMode
import payment.R
import app.util3.StringUtils2

@BrazeScreen
@TypeMarker
class PaymentAccountProfileCertificateAddressActivity: CytadexActivity2(),
    AnalyticsRecordable {

    /**
     * Activity-scoped view model that outlives configuration changes, which lets onCreate skip
     * re-initialising it when an instance was retained.
     */
    val viewModel by viewModels<PaymentAccountProfileCertificateAddressViewModel>()

    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(AnalyticsModel(this, IndexedSupplier(4)))

    /**
     * A single focus listener instance is shared by all three dropdowns through bindInputField.
     */
    private val addressFocusListener = CertificateAddressFocusListener(this)

    /**
     * Unsynchronised lazy lookup, read here only from onCreate and onStart on the main thread. A
     * missing extra throws on first access in onCreate, so the screen fails before any view is
     * bound.
     */
    private val screenInfo by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getExtra("addressScreenInfo", ProfileCertificateAddressScreenInfo::class.java)
            ?: throw IllegalStateException("Have you used PaymentAccountProfileCertificateAddressActivity.createStartIntent(...)?")
    }

    private lateinit var addressFormView: ViewGroup
    private lateinit var errorView: ViewGroup
    private lateinit var cityInputFieldView: TextInputFieldView
    lateinit var cityView: AutoCompleteTextView
    private lateinit var streetInputFieldView: TextInputFieldView
    lateinit var streetView: AutoCompleteTextView
    private lateinit var numberInputFieldView: TextInputFieldView
    lateinit var numberView: AutoCompleteTextView
    private lateinit var submitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.payment_account_profile_certificate_address_activity)
        initializeDefaultActionBar()

        addressFormView = findViewById(R.id.address_view)
        addressFormView.findViewById<TextView>(R.id.title).text = screenInfo.screenTitle
        addressFormView.findViewById<TextView>(R.id.subtitle).text = screenInfo.screenSubtitle

        cityInputFieldView = addressFormView.findViewById(R.id.city_dropdown_menu)
        cityView = cityInputFieldView.findViewById(R.id.city_dropdown)
        bindInputField(cityInputFieldView, cityView, screenInfo.cityInputField)

        // Street and number are looked up on the whole activity layout, while city is looked up
        // inside addressFormView, so these ids must be unique across the layout.
        streetInputFieldView = findViewById(R.id.street_dropdown_menu)
        streetView = streetInputFieldView.findViewById(R.id.street_dropdown)
        bindInputField(streetInputFieldView, streetView, screenInfo.streetInputField)

        numberInputFieldView = findViewById(R.id.number_dropdown_menu)
        numberView = numberInputFieldView.findViewById(R.id.number_dropdown)
        bindInputField(numberInputFieldView, numberView, screenInfo.numberInputField)

        // Only the number field, the last of the three, gets the editor-action listener.
        numberView.setOnEditorActionListener(CertificateAddressEditorActionListener(this))

        submitButton = findViewById(R.id.submit_button)
        submitButton.setOnClickListener(DispatchingOnClickListener(this, 17))

        errorView = findViewById(R.id.error_view)
        // The close button on the error view is the only way out of the Error state wired here.
        errorView.findViewById<Button>(R.id.close_button).setOnClickListener(IndexedClickListener(this, 20))

        // The view model survives configuration changes, so the screen info is set and the fetch
        // started only when no instance was retained (a fresh start or a restore after the process
        // was killed). Repeating them on each recreation would reset state and send the request again.
        if (lastNonConfigurationInstance == null) {
            viewModel.setScreenInfo(screenInfo)
            viewModel.fetchEligibleAddresses(screenInfo.requestPath)
        }

        // Collection follows the activity lifecycle, so a recreated activity receives the current
        // state and rebuilds the whole UI from it.
        viewModel.state.collectWithLifecycle(this) { state ->
            when (state) {
                is PaymentAccountProfileCertificateAddressViewModel.AddressFormState.Loading -> {
                    showLoadingWaitDialog()
                }
                is PaymentAccountProfileCertificateAddressViewModel.AddressFormState.Error -> {
                    // The wait dialog is dismissed before the form is hidden, so a failed fetch
                    // leaves no dialog covering the error view.
                    dismissWaitDialog()

                    addressFormView.isVisible = false
                    errorView.isVisible = true
                }
                is PaymentAccountProfileCertificateAddressViewModel.AddressFormState.AddressForm -> {
                    bindFieldState(cityInputFieldView, cityView, state.city)

                    bindFieldState(streetInputFieldView, streetView, state.street)

                    bindFieldState(numberInputFieldView, numberView, state.number)

                    // Submission stays disabled until the state marks the address as eligible, and
                    // it is disabled again whenever a later state does not.
                    submitButton.setEnabled(state.isEligibleAddress)

                    // The dialog is dismissed only after all three fields are filled, so partially
                    // bound fields are never shown uncovered.
                    dismissWaitDialog()

                    errorView.isVisible = false
                    addressFormView.isVisible = true
                }
            }
        }
    }

    /**
     * Runs on every start, so returning to the screen from the background records another
     * content-shown event.
     */
    override fun onStart() {
        super.onStart()

        AnalyticsEvent
            .AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .putAttribute(AnalyticsAttributeKey.TYPE, "substep_profiles_address")
            .putAttribute(AnalyticsAttributeKey.ID, screenInfo.addressSpecId)
            .build()
            .let { event -> analyticsRecorder.record(event) }
    }

    /**
     * Each dropdown gets its own item-click listener, but all of them share the single focus
     * listener held in the field above.
     */
    private fun bindInputField(inputFieldView: TextInputFieldView, dropdown: AutoCompleteTextView, inputField: InputField) {
        inputFieldView.bind(inputField, null)
        dropdown.onFocusChangeListener = addressFocusListener
        dropdown.setOnItemClickListener(AddressItemClickListener(this, 0))
    }

    private fun bindFieldState(
        inputFieldView: TextInputFieldView,
        dropdown: AutoCompleteTextView,
        field: PaymentAccountProfileCertificateAddressViewModel.AddressField
    ) {
        dropdown.setText(field.text)
        inputFieldView.setError(field.error)
        // A non-null options list becomes a fresh adapter, so ["A","B"] gives two rows. A null
        // list removes the adapter, so suggestions left over from a previous state do not stay
        // attached.
        field.options?.also {
            dropdown.setAdapter(ArrayAdapter(this, R.layout.profile_certificate_address_dropdown_item, it))
        } ?: dropdown.setAdapter(null)
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Returns the view's text with surrounding whitespace removed, or an empty string. */
        @JvmStatic
        fun getTrimmedText(view: AutoCompleteTextView): String =
            StringUtils2.nullToEmptyString(view.text).trim()
    }

    /**
     * Passes the activity and supplier straight through to ActivityAnalyticsModel and adds nothing
     * of its own.
     */
    class AnalyticsModel(activity: Activity, function: () -> Any?) : ActivityAnalyticsModel(activity, function)
}
