/*
 * Fills a list row from a Ticket: icon, title, alert badge, subtitle and a trailing accessory.
 * setTicket chooses a passbook row when the ticket belongs to a group and its status is a wallet
 * passbook status, and a single-ticket row otherwise. It then installs the accessory that fits the
 * status, tagging it so a reused row skips rebuilding it. Finally it hides the accessory for other
 * statuses and appends the passenger name to the subtitle.
 */
package com.cytadex.ticketing.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.resources9.AttributeIds;
import app.resources9.DrawableIds;
import app.resources9.Layouts;
import app.resources9.StringIds;
import app.resources9.ViewIds;

import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.ticketing.wallet.TicketWalletResult;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.util3.StringUtils2;

/**
 * A list item view for displaying a {@link Ticket}
 */
public class TicketListItemView extends ListItemView {

    /**
     * Statuses whose accessory stays visible. For every other status an existing accessory is set
     * to GONE.
     */
    @NonNull
    public static final Set<Ticket.Status> SHOWN_ACCESSORY_STATUSES = Collections.unmodifiableSet(EnumSet.of(Ticket.Status.VALID, Ticket.Status.VALID_AUTO_MANAGED, Ticket.Status.EXPIRED));

    public TicketListItemView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketListItemView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overwrites icon, title and subtitle each time it is called. The accessory is only rebuilt
     * when its tag shows a different kind, so binding a recycled row again keeps the existing
     * accessory view.
     */
    public void setTicket(@NonNull Ticket ticket) {
        TicketGroup group = ticket.group;
        Ticket.Status status = ticket.status;

        if ((group != null) && TicketWalletResult.PASSBOOK_STATUSES.contains(status)) {
            setPassbook(ticket, group);
        } else {
            setSingleTicket(ticket);
        }

        //noinspection EnumSwitchStatement
        switch (status) {
            case VALID:
            case VALID_AUTO_MANAGED:
                View accessoryView = getAccessoryView();
                // The tag records which accessory is installed, so a row already showing the
                // activate layout is not inflated again.
                if (accessoryView == null || !"activate".equals(accessoryView.getTag(ViewIds.view_tag_param1))) {
                    setAccessoryLayoutMode(2);
                    setAccessoryView(Layouts.ticket_list_item_accessory);
                    getAccessoryView().setTag(ViewIds.view_tag_param1, "activate");
                }
                break;

            case EXPIRED:
                accessoryView = getAccessoryView();
                if (accessoryView == null || !"expired".equals(accessoryView.getTag(ViewIds.view_tag_param1))) {
                    setAccessoryLayoutMode(2);
                    // Drops any custom accessory layout, such as the activate one, and uses a
                    // tinted arrow drawable instead. The tag then marks the accessory as expired.
                    setAccessoryView(null);
                    setAccessoryDrawable(DrawableIds.ic_arrow_end_24);
                    setAccessoryTintThemeColor(AttributeIds.colorSurfaceInverseEmphasisMedium);
                    getAccessoryView().setTag(ViewIds.view_tag_param1, "expired");
                }
                break;

            // Other statuses keep whatever accessory the row already has; the check below hides
            // it.
            default: // do nothing
        }

        View accessoryView = getAccessoryView();
        if (accessoryView != null) {
            // For example, a CANCELED ticket on a row last used for a VALID ticket keeps the
            // activate accessory, but it is hidden with GONE.
            accessoryView.setVisibility(SHOWN_ACCESSORY_STATUSES.contains(status) ? View.VISIBLE : View.GONE);
        }

        PassengerInfo passenger = ticket.passenger;
        // Without a passenger, the subtitle chosen above stays as it is.
        if (passenger == null) {
            return;
        }

        String passengerName = getContext().getString(StringIds.payment_ticket_details_passengers_name, passenger.getDisplayName());
        // Appends the passenger name to the subtitle already set by setPassbook or
        // setSingleTicket, joined by the default separator.
        setSubtitle(StringUtils2.join(StringUtils2.DEFAULT_SEPARATOR, getSubtitle(), passengerName));
    }

