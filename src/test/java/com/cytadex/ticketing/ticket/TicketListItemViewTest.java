/*
 * Tests which title, subtitle and accessory the ticket row shows for a ticket's status, alert,
 * expiry, group and passenger. One view is rebound with `setTicket` within a test, so the checks
 * also show that rebinding replaces what the earlier ticket set. The `ticket` helper builds a
 * ticket with a fixed id and "Day pass" title, varying only the fields these cases need.
 */
package com.cytadex.ticketing.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.cytadex.network.model.ServerId;
import com.cytadex.util.time.TimeFormats;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources4.NotificationThemes;
import app.resources9.StringIds;

@RunWith(RobolectricTestRunner.class)
public class TicketListItemViewTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The view gets a context wrapped in the app theme, so its themed attributes resolve.
     */
    private final TicketListItemView view = new TicketListItemView(new ContextThemeWrapper(application, NotificationThemes.CytadexTheme), null);
    private final TicketAgency agency = new TicketAgency("agency", "Agency", null, null, null);

    private Ticket ticket(Ticket.Status status, Ticket.Alert alert, long activeTo, long validFrom, TicketGroup group) {
        // Callers pass -1 for the expiry and valid-from time when the case has none.
        return new Ticket(new TicketId(new ServerId(1), "agency", "t1"), status, alert, "Day pass", null, null,
                1_000_000L, activeTo, agency, group, null, null, validFrom, -1, -1);
    }

    @Test
    public void aValidTicketOffersActivationAndShowsWhenItIsValidFrom() {
        view.setTicket(ticket(Ticket.Status.VALID, null, -1, 5_000_000L, null));
        assertEquals("Day pass", view.getTitle().toString());
        // A valid ticket's subtitle is the "valid from" text with its start time formatted as date
        // and time.
        assertEquals(application.getString(StringIds.ticket_item_valid_from, TimeFormats.formatDateAndTime(application, 5_000_000L)), view.getSubtitle().toString());
        assertEquals(View.VISIBLE, view.getAccessoryView().getVisibility());

        // Rebound as active, the same row hides the activation accessory it no longer applies to.
        view.setTicket(ticket(Ticket.Status.ACTIVE, null, -1, -1, null));
        assertEquals(View.GONE, view.getAccessoryView().getVisibility());
    }

    @Test
    public void aPurchaseFailureWinsOverTheStatusText() {
        view.setTicket(ticket(Ticket.Status.VALID, Ticket.Alert.PURCHASE_FAILURE, -1, 5_000_000L, null));
        // The ticket is valid and has a start time, yet the purchase-failure alert's text is shown
        // in place of the "valid from" line.
        assertEquals(application.getString(StringIds.tickets_center_ticketing_failed), view.getSubtitle().toString());
    }

    @Test
    public void anExpiringTicketShowsTheTimeLeftUnderTwoHoursAndTheEndBeyond() {
        // The extra 30 s keeps the time left at no less than 90 minutes while the test runs, and
        // 90 minutes is under two hours, so the subtitle shows the time left.
        long inNinetyMinutes = System.currentTimeMillis() + 90 * 60_000L + 30_000L;
        view.setTicket(ticket(Ticket.Status.EXPIRED, Ticket.Alert.EXPIRING, inNinetyMinutes, -1, null));
        assertEquals(application.getString(StringIds.ticket_item_expires_in, TimeFormats.formatDuration(application, 90 * 60_000L)), view.getSubtitle().toString());

        // At 180 minutes the expiry is past two hours, so the subtitle gives the end date and
        // time.
        long inThreeHours = System.currentTimeMillis() + 180 * 60_000L + 30_000L;
        view.setTicket(ticket(Ticket.Status.EXPIRED, Ticket.Alert.EXPIRING, inThreeHours, -1, null));
        assertEquals(application.getString(StringIds.ticket_item_expires_on, TimeFormats.formatDateAndTime(application, inThreeHours)), view.getSubtitle().toString());
    }

    @Test
    public void aGroupedTicketShowsItsPassbookWithTheTicketsStillToUse() {
        TicketId a = new TicketId(new ServerId(1), "agency", "a");
        TicketId b = new TicketId(new ServerId(1), "agency", "b");
        TicketId c = new TicketId(new ServerId(1), "agency", "c");
        Map<Ticket.Status, List<TicketId>> byStatus = new EnumMap<>(Ticket.Status.class);
        byStatus.put(Ticket.Status.VALID, Arrays.asList(a, b));
        byStatus.put(Ticket.Status.EXPIRED, Collections.singletonList(c));
        // Two of the group's tickets are valid and one has expired, so the banner shows 2 tickets
        // still to use.
        TicketGroup group = new TicketGroup("g", "Ten rides", byStatus);

        view.setTicket(ticket(Ticket.Status.VALID, null, -1, -1, group));
        assertEquals("Ten rides", view.getTitle().toString());
        assertEquals(application.getString(StringIds.ticket_details_passbook_remaining_banner, 2), view.getSubtitle().toString());

        // Once expired, the grouped ticket shows as a single ticket again.
        view.setTicket(ticket(Ticket.Status.EXPIRED, null, -1, -1, group));
        assertEquals("Day pass", view.getTitle().toString());
    }

    @Test
    public void aPassengerWithOnlyAFirstNameIsShownByThatName() {
        view.setTicket(new Ticket(new TicketId(new ServerId(1), "agency", "t1"), Ticket.Status.ACTIVE, null, "Day pass", null, null,
                1_000_000L, -1, agency, null, new PassengerInfo("Ann", null), null, -1, -1, -1));
        String subtitle = view.getSubtitle().toString();
        // Only the end of the subtitle is checked, and with only a first name the passenger text
        // is built from "Ann" alone.
        assertTrue(subtitle, subtitle.endsWith(application.getString(StringIds.payment_ticket_details_passengers_name, "Ann")));
    }
}
