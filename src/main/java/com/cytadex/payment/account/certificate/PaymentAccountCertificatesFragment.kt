package com.cytadex.payment.account.certificate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CallbackDispatcher3
import app.clicks2.LiveDataObserver
import com.belsavik.justride.sdk.ui.features.universalticket.main.actions.a_2
import com.cytadex.CytadexFragment2
import com.cytadex.app.actions.ActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.PaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import app.converter.PaymentAccountManager
import app.dispatch3.TaggedDispatcher
import listview.MoovitDividerItemDecoration2
import listview.SectionedListAdapter
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import ticketholder.SparseViewHolder

open class PaymentAccountCertificatesFragment() :
    CytadexFragment2<PaymentAccountActivity>(PaymentAccountActivity::class.java) {

    val updatesReceiver = CertificateUpdatesReceiver()
    var  recyclerView: RecyclerView? = null
    lateinit var viewModel: AccountCertificateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes along with
        // any removal still running.
        this.viewModel = ViewModelProvider(this)[AccountCertificateViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutIds.payment_account_certificates_fragment, container, false)
        val context = view.context

        recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // The divider map holds a single entry, under key 1.
            addItemDecoration(MoovitDividerItemDecoration2(context, SparseIntArray(1).apply { put(1, DrawableIds.divider_horizontal) }, false))
        }

        return  view
    }

    override fun onStart() {
        super.onStart()
        PaymentAccountManager.registerReceiver(requireContext(), updatesReceiver)
        // Updates broadcast while the fragment was stopped were not received, so the list is
        // reloaded on every start.
        refreshCertificates()
    }

    override fun onStop() {
        super.onStop()
        PaymentAccountManager.unregisterReceiver(requireContext(), updatesReceiver)
    }

    fun refreshCertificates() {
        // Does nothing without a view or before app data is ready. The listeners are registered
        // against the activity.
        if (view != null && isAppDataReady) {
            val paymentAccountManager = PaymentAccountManager.get()
            paymentAccountManager.getPaymentAccount(false)
                .addOnSuccessListener(requireActivity(), CallbackDispatcher3<Any?>(this, 13))
                .addOnFailureListener(requireActivity(), TaggedDispatcher<Any>(this, 18))
        }
    }

    /**
     * Always returns true, so the event counts as handled for every tag, including tags this
     * fragment does not own.
     */
    override fun onAlertDialogButtonClicked(tag: String?, which: Int, params: Bundle): Boolean {
        if ("remove_certificate_dialog_tag" == tag) {
            // With no certificate id the event is consumed here and super is not called.
            val certificateId = params.getString("certificate_id_tag") ?: return true
            // -1 is the dialog's positive button
            if (which == -1) {
                // Removal runs only on the positive button. The result is observed with this
                // fragment as owner.
                viewModel.removeCertificate(certificateId).observe(this, LiveDataObserver(this, 5))
            }
        }
        super.onAlertDialogButtonClicked(tag, which, params)
        return true
    }

    inner class CertificateListAdapter :
        SectionedListAdapter() {
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
            val viewModel = (holder as SparseViewHolder).itemView as ListItemView
            val container = getItem(groupPosition) as SectionedListAdapter.Section
            val item = container.items[childPosition]
            val certificate = item as PaymentAccountCertificatePreview
            val certificateId = certificate.id
            val status = certificate.status

            viewModel.apply {
                setOnClickListener(ActionClickListener(5, this@CertificateListAdapter, certificate))
                // Rows without an id get a click listener but are not clickable.
                isClickable = certificateId != null
                setIcon(certificate.icon)
                setTitle(certificate.title)
                setSubtitle(certificate.subtitle)
                // Any other status, including null, passes 0.
                setIconTopStartDecorationDrawable(when (status) {
                    PaymentCertificateStatus.PENDING -> DrawableIds.ic_alert_pending_16_problem
                    PaymentCertificateStatus.NOT_VALID -> DrawableIds.ic_alert_ring_16_critical
                    PaymentCertificateStatus.APPROVED -> DrawableIds.ic_alert_complete_16_good
                    else -> 0
                })
                // Rows are recycled, so every branch must set or clear the accessory. A row with
                // an id shows text, a row without one but with overflow gets the overflow button,
                // and any other row gets none.
                if (certificateId != null) {
                    setAccessoryText(certificate.accessoryText)
                } else if (certificate.hasOverflow) {
                    setAccessoryView(LayoutIds.list_item_accessory_overflow_button)
                    val accessoryView = getAccessoryView()
                    accessoryView.setOnClickListener(a_2(this@CertificateListAdapter, accessoryView, certificate, 1))
                } else setAccessoryView(null as View?)
            }
        }

        override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
            val viewModel = (holder as SparseViewHolder).itemView as ListItemView
            viewModel.setText((getItem(groupPosition) as SectionedListAdapter.Section).header)
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SparseViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(LayoutIds.payment_account_certificate_list_item, parent, false)
        )

        override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SparseViewHolder(ListItemView(parent.context, null, AttrIds.listItemSectionHeaderSmallVariantStyle).apply {
            // Full parent width and content height (MATCH_PARENT, WRAP_CONTENT).
            setLayoutParams(RecyclerView.LayoutParams(-1, -2))
        })

    }

    /**
     * Reloads the certificates on every payment account broadcast while registered.
     */
    inner class CertificateUpdatesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshCertificates()
        }

    }
}
