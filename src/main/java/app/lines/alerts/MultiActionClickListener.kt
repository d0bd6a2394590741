/*
 * Routes one View click to one of five handlers selected by actionType, with receiver, argument
 * and extra cast in each branch to the types that branch needs. Branch 0 opens a line-search
 * result. Branch 1 tracks a payment-contact menu tap and shows a popup of the contact status's
 * actions. Branch 2 toggles an itinerary item's details and label, using the arrow's tag as its
 * state, and branch 3 shows an owner or non-owner report menu. Any other value forwards the chosen
 * answer to the question presenter. Mismatched slot types surface as ClassCastException only at
 * click time.
 */
package app.lines.alerts

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.MenuIds
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.home.lines.search.LinesSearchAdapter
import com.cytadex.payment.contacts.ContactMenuItemClickListener
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.contacts.model.PaymentAccountContact
import com.cytadex.payment.contacts.model.PaymentAccountContactStatus
import com.cytadex.payment.registration.steps.question.QuestionButton
import com.cytadex.payment.registration.steps.question.QuestionInstructions
import com.cytadex.ticketing.purchase.itinerary.ItineraryAdapter
import popups.PopupMenus
import questionstep.QuestionPresenter
import reports.ReportItem
import ticketholder.SparseViewHolder
import ticketingresources.Strings
import tracking.TrackingEvent

/**
 * Shared click listener; [actionType] selects which of the click actions runs.
 */
class MultiActionClickListener(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(actionType) {
            0 -> {
                val adapter = receiver as LinesSearchAdapter
                val holder = argument as SparseViewHolder
                // The item is cast as nullable, so a null item is allowed and simply ignored by
                // the check below.
                val lineSearchItem = extra as LinesSearchAdapter.LinesSearchItem?

                if (lineSearchItem != null && lineSearchItem.id != null && lineSearchItem.payload != null) {
                    // The item opens only when item, id and payload are all non-null, and
                    // bindingAdapterPosition is passed on as it is.
                    adapter.openItem(holder.itemView.context, lineSearchItem.id, lineSearchItem.payload, holder.bindingAdapterPosition, lineSearchItem.section)
                }
            }
            1 -> {
                val adapter = receiver as PaymentAccountContactDetailsActivity.ContactsAdapter
                val button = argument as ImageButton
                val contact = extra as PaymentAccountContact

                val activity = adapter.activity
                val builder = TrackingEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "side_menu_clicked")
                builder.putString(AnalyticsAttributeKey.PAYMENT_CONTEXT, activity.paymentSettings.paymentContext)
                val status = contact.status
                builder.putString(AnalyticsAttributeKey.ID, contact.id)
                // The three known statuses map to lower-case labels, and any other value is
                // recorded as the string "null".
                builder.putString(AnalyticsAttributeKey.STATUS, when (status) {
                    PaymentAccountContactStatus.ACTIVE -> "active"
                    PaymentAccountContactStatus.PENDING -> "pending"
                    PaymentAccountContactStatus.DENIED -> "denied"
                    else -> "null"
                })
                // The event is submitted before the menu is built, so it is recorded even when the
                // status has no actions.
                activity.submit(builder.build())

                val popupMenu = PopupMenus.create(v.context, button,
                        8388613)

                // Each action of the contact's status adds one menu entry, in list order, with its
                // own listener bound to the activity, the contact and that action.
                status.actions.forEach {
                    popupMenu.menu.add(it.textResId).setOnMenuItemClickListener(
                        ContactMenuItemClickListener(activity, contact, it))
                }
                popupMenu.show()
            }
            2 -> {
                val adapter = receiver as ItineraryAdapter.ItineraryItemHolder
                val arrow = argument as TextView
                @Suppress("UNCHECKED_CAST")
                val details = extra as List<View>
                adapter.run {
                    val tag = arrow.tag
                    // The arrow's tag holds the expanded state. Only Boolean.TRUE counts as
                    // expanded, so an unset tag starts collapsed and the first click expands.
                    val atomicTag = java.lang.Boolean.TRUE == tag
                    if (!atomicTag) {
                        // When collapsed, 0 is applied to the details and the label switches to
                        // less details. When expanded, 8 is applied and the label switches back to
                        // more details.
                        UiUtils.setVisibility(0, details)
                        arrow.setText(Strings.purchase_ticket_itinerary_less_details)
                    } else {
                        UiUtils.setVisibility(8, details)
                        arrow.setText(Strings.purchase_ticket_itinerary_more_details)
                    }
                    val builder = TrackingEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    // The type names the action just taken: more_details when expanding and
                    // less_details when collapsing.
                    builder.putString(AnalyticsAttributeKey.TYPE, if (!atomicTag) "more_details" else "less_details")
                    fragment.submit(builder.build())
                    // The flipped state is stored last, so the next click takes the other branch.
                    arrow.tag = java.lang.Boolean.valueOf(!atomicTag)
                }
            }
            3 -> {
                val adapter = receiver as ReportsListActivity.ReportsListHolder
                val actionsButton = argument as Button
                val report = extra as ReportItem
                val isOwned = report.owned
                val reportId = report.id
                val popupMenu = PopupMenu(adapter.activity, actionsButton)
                // Both menus share one listener keyed by the report id, and it is attached before
                // inflating. report.owned decides which menu resource fills the popup.
                popupMenu.setOnMenuItemClickListener(adapter.MenuClickListener(reportId))
                val menuInflater = popupMenu.menuInflater
                if (isOwned) {
                    menuInflater.inflate(MenuIds.report_owner_menu, popupMenu.menu)
                } else {
                    menuInflater.inflate(MenuIds.report_menu, popupMenu.menu)
                }
                popupMenu.show()
            }
            else -> {
                val presenter = receiver as QuestionPresenter
                val instructions = argument as QuestionInstructions
                val button = extra as QuestionButton
                // Only the question id and the button's answer are forwarded, and the presenter
                // decides what follows.
                presenter.onAnswerSelected(instructions.questionId, button.answer)
            }
        }
    }
}
