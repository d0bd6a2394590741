/*
 * Shows the receipt of a WeTech ticket and drives its activation. bindReceiptViews looks up every
 * view into the lateinit fields, seeds the view model's receipt state once, then hands each
 * uiState value, with this fragment and the root view, to a ReceiptStateCollector; the bind and
 * show methods below work on those fields, so they can only run after that lookup. Every
 * activation path (the activate button, an option chosen in the bottom sheet, a confirmed option
 * dialog, or a plain activation request) ends in activateTicket, which shows progress and passes
 * the view model job's outcome to handleActivationError.
 */
package com.cytadex.ticketing.validation.receipt.wetech

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import app.activation.DetailedTicket
import app.activation.EmptyTicket
import app.activation.StringTicket
import activation.TicketActivationRequest
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import barcode.BarcodeIdMapper
import collections.CollectionUtils
import dialog.DialogFactory
import app.image.glide2.ImageLoader
import receipt.TicketReceiptFragment
import app.ticketing.receipt.TicketReceiptSecondaryAction
import app.resources9.Layouts
import app.resources9.ViewIds
import app.util3.AttributeUtils

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.barcode.BarcodeFormat
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.image.model.QrCodeImage
import com.cytadex.ticketing.activation.ActivationElement
import com.cytadex.ticketing.activation.ActivationOptionsBottomSheet
import com.cytadex.ticketing.activation.ActivationGroupItem
import com.cytadex.ticketing.activation.ProviderActivationConfirmationDialogFragment
import com.cytadex.ticketing.activation.ProviderActivationInstructions
import com.cytadex.ticketing.activation.TicketActivationOption
import com.cytadex.ticketing.activation.zensarel.ZensarelActivationInstructions
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.view.CountDownView

/**
 * The receipt screen of a WeTech ticket.
 */
