/*
 * Shows the user's reserved vouchers and lets them add one, driven by a state stream from a view
 * model. onCreate binds the views and collects that stream. Connected and Disconnected states
 * redraw the icon, message, list and action button, Loading shows a wait dialog, and Error shows
 * an error dialog. A voucher code can arrive as a deep link's code query parameter. It waits in
 * pendingCode across recreation and new intents, and goes to the add-voucher dialog only once the
 * state is Connected. Dismissing the error dialog finishes the activity.
 */
package com.cytadex.ticketing.vouchers

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showLoadingWaitDialog
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import decoration.TicketDividerDecoration
import app.request.ErrorCodes
import app.resources9.DrawableIds
import app.resources9.Layouts
import app.resources9.ViewIds
import ticketholder.BaseListAdapter
import ticketholder.SparseViewHolder

class VoucherManagementActivity : CytadexActivity2(), AnalyticsRecordable {

    /**
     * Tags the events recorded by trackScreenImpression and recordButtonClick with the voucher
     * management flow key.
     */
    override val analyticsRecorder: AnalyticsReporter =
        createFlowAnalyticsRecorder { AnalyticsFlowKey.VOUCHER_MANAGEMENT_ACTIVITY }

    /**
     * Resolves the view model lazily from this activity's ViewModelStore, so the same instance
     * outlives configuration changes; both onCreate and onNewIntent read its state.
     */
    private val viewModelProvider = ViewModelLazy(
        VouchersManagementViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Code waiting to be shown in the add-voucher dialog, set from a deep link or restored state
     * and cleared as soon as it is shown, so it opens only once.
     */
    private var pendingCode: String? = null

    private lateinit var imageView: ImageView
    private lateinit var messageView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(Layouts.voucher_management_activity)
        initializeDefaultActionBar()

        imageView = requireViewById(ViewIds.image_view)
        messageView = requireViewById(ViewIds.message_view)

        recyclerView = requireViewById(ViewIds.recycler_view)
        recyclerView.addItemDecoration(
            TicketDividerDecoration(
                recyclerView.context,
                DrawableIds.divider_horizontal
            )
        )

        actionButton = requireViewById(ViewIds.action_button)

        // Restored state wins over the launch intent. A code already consumed is saved as null, so
        // it is not reopened from the same intent after recreation.
        pendingCode = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_PENDING_CODE, null)
        } else {
            intent?.data?.getQueryParameter("code")
        }

        // Connected and Disconnected both dismiss the wait dialog and rebind every view, so
        // whichever of them arrives last fully decides the screen.
        viewModelProvider.value.state.collectWithLifecycle(this) { state ->

            if (state == ViewState.Loading) {

                showLoadingWaitDialog()

            } else if (state is ViewState.Error) {

                // The tag lets onAlertDialogDismissed recognise this dialog and close the
                // activity.
                ErrorCodes.createErrorDialogBuilder(this, TAG_ERROR_DIALOG, state.throwable).build()
                    .show(supportFragmentManager, TAG_ERROR_DIALOG)

            } else if (state is ViewState.Disconnected) {

                dismissWaitDialog()

                trackScreenImpression(isLoggedIn = false, vouchersCount = null)

                imageView.setImageResource(state.iconResId)
                messageView.text = getString(state.messageResId)

                // Clears any list left from an earlier Connected state.
                recyclerView.adapter = null

                actionButton.text = getString(state.ctaResId)
                // The listener captures this state, so registration starts with the payment
                // context of the latest Disconnected emission.
                actionButton.setOnClickListener {
                    recordButtonClick("register_clicked")
                    startActivity(PaymentRegistrationActivity.createStartIntent(this, PaymentRegistrationType.PURCHASE, state.defaultPaymentContext))
                }

            } else if (state is ViewState.Connected) {

                dismissWaitDialog()

                val vouchers = state.reservedVouchers

                trackScreenImpression(isLoggedIn = true, vouchersCount = vouchers.size)

                imageView.setImageResource(state.iconResId)
                messageView.text = getString(state.messageResId)
                recyclerView.adapter = VoucherAdapter(vouchers)

                actionButton.text = getString(state.ctaResId)
                actionButton.setOnClickListener {
                    recordButtonClick("add_voucher_clicked")
                    showAddVoucherDialog(null)
                }

                // Open a pending code only once the vouchers are loaded.
                pendingCode?.let { code ->

                    pendingCode = null

                    // pendingCode was cleared just above, so a later Connected emission or a saved
                    // state will not reopen this code.
                    showAddVoucherDialog(code)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        // A new intent without a code query parameter sets pendingCode to null, dropping any code
        // not yet shown.
        pendingCode = intent.data?.getQueryParameter("code")

        // If the vouchers are already loaded, open the code immediately.
        if (viewModelProvider.value.state.value is ViewState.Connected) {

            // If the state is not Connected yet, the code stays in pendingCode until the collector
            // in onCreate sees Connected.
            pendingCode?.let { code ->

                pendingCode = null

                showAddVoucherDialog(code)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving null matters: it tells onCreate that the launch intent's code was already
        // handled.
        outState.putString(KEY_PENDING_CODE, pendingCode)
    }

    /**
     * Only the error dialog's dismissal closes the screen; other tags are ignored.
     */
    override fun onAlertDialogDismissed(tag: String?, args: Bundle) {
        if (TAG_ERROR_DIALOG == tag) {
            finish()
        }
    }

    /**
     * vouchersCount is null when disconnected and the list size when connected, for example 3 for
     * three vouchers.
     */
    private fun trackScreenImpression(isLoggedIn: Boolean, vouchersCount: Int?) {
        analyticsRecorder.addEvent(
            AnalyticsEvent.AnalyticsEventBuilder(
                AnalyticsEventKey.CONTENT_SHOWN
            ).apply {
                putString(AnalyticsAttributeKey.TYPE, "voucher_management_screen_impression")
                putBoolean(AnalyticsAttributeKey.IS_LOGGED_IN, isLoggedIn)
                putInt(AnalyticsAttributeKey.VOUCHERS_COUNT, vouchersCount)
            }.build()
        )
    }

    private fun recordButtonClick(type: String) {
        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, type).build()
        )
    }

    /**
     * Any dialog already shown under the same tag is dismissed first, so a code arriving while the
     * dialog is open replaces it. initialCode, which may be null, goes in the initialCode
     * argument.
     */
    private fun showAddVoucherDialog(initialCode: String?) {

        supportFragmentManager.findFragmentByTag(TAG_ADD_MANAGEMENT_VOUCHER_DIALOG)
            ?.let { fragment ->
                if (fragment is AddManagementVoucherDialogFragment) {
                    // Allowing state loss keeps the dismissal from throwing if the activity state
                    // has already been saved.
                    fragment.dismissAllowingStateLoss()
                }
            }

        AddManagementVoucherDialogFragment().apply {
            arguments = bundleOf(
                "initialCode" to initialCode
            )
        }.show(
            supportFragmentManager,
            TAG_ADD_MANAGEMENT_VOUCHER_DIALOG
        )
    }

    private inner class VoucherAdapter(vouchers: ArrayList<ReservedVoucher>) :
        BaseListAdapter<ReservedVoucher>(vouchers) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return SparseViewHolder(
                inflater.inflate(Layouts.voucher_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {

            // The cast assumes the voucher_item layout's root is a ListItemView and fails
            // otherwise.
            val itemView = holder.itemView as ListItemView

            val voucher = items[position] as ReservedVoucher

            itemView.setTitle(voucher.title)
            itemView.setOnClickListener {
                recordButtonClick("voucher_clicked")
                // The tapped voucher goes to VoucherDetailsActivity as the voucher extra.
                startActivity(
                    Intent(this@VoucherManagementActivity, VoucherDetailsActivity::class.java)
                        .putExtra("voucher", voucher)
                )
            }
        }
    }

    private companion object {

        const val TAG_ERROR_DIALOG =
            "error_dialog"

        const val TAG_ADD_MANAGEMENT_VOUCHER_DIALOG =
            "ADD_MANAGEMENT_VOUCHER_DIALOG"

        const val KEY_PENDING_CODE =
            "code"
    }
}
