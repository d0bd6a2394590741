/*
 * Shows the payment methods linked to one external account, identified by a payment context string
 * passed in the launch intent, and lets the user delete a method, add a credit card or log out.
 * The activity gives the context to ExternalPaymentAccountViewModel and redraws the screen on each
 * uiState emission. The nested adapter binds each row through the payment method visitor, which
 * picks the binding for each method kind. Delete and logout each open a confirmation dialog, and
 * the button tapped comes back to onAlertDialogButtonClicked, which tells them apart by the
 * dialog's tag.
 */
package com.cytadex.payment.account.external.management

import ticketholder.SparseViewHolder
import adapters.EmptyStateAdapter
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.commons.extension.getParcelableEx
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showLoadingWaitDialog
import com.cytadex.extension.submitAnalyticsEvent
import com.cytadex.payment.R
import com.cytadex.payment.account.balance.BalancePaymentMethod
import com.cytadex.payment.account.balance.BalancePreview
import com.cytadex.payment.account.bank.BankPaymentMethod
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethodPreview
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.payment.account.paymentmethod.PaymentMethodId
import com.cytadex.payment.account.paymentmethod.PaymentMethodStatus
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.view.cc.CreditCardPreview
import dialogs.DialogFactory
import app.request.ErrorCodes
import logging.Logger
import app.util3.StringUtils2

class ExternalPaymentAccountActivity : CytadexActivity2(), AnalyticsRecordable {
    /**
     * Every event sent through submitAnalyticsEvent in this screen is recorded under the external
     * payment account flow key.
     */
    override val analyticsRecorder: AnalyticsReporter = createFlowAnalyticsRecorder { AnalyticsFlowKey.EXTERNAL_PAYMENT_ACCOUNT }

    private lateinit var headerView: ListItemView
    private lateinit var emailView: ListItemView
    private lateinit var recyclerView: RecyclerView
    private lateinit var addPaymentMethodView: ListItemView

