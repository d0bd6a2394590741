/*
 * Shows an active QR ticket receipt: agency title, route, ticket count, a countdown with formatted
 * expiry, the QR image, first activation time and action buttons. bindReceipt stores the ticket
 * and its expiration in fields that bindAgencyTitle, onStart and onStop check, so those skip their
 * work before it runs. onViewReady separately loads the payment account and passes the outcome to
 * callbacks built with this fragment and the view.
 */
package ticketing.receipt.qr;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.callbacks.MultiClickListener;
import app.clicks.ActionClickListener;
import app.converter.PaymentAccountManager;
import app.dispatch2.MultiListener;
import app.ids.FormatIds;
import app.image.glide2.ImageLoader;
import app.listeners.CallbackAdapter;
import app.payment.ticketing.PaymentConfigKeys;
import app.resources9.AttributeIds;
import app.resources9.Layouts;
import app.resources.Plurals;
import app.resources9.StringIds;
import app.resources9.ViewIds;
import app.callbacks3.MultiplexedCallback;
import app.ticketing.receipt.CachedReceipt;
import app.ticketing.receipt.ReceiptFragment;
import app.util3.StringUtils2;

import com.cytadex.barcode.BarcodeFormat;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.image.model.QrCodeImage;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.view.CountDownView;

import java.util.HashSet;
import java.util.Set;

import config.AppConfiguration;

import org.jetbrains.annotations.NotNull;

import walletui.AgencyConfiguration;
import walletui.TicketingConfiguration;

/**
 * A fragment that shows the receipt of active tickets with their QR code.
 *
 */
public class QrTicketReceiptFragment extends ReceiptFragment {

    /**
     * Epoch milliseconds from the bound ticket. It stays 0 until bindReceipt runs, which keeps
     * onStart and onStop from touching the not-yet-found countdown view.
     */
    public long expirationTime;
    /**
     * Null until bindReceipt; bindAgencyTitle returns early while it is null.
     */
    public QrTicketReceipt ticketItem;
    public CountDownView countDownView;

    public QrTicketReceiptFragment() {
        super(QrTicketReceipt.class);
        setHasOptionsMenu(false);
    }

