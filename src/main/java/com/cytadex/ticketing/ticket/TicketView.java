/*
 * Card view showing a ticket's name, price, origin and destination, the agency with its icon, and
 * a stack of up to three ticket images. The constructor sets padding and minimum height, turns off
 * child clipping, inflates the content layout and caches the child views. bindTicket then fills
 * those views, with depth choosing how many stacked images are shown.
 */
package com.cytadex.ticketing.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.LayoutUtils;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.ticketing.wallet.TicketWalletResult;

import java.util.Arrays;
import java.util.List;

import executors.ImageLoadExecutors;
import app.image.glide2.ImageLoader;
import options.ImageOptions;
import app.resources9.DrawableIds;
import app.resources9.Layouts;
import app.resources9.StringIds;
import app.resources9.ViewIds;
import ui.target.TextViewDrawableTarget;
import transforms.RoundedCornersTransform;

public class TicketView extends FrameLayout implements TicketBindable {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originAndDestinationView;
    @NonNull
    public final TextView agencyView;
    @NonNull
    public final List<ImageView> ticketImages;

    public TicketView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets child views draw outside their own bounds and into the padding area.
        setClipChildren(false);
        setClipToPadding(false);
        setMinimumHeight(UiUtils.dpToPixels(context, 206.0F));
        int padding = UiUtils.dpToPixelSize(context.getResources(), 8.0F);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(Layouts.ticket_view_content, this, true);
        nameView = findViewById(ViewIds.ticket_name);
        priceView = findViewById(ViewIds.ticket_price);
        originAndDestinationView = findViewById(ViewIds.origin_and_destination);
        agencyView = findViewById(ViewIds.ticket_agency);
        // The list runs img_3, img_2, img_1, so with depth n the first n entries are shown,
        // starting from ticket_img_3.
        ticketImages = Arrays.asList(((ImageView) findViewById(ViewIds.ticket_img_3)), ((ImageView) findViewById(ViewIds.ticket_img_2)), ((ImageView) findViewById(ViewIds.ticket_img_1)));
    }

    @Override
    public void setTicket(@NonNull Ticket ticket) {
        // A single ticket shows only one stacked image.
        bindTicket(ticket, 1);
    }

    public final void bindTicket(@NonNull Ticket ticket, int depth) {
        TicketAgency ticketAgency = ticket.agency;

        String name = ticket.title;
        String agencyName = ticketAgency.getName();
        String destination = ticket.destination;
        String origin = ticket.origin;

        // Set name view
        nameView.setText(name);

        // Set price view
        String price = ticket.group != null && !TicketWalletResult.PASSBOOK_STATUSES.contains(ticket.status) ? null : ticket.price.toString();
        // The price text is null when the ticket is in a group but its status is not a passbook
        // status. Otherwise it is ticket.price as a string.
        UiUtils.applyText(priceView, price);

        // Set origin and destination
        String destinationAndOrigin = origin != null && destination != null ? getContext().getString(StringIds.origin_destination_message_format, origin, destination) : null;
        // Both origin and destination are required; if either is null, null is passed instead.
        UiUtils.applyText(originAndDestinationView, destinationAndOrigin);

        // Set agencyView data
        agencyView.setText(agencyName);
        Image agencyImage = ticketAgency.getImage();
        if (agencyImage != null) {
            // Loads the agency image as the left-edge drawable of the agency text. Without an
            // image, the left edge image is set to null.
            com.bumptech.glide.k_2 agencyRequest = ImageLoader.loadImageForView(agencyView, agencyImage);
            agencyRequest.L(new TextViewDrawableTarget(agencyView, UiUtils.Edge.LEFT), null, agencyRequest, ImageLoadExecutors.DEFAULT);
        } else {
            LayoutUtils.setEdgeImage(agencyView, UiUtils.Edge.LEFT, null);
        }

        // Reads the agency's image field directly, unlike getImage() used above, and falls back to
        // the default ticket background.
        Image ticketImage = ticketAgency.image;
        if (ticketImage == null) {
            // In case the agency has no ticket image defined
            ticketImage = new ResourceImage(DrawableIds.img_bg_ticket_default);
        }

        // Show the first depth ticket images with rounded corners and hide the rest
        int ticketRoundedCorners = UiUtils.dpToPixels(getContext(), 4);
        int i = 0;
        for (ImageView image : ticketImages) {
            com.bumptech.glide.k_2 glideBuilder;

            // i counts the images. Those at index depth or later become INVISIBLE and keep their
            // space, so depth 1 shows only ticket_img_3.
            if (i++ >= depth) {
                image.setVisibility(INVISIBLE);
            } else {
                image.setVisibility(VISIBLE);
                glideBuilder = (com.bumptech.glide.k_2) ImageLoader.loadImageForView(image, ticketImage).S(ImageOptions.defaultOptions()).o(DrawableIds.img_bg_ticket_placeholder);

                // i has already been incremented, so it is at least 1 here, and every shown image
                // gets 4 dp rounded corners.
                if (i > 0) {
                    glideBuilder.A(new RoundedCornersTransform(ticketRoundedCorners), true);
                }

                // Starts loading into this image view.
                glideBuilder.M(image);
            }
        }
    }

}
