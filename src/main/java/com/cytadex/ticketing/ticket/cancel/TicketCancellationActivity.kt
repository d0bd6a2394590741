/*
 * Screen that loads a ticket's cancellation offer through TicketCancellationViewModel, shows it,
 * and closes when the cancellation is confirmed or an error dialog is dismissed. onCreate binds
 * the views, starts a load only when no offer is held, and then renders each emitted state.
 * Loading shows a wait dialog. Loaded fills the info box, the ticket list and the price rows, and
 * attaches ConfirmCancelClickListener to the cancel button. Failed shows an error dialog tagged
 * with a request code that onAlertDialogDismissed turns into finish(). onCancelTicketCompleted
 * receives the outcome of the confirmation.
 */
package com.cytadex.ticketing.ticket.cancel

import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.commons.extension.getParcelableExtraCompat
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.showWaitDialog
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.ticket.cancel.TicketCancellationViewModel.TicketCancellationState
import decoration.TicketDividerDecoration
import app.request.ErrorCodes
import app.resources.DrawableIds
import app.resources9.Layouts
import app.resources9.ViewIds
import app.util3.AttributeUtils

class TicketCancellationActivity : CytadexActivity2(), AnalyticsRecordable {

    /**
     * Scoped to this activity and kept across configuration changes, which is why the offer it
     * holds survives recreation.
     */
    val viewModel: TicketCancellationViewModel by viewModels()
    /**
     * The three lateinit views are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var cancelDataContainer: ConstraintLayout
    lateinit var infoBoxView: ListItemView

    // Both ids must be passed in the start intent; a missing extra is a programming error
    private val ticketId: TicketId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getParcelableExtraCompat(TICKET_ID_PARAM, TicketId::class.java)
            ?: error("Have you used TicketCancellationActivity.createStartIntent(...)?")
    }

    private val agencyId: ServerId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getParcelableExtraCompat(AGENCY_ID_PARAM, ServerId::class.java)
            ?: error("Have you used TicketCancellationActivity.createStartIntent(...)?")
    }

    /**
     * The ids are read inside createEventBuilder, not while this field is built, so the lazy
     * intent lookups run only when an analytics event is created.
     */
    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(
        object : ActivityAnalyticsModel(this, { AnalyticsFlowKey.CANCEL_TICKET_ACTIVITY }) {
            override fun createEventBuilder(context: Context): AnalyticsEvent.Builder {
                return super.createEventBuilder(context)
                    .with(AnalyticsAttributeKey.PROVIDER, ticketId.providerId)
                    .with(AnalyticsAttributeKey.AGENCY_ID, agencyId)
                    .putOptionalString(AnalyticsAttributeKey.ID, ticketId.id)
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(Layouts.activity_ticket_cancellation)
        initializeDefaultActionBar()
        infoBoxView = requireViewById(ViewIds.info_box_view)
        cancelDataContainer = requireViewById(ViewIds.cancel_data_container)
        // A vertical linear list with a horizontal divider drawable between ticket rows.
        recyclerView = requireViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                TicketDividerDecoration(context,
                    DrawableIds.divider_horizontal))
        }
        // The ticket is loaded only while no offer is held. onCreate runs again on recreation, and
        // an offer already held by the view model is kept instead of being reloaded.
        if (viewModel.offer == null) {
            viewModel.loadTicket(ticketId)
        }

        // StateFlow hands its current value to each new collector, so after recreation a held
        // Loaded state is drawn again without another request.
        viewModel.state.collectWithLifecycle(this) { state ->
            when (state) {
                TicketCancellationState.Loading -> showWaitDialog(null)
                is TicketCancellationViewModel.TicketCancellationState.Loaded -> {
                    dismissWaitDialog()
                    val offer = state.cancellationOffer
                    // When infoBoxData is null the info box is not touched, so its visibility and
                    // content stay as they were.
                    offer.infoBoxData?.let { data ->
                        infoBoxView.isVisible = true
                        infoBoxView.setIcon(data.icon)
                        infoBoxView.setTitle(data.title)
                        infoBoxView.setSubtitle(data.subtitle)
                        // The tint comes from a theme attribute, resolved against this activity's
                        // theme.
                        ViewCompat.setBackgroundTintList(
                            infoBoxView,
                            AttributeUtils.getColorStateListFromAttr(this, data.backgroundColor.colorAttrId)
                        )
                    }
                    // Each Loaded emission installs a new adapter built from that offer's ticket
                    // list.
                    recyclerView.adapter = TicketListAdapter(offer.includedTickets)
                    cancelDataContainer.isVisible = true
                    cancelDataContainer.requireViewById<TextView>(ViewIds.total_price_amount).text = offer.totalPrice.toString()
                    cancelDataContainer.requireViewById<TextView>(ViewIds.cancellation_fee_amount).text = offer.cancellationFee.toString()
                    cancelDataContainer.requireViewById<ListItemView>(ViewIds.total_view).setAccessoryText(offer.totalRefund.toString())
                    // The listener gets the same offer that was just rendered, so the amounts
                    // shown match the offer it is given.
                    cancelDataContainer.requireViewById<Button>(ViewIds.cancel_button).setOnClickListener(
                        ConfirmCancelClickListener(this, offer)
                    )
                }

                is TicketCancellationViewModel.TicketCancellationState.Failed -> {
                    dismissWaitDialog()
                    // The same constant is the dialog's request code and its fragment tag;
                    // dismissing the dialog reaches onAlertDialogDismissed, which closes the
                    // screen.
                    ErrorCodes.createErrorDialogBuilder(this, ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN, state.exception).build().show(supportFragmentManager, ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN)
                }
            }
        }
    }

    /**
     * Called when the confirmation ends, with its failure or null. A confirmed cancellation closes
     * the screen; a failed one is told in the error dialog, whose dismissal closes it.
     */
    fun onCancelTicketCompleted(failure: Throwable?) {
        // Runs for both outcomes, before either finishing or showing the error dialog.
        dismissWaitDialog()
        if (failure == null) {
            finish()
        } else {
            ErrorCodes.createErrorDialogBuilder(this, ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN, failure).build().show(supportFragmentManager, ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN)
        }
    }

    override fun onAlertDialogDismissed(requestCode: String?, args: Bundle) {
        // The base handling runs first; request codes other than the close-screen one get no extra
        // action here.
        super.onAlertDialogDismissed(requestCode, args)

        when (requestCode) {
            ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN -> finish()
        }
    }

    companion object {
        private const val TICKET_ID_PARAM = "TICKET_ID_PARAM"
        private const val AGENCY_ID_PARAM = "AGENCY_ID_PARAM"

        /**
         * Shared by every error dialog on this screen, both load failures and confirmation
         * failures, so dismissing any of them closes the screen.
         */
        private const val ON_ALERT_DIALOG_DISMISSED_CLOSE_SCREEN = "TICKET_CANCELLATION_ERROR_CLOSE_SCREEN"
    }
}