    @Override
    public final View onCreateView(@NonNull @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.ticket_receipt_zensarel_content, container, false);
    }

    @Override
    public final void onViewReady(@NonNull View view) {
        // Called here and again from bindReceipt because it needs both ready app data and a bound
        // ticket; whichever call comes once both hold fills the title.
        bindAgencyTitle(view);

        // requireActivity throws IllegalStateException if the fragment is detached; the success
        // and failure callbacks both receive this fragment and the view.
        PaymentAccountManager.getInstance().loadPaymentAccount(false)
                .addOnSuccessListener(requireActivity(), new MultiplexedCallback(9, this, view))
                .addOnFailureListener(requireActivity(), new CallbackAdapter(7, this, view));
    }

    @Override
    public final CharSequence getReceiptTitle(@NonNull CachedReceipt item) {
        // Only the receipt's stored agency name, without the configured agency name that
        // bindAgencyTitle adds.
        return ((QrTicketReceipt) item).agencyName;
    }

    @Override
    public final void bindReceipt(@NonNull View contentView, @NonNull CachedReceipt item) {
        final QrTicketReceipt ticket = (QrTicketReceipt) item;
        // Set first so the bindAgencyTitle call below sees the ticket and the countdown checks see
        // its expiration.
        expirationTime = ticket.expirationTime;
        ticketItem = ticket;

        countDownView = contentView.findViewById(ViewIds.timer_view);
        long activationTime = ticket.activationTime;

        bindAgencyTitle(contentView);

        final String origin = ticketItem.origin;
        final String destination = ticketItem.destination;

        Group groupOriginDest = contentView.findViewById(ViewIds.origin_dest_group);

        // Both ends are required; if either is null the whole route group is hidden.
        if (origin != null && destination != null) {
            groupOriginDest.setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(ViewIds.origin)).setText(buildDelimitedText(contentView.getContext(), contentView.getContext().getString(StringIds.ticket_receipt_depart_from), origin));
            ((TextView) contentView.findViewById(ViewIds.destination)).setText(buildDelimitedText(contentView.getContext(), contentView.getContext().getString(StringIds.ticket_receipt_arrive_to), destination));
        } else {
            groupOriginDest.setVisibility(View.GONE);
        }

        TextView titleView = contentView.findViewById(ViewIds.title);
        // ticketCount both picks the plural form and fills the number into it.
        titleView.setText(contentView.getContext().getResources().getQuantityString(Plurals.payment_active_tickets,
                ticketItem.ticketCount, ticketItem.ticketCount));

        // bind expiration date
        long expireAt = expirationTime;
        TextView expireDateTitle = contentView.findViewById(ViewIds.expire_date_title);
        TextView expireDateValue = contentView.findViewById(ViewIds.expire_date_value);

        // A negative expiration means none: the timer and both expiry views are hidden. Otherwise
        // the countdown gets the time left, e.g. an expiry 90000 ms after now starts it at 90000,
        // and the date is formatted.
        if (expireAt < 0) {
            UiUtils.setVisibility(View.GONE, countDownView, expireDateTitle, expireDateValue);
        } else {
            countDownView.start(expirationTime - System.currentTimeMillis(), new MultiListener(this, 29));
            Context context = contentView.getContext();
            // Weekday and date, without year and with weekday and month abbreviated, are joined to
            // the time by the delimiter string. The NO_NOON and NO_MIDNIGHT flags keep those times
            // as clock values rather than words.
            expireDateValue.setText(StringUtils2.join(context.getString(StringIds.string_list_delimiter_dot),
                    DateUtils.formatDateTime(context, expireAt, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH),
                    DateUtils.formatDateTime(context, expireAt, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT)));
            UiUtils.setVisibility(View.VISIBLE, countDownView, expireDateTitle, expireDateValue);
        }

        // bind card view
        ImageView qrView = contentView.findViewById(ViewIds.qr_view);
        ImageView qrTop = contentView.findViewById(ViewIds.top);

        BarcodeFormat barcodeFormat = ticket.format;
        String barcodeContent = ticket.qrContent;

        // Empty content hides the QR image and the top image; otherwise the content is rendered as
        // a QR image, with the receipt's barcode format passed as a load option.
        if (StringUtils2.isEmpty(barcodeContent)) {
            UiUtils.setVisibility(View.GONE, qrView, qrTop);
        } else {
            ImageLoader.loadImageForView(qrView, new QrCodeImage(barcodeContent)).u(QrCodeImage.BARCODE_FORMAT, FormatIds.from(barcodeFormat)).M(qrView);
            UiUtils.setVisibility(View.VISIBLE, qrView, qrTop);
        }

        // bind first activation
        boolean isFirstActivationNotAvailable = this.expirationTime < 0 && activationTime < 0;
        ImageView qrBottom = contentView.findViewById(ViewIds.bottom);
        qrBottom.setVisibility(isFirstActivationNotAvailable ? View.GONE : View.VISIBLE);

        TextView firstActivationTitleView = contentView.findViewById(ViewIds.first_activation_title);
        TextView firstActivationValueView = contentView.findViewById(ViewIds.first_activation_value);
        // A negative activation time hides both first-activation views; otherwise it is formatted
        // the same way as the expiry.
        if (activationTime < 0) {
            UiUtils.setVisibility(View.GONE, firstActivationTitleView, firstActivationValueView);
        } else {
            Context context = contentView.getContext();
            firstActivationValueView.setText(StringUtils2.join(context.getString(StringIds.string_list_delimiter_dot),
                    DateUtils.formatDateTime(context, activationTime, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH),
                    DateUtils.formatDateTime(context, activationTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT)));
            UiUtils.setVisibility(View.VISIBLE, firstActivationTitleView, firstActivationValueView);
        }

        // bind button
        Button btnBuy = contentView.findViewById(ViewIds.button);
        btnBuy.setOnClickListener(new ActionClickListener(this, 22));
    }

    /**
     * Requires ready app data and a bound ticket, and otherwise returns without touching the view.
     * The agency configuration is looked up by the ticket's provider id and agency key, and its
     * agency name is joined after the receipt's own agency name.
     */
    public final void bindAgencyTitle(@NonNull View contentView) {
        if (!appData.isReady() || ticketItem == null) {
            return;
        }

        TicketingConfiguration configuration = (TicketingConfiguration) appData.get("TICKETING_CONFIGURATION");
        TicketId ticketId = ticketItem.ticketId;
        final AgencyConfiguration agencyDetails = configuration.getAgencyConfiguration(ticketId.providerId, ticketId.agencyKey);
        // A missing configuration or agency passes null as the second name to join.
        final TicketAgency ticketAgency = agencyDetails != null ? agencyDetails.agency : null;

        String delimiter = contentView.getContext().getString(StringIds.string_list_delimiter_dot);
        CharSequence title = StringUtils2.join(delimiter, ticketItem.agencyName, ticketAgency != null ? ticketAgency.getName() : null);
        TextView titleAgencyView = contentView.findViewById(ViewIds.title_agency);
        // An empty joined title hides the view; otherwise the title is rebuilt by the same join
        // and set.
        if (StringUtils2.isEmpty(title)) {
            titleAgencyView.setVisibility(View.GONE);
        } else {
            UiUtils.setTextOrGone(titleAgencyView, StringUtils2.join(delimiter, ticketItem.agencyName, ticketAgency != null ? ticketAgency.getName() : null));
        }
    }

    /**
     * Shows the button with its click listener when the account has CONNECTED status for the
     * payment context read from the configuration; otherwise hides it and clears the listener.
     */
    public final void bindMyAccountButton(@NonNull View contentView, PaymentAccount account) {
        String walletUrl = ((AppConfiguration) appData.get("CONFIGURATION")).get(PaymentConfigKeys.PAYMENT_CONTEXT);
        Button myAccountButton = contentView.findViewById(ViewIds.my_account_button);
        if (PaymentAccount.hasContextStatus(account, walletUrl, PaymentAccountContextStatus.CONNECTED)) {
            myAccountButton.setVisibility(View.VISIBLE);
            myAccountButton.setOnClickListener(new MultiClickListener(this, 18));
        } else {
            myAccountButton.setVisibility(View.GONE);
            myAccountButton.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public final Set<String> getAppDataDependencies() {
        Set<String> requiredAppData = new HashSet<>(2);
        requiredAppData.add("CONFIGURATION");
        requiredAppData.add("TICKETING_CONFIGURATION");
        return requiredAppData;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // In this class only bindReceipt sets a positive expiration, and it also finds the timer
        // view. Each start recomputes the time left at that moment.
        if (expirationTime > 0) {
            countDownView.start(expirationTime - System.currentTimeMillis(), new MultiListener(this, 29));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same guard as onStart, so a countdown it restarted is cancelled when the fragment stops.
        if (expirationTime > 0) {
            countDownView.cancel();
        }
    }

    /**
     * Appends the title unstyled, then the delimiter string and value as one run in the caption
     * appearance; this append overload spans only the text it adds. For example, title "Depart"
     * and value "Central" yield "Depart" plain, then the delimiter and "Central" styled.
     */
    public static SpannableStringBuilder buildDelimitedText(@NonNull Context context, @NonNull String title, @NonNull String value) {
        String space = context.getString(StringIds.string_list_delimiter_dot);
        SpannableStringBuilder subtitle = new SpannableStringBuilder();
        TextAppearanceSpan descriptionTextAppearance = StringUtils2.createTextAppearanceSpan(context, AttributeIds.textAppearanceCaption, AttributeIds.colorOnSurfaceEmphasisHigh);
        subtitle.append(title);
        subtitle.append(TextUtils.concat(space, value), descriptionTextAppearance, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subtitle;
    }
}
