/*
 * Shows the travel-class choice and the voucher list, both redrawn from the view model's state
 * flow on each emission. Checking a radio button saves the class level. The section header's
 * accessory opens the add-voucher dialog, which shares this view model. A remove span on applied
 * vouchers calls removeDiscount behind a wait dialog. The Done button finishes the screen, while
 * back presses are ignored.
 */
package com.cytadex.ticketing.zalririx.journey

import adapters.StaticLayoutAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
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
import com.cytadex.payment.confirmation.summary.discounts.Discount
import com.cytadex.ticketing.zalririx.model.ZalririxClassLevel
import ticketholder.BaseListAdapter
import ticketholder.SparseViewHolder
import app.resources9.AttributeIds
import app.resources9.Layouts
import app.resources9.StringIds
import resources.ViewIds
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import com.cytadex.commons.utils.UiUtils
import app.util3.StringUtils2

/** Lets the user pick the travel class and manage vouchers. */
class ZalririxAdditionalOptionsActivity : CytadexActivity2(), AnalyticsRecordable {

    override val analyticsRecorder = createFlowAnalyticsRecorder { AnalyticsFlowKey.ZALRIRIX_ADDITIONAL_OPTIONS }

    private val viewModel: ZalririxAdditionalOptionsViewModel by viewModels()

    private lateinit var classRadioGroup: RadioGroup
    private lateinit var vouchersAdapter: VouchersAdapter
    /**
     * This single static layout is used as the list content when the discount list is empty but
     * not null.
     */
    private val emptyStateAdapter = StaticLayoutAdapter(Layouts.zalririx_vouchers_empty_state)
    private lateinit var vouchersRecyclerView: RecyclerView
    private lateinit var vouchersWarningView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(Layouts.zalririx_additional_options_activity)
        initializeDefaultActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        classRadioGroup = requireViewById(ViewIds.class_radio_group)
        // This listener also fires when updateUi checks a different button, so a state-driven
        // change is passed back to saveClassLevel as a view id. RadioGroup.check does not fire it
        // when that id is already checked.
        classRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.saveClassLevel(checkedId)
        }

        requireViewById<ListItemView>(ViewIds.vouchers_section_header).also {
            it.accessoryView?.setOnClickListener {
                ZalririxAddVoucherDialogFragment().show(supportFragmentManager, null)
            }
        }

        vouchersRecyclerView = requireViewById(ViewIds.vouchers_recycler_view)
        // The adapter starts empty. updateUi replaces its items on each non-empty state.
        vouchersAdapter = VouchersAdapter(emptyList())

        val vouchersLinkText = getString(StringIds.swipe_additional_options_vouchers_link)
        // The link text is substituted into the caveat, so the same substring exists for
        // UiUtils.addLink to attach the browser intent to.
        val vouchersCaveatText = getString(StringIds.swipe_additional_options_vouchers_caveat, vouchersLinkText)
        val vouchersLinkUrl = getString(StringIds.swipe_additional_options_vouchers_url)
        vouchersWarningView = requireViewById(ViewIds.vouchers_warning_message)
        vouchersWarningView.text = vouchersCaveatText
        UiUtils.addLink(vouchersWarningView, vouchersLinkText, false) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(vouchersLinkUrl)))
        }

        requireViewById<Button>(ViewIds.done_button).setOnClickListener { finish() }

        // Every emitted state redraws the radio group and the voucher section through updateUi.
        viewModel.state.collectWithLifecycle(this) {
            updateUi(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The impression is recorded on every onStart, so returning to the screen records it
        // again.
        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .add(AnalyticsAttributeKey.TYPE, "additional_options_screen_impression")
                .build()
        )
    }

    // Back navigation is disabled on this screen
    @Suppress("RedundantOverride", "MissingSuperCall")
    override fun onBackPressed() {
    }

    private fun updateUi(state: UiState) {
        // The when expression is exhaustive over ZalririxClassLevel, so adding a level forces a
        // matching radio id here.
        classRadioGroup.check(
            when (state.classLevel) {
                ZalririxClassLevel.SECOND -> ViewIds.second_class
                ZalririxClassLevel.FIRST -> ViewIds.first_class
            }
        )

        val discounts = state.discounts
        val vouchersSection = requireViewById<LinearLayout>(ViewIds.vouchers_section)
        // A null list hides the whole section. An empty list shows the empty-state layout without
        // the warning. One or more discounts shows the voucher rows and the warning.
        if (discounts == null) {
            vouchersSection.visibility = View.GONE
        } else {
            val adapter = if (discounts.isEmpty()) {
                emptyStateAdapter
            } else {
                // Items are replaced before the adapter is chosen, so switching from the empty
                // state shows the current discounts.
                vouchersAdapter.replaceItems(discounts)
                vouchersAdapter
            }

            // The adapter is set only when it actually changes. Assigning the same adapter again
            // would make RecyclerView discard and rebuild its item views on every emission.
            if (vouchersRecyclerView.adapter != adapter) {
                vouchersRecyclerView.adapter = adapter
            }

            vouchersWarningView.visibility = if (discounts.isEmpty()) View.GONE else View.VISIBLE

            vouchersSection.visibility = View.VISIBLE
        }
    }

    private inner class VouchersAdapter(discounts: List<Discount>) : BaseListAdapter<Discount>(discounts) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(Layouts.zalririx_voucher_item, parent, false)
            return SparseViewHolder(view)
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val discount = items[position]
            // Only applied discounts get the remove action. For added text D and remove text R,
            // the row reads "D  |  R", with R styled and clickable.
            val usedText = discount.isApplied
            val discountText = getString(StringIds.swipe_additional_options_vouchers_added, discount.label)
            val actionText = getString(StringIds.swipe_additional_options_vouchers_remove)

            val text = if (usedText) "$discountText  |  $actionText" else discountText
            val itemTextView = holder.itemView as TextView
            // The tag carries the discount to the shared RemoveSpan, which reads it back from the
            // clicked view.
            itemTextView.setTag(ViewIds.view_tag_param1, discount)
            itemTextView.text = text
            if (usedText) {
                val discountTextStyleArgs = arrayOf<Any>(
                    StringUtils2.createThemeTextAppearanceSpan(
                        itemTextView.context,
                        AttributeIds.textAppearanceCaptionStrong,
                        AttributeIds.colorOnSurface
                    )
                )
                // The remove span and the caption text appearance are applied to the action-text
                // part of the row.
                UiUtils.setSpans(itemTextView, actionText, voucherRemoveSpan, *discountTextStyleArgs)
            }
        }

        /**
         * One span instance serves every row. This works because each click identifies its
         * discount through the clicked view's tag, not through span state.
         */
        private val voucherRemoveSpan = RemoveSpan()

        private inner class RemoveSpan : ClickableSpan() {
            override fun onClick(view: View) {
                val discount = view.getTag(ViewIds.view_tag_param1) as Discount

                analyticsRecorder.addEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .add(AnalyticsAttributeKey.TYPE, "remove_voucher_clicked")
                        .build()
                )

                // The wait dialog stays up until the removal job completes. It is dismissed
                // whether the job succeeds or fails, and no error is shown here.
                showLoadingWaitDialog()
                viewModel.removeDiscount(discount.id).invokeOnCompletion {
                    dismissWaitDialog()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The superclass applies the link color and underline. Only the underline is
                // turned off.
                ds.isUnderlineText = false
            }
        }
    }
}