    private val viewModel by viewModels<ExternalPaymentAccountViewModel>()
    /**
     * Throws IllegalStateException on first read if the intent has no payment context extra.
     * onCreate reads it before collecting state, so a launch that skipped createStartIntent fails
     * at once rather than later.
     */
    private val paymentContext by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra(EXTRA_PAYMENT_CONTEXT) ?: error("Have you used ExternalPaymentAccountActivity.createStartIntent(...)?")
    }
    /**
     * Read only by onCreateOptionsMenu. A Loaded state sets it and then invalidates the menu so
     * the new value takes effect.
     */
    private var showLogoutOption: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(R.layout.external_payment_account_activity)
        initializeDefaultActionBar()
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // setTitle as is.
        setTitle(intent.getStringExtra(EXTRA_AGENCY_NAME))

        headerView = findViewById(R.id.header)
        emailView = findViewById(R.id.email_view)
        recyclerView = findViewById(R.id.recycler_view)
        addPaymentMethodView = findViewById(R.id.add)

        // The context is handed to the view model before uiState is collected.
        viewModel.setPaymentContext(paymentContext)
        viewModel.uiState.collectWithLifecycle(this) {
            // Runs on every emission, so a wait dialog opened by an earlier Loading never stays on
            // top of a Loaded, Dismissed or Failed screen. A new Loading emission shows it again.
            dismissWaitDialog()
            when (it) {
                ExternalPaymentAccountState.Loading -> {
                    showLoadingWaitDialog()
                }
                is ExternalPaymentAccountState.Loaded -> {
                    val data = it.data
                    val paymentMethods = data.paymentMethods
                    val creditCardInstructions = data.creditCardInstructions

                    // With no methods to list and no way to add a card, the screen has nothing to
                    // offer, so it closes.
                    if (paymentMethods.isEmpty() && creditCardInstructions == null) {
                        Logger.w(TAG, "Payment methods list is empty and no credit card instructions")
                        finish()
                    }

                    showLogoutOption = data.showLogout
                    // Makes the system call onCreateOptionsMenu again so the logout item follows
                    // the latest showLogout value.
                    supportInvalidateOptionsMenu()

                    val subtitle = data.subtitle
                    // A null, empty or whitespace-only subtitle such as "  " hides the email row.
                    // Otherwise the text is set before the row is made visible.
                    val subtitleVisibility = if (subtitle.isNullOrBlank()) {
                        View.GONE
                    } else {
                        emailView.setSubtitle(subtitle)
                        View.VISIBLE
                    }
                    emailView.visibility = subtitleVisibility

                    // Each Loaded state builds a new adapter, so the whole list is bound again
                    // from data.paymentMethods.
                    recyclerView.adapter = PaymentMethodsAdapter(data.paymentMethods)

                    // The add row appears only when credit card instructions exist. Its click
                    // listener captures the instructions from this emission, so a tap opens
                    // registration with the latest ones.
                    val addPaymentMethodViewVisibility = if (creditCardInstructions != null) {
                        addPaymentMethodView.setOnClickListener {
                            startActivity(PaymentRegistrationActivity.createStartIntent(this, creditCardInstructions))
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    addPaymentMethodView.visibility = addPaymentMethodViewVisibility
                }
                ExternalPaymentAccountState.Dismissed -> {
                    finish()
                }
                is ExternalPaymentAccountState.Failed -> {
                    Logger.e(TAG, it.error, "Failed to load payment methods")
                    // Failed hides the header, email and add rows and puts an empty-state adapter
                    // in the list. It shows the message ErrorCodes maps from the error, or the
                    // generic description when that mapping gives null.
                    headerView.visibility = View.GONE
                    emailView.visibility = View.GONE
                    addPaymentMethodView.visibility = View.GONE
                    recyclerView.adapter = EmptyStateAdapter(null, getString(R.string.general_error_title), ErrorCodes.getErrorMessage(it.error) ?: getString(R.string.general_error_description))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The logout item exists only while showLogoutOption is true. Returning true lets the menu
        // show even when nothing was inflated.
        if (showLogoutOption) {
            menuInflater.inflate(R.menu.external_account_logout_menu, menu)
            menu?.findItem(R.id.logout_menu_item)?.setOnMenuItemClickListener(LogoutMenuItemClickListener(this))
        }
        return true
    }

    override fun onAlertDialogButtonClicked(tag: String?, which: Int, args: Bundle): Boolean {
        // Each confirmation dialog reports its button taps here, and the branch is chosen by the
        // tag set on its builder.
        when (tag) {
            LOGOUT_DIALOG_FRAGMENT_TAG -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        eventBuilder.put(AnalyticsAttributeKey.ID, paymentContext)
                        eventBuilder.put(AnalyticsAttributeKey.TYPE, "logout_confirmed_clicked")
                        submitAnalyticsEvent(eventBuilder.build())
                        // The screen finishes on the first value the logout result emits, whatever
                        // that value is.
                        viewModel.logout(paymentContext).observe(this) {
                            finish()
                        }
                        return true
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        eventBuilder.put(AnalyticsAttributeKey.ID, paymentContext)
                        eventBuilder.put(AnalyticsAttributeKey.TYPE, "logout_canceled_clicked")
                        submitAnalyticsEvent(eventBuilder.build())
                        return true
                    }
                }
                // Any other button on the logout dialog is also treated as handled, without
                // sending analytics.
                return true
            }
            DELETE_PAYMENT_METHOD_DIALOG_TAG -> {
                // Only a confirmed delete is handled here; every other button of the delete dialog
                // goes to the base class.
                if (which != DialogInterface.BUTTON_POSITIVE) return super.onAlertDialogButtonClicked(tag, which, args)
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "confirm_clicked")
                submitAnalyticsEvent(eventBuilder.build())
                // If the id is missing from the args, the tap is consumed and nothing is removed,
                // although the confirm event has already been sent.
                val paymentMethodId = args.getParcelableEx(EXTRA_PAYMENT_METHOD_ID, PaymentMethodId::class.java) ?: return true
                // This branch does not return, so after the removal request the method ends with
                // the base class result below.
                viewModel.removePaymentMethod(paymentMethodId)
            }
        }
        return super.onAlertDialogButtonClicked(tag, which, args)
    }

    /**
     * Holds the activity so it can read paymentContext, send analytics and show the logout dialog
     * through its fragment manager.
     */
    private class LogoutMenuItemClickListener(val activity: ExternalPaymentAccountActivity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            eventBuilder.put(AnalyticsAttributeKey.ID, activity.paymentContext)
            eventBuilder.put(AnalyticsAttributeKey.TYPE, "logout_clicked")
            activity.submitAnalyticsEvent(eventBuilder.build())
            val dialogBuilder = DialogFactory.ConfirmationDialogBuilder(activity)
            // The answer arrives in onAlertDialogButtonClicked under LOGOUT_DIALOG_FRAGMENT_TAG.
            dialogBuilder.setTag(LOGOUT_DIALOG_FRAGMENT_TAG)
            dialogBuilder.setIcon(R.drawable.img_empty_warning, false)
            dialogBuilder.setTitle(R.string.payment_my_account_services_disconnect_popup_title)
            dialogBuilder.setMessage(R.string.payment_my_account_services_disconnect_popup_message)
            dialogBuilder.setPositiveButton(R.string.payment_my_account_services_disconnect_popup_yes)
            dialogBuilder.setNegativeButton(R.string.payment_my_account_services_disconnect_popup_no)
            dialogBuilder.build().show(activity.supportFragmentManager, "LOGOUT_DIALOG_FRAGMENT_TAG")
            return true
        }
    }

    /**
     * Acts as both the adapter and the visitor. onBindViewHolder calls accept on each method,
     * which calls back into the matching visit function with the row view as param. Every visit
     * returns null, and the result is not used.
     */
    private inner class PaymentMethodsAdapter(
            private val paymentMethods: ArrayList<PaymentMethod>
    ) : RecyclerView.Adapter<SparseViewHolder>(), PaymentMethod.PaymentMethodVisitor<Any, ListItemView> {

        override fun getItemCount(): Int = paymentMethods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.external_payment_account_payment_method_list_item, parent, false)
            return SparseViewHolder(view)
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val paymentMethod = paymentMethods[position]
            // This cast relies on the root of the inflated list item layout being a ListItemView.
            val view = holder.itemView as ListItemView

            // The row's tag holds the method it currently shows, and is replaced each time the row
            // is bound again.
            view.tag = paymentMethod
            paymentMethod.accept(this@PaymentMethodsAdapter, view)
        }

        /**
         * An EXPIRED status takes priority: the row shows an alert badge and the expired text in
         * the critical colour, even when the month and year are known. Otherwise the expiry is
         * shown only if both month and year are non-null. For example, a month of 4 with a null
         * year leaves the subtitle empty.
         */
        override fun visitCreditCardPaymentMethod(creditCardPaymentMethod: CreditCardPaymentMethod, param: ListItemView): Any? {
            val preview: CreditCardPreview = creditCardPaymentMethod.creditCardPreview
            val expMonth = preview.expiryMonth
            val expYear = preview.expiryYear
            val expired = PaymentMethodStatus.EXPIRED == creditCardPaymentMethod.status

            param.setIcon(preview.icon.iconResId)
            // Passing 0 clears any badge left on a recycled row.
            param.setIconTopEndDecorationDrawable(if (expired) R.drawable.ic_alert_ring_16_critical else 0)
            param.setTitle(getString(R.string.format_last_digits, preview.lastDigits))
            param.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
            param.setTitleThemeTextColor(R.attr.colorOnSurface)
            if (expired) {
                param.setSubtitle(R.string.credit_card_expired)
                param.setSubtitleThemeTextColor(R.attr.colorCritical)
            } else if (expMonth != null && expYear != null) {
                param.setSubtitle(getString(R.string.credit_card_menu_item_exp_format, expMonth, expYear))
                param.setSubtitleThemeTextColor(R.attr.colorOnSurfaceEmphasisMedium)
            } else {
                param.setSubtitle(null)
            }

            // Rows are recycled, so each visit sets the delete accessory's visibility and listener
            // itself. The listener captures this card's id.
            param.accessoryView.visibility = View.VISIBLE
            param.accessoryView.setOnClickListener {
                showDeletePaymentMethodDialog(this@ExternalPaymentAccountActivity, creditCardPaymentMethod.paymentMethodId)
            }
            return null
        }

        override fun visitBalancePaymentMethod(balancePaymentMethod: BalancePaymentMethod, param: ListItemView): Any? {
            val balancePreview: BalancePreview = balancePaymentMethod.balancePreview
            param.setIcon(balancePreview.icon)
            param.setTitle(balancePreview.caption)
            param.setTitleThemeTextAppearance(R.attr.textAppearanceCaption)
            param.setTitleThemeTextColor(R.attr.colorOnSurfaceEmphasisMedium)
            param.setSubtitle(balancePreview.balance.toString())
            param.setSubtitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
            param.setSubtitleThemeTextColor(R.attr.colorOnSurface)
            // Balances cannot be deleted here. The accessory is hidden and its listener cleared,
            // so a recycled row cannot keep a delete action from its previous item.
            param.accessoryView.visibility = View.GONE
            param.accessoryView.setOnClickListener(null)
            return null
        }

        override fun visitBankPaymentMethod(bankPaymentMethod: BankPaymentMethod, param: ListItemView): Any? {
            val bankPreview = bankPaymentMethod.bankPreview

            param.setIcon(bankPreview.icon)
            param.setTitle(bankPreview.title)
            param.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
            param.setTitleThemeTextColor(R.attr.colorOnSurface)
            val subtitle = bankPreview.subtitle
            // An empty subtitle is cleared with null rather than shown as blank text.
            if (!StringUtils2.isEmpty(subtitle)) {
                param.setSubtitle(subtitle)
                param.setSubtitleThemeTextAppearance(R.attr.textAppearanceCaption)
                param.setSubtitleThemeTextColor(R.attr.colorOnSurfaceEmphasisHigh)
            } else {
                param.setSubtitle(null)
            }
            param.accessoryView.visibility = View.VISIBLE
            param.accessoryView.setOnClickListener {
                showDeletePaymentMethodDialog(this@ExternalPaymentAccountActivity, bankPaymentMethod.paymentMethodId)
            }
            return null
        }

        override fun visitExternalPaymentMethod(externalPaymentMethod: ExternalPaymentMethod, param: ListItemView): Any? {
            val paymentMethodPreview: ExternalPaymentMethodPreview = externalPaymentMethod.preview
            param.setIcon(paymentMethodPreview.icon)
            val title = paymentMethodPreview.title
            param.setTitle(title)
            // The title and subtitle text are always set, even when null, but their styling is
            // applied only when the text is non-null.
            if (title != null) {
                param.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
                param.setTitleThemeTextColor(R.attr.colorOnSurface)
            }
            val subtitle = paymentMethodPreview.subtitle
            param.setSubtitle(subtitle)
            if (subtitle != null) {
                param.setSubtitleThemeTextColor(R.attr.colorOnSurfaceEmphasisMedium)
            }

            param.accessoryView.visibility = View.VISIBLE
            param.accessoryView.setOnClickListener {
                showDeletePaymentMethodDialog(this@ExternalPaymentAccountActivity, externalPaymentMethod.paymentMethodId)
            }

            return null
        }
    }

    companion object {
        /**
         * Puts in both extras this activity reads, the agency name for the title and the payment
         * context used for loading, logout and analytics.
         */
        fun createStartIntent(context: Context, agencyName: String, paymentContext: String): Intent {
            return Intent(context, ExternalPaymentAccountActivity::class.java).apply {
                putExtra(EXTRA_AGENCY_NAME, agencyName)
                putExtra(EXTRA_PAYMENT_CONTEXT, paymentContext)
            }
        }

        /**
         * Sends the delete-click event, then builds a critical-themed confirmation dialog. The
         * method id travels in the dialog's args so the confirm tap can read it back.
         */
        fun showDeletePaymentMethodDialog(activity: ExternalPaymentAccountActivity, paymentMethodId: PaymentMethodId) {
            val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            eventBuilder.put(AnalyticsAttributeKey.TYPE, "payment_method_delete_clicked")
            activity.submitAnalyticsEvent(eventBuilder.build())
            val dialogBuilder = DialogFactory.ConfirmationDialogBuilder(activity)
            dialogBuilder.setTag(DELETE_PAYMENT_METHOD_DIALOG_TAG)
            val themeOverlay = R.style.ThemeOverlay_Cytadex_AlertDialog_Critical
            val dialogArgs = dialogBuilder.args
            // A zero overlay removes the key, so args never store 0 as a theme.
            if (themeOverlay == 0) {
                dialogArgs.remove("themeOverlay")
            } else {
                dialogArgs.putInt("themeOverlay", themeOverlay)
            }
            dialogBuilder.setIcon(R.drawable.img_trash, false)
            dialogBuilder.setTitle(R.string.payment_my_account_delete_dialog_title)
            dialogBuilder.setPositiveButton(R.string.delete)
            // The id is read back in onAlertDialogButtonClicked once the deletion is confirmed
            dialogArgs.putParcelable(EXTRA_PAYMENT_METHOD_ID, paymentMethodId)
            dialogBuilder.build().show(activity.supportFragmentManager, "DELETE_PAYMENT_METHOD_DIALOG_FRAGMENT_TAG")
        }
    }
}

private const val TAG = "ExternalPaymentAccountActivity"
/**
 * The dialog tags connect each builder's setTag call to its branch in onAlertDialogButtonClicked,
 * and EXTRA_PAYMENT_METHOD_ID is the args key for the id being deleted.
 */
private const val LOGOUT_DIALOG_FRAGMENT_TAG = "logout_dialog_fragment_tag"
private const val DELETE_PAYMENT_METHOD_DIALOG_TAG = "delete_payment_method_dialog_tag"
private const val EXTRA_PAYMENT_METHOD_ID = "payment_method_id_tag"
/**
 * These two keys are written by createStartIntent and read back in onCreate and paymentContext.
 */
private const val EXTRA_AGENCY_NAME = "agencyName"
private const val EXTRA_PAYMENT_CONTEXT = "paymentContext"
