/*
 * Shows additional information for one contact, identified by contact settings and a contact id
 * taken from a deep-link URI or from intent extras. handleIntent resolves both, ignores a repeat
 * of the current pair, moves observation to the view model's contacts LiveData for the payment
 * context, and then asks for an update. The observer picks the contact by id from each delivered
 * list and hands it to the fragment tagged "ContactAdditionalInfoFragment", or shows an error
 * dialog. paymentSettings, contactId and observedContactsLiveData carry the current selection
 * between handleIntent and the observer.
 */
package com.cytadex.payment.contacts

import app.analytics2.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.resource.TypeMarker
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.extension.getParcelableExtraCompat
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.payment.CytadexPaymentActivity
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings
import app.request.ErrorCodes
import payment.R
import app.converter.ProfileCertificateHelper

@BrazeScreen
@TypeMarker
class PaymentAccountContactAdditionalInfoActivity : CytadexPaymentActivity() {
    private val viewModel by viewModels<PaymentAccountContactsViewModel>()

    private var paymentSettings: PaymentAccountContactSettings? = null

    private var contactId: String? = null

    /**
     * Keeps the exact LiveData instance being observed. distinctUntilChanged creates a new wrapper
     * on each call, so only this reference can detach the old observer.
     */
    private var observedContactsLiveData: LiveData<Result<List<PaymentAccountContact>>>? = null

    public override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)
        setContentViewWithWindowInsets(R.layout.payment_account_contact_additional_info_activity)
        initializeDefaultActionBar()

        val intent = intent
        handleIntent(intent)
    }

    public override fun onNewIntentReady(intent: Intent) {
        if (intent == null) {
            return
        }
        handleIntent(intent)
        setIntent(intent)
    }

    /**
     * A "pc" query parameter in the URI takes precedence over the parcelable extra. The contact id
     * is resolved separately, from the URI's "id" parameter first and otherwise from the
     * "contactId" extra.
     */
    private fun handleIntent(intent: Intent) {
        // Read and validate param
        val settings: PaymentAccountContactSettings
        val data: Uri? = intent.data
        val encodedPc: String? = data?.getQueryParameter("pc")
        if (encodedPc != null) {
            settings = ProfileCertificateHelper.createPassengerContactSettings(encodedPc, null)
        } else {
            settings = intent.getParcelableExtraCompat(
                "paymentSettings", PaymentAccountContactSettings::class.java
            ) ?: throw ApplicationBugException(
                "Did you use PaymentAccountContactAdditionalInfoActivity.createStartIntent(...)?"
            )
        }
        val paymentContext = settings.paymentContext
        val contactId = intent.data?.getQueryParameter("id") ?: intent.getStringExtra(
            "contactId"
        )
        if (contactId == null) {
            throw ApplicationBugException(
                "Did you use PaymentAccountContactAdditionalInfoActivity.createStartIntent(...)?"
            )
        }
        // Prevent duplicate loading
        if (paymentSettings != null && this.contactId != null && paymentSettings == settings && this.contactId == contactId) {
            // The same settings (by equals) and the same id as before mean the current observation
            // already covers this contact, so nothing is reloaded. On the first call both fields
            // are null, so this check never matches.
            return
        }

        // Stop observing old ContactsLiveData if new params are different
        val oldPaymentSettings = paymentSettings
        val oldContactId = this.contactId
        if (oldPaymentSettings != null && oldContactId != null) {
            // Detaches the previous wrapper; otherwise updates for the old context would keep
            // reaching contactsObserver.
            observedContactsLiveData?.removeObserver(contactsObserver)
        }

        // Read new params
        this.paymentSettings = settings
        this.contactId = contactId

        val forceRefresh = settings.shouldCheckConfig
        // The flag is set on the view model before updateContacts is called below.
        viewModel.forceRefresh = forceRefresh

        // Observe new ContactsLiveData and update the content if received
        val newContactsLiveData = viewModel.contactsLiveData
            .getOrPut(paymentContext) { MutableLiveData() }
            .distinctUntilChanged()
        // One MutableLiveData per payment context is created on first use and reused after that.
        // The distinctUntilChanged wrapper suppresses a Result equal to the last one delivered.
        observedContactsLiveData = newContactsLiveData
        newContactsLiveData.observe(this, contactsObserver)

        // Update contacts
        viewModel.updateContacts(paymentContext)
    }

    /**
     * A failed Result, or a list without the current id, ends in an error dialog. A found contact
     * reaches the fragment only if a ContactAdditionalInfoFragment is attached under that tag. The
     * options menu is then rebuilt.
     */
    private val contactsObserver = Observer<Result<List<PaymentAccountContact>>> { result ->
        val contacts = result.getOrElse { error ->
            showError(error)
            return@Observer
        }
        val contactId = contactId ?: return@Observer
        val foundContact = contacts.firstOrNull { it.id == contactId }
        if (foundContact == null) {
            showError(ApplicationBugException("Could not find current contact!"))
            return@Observer
        }
        val contactFragment = supportFragmentManager.findFragmentByTag("ContactAdditionalInfoFragment")
        if (contactFragment is ContactAdditionalInfoFragment) {
            contactFragment.setContact(foundContact)
        }
        supportInvalidateOptionsMenu()
    }

    /**
     * Registered in a property initializer, that is during construction, because
     * registerForActivityResult must be called before the activity is started. An OK result
     * reloads contacts for the current payment context.
     */
    private val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                paymentSettings?.let { viewModel.updateContacts(it.paymentContext) }
            }
        }

    /**
     * Logs an error-content event with the throwable's message, then shows the error dialog under
     * this activity's tag.
     */
    private fun showError(error: Throwable) {
        //analytics start
        val ssn_evt_builder = AnalyticsEvent.AnalyticsEventBuilder(
            AnalyticsEventKey.CONTENT_SHOWN
        )
        ssn_evt_builder.put(AnalyticsAttributeKey.TYPE, "error")
        ssn_evt_builder.put(AnalyticsAttributeKey.ERROR_MESSAGE, error.message)
        submit(ssn_evt_builder.build())
        //analytics end
        ErrorCodes.createErrorDialog(
            this,
            null,
            error
        ).show(supportFragmentManager, "PaymentAccountContactAdditionalInfoActivity")
    }
}
