/*
 * Lists the payment account's certificates and lets the user remove one. On start the fragment
 * registers for account updates and refreshes. Each refresh asks PaymentAccountManager for the
 * account and either builds a one-section adapter or clears the list. A row's overflow menu opens
 * a confirmation dialog tagged "remove_certificate_dialog_tag" that carries the certificate id.
 * The dialog callback sends the removal through AccountCertificateViewModel and shows an error
 * dialog if it fails. Updates refresh the list only while the fragment is started, since the
 * receiver is registered in onStart and unregistered in onStop.
 */
package com.cytadex.payment.account.certificate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexFragment2
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.PaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import app.converter.PaymentAccountManager
import app.request.ErrorCodes
import dialog.DialogFactory
import dialogs.ConfirmationDialog
import decoration.TicketDividerDecoration
import sections.SectionedAdapter
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import ticketholder.SparseViewHolder
import java.util.Collections

open class PaymentAccountCertificatesFragment() :
    CytadexFragment2<PaymentAccountActivity>(PaymentAccountActivity::class.java), DialogFactory.AlertDialogListener {

    /**
     * A single instance, so the object unregistered in onStop is the one registered in onStart.
     */
    val updatesReceiver = CertificateUpdatesReceiver()
    /**
     * Set in onCreateView; showCertificates reaches it through safe calls.
     */
    var  recyclerView: RecyclerView? = null
    lateinit var viewModel: AccountCertificateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the model survives configuration changes along with any
        // removal it has launched.
        this.viewModel = ViewModelProvider(this)[AccountCertificateViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutIds.payment_account_certificates_fragment, container, false)
        val context = view.context

        // requireViewById throws if the layout lacks the view, instead of returning null.
        recyclerView = view.requireViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(TicketDividerDecoration(context, DrawableIds.divider_horizontal))
        }

        return  view
    }

    override fun onStart() {
        super.onStart()
        PaymentAccountManager.register(requireContext(), updatesReceiver)
        // Refreshes on every start, because broadcasts sent while stopped were missed.
        refreshCertificates()
    }

    override fun onStop() {
        super.onStop()
        PaymentAccountManager.unregister(requireContext(), updatesReceiver)
    }

    fun refreshCertificates() {
        // Without a view there is no list to fill, so the account is not requested.
        if (view != null) {
            val paymentAccountManager = PaymentAccountManager.getInstance()
            // Each callback checks the view again because it may have been destroyed while the
            // account was loading.
            paymentAccountManager.getPaymentAccount(false)
                .addOnSuccessListener(requireActivity()) { account -> if (view != null) showCertificates(account) }
                .addOnFailureListener(requireActivity()) { if (view != null) showCertificates(null) }
        }
    }

    /**
     * The account's certificates in one section under a single header. A null account (a failed
     * load) and an empty certificate list both detach the adapter, so no earlier list stays on
     * screen.
     */
    fun showCertificates(account: PaymentAccount?) {
        val certificates = account?.certificates
        if (certificates.isNullOrEmpty()) {
            recyclerView?.adapter = null
        } else {
            // A new adapter on every refresh rebuilds the list instead of diffing it against the
            // previous one.
            val adapter = CertificateListAdapter()
            // All certificates go into a single section titled by the header string.
            adapter.setItems(Collections.singletonList(SectionedAdapter.Section(certificates, getString(StringIds.payment_my_account_certificates_header))))
            recyclerView?.adapter = adapter
        }
    }

    override fun onAlertDialogButtonClicked(tag: String?, which: Int, params: Bundle): Boolean {
        // Matches the tag that showCertificateMenu gives the confirmation dialog.
        if ("remove_certificate_dialog_tag" == tag) {
            // A dialog without an id is consumed with no action taken.
            val certificateId = params.getString("certificate_id_tag") ?: return true
            // -1 is the dialog's positive button
            if (which == -1) {
                // The observer is tied to the fragment's lifecycle. A success shows nothing here;
                // only a failure is reported.
                viewModel.removeCertificate(certificateId).observe(this) { result ->
                    if (result.isFailure) {
                        // Builds the generic error dialog with null for both of the extra
                        // arguments.
                        ErrorCodes.createErrorDialogBuilder(requireContext(), null, null).build().show(childFragmentManager, null)
                    }
                }
            }
        }
        // Returns true for every tag, including ones this fragment does not handle.
        return true
    }

    /**
     * Cancelling or dismissing the dialog removes nothing.
     */
    override fun onAlertDialogCancelled(tag: String?, args: Bundle) {
    }

    override fun onAlertDialogDismissed(tag: String?, args: Bundle) {
    }

    /**
     * Binds certificate rows and the single section header; it is an inner class so it can show
     * dialogs through the fragment.
     */
    inner class CertificateListAdapter :
        SectionedAdapter() {
        override fun onBindSectionItemViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
            // The local named viewModel is the row's ListItemView, not the fragment's view model.
            val viewModel = (holder as SparseViewHolder).itemView as ListItemView
            val container = getSection(groupPosition)
            val item = container.items[childPosition]
            // The cast assumes every section item is a PaymentAccountCertificatePreview, which
            // holds because showCertificates builds the only section from account.certificates.
            val certificate = item as PaymentAccountCertificatePreview
            val certificateId = certificate.id
            val status = certificate.status

            viewModel.apply {
                // Rows without an id are not clickable. A tap would open the certificate's
                // registration (PaymentRegistrationActivity.createCertificateIntent), whose
                // certificate steps are not in the build, so no listener is set.
                isClickable = certificateId != null
                setIcon(certificate.icon)
                setTitle(certificate.title)
                setSubtitle(certificate.subtitle)
                // Every status is mapped, so a recycled row never keeps a previous row's badge;
                // any other status, including null, passes 0.
                setIconTopStartDecorationDrawable(when (status) {
                    PaymentCertificateStatus.PENDING -> DrawableIds.ic_alert_pending_16_problem
                    PaymentCertificateStatus.NOT_VALID -> DrawableIds.ic_alert_ring_16_critical
                    PaymentCertificateStatus.APPROVED -> DrawableIds.ic_alert_complete_16_good
                    else -> 0
                })
                // Rows are recycled, so every branch must set or clear the accessory. A row with
                // an id gets the overflow button if it has overflow and shows text otherwise,
                // and any other row gets none.
                if (certificateId != null && !certificate.hasOverflow) {
                    setAccessoryText(certificate.accessoryText)
                } else if (certificateId != null) {
                    setAccessoryView(LayoutIds.list_item_accessory_overflow_button)
                    // Non-null because the line above has just set the overflow layout as the
                    // accessory.
                    val accessoryView = getAccessoryView()!!
                    // The listener captures this row's certificate, so each rebind attaches a
                    // listener for the row's current item.
                    accessoryView.setOnClickListener { view -> showCertificateMenu(view, certificate) }
                } else setAccessoryView(null as View?)
            }
        }

        /** The overflow's menu: its one item asks to confirm the certificate's removal. */
        fun showCertificateMenu(anchor: View, preview: PaymentAccountCertificatePreview) {
            val popup = PopupMenu(anchor.context, anchor, 16)
            // The menu has one item, which opens the removal confirmation.
            popup.menu.add(StringIds.payment_generic_remove).setOnMenuItemClickListener {
                ConfirmationDialog.Builder(requireContext()).apply {
                    setTitle(StringIds.payment_my_card_remove_confirm_title)
                    setMessage(StringIds.payment_my_card_remove_confirm_message)
                    setPositiveButton(StringIds.payment_my_card_remove_confirm_yes)
                    setNegativeButton(StringIds.payment_my_card_remove_confirm_no)
                    // The id travels in the dialog's arguments, and onAlertDialogButtonClicked
                    // reads it back under the same key.
                    arguments.putString("certificate_id_tag", preview.id)
                }.build().show(childFragmentManager, "remove_certificate_dialog_tag")
                // Returning true marks the menu click as handled.
                true
            }
            popup.show()
        }

        override fun onBindSectionHeaderViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
            val viewModel = (holder as SparseViewHolder).itemView as ListItemView
            // Uses the section's title, which showCertificates set from the certificates header
            // string.
            viewModel.setTitle(getSection(groupPosition).title)
        }

        /**
         * Item rows are inflated from the certificate list item layout.
         */
        override fun onCreateSectionItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SparseViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(LayoutIds.payment_account_certificate_list_item, parent, false)
        )

        /**
         * The header row is built in code with the small section-header style instead of inflated.
         */
        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SparseViewHolder(ListItemView(parent.context, null, AttrIds.listItemSectionHeaderSmallVariantStyle).apply {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            setLayoutParams(RecyclerView.LayoutParams(-1, -2))
        })

    }

    /**
     * Each account update broadcast re-runs refreshCertificates, which does nothing once the view
     * is gone.
     */
    inner class CertificateUpdatesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshCertificates()
        }

    }
}