    /**
     * Builds the single-ticket row: agency image or a default ticket icon, the ticket title, an
     * alert badge and a status-specific subtitle. A PURCHASE_FAILURE alert takes precedence over
     * every status and shows the failure text.
     */
    private void setSingleTicket(@NonNull Ticket ticket) {
        TicketAgency agency = ticket.agency;
        Ticket.Alert alert = ticket.alert;

        Image image = agency.getImage();
        if (image == null) {
            image = new ResourceImage(DrawableIds.img_single_ticket_24);
        }
        setIcon(image);

        setTitle(ticket.title);

        // A value of 0 means no badge. PURCHASE_FAILURE shows the critical ring icon, and any
        // other alert shows the problem icon.
        int iconResId = 0;
        if (alert != null) {
            //noinspection EnumSwitchStatement
            switch (alert) {
                case PURCHASE_FAILURE:
                    iconResId = DrawableIds.ic_alert_ring_16_critical;
                    break;
                default:
                    iconResId = DrawableIds.ic_alert_16_problem;
            }
        }
        setIconTopStartDecorationDrawable(iconResId);

        int subtitleResId = 0;
        if (alert != null) {
            switch (alert) {
                case PURCHASE_FAILURE:
                    subtitleResId = StringIds.tickets_center_ticketing_failed;
                    break;
                default: // do nothing
            }
        }

        // Returns early so that the failure text is not replaced by the status subtitle below.
        if (subtitleResId != 0) {
            setSubtitle(subtitleResId);
            return;
        }

        Ticket.Status status = ticket.status;
        long validFrom = ticket.validFrom;
        long activeTo = ticket.activeTo;
        long purchasedOn = ticket.purchasedOn;

        String subtitle;
        //noinspection EnumSwitchStatement
        switch (status) {
            case VALID:
                // A value of -1 marks an unknown valid-from time, and the purchase time is shown
                // instead.
                if (validFrom != -1) {
                    subtitle = getContext().getString(StringIds.ticket_item_valid_from, TimeFormats.formatDateAndTime(getContext(), validFrom));
                } else {
                    subtitle = getPurchasedOnText(getContext(), purchasedOn);
                }
                setSubtitle(subtitle);
                break;

            case VALID_AUTO_MANAGED:
                // We check whether there is additional information relating to the status, and display this instead.
                // Otherwise, the expiry subtitle is displayed.
                String statusText = ticket.statusText;
                // A non-null statusText becomes the subtitle. Otherwise the case falls through to
                // EXPIRED and shows the expiry text.
                if (statusText != null) {
                    setSubtitle(statusText);
                    break;
                } // else fall through

            case EXPIRED:
                setExpirySubtitle(ticket);
                break;

            case ISSUING:
                if (validFrom != -1) {
                    subtitle = getContext().getString(StringIds.ticket_item_valid_from, TimeFormats.formatDateAndTime(getContext(), validFrom));
                } else {
                    subtitle = getPurchasedOnText(getContext(), purchasedOn);
                }
                setSubtitle(subtitle);
                break;

            case DENIED:
                // Shows the active-to time while it is still in the future or the ticket has an
                // EXPIRING alert. For example, activeTo one hour ahead gives the active-to text,
                // while one hour past with no alert gives the purchase time.
                if ((activeTo > System.currentTimeMillis()) || Ticket.Alert.EXPIRING.equals(alert)) {
                    subtitle = getContext().getString(StringIds.ticket_item_active_to, TimeFormats.formatDateAndTime(getContext(), activeTo));
                } else {
                    subtitle = getPurchasedOnText(getContext(), purchasedOn);
                }
                setSubtitle(subtitle);
                break;

            case ISSUING_IN_PROGRESS:
                long activatedOn = ticket.activatedOn;
                // Uses endTime when activeTo is -1 or less. An activation time, if present, takes
                // precedence over the expiry time, and the purchase time is the last fallback.
                activeTo = activeTo > (-1L) ? activeTo : ticket.endTime;
                if (activatedOn > (-1L)) {
                    setSubtitle(getContext().getString(StringIds.ticket_item_activated_on, TimeFormats.formatDateAndTime(getContext(), activatedOn)));
                } else if (activeTo > (-1L)) {
                    setSubtitle(getContext().getString(StringIds.ticket_item_expired_on, TimeFormats.formatDateAndTime(getContext(), activeTo)));
                } else {
                    setSubtitle(getPurchasedOnText(getContext(), purchasedOn));
                }
                break;

            // Joins the purchase time and the canceled label with the dot delimiter string.
            case CANCELED:
                setSubtitle(StringUtils2.join(getContext().getString(StringIds.string_list_delimiter_dot),
                        TimeFormats.formatDateAndTime(getContext(), purchasedOn),
                        getContext().getString(StringIds.ticket_history_status_canceled)));
                break;

            // Any other status leaves the subtitle untouched.
            default: // do nothing
        }
    }

