/*
 * Shows the payment account contacts for one payment context, either as a list the user can manage
 * or, when picker settings are present, as a multi-select picker with an optional anonymous
 * passengers counter whose result goes back to the caller. Settings come from a deep link URI or
 * from the extra written by createStartIntent. applySettings resolves them, binds the header views
 * and observes the view model's contacts LiveData for that context. Each emission replaces the
 * RecyclerView adapter with a new ContactsAdapter, which holds the selection and counter that the
 * confirm button reads. Removal runs from the popup menu to the confirmation dialog, then
 * onAlertDialogButtonClicked, the view model and a reload.
 */
package com.cytadex.payment.contacts

import adapters.BaseAdapter
import app.analytics2.AnalyticsEvent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import app.resource.TypeMarker
import com.google.android.material.card.MaterialCardView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.extension.getExtra
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.commons.utils.LinkedText
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.NumericStepperView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.CytadexPaymentActivity
import com.cytadex.payment.contacts.model.PaymentAccountAddContactSettings
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.contacts.model.PaymentAccountContactAction
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings
import com.cytadex.payment.contacts.model.PaymentAccountContactStatus
import com.cytadex.payment.contacts.model.PickerSettings
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import designstyles.applyMaterialButtonStyle
import app.converter.ProfileCertificateHelper
import app.util3.AttributeUtils
import app.util3.ImmutablePair
import uicommons.setLinkedText
import uicommons.textColorAttr
import ticketholder.SparseViewHolder

@BrazeScreen
@TypeMarker
class PaymentAccountContactDetailsActivity : CytadexPaymentActivity() {

    /**
     * Assigned only in applySettings; the watcher, analytics, removal and hasPickerSelection all
     * read it, so they must not run before the first applySettings call.
     */
    lateinit var paymentSettings: PaymentAccountContactSettings

    lateinit var headerView: ViewGroup
    lateinit var recyclerView: RecyclerView

    lateinit var addContactButton: Button

