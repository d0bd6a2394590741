/*
 * Builds an add-contact form from two parcelable settings in the launching intent, one input
 * fragment for each requested personal-info type. readContactSettings must run first because every
 * binder reads its lateinit settings, and it finishes the activity when no info types are
 * requested. Each fragment is tagged with its enum name, and contactFragments rediscovers
 * fragments through those tags instead of holding references. The device contact picker's result
 * is pushed into every contact fragment. The add button is enabled only when every added fragment
 * reports valid input and, if terms exist, the terms checkbox is checked.
 */
package com.cytadex.payment.contacts

import app.analytics2.AnalyticsEvent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.resource.TypeMarker
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.extension.getParcelableExtraCompat
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.CytadexPaymentActivity
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.payment.contacts.model.PaymentAccountAddContactSettings
import com.cytadex.payment.contacts.model.PaymentAccountAddContactTermsOfUse
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings
import com.cytadex.util.phone.ContactPicker
import app.payment.phone.BaseContactFragment
import contactfields.DateOfBirthContactFragment
import contactfields.FirstNameContactFragment
import app.payment.phone.IdContactFragment
import app.payment.phone.LastNameContactFragment
import app.payment.phone.NicknameContactFragment
import app.payment.phone.PhoneContactFragment
import app.payment.phone.PhoneContactFragment2
import logging.Logger
import payment.R
import app.util3.AttributeUtils

@BrazeScreen
@TypeMarker
class PaymentAccountAddContactActivity : CytadexPaymentActivity() {

    val viewModel by viewModels<PaymentAccountContactsViewModel>()

    /**
     * Created together with the activity; start() is triggered by the open-contacts button, and
     * its results LiveData is observed in onReady.
     */
    val phoneHelper = ContactPicker(this)

    /**
     * Both settings are assigned only by readContactSettings, so they must not be read before
     * onReady or onNewIntentReady has called it.
     */
    lateinit var paymentSettings: PaymentAccountContactSettings

    lateinit var addContactSettings: PaymentAccountAddContactSettings

    lateinit var termsCheckbox: CheckBox

    lateinit var openContactsButton: Button

    lateinit var addButton: Button

    /**
     * The steps run in dependency order: settings first, then the layout, then the binders that
     * look up views. Both buttons are assigned before bindContent, which sets their texts.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        val intent = intent
        readContactSettings(intent)
        // readContactSettings calls finish() when no personal-info types are requested. Returning
        // here skips inflating and binding a screen that will not be shown.
        if (isFinishing) return

        setContentViewWithWindowInsets(R.layout.payment_account_add_contact_activity)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Build disclaimer view
        bindDisclaimer()

        // Add contact fragments
        addContactFragments()

        // Terms of use
        bindTermsSection()

        // Set listeners for interactive buttons
        openContactsButton = findViewById(R.id.add_from_contact_button)
        openContactsButton.setOnClickListener { phoneHelper.start() }

        addButton = findViewById(R.id.add_button)
        addButton.setOnClickListener(SaveContactClickListener(this))

        bindContent()

        // Every contact fragment found at the moment of delivery receives the same picked contact,
        // so each fragment takes the part it needs from it.
        phoneHelper.results.observe(this) { contactInfo ->
            for (contactFragment: BaseContactFragment in contactFragments) {
                contactFragment.setInput(contactInfo)
            }
        }
    }

    /** Shows the terms of use view only if it's mandatory, otherwise it's hidden */
    fun bindTermsSection() {
        val terms_checkbox_section: ConstraintLayout = findViewById(R.id.terms_checkbox_section)
        termsCheckbox = findViewById(R.id.terms_checkbox)

        if (hasTermsOfUse()) {
            termsCheckbox.setOnCheckedChangeListener(TermsCheckedChangeListener(this))
            val termsOfUseMessageView =
                terms_checkbox_section.findViewById<TextView>(R.id.terms_message)
            // The model is read through a safe call, so a null termsOfUse would leave the message
            // empty rather than throw.
            val termsOfUseModel: PaymentAccountAddContactTermsOfUse? =
                addContactSettings.termsOfUse
            termsOfUseMessageView.text = termsOfUseModel?.message
            terms_checkbox_section.visibility = View.VISIBLE
        } else {
            terms_checkbox_section.visibility = View.GONE
        }
    }

