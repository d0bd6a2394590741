/*
 * Stateless functions that turn wallet and ticket data into things the UI needs: error messages,
 * styled text, string resource ids, analytics events and navigation intents. None keeps state
 * between calls, so each result depends only on its arguments and on the resources or classes it
 * reads.
 */
package app.resources9

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.analytics2.AnalyticsEvent
import app.ticketing.TicketAnalytics
import app.util3.StringUtils2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.request.UserRequestError
import com.cytadex.ticketing.activation.BaseTicketActivationActivity
import com.cytadex.ticketing.purchase.filter.PurchaseFilters
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.ticket.web.WebTicketDetailsActivity
import walletui.TicketingConfiguration

object WalletTicketHelper {

    /**
     * Capacity 0 yields the full-wallet message. Any other value, negatives included, yields the
     * almost-full message with the capacity formatted in, so 2 gives the almost-full text with 2.
     * Both errors use code -1.
     */
    fun createWalletError(context: Context, capacity: Int): UserRequestError {
        return if (capacity == 0) {
            UserRequestError(
                -1,
                context.getString(R.string.payment_wallet_full_error_title),
                context.getString(R.string.payment_wallet_full_error_message)
            )
        } else {
            UserRequestError(
                -1,
                context.getString(R.string.payment_wallet_almost_full_error_title),
                context.getString(R.string.payment_wallet_almost_full_error_message, capacity)
            )
        }
    }

    /**
     * Returns null for missing or empty filters. Otherwise it pairs names and values by index, so
     * values needs at least as many entries as names or indexing throws.
     */
    fun buildFiltersSummary(filters: PurchaseFilters?): SpannableStringBuilder? {
        if (filters == null || filters.names.size == 0) {
            return null
        }
        val keys = filters.names
        val values = filters.values

        return SpannableStringBuilder().apply {
            for (index in keys.indices) {
                // The builder is empty only before the first pair, so the separator goes between
                // pairs and never at the start.
                if (isNotEmpty()) {
                    append(StringUtils2.SEPARATOR)
                }
                val start = length
                append(keys[index]).append(": ")
                // Bold covers the name and the ": " after it but not the value. Names [Zone] with
                // values [A] give "Zone: A", with "Zone: " bold.
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(values[index])
            }
        }
    }

    /**
     * Picks the combined label when both STORED_VALUE and TICKETS are present, the top-up label
     * for STORED_VALUE alone, and the buy-ticket label for TICKETS alone. With neither it returns
     * 0, which is never a valid resource id.
     */
    fun getBuyActionStringRes(configuration: TicketingConfiguration): Int {
        val capabilities = configuration.capabilities
        return if (capabilities.contains(TicketingAgencyCapability.STORED_VALUE) && capabilities.contains(
                TicketingAgencyCapability.TICKETS
            )
        ) {
            R.string.tickets_center_action_buy_ticket_or_stored_value
        } else {
            if (capabilities.contains(TicketingAgencyCapability.STORED_VALUE)) {
                R.string.tickets_center_stored_topup_bottom_btn
            } else {
                if (capabilities.contains(TicketingAgencyCapability.TICKETS)) {
                    R.string.tickets_center_action_buy_ticket
                } else {
                    0
                }
            }
        }
    }

    /**
     * Builds a BUTTON_CLICK event of type "ticket_clicked" carrying the ticket id, the provider
     * and the status mapped through TicketAnalytics.
     */
    fun createTicketClickEvent(ticket: Ticket): AnalyticsEvent {
        val ticketId = ticket.id
        return AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).run {
            putString(AnalyticsAttributeKey.TYPE, "ticket_clicked")
            putString(AnalyticsAttributeKey.ID, ticketId.id)
            put(AnalyticsAttributeKey.PROVIDER, ticketId.providerId)
            putString(AnalyticsAttributeKey.STATUS, TicketAnalytics.statusValue(ticket.status))
            build()
        }
    }

    fun createTicketDetailsIntent(context: Context, ticketId: TicketId, ticket: Ticket?): Intent {
        // Web tickets open WebTicketDetailsActivity with only the external id. A null or non-web
        // ticket goes through BaseTicketActivationActivity with ticketId and a one-element ticket
        // list that may hold null.
        return if (ticket != null && ticket.isWeb) {
            Intent(context, WebTicketDetailsActivity::class.java).apply {
                putExtra("ticket_id", ticket.externalId)
            }
        } else {
            BaseTicketActivationActivity.createIntent(
                context,
                TicketDetailsActivity::class.java,
                listOf(ticketId),
                listOf(ticket)
            )
        }
    }
}