    /**
     * The LiveData currently observed, kept so that a switch to other settings can detach
     * contactsWatcher from the old context before observing the new one.
     */
    private var contactsLiveData: LiveData<*>? = null

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Only the result code is checked: RESULT_OK from
     * the system contact picker triggers a reload of the current context's contacts.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.loadContacts(paymentSettings.paymentContext)
            }
        }

    /**
     * The view model outlives configuration changes, so the per-context LiveData map and
     * forceRefresh persist across recreation.
     */
    val viewModel: PaymentAccountContactsViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.payment_account_contact_details_activity)

        headerView = findViewById(R.id.header)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView = findViewById(R.id.recycler_view)
        // A placeholder until the first contacts emission; the confirm button casts the adapter
        // with as?, so while the placeholder is set it falls back to the picker settings' values.
        recyclerView.adapter = BaseAdapter()

        addContactButton = findViewById(R.id.add_button)
        addContactButton.setOnClickListener {
            activityResultLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
        }

        // Runs last because bindView and the watcher touch addContactButton and recyclerView,
        // which must already be found.
        applySettings(intent)
    }

    override fun onNewIntentReady(intent: Intent) {
        if (intent != null) {
            // applySettings runs before setIntent, so if it throws on a bad intent the activity's
            // stored intent is not replaced.
            applySettings(intent)

            setIntent(intent)
        }
    }

    /**
     * Returns true for every tag, including after delegating to super. For the remove dialog, a
     * missing contact id returns at once without analytics; otherwise the click is logged for
     * either button, and only BUTTON_POSITIVE goes on to remove the contact.
     */
    override fun onAlertDialogButtonClicked(tag: String?, which: Int, args: Bundle): Boolean {
        if (tag == REMOVE_CONTACT_DIALOG_TAG) {
            val contactIdentifierTag = args.getString(CONTACT_IDENTIFIER_TAG) ?: return true

            val type = when (which) {
                DialogInterface.BUTTON_POSITIVE -> "delete_contact_clicked"
                else -> "cancel_clicked"
            }

            val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                addAttribute(AnalyticsAttributeKey.TYPE, type)
                addAttribute(AnalyticsAttributeKey.PAYMENT_CONTEXT, paymentSettings.paymentContext)
                addAttribute(AnalyticsAttributeKey.ID, contactIdentifierTag)
            }.build()

            sendAnalytics(event)

            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Each confirmed removal adds a new observer bound to this activity's lifecycle;
                // every emission reloads the list whatever the removal result is.
                viewModel.removeContact(paymentSettings.paymentContext, contactIdentifierTag)
                    .observe(this, ::onContactRemoved)
            }

            return true
        }

        super.onAlertDialogButtonClicked(tag, which, args)
        return true
    }

    /**
     * A non-null data URI is treated as a deep link: query parameter "s" must equal "p" and "pc"
     * must be present, or ApplicationBugException is thrown, and the settings are built from the
     * "pc" value. Without a URI the extra is required, and its absence throws too.
     */
    fun applySettings(intent: Intent) {
        val data: Uri? = intent.data
        val paymentSettings: PaymentAccountContactSettings
        if (data != null) {
            val type = data.getQueryParameter("s")
            val encodedCertificate = data.getQueryParameter("pc")

            if (type != "p" || encodedCertificate == null) {
                throw ApplicationBugException("Deeplink does not contain legit parameters")
            }
            paymentSettings =
                ProfileCertificateHelper.createAdditionalPassengersContactSettings(encodedCertificate, null)
        } else {
            paymentSettings =
                intent.getExtra(EXTRA_PAYMENT_SETTINGS, PaymentAccountContactSettings::class.java)
                    ?: throw ApplicationBugException("Did you use PaymentAccountContactDetailsActivity.createStartIntent(...)?")
        }

        val paymentContext = paymentSettings.paymentContext
        val wasInitialized = isPaymentSettingsInitialized()

        // Settings equal (by ==) to the ones already applied end the call here, so a repeated
        // identical intent neither re-observes, reloads nor rebinds.
        if (wasInitialized && paymentSettings == this.paymentSettings) {
            return
        }

        if (wasInitialized) {
            // Detaching first prevents emissions from the old context from rebuilding the adapter
            // with the new settings.
            contactsLiveData?.removeObserver(contactsWatcher)
        }

        this.paymentSettings = paymentSettings

        // Set before loadContacts below so that the load sees the new flag.
        viewModel.forceRefresh = paymentSettings.shouldCheckConfig

        // getOrPut creates an empty MutableLiveData the first time a context is seen.
        // distinctUntilChanged drops emissions equal to the previous list, so an unchanged reload
        // does not rebuild the adapter and reset the user's checks.
        contactsLiveData = viewModel.contactsByPaymentContext
            .getOrPut(paymentContext) { MutableLiveData() }
            .distinctUntilChanged()
            .also { it.observe(this, contactsWatcher) }

        // Loading after observing ensures the watcher receives the result.
        viewModel.loadContacts(paymentContext)

        bindView(this.paymentSettings)
    }

    /**
     * A null list is shown as empty. Every new adapter starts its selection and counter again from
     * pickerSettings, so changes made in the previous adapter are not carried over.
     */
    val contactsWatcher = Observer<List<PaymentAccountContact>?> { contacts ->
        val contactScreenSettings = paymentSettings.contactScreenSettings

        recyclerView.adapter = ContactsAdapter(
            contacts.orEmpty(),
            paymentSettings.pickerSettings,
            contactScreenSettings.addContactSettings,
            contactScreenSettings.contactIcon.iconResId
        )
    }

    private fun isPaymentSettingsInitialized() =
        ::paymentSettings.isInitialized

    /**
     * Picker mode changes four things: the add button gets the outlined style instead of the
     * filled one, the confirm button appears, and the message is hidden.
     */
    private fun bindView(paymentSettings: PaymentAccountContactSettings) {
        val contactScreenSettings = paymentSettings.contactScreenSettings
        val pickerSettings = paymentSettings.pickerSettings

        UiUtils.setImage(findViewById<ImageView>(R.id.logo), contactScreenSettings.logo)

        UiUtils.setText(findViewById<TextView>(R.id.title), contactScreenSettings.title)

        val legalView = findViewById<TextView>(R.id.legal)
        val legalTextSettings = paymentSettings.legalTextSettings
        if (legalTextSettings != null) {
            // Each links entry maps a string resource key to a string resource value, both
            // resolved here; tapping a link opens its URL with ACTION_VIEW.
            legalView.setLinkedText(
                LinkedText(
                    getString(legalTextSettings.formatResId),
                    legalTextSettings.links.mapTo(ArrayList(legalTextSettings.links.size)) {
                        ImmutablePair(getString(it.key), getString(it.value))
                    }
                )
            ) { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            legalView.visibility = View.VISIBLE
        } else {
            legalView.visibility = View.GONE
        }

        addContactButton.text = contactScreenSettings.buttonText
        if (pickerSettings == null) {
            addContactButton.applyMaterialButtonStyle(
                0,
                R.attr.materialButtonStyle,
                R.style.Widget_Cytadex_Button
            )
        } else {
            addContactButton.applyMaterialButtonStyle(
                0,
                R.attr.outlinedButtonStyle,
                R.style.Widget_Cytadex_Button_OutlinedButton
            )
        }

        findViewById<Button>(R.id.confirm_button).run {
            if (pickerSettings != null) {
                setOnClickListener {
                    // The caller reads "contactIds" and "anonymousCount"; before the contacts load,
                    // the selection the picker was opened with is returned.
                    val adapter = recyclerView.adapter as? ContactsAdapter
                    // Example: with a ContactsAdapter whose counter is 2, anonymousCount is 2;
                    // with no ContactsAdapter and a null anonymousCount, the extra is left out.
                    val data = Intent().putStringArrayListExtra(
                        "contactIds",
                        ArrayList(adapter?.selectedContactIds ?: pickerSettings.selectedContactIds)
                    )
                    (adapter?.counter ?: pickerSettings.anonymousCount)?.let { data.putExtra("anonymousCount", it) }
                    setResult(RESULT_OK, data)
                    finish()
                }
                visibility = View.VISIBLE
            } else {
                // The listener is cleared because the same button can stay bound after settings
                // switch from picker to non-picker mode.
                setOnClickListener(null)
                visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.message).run {
            val messageResId = contactScreenSettings.messageResId
            // Example: non-picker settings with messageResId 0 still hide the message, since 0
            // means no resource.
            if (pickerSettings == null && messageResId != 0) {
                setText(messageResId)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Throws if called before applySettings, because reading an uninitialized lateinit property
     * fails.
     */
    fun hasPickerSelection(): Boolean {
        return paymentSettings.pickerSettings?.anonymousCount != null
    }

    private fun onContactRemoved(result: Any?) {
        viewModel.loadContacts(paymentSettings.paymentContext)
    }

    private fun showContactActions(anchorView: View, contact: PaymentAccountContact) {
        // Menu item ids are indexes into this list, which lets the click listener map an item back
        // to its action; the titles are the enum constant names.
        val actions = contact.status.actions.toList()
        val popupMenu = PopupMenu(anchorView.context, anchorView)
        actions.forEachIndexed { index, action ->
            popupMenu.menu.add(Menu.NONE, index, index, action.name)
        }
        popupMenu.setOnMenuItemClickListener { item ->
            when (actions[item.itemId]) {
                // Only REMOVE has a handler; any other action just closes the menu.
                PaymentAccountContactAction.REMOVE -> showRemoveContactDialog(contact)
                else -> Unit
            }
            true
        }
        popupMenu.show()
    }

    private fun showRemoveContactDialog(contact: PaymentAccountContact) {
        // The answer is handled by onAlertDialogButtonClicked
        val args = Bundle().apply { putString(CONTACT_IDENTIFIER_TAG, contact.id) }
        // Both buttons pass their own which value, so the handler can tell confirm from cancel;
        // dismissing the dialog without a button calls neither listener.
        AlertDialog.Builder(this)
            .setPositiveButton(android.R.string.ok) { _, which ->
                onAlertDialogButtonClicked(REMOVE_CONTACT_DIALOG_TAG, which, args)
            }
            .setNegativeButton(android.R.string.cancel) { _, which ->
                onAlertDialogButtonClicked(REMOVE_CONTACT_DIALOG_TAG, which, args)
            }
            .show()
    }

    /**
     * Rows are the contacts followed by one anonymous row when counter is non-null. Example: 3
     * contacts and counter 2 give 4 items, with position 3 as the anonymous row.
     */
    inner class ContactsAdapter(
        val contacts: List<PaymentAccountContact>,
        val pickerSettings: PickerSettings?,
        val addContactSettings: PaymentAccountAddContactSettings?,
        val iconResId: Int
    ) : RecyclerView.Adapter<SparseViewHolder>() {

        /**
         * Insertion order is kept, so the returned ids list the initial selection first and then
         * later checks; duplicate ids collapse.
         */
        val selectedContactIds = LinkedHashSet<String>()

        init {
            pickerSettings?.selectedContactIds?.toCollection(selectedContactIds)
        }

        /**
         * Set from anonymousCount and only replaced by stepper values, so it stays null for the
         * adapter's whole life when there is no anonymous row, which keeps getItemCount and
         * getItemViewType consistent.
         */
        var counter: Int? = pickerSettings?.anonymousCount

        override fun getItemCount(): Int {
            return if (counter == null) {
                contacts.size
            } else {
                contacts.size + 1
            }
        }

        // The anonymous passengers row, when present, follows the contacts
        override fun getItemViewType(position: Int): Int {
            return if (counter != null && position == contacts.size) {
                VIEW_TYPE_ANONYMOUS
            } else {
                VIEW_TYPE_CONTACT
            }
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            if (holder.itemViewType == VIEW_TYPE_ANONYMOUS) {
                counter?.let { count ->
                    val anonymousView: ListItemView = holder.getViewById(R.id.anonymous_view)
                    val stepper = anonymousView.accessoryView as NumericStepperView
                    // The stepper is limited to 0 through 9 and writes its value straight into
                    // counter without notifying the adapter, since the row already shows it.
                    stepper.setRange(0, 9)
                    stepper.setCounter(count)
                    stepper.setOnValueChangedListener { _, _, newValue ->
                        counter = newValue
                    }
                }

                return
            }

            // Contact positions index the list directly because the anonymous row, if any, comes
            // after the last contact.
            val contact = contacts[position]

            val iconView: ListItemView = holder.getViewById(R.id.icon)
            // An iconResId of 0 hides the icon; otherwise the top-end decoration comes from the
            // latest profile's status, or is 0 when the contact has none.
            if (iconResId != 0) {
                iconView.setIcon(iconResId)

                val certificate = ProfileCertificateHelper.getLatestContactProfile(contact)
                val icon = if (certificate != null) ProfileCertificateHelper.getStatusIcon(certificate.status) else 0
                iconView.setIconTopEndDecorationDrawable(icon)

                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }

            if (pickerSettings != null) {
                val cardView = holder.itemView as MaterialCardView
                holder.getViewById<CheckBox>(R.id.checkbox)?.run {
                    // The listener is cleared before isChecked is set, so a recycled holder's old
                    // listener cannot add or remove ids on behalf of the previous contact.
                    setOnCheckedChangeListener(null)
                    isChecked = contact.id in selectedContactIds
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) {
                            selectedContactIds.add(contact.id)
                        } else {
                            selectedContactIds.remove(contact.id)
                        }
                    }

                    // A tap on the card toggles the checkbox, which goes through the listener
                    // above and updates the selection.
                    cardView.setOnClickListener { toggle() }
                }
            }

            holder.getViewById<TextView>(R.id.status)?.run {
                val status = contact.status
                val textResId = status.textResId
                // A null text resource is passed as 0, which hides the status view.
                UiUtils.setTextResourceOrVisibility(this, textResId ?: 0, View.GONE)

                if (status.colorAttrId != null) {
                    val colorStateList = AttributeUtils.getColorStateListFromAttr(
                        holder.itemView.context, status.colorAttrId
                    )
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }

            holder.getViewById<TextView>(R.id.name)?.run {
                text = contact.personalInfo.displayName
                // Only ACTIVE contacts get full emphasis; all other statuses use medium emphasis.
                textColorAttr = if (contact.status == PaymentAccountContactStatus.ACTIVE) {
                    R.attr.colorOnSurface
                } else {
                    R.attr.colorOnSurfaceEmphasisMedium
                }
            }

            holder.getViewById<TextView>(R.id.profile)?.run {
                val profile = ProfileCertificateHelper.getLatestContactProfile(contact)
                // Without a latest profile the line is cleared and hidden.
                if (profile == null) {
                    text = null
                    visibility = View.GONE
                    return@run
                }

                val status = profile.status
                if (status == PaymentCertificateStatus.APPROVED) {
                    val profiles = contact.additionalInfo?.profiles
                    // Example: with additional profiles [discounted, not discounted], any finds
                    // the non-discounted one and the discount-applied text is shown; with no
                    // additional profiles, the profile name is shown.
                    text = when {
                        profiles.isNullOrEmpty() -> profile.details.name
                        profiles.any { !it.details.isDiscounted } ->
                            this@PaymentAccountContactDetailsActivity.getString(R.string.payment_profile_discount_applied)
                        else -> profile.details.name
                    }
                    visibility = View.VISIBLE
                } else {
                    text = ProfileCertificateHelper.getStatusSubtitle(
                        holder.itemView.context,
                        status,
                        -1L
                    )
                    visibility = View.VISIBLE
                }
            }

            holder.getViewById<ImageButton>(R.id.action_menu)?.run {
                // The menu button appears only when the status offers actions.
                if (contact.status.actions.isNotEmpty()) {
                    setOnClickListener { showContactActions(this, contact) }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            holder.getViewById<TextView>(R.id.phone_number)?.run {
                val callingCode = contact.personalInfo.callingCode
                val phoneNumber = contact.personalInfo.phoneNumber
                // Both parts must be non-empty: "+1" and "5550100" give "+1 5550100", and a
                // missing calling code hides the view.
                val text = if (!callingCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                    "$callingCode $phoneNumber"
                } else {
                    null
                }
                UiUtils.setTextOrVisibility(this, text, View.GONE)
            }

            // Applies only outside picker mode when an additional info type is configured: tapping
            // the card opens the actions menu, and the add profile prompt shows when there are no
            // additional profiles or all of them are discounted.
            if (pickerSettings == null && !addContactSettings?.additionalInfoType.isNullOrEmpty()) {
                val cardView = holder.itemView as MaterialCardView
                cardView.setOnClickListener {
                    showContactActions(holder.itemView, contact)
                }

                holder.getViewById<TextView>(R.id.add_profile)?.run {
                    val profiles = contact.additionalInfo?.profiles
                    visibility = if (profiles.isNullOrEmpty() || profiles.all { it.details.isDiscounted }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }

        /**
         * Contact layouts depend on picker mode; onBindViewHolder casts itemView to
         * MaterialCardView in picker mode and when an additional info type is set, so those
         * layouts need a card as their root.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            if (viewType == VIEW_TYPE_ANONYMOUS) {
                return SparseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.payment_account_anonymous_item, parent, false)
                )
            }
            val layoutResId = if (pickerSettings == null) {
                R.layout.payment_account_contact_item
            } else {
                R.layout.payment_account_contact_picker_item
            }
            return SparseViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            )
        }
    }

    companion object {
        private const val REMOVE_CONTACT_DIALOG_TAG = "remove_contact_dialog_tag"
        private const val CONTACT_IDENTIFIER_TAG = "contact_identifier_tag"
        private const val EXTRA_PAYMENT_SETTINGS = "paymentSettings"

        private const val VIEW_TYPE_CONTACT = 1
        private const val VIEW_TYPE_ANONYMOUS = 2

        /**
         * customThemeResId travels as its own extra next to the settings, which applySettings
         * later reads back under EXTRA_PAYMENT_SETTINGS.
         */
        fun createStartIntent(context: Context, paymentSettings: PaymentAccountContactSettings): Intent {
            val intent = Intent(context, PaymentAccountContactDetailsActivity::class.java)
            intent.putExtra("EXTRA_CUSTOM_THEME_RES_ID", paymentSettings.customThemeResId)
            intent.putExtra(EXTRA_PAYMENT_SETTINGS, paymentSettings)
            return intent
        }
    }
}