    /**
     * Shows the disclaimer row only when the settings carry a disclaimer model. Otherwise the row
     * is hidden and keeps whatever content it had.
     */
    fun bindDisclaimer() {
        val disclaimerView = findViewById<ListItemView>(R.id.disclaimer_view)
        val disclaimerModel = addContactSettings.disclaimer

        if (disclaimerModel != null) {
            disclaimerView.setIcon(disclaimerModel.icon)
            disclaimerView.setTitle(disclaimerModel.title)
            disclaimerView.setSubtitle(disclaimerModel.subtitle)

            // The colour is a theme attribute, so it is resolved against the view's context before
            // being applied as a background tint.
            val colorId = disclaimerModel.backgroundColor.colorAttrId
            val backgroundColor =
                AttributeUtils.getColorStateListFromAttr(disclaimerView.context, colorId)
            ViewCompat.setBackgroundTintList(disclaimerView, backgroundColor)
        }
        disclaimerView.visibility = if (disclaimerModel != null) View.VISIBLE else View.GONE
    }

    /**
     * Reads texts from paymentSettings rather than addContactSettings. It also requires
     * openContactsButton and addButton to be assigned already.
     */
    fun bindContent() {
        val contactActivityExtraSettings = paymentSettings.addContactScreenSettings

        val logoImageView: ImageView = findViewById(R.id.logo)
        UiUtils.setImage(logoImageView, contactActivityExtraSettings.logo)

        val titleTextView: TextView = findViewById(R.id.title)
        UiUtils.setText(titleTextView, contactActivityExtraSettings.title)

        val subtitleTextView: TextView = findViewById(R.id.message)
        UiUtils.setText(subtitleTextView, contactActivityExtraSettings.message)

        UiUtils.setText(openContactsButton, contactActivityExtraSettings.openContactsButtonText)

        UiUtils.setText(addButton, contactActivityExtraSettings.addButtonText)
    }

    /**
     * Rebuilds the form in one fragment transaction. Every contact fragment currently found is
     * passed to transaction.q before new fragments are added to R.id.contact_fragment, in
     * personalInfoType order. Each fragment is tagged with its enum name, which is the key that
     * contactFragments searches for. If a type appears twice, two fragments share one tag and the
     * tag lookup returns only one of them.
     */
    fun addContactFragments() {
        val classLoader = classLoader
        val fragmentFactory = supportFragmentManager.fragmentFactory
        val transaction = supportFragmentManager.beginTransaction()

        val currentFragments: List<BaseContactFragment> = contactFragments
        for (fragment in currentFragments) {
            transaction.q(fragment)
        }

        for (addContactInfoType in addContactSettings.personalInfoType) {
            val tag: String = addContactInfoType.name
            // The when is used as an expression, so it must cover every AddContactInfoType. Adding
            // an enum value without a branch here does not compile.
            val fragment: Fragment = when (addContactInfoType) {
                AddContactInfoType.NICKNAME -> fragmentFactory
                    .instantiate(classLoader, NicknameContactFragment::class.java.getName())
                AddContactInfoType.PHONE -> fragmentFactory
                    .instantiate(classLoader, PhoneContactFragment::class.java.getName())
                AddContactInfoType.PHONE_WITH_DISCLAIMER -> fragmentFactory
                    .instantiate(classLoader, PhoneContactFragment2::class.java.getName())
                AddContactInfoType.FIRST_NAME -> fragmentFactory.instantiate(classLoader, FirstNameContactFragment::class.java.getName()
                )
                AddContactInfoType.LAST_NAME -> fragmentFactory
                    .instantiate(classLoader, LastNameContactFragment::class.java.getName())
                AddContactInfoType.DATE_OF_BIRTH -> fragmentFactory
                    .instantiate(classLoader, DateOfBirthContactFragment::class.java.getName())
                AddContactInfoType.ID -> fragmentFactory
                    .instantiate(classLoader, IdContactFragment::class.java.getName())
            }
            transaction.add(R.id.contact_fragment, fragment, tag)
        }
        transaction.e()
    }