class WeTechTicketReceiptFragment :
    TicketReceiptFragment<WeTechReceipt>(WeTechReceipt::class.java),
    ActivationElement.ActivationVisitor,
    ProviderActivationConfirmationDialogFragment.ActivationConfirmationListener,
    ActivationOptionsBottomSheet.OptionSelectionListener {

    /** The analytics event target of this fragment. */
    val analytics: AnalyticsSession by lazyAnalyticsTarget()

    /** The view model of this fragment. */
    val viewModel: WeTechTicketReceiptViewModel by viewModels()

    /**
     * Assigned only in bindReceiptViews; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qrCodeView: ImageView
    lateinit var statusView: TextView
    lateinit var pnrCodeView: TextView
    lateinit var validDescriptionView: TextView
    lateinit var countDownView: CountDownView
    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var activateButton: Button
    lateinit var tapToRefreshView: View
    lateinit var secondaryActionButton: Button

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Layouts.ticket_receipt_we_tech, parent, false)
    }

    override fun getReceiptSummary(receipt: WeTechReceipt): CharSequence {
        return receipt.description
    }

    /**
     * Runs each time the view is created, so click listeners and view fields are rebound to the
     * new view while the view model, scoped to the fragment, keeps its state.
     */
    override fun bindReceiptViews(view: View, receipt: WeTechReceipt) {
        qrCodeView = view.findViewById(ViewIds.qr_view)
        statusView = view.findViewById(ViewIds.status)
        pnrCodeView = view.findViewById(ViewIds.pnr_code)
        validDescriptionView = view.findViewById(ViewIds.valid_for)
        countDownView = view.findViewById(ViewIds.count_down_timer)
        lottieAnimationView = view.findViewById(ViewIds.lottie_anim)
        activateButton = view.findViewById(ViewIds.activate_button)
        tapToRefreshView = view.findViewById(ViewIds.tap_to_refresh)
        val ticketDetailsButton = view.findViewById<Button>(ViewIds.ticket_details_button)
        ticketDetailsButton.setOnClickListener { onDetailsClicked(receipt) }
        secondaryActionButton = view.findViewById(ViewIds.secondary_action)

        // Only the first receipt seeds the state
        val receiptState = viewModel.ticketReceiptState
        // The view model can outlive the view, so a recreated view keeps the current state instead
        // of resetting it to the receipt it was opened with.
        if (receiptState.value == null) {
            receiptState.value = receipt
        }

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not update views that are gone.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner, ReceiptStateCollector(this@WeTechTicketReceiptFragment, view))
    }

    fun bindSecondaryAction(secondaryAction: TicketReceiptSecondaryAction?, ticketId: TicketId) {
        // isVisible is true when an action is given and null otherwise; comparing with true turns
        // null into false, so a missing action hides the button.
        val isVisible = secondaryAction?.let {
            secondaryActionButton.text = secondaryAction.text
            secondaryActionButton.setOnClickListener { viewModel.executeTicketSideEffect(this@WeTechTicketReceiptFragment, ticketId, secondaryAction) }
            true
        }

        secondaryActionButton.isVisible = isVisible == true
    }

    fun bindStatus(context: Context, titleId: Int, colorAttrId: Int) {
        statusView.text = context.getString(titleId)
        // The theme attribute is resolved against the given context, and the same color fills the
        // status background and tints the tap-to-refresh view so they match.
        statusView.setBackgroundColor(AttributeUtils.resolveAttribute(context, colorAttrId).data)
        tapToRefreshView.backgroundTintList = ColorStateList.valueOf(AttributeUtils.resolveAttribute(context, colorAttrId).data)
    }

    fun bindValidDescription(validForDescription: String?) {
        if (validForDescription != null) {
            // The description is HTML; compact mode keeps block spacing tight, and
            // LinkMovementMethod makes any links in it respond to taps.
            validDescriptionView.text = Html.fromHtml(validForDescription, Html.FROM_HTML_MODE_COMPACT)
            validDescriptionView.movementMethod = LinkMovementMethod.getInstance()
            validDescriptionView.isVisible = true
        } else {
            // isGone removes the view from layout entirely rather than leaving empty space.
            validDescriptionView.isGone = true
        }
    }

    fun startCountDown(ticketId: TicketId, activeUntil: Long) {
        // Remaining time in milliseconds, e.g. activeUntil 1,000,300,000 with a clock of
        // 1,000,000,000 gives 300,000, five minutes.
        val timeToDeactivate = activeUntil - System.currentTimeMillis()
        // The callback given to the countdown calls ticketValidationExpired for this ticket.
        countDownView.start(timeToDeactivate) { ticketValidationExpired(ticketId) }
        countDownView.isVisible = true
    }

    fun showFakeQrCode() {
        showQrCode(BarcodeFormat.QR_CODE, "Fake QR code")
        // Draws a real code from placeholder text, then dims it to 30% opacity.
        qrCodeView.alpha = 0.3f
    }

    fun showQrCode(codeFormat: BarcodeFormat?, codeData: String) {
        // A null format means codeData is a Base64 image, decoded and loaded as raw bytes by
        // Glide; otherwise the data is rendered as a code by the image loader.
        if (codeFormat == null) {
            // Without a format the data is an already encoded image
            val bytes = Base64.decode(codeData, Base64.DEFAULT)
            Glide.with(qrCodeView).load(bytes).into(qrCodeView)
        } else {

            val request = ImageLoader.loadImageForView(qrCodeView, QrCodeImage(codeData))
                .override(-1, -1)

            // The format reaches the QrCodeImage request as the id BarcodeIdMapper gives it, set
            // under QrCodeImage.FORMAT_ID.
            request.set(QrCodeImage.FORMAT_ID, BarcodeIdMapper.toId(codeFormat))
                .into(qrCodeView)
        }
    }

    override fun onActivateRequested(ticketId: TicketId, actionId: String?) {
        // EmptyTicket carries only the ticket id, with no chosen option.
        activateTicket(EmptyTicket(ticketId), actionId)
    }

    override fun showActivationOptions(providerInstructions: ActivationGroupItem, ticketId: TicketId, actionId: String?) {
        val title = providerInstructions.title
        val subtitle = providerInstructions.subtitle
        val searchHint = providerInstructions.searchHint
        val mainCategory = providerInstructions.mainCategory
        val extraCategories = providerInstructions.extraCategories

        // The fields go into the sheet's arguments so they survive the sheet being recreated by
        // the child fragment manager.
        val args = Bundle()
        args.putString("title", title)
        args.putString("subtitle", subtitle)
        args.putString("searchHint", searchHint)
        args.putParcelable("mainCategory", mainCategory)
        // putParcelableArrayList accepts only an ArrayList, hence the conversion.
        args.putParcelableArrayList("extraCategories", CollectionUtils.toArrayList(extraCategories))
        args.putParcelable("ticketId", ticketId)
        args.putString("actionId", actionId)

        val dialog = ActivationOptionsBottomSheet()
        dialog.arguments = args
        dialog.show(childFragmentManager, "show_activation_options_bottom_sheet_dialog")
    }

    override fun onOptionSelected(ticketId: TicketId, selectedOption: TicketActivationOption, actionId: String?) {
        val confirmation = selectedOption.confirmationPopUp
        val selectedOptionId = selectedOption.id

        // Options without a confirmation pop-up activate at once; otherwise the pop-up is shown
        // and activation waits for onAlertDialogButtonClicked.
        if (confirmation == null) {
            activateTicket(StringTicket(ticketId, selectedOptionId), actionId)
        } else {
            analytics.addEvent(
                AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    .setAttribute(AnalyticsAttributeKey.TYPE, "activate_ticket_provider_confirm_dialog")
                    .build()
            )

            val builder = DialogFactory.ConfirmationDialogBuilder(requireContext()).apply {
                setTag(ACTIVATION_OPTION_DIALOG_TAG)
                setText(confirmation.title, "title")
                setText(confirmation.message, "message")
                setIcon(confirmation.image)
                setText(confirmation.positiveButton, "positiveButton")
                setText(confirmation.negativeButton, "negativeButton")
            }
            // These args come back in onAlertDialogButtonClicked; the "selectedOptionConformation"
            // key is spelled the same in both places and must stay so.
            builder.args.apply {
                putString("selectedOptionConformation", selectedOptionId)
                putParcelable("ticketId", ticketId)
                putString("actionId", actionId)
            }

            builder.create().show(childFragmentManager, ACTIVATION_OPTION_DIALOG_TAG)
        }
    }

    override fun onActivationConfirmed(confirmationItem: ProviderActivationInstructions, ticketId: TicketId, actionId: String?) {
        // Opens the provider confirmation dialog, passing the instructions' fields with the ticket
        // and action ids.
        ProviderActivationConfirmationDialogFragment.newInstance(confirmationItem.title, confirmationItem.subtitle, confirmationItem.mainCategory, confirmationItem.searchHint, ticketId, actionId)
            .show(childFragmentManager, "TicketProviderActivationConfirmationDialogFragment")
    }

    fun onActivateClicked(ticketId: TicketId, buttonType: String?, actionId: String?) {
        analytics.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .setAttribute(AnalyticsAttributeKey.TYPE, buttonType)
                .build()
        )
        // DetailedTicket is built with no detail, leaving only the ticket id.
        activateTicket(DetailedTicket(ticketId, null), actionId)
    }

    override fun onZensaRelInstructions(instructions: ZensarelActivationInstructions, ticketId: TicketId) {
        // Nothing
    }

    fun activateTicket(ticket: TicketActivationRequest, actionId: String?) {
        showProgress()
        // The returned job completes with null on success or with the failure or cancellation
        // cause, and either is passed to handleActivationError.
        viewModel.activateTicket(ticket, context, actionId, this@WeTechTicketReceiptFragment).invokeOnCompletion {
            handleActivationError(it)
        }
    }

    override fun onAlertDialogButtonClicked(tag: String?, which: Int, args: Bundle): Boolean {
        // Only dialogs with this tag are handled here, and true is returned for every tag.
        if (tag == ACTIVATION_OPTION_DIALOG_TAG) {
            // Any button other than negative counts as confirm.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                analytics.addEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .setAttribute(AnalyticsAttributeKey.TYPE, "cancel_clicked")
                        .build()
                )
            } else {
                analytics.addEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .setAttribute(AnalyticsAttributeKey.TYPE, "confirm_clicked")
                        .build()
                )
                val ticketId = args.getParcelableCompat("ticketId", TicketId::class.java)
                val activationOptionConfirmation = args.getString("selectedOptionConformation")
                val actionId = args.getString("actionId")
                // Without a ticket id or option id the click is still logged as confirm, but no
                // activation starts.
                if (ticketId != null && activationOptionConfirmation != null) {
                    activateTicket(StringTicket(ticketId, activationOptionConfirmation), actionId)
                }
            }
            return true
        }
        return true
    }

    companion object {
        /**
         * Used as both the dialog's own tag and its fragment-manager tag, and matched again to
         * route button clicks back here.
         */
        private const val ACTIVATION_OPTION_DIALOG_TAG = "activation_option_dialog_tag"
    }
}