    /**
     * Formats the purchase timestamp with the purchased-on string, and is shared by several
     * subtitle branches.
     */
    @NonNull
    public static String getPurchasedOnText(@NonNull Context context, long purchasedOn) {
        return context.getString(StringIds.ticket_item_purchased_on, TimeFormats.formatDateAndTime(context, purchasedOn));
    }

    /**
     * Builds the passbook row: the group's name replaces the ticket title, and the subtitle shows
     * how many tickets remain in the group.
     */
    private void setPassbook(@NonNull Ticket ticket, @NonNull TicketGroup group) {
        Image image = ticket.agency.getImage();
        if (image == null) {
            image = new ResourceImage(DrawableIds.img_single_ticket_24);
        }
        setIcon(image);

        setTitle(group.name);

        int iconResId = 0;
        Ticket.Alert alert = ticket.alert;
        if (alert != null) {
            //noinspection EnumSwitchStatement
            switch (alert) {
                case PURCHASE_FAILURE:
                    iconResId = DrawableIds.ic_alert_ring_16_critical;
                    break;
                default:
                    iconResId = DrawableIds.ic_alert_16_problem;
            }
        }
        setIconTopStartDecorationDrawable(iconResId);

        int count = 0;
        // Counts only ids under passbook statuses, treating an absent status as zero. For example,
        // if the passbook statuses were VALID and ISSUING, a group with 3 VALID, 1 ISSUING and 2
        // EXPIRED ids would show 4.
        for (Ticket.Status countedStatus : TicketWalletResult.PASSBOOK_STATUSES) {
            List<TicketId> ticketIds = group.ticketsByStatus.get(countedStatus);
            count += ticketIds != null ? ticketIds.size() : 0;
        }

        String subtitle = getContext().getString(StringIds.ticket_details_passbook_remaining_banner, count);
        setSubtitle(subtitle);
    }

    /**
     * Sets the subtitle for EXPIRED tickets and for VALID_AUTO_MANAGED tickets without statusText.
     * With an EXPIRING alert it shows the end time; otherwise it shows the purchase time.
     */
    public final void setExpirySubtitle(@NonNull Ticket ticket) {
        String subtitle;
        if (Ticket.Alert.EXPIRING.equals(ticket.alert)) {
            Context context = getContext();
            long activeTo = ticket.activeTo;
            long minutes = TimeFormats.minutesBetween(System.currentTimeMillis(), activeTo);
            // More than 120 minutes left shows the absolute end date and time. For 120 minutes or
            // fewer it shows a duration, so 45 minutes left gives an expires-in text of 45
            // minutes.
            if (minutes > 120) {
                subtitle = context.getString(StringIds.ticket_item_expires_on, TimeFormats.formatDateAndTime(context, activeTo));
            } else {
                subtitle = context.getString(StringIds.ticket_item_expires_in, TimeFormats.formatDuration(context, TimeUnit.MINUTES.toMillis(minutes)));
            }
        } else {
            subtitle = getPurchasedOnText(getContext(), ticket.purchasedOn);
        }
        setSubtitle(subtitle);
    }
}