    /**
     * all() returns true on an empty sequence, so having no added fragments counts as valid input.
     * For example, if terms exist and are unchecked, the button stays disabled even when every
     * field is valid.
     */
    fun updateAddButtonState() {
        val enabled = contactFragments.asSequence()
            .filter { it.isAdded }
            .all { it.hasValidInput() }
        // Because of the ||, termsCheckbox.isChecked is read only when terms exist.
        addButton.isEnabled = enabled and (!hasTermsOfUse() || termsCheckbox.isChecked)
    }

    fun hasTermsOfUse(): Boolean {
        return addContactSettings.termsOfUse != null
    }

    /**
     * Throws ApplicationBugException when either extra is missing. paymentSettings is assigned
     * before the empty-list check, so it is set even when the activity then finishes. Callers must
     * check isFinishing afterwards.
     */
    fun readContactSettings(intent: Intent) {
        // read start settings
        paymentSettings = intent.getParcelableExtraCompat(
            "paymentSettings", PaymentAccountContactSettings::class.java
        ) ?: throw ApplicationBugException(
            "Did you use PaymentAccountAddContactActivity.createStartIntent(...)?"
        )
        addContactSettings = intent.getParcelableExtraCompat(
            "addContactSettings", PaymentAccountAddContactSettings::class.java
        ) ?: throw ApplicationBugException(
            "Did you use PaymentAccountAddContactActivity.createStartIntent(...)?"
        )
        if (addContactSettings.personalInfoType.isEmpty()) {
            Logger.warn(TAG, "Empty required personal information!")
            finish()
        }
    }

    /**
     * Repeats onReady's binding order for the new settings but keeps the existing button listeners
     * and picker observer. setIntent comes last so later reads of intent see the new one.
     */
    override fun onNewIntentReady(intent: Intent) {
        if (intent == null) {
            return
        }
        readContactSettings(intent)
        if (isFinishing) {
            return
        }
        bindDisclaimer()
        addContactFragments()
        bindTermsSection()
        bindContent()
        setIntent(intent)
    }

    /**
     * Only the add-contact dialog is handled here. Its positive button logs a "got_it" click, and
     * any button closes the activity. Other tags go to the superclass, but the method still
     * reports them as handled.
     */
    override fun onAlertDialogButtonClicked(
        tag: String?,
        which: Int,
        args: Bundle
    ): Boolean {
        if ("add_contact_dialog_tag" == tag) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "got_it")
                builder.put(AnalyticsAttributeKey.PAYMENT_CONTEXT, paymentSettings.paymentContext)
                submit(builder.build())
            }
            finish()
            return true
        } else {
            super.onAlertDialogButtonClicked(tag, which, args)
            return true
        }
    }

    /**
     * A cancelled dialog closes the activity whatever its tag.
     */
    override fun onAlertDialogCancelled(tag: String?, args: Bundle) {
        super.onAlertDialogCancelled(tag, args)
        finish()
    }

    /**
     * Recomputed on every access from the fragment manager. The list follows enum declaration
     * order rather than personalInfoType order, and it skips missing tags and fragments that are
     * not BaseContactFragment.
     */
    val contactFragments: List<BaseContactFragment>
        get() {
            val supportFragmentManager = supportFragmentManager
            return AddContactInfoType.values().asList().asSequence()
                .map { contactInfoType: AddContactInfoType ->
                    supportFragmentManager.findFragmentByTag(
                        contactInfoType.name
                    )
                }.filterIsInstance<BaseContactFragment>()
                .toList()
        }

    /**
     * Submits an impression event on every resume, tagged with the payment context.
     */
    override fun onResumeReady() {
        super.onResumeReady()
        val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.put(AnalyticsAttributeKey.TYPE, "add_contact_impression")
        builder.put(AnalyticsAttributeKey.PAYMENT_CONTEXT, paymentSettings.paymentContext)
        submit(builder.build())
    }

    companion object {
        private const val TAG = "PaymentAccountAddContact"
    }
}
