/*
 * Shows a single menu entry for the payment account and picks its icon, label, accessibility text
 * and accessory from the loaded account and its context status for the configured payment-account
 * key. refresh reads the configuration and hides the title and the item when payments are
 * disabled. Otherwise it loads the account and passes the result, or null on failure, to
 * updateMenuItem. updateMenuItem chooses the entry through setupItem and then sets the accessory.
 * A refresh runs in onStart, on each account broadcast while the fragment is started, and in
 * onClick. Both views are bound in onCreateView, so updateMenuItem needs the view to exist.
 */
package com.cytadex.payment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.accessibility.AccessibilityHelper;
import collections.CollectionUtils;
import config.AppConfiguration;
import listeners.ActionClickListener;
import app.converter.PaymentAccountManager;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import ticketing.TicketingKeys;
import app.util3.StringUtils2;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountBadgeType;
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;

import java.util.Collections;
import java.util.Set;

public class PaymentAccountMenuItemFragment extends CytadexFragment2<CytadexActivity> {

    /**
     * Redraws the item whenever the account manager broadcasts a change. It is registered in
     * onStart and unregistered in onStop, so nothing is redrawn while the fragment is stopped.
     */
    public final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    /**
     * A single visitor is shared by every redraw to turn the chosen payment method into accessory
     * text. Of the four method kinds, only a balance method yields text.
     */
    public final PaymentMethodDescriber descriptionVisitor = new PaymentMethodDescriber();
    /**
     * Both views are bound in onCreateView and stay null before it.
     */
    public TextView titleView;
    public ListItemView menuItemView;

    public PaymentAccountMenuItemFragment() {
        super(CytadexActivity.class);
    }

    /**
     * The config key and the connected and join flags are stored as tags param1 to param3 on the
     * item view. The title is shown only when it holds non-blank text. A desc of 0 means no hint,
     * so the label alone becomes the content description; otherwise the description is the label
     * plus the hint string.
     */
    public final void setupItem(int iconResId, int textResId, int desc, @NonNull String paymentAccountConfigKey, boolean isConnected, boolean isJoin) {
        menuItemView.setTag(ViewIds.view_tag_param1, paymentAccountConfigKey);
        menuItemView.setTag(ViewIds.view_tag_param2, isConnected);
        menuItemView.setTag(ViewIds.view_tag_param3, isJoin);

        menuItemView.setIcon(iconResId);
        menuItemView.setText(textResId);
        menuItemView.setOnClickListener(new ActionClickListener(this, 20));
        menuItemView.setVisibility(View.VISIBLE);
        titleView.setVisibility(StringUtils2.isBlank(titleView.getText()) ? View.GONE : View.VISIBLE);

        if (desc != 0) {
            AccessibilityHelper.setContentDescription(menuItemView, menuItemView.getText(), getString(desc));
        } else {
            menuItemView.setContentDescription(menuItemView.getText());
        }
    }

    public final void updateMenuItem(PaymentAccount paymentAccount) {
        // Load results arrive asynchronously and may come back after the fragment is detached.
        // getString in setupItem needs an attached fragment.
        if (!isAdded()) {
            return;
        }

        String paymentAccountConfigKey = ((AppConfiguration) appData.get("CONFIGURATION")).get(TicketingKeys.KEY_PAYMENT_ACCOUNT);
        // Choosing the entry: a DISCONNECTED status for the config key wins and offers reconnect,
        // with join set to true. Otherwise an account the manager holds that is not incomplete
        // shows the account entry, with connected taken from a CONNECTED status. Everything else
        // shows signup with the join hint. The middle branch asks the manager, not the
        // paymentAccount argument.
        if (PaymentAccount.hasContextStatus(paymentAccount, paymentAccountConfigKey, PaymentAccountContextStatus.DISCONNECTED)) {
            setupItem(DrawableIds.wdg_more_menu_img_reconnect_24, StringIds.more_external_account_reconnect, 0, paymentAccountConfigKey, false, true);
        } else if (PaymentAccountManager.get().hasAccount() && !PaymentAccountManager.get().isIncomplete()) {
            setupItem(DrawableIds.wdg_more_menu_img_payment_account_24, StringIds.more_payment_account, 0, paymentAccountConfigKey, PaymentAccount.hasContextStatus(paymentAccount, paymentAccountConfigKey, PaymentAccountContextStatus.CONNECTED), false);
        } else {
            setupItem(DrawableIds.wdg_more_menu_img_reconnect_24, StringIds.more_payment_signup, StringIds.voiceover_more_join_hint, paymentAccountConfigKey, false, false);
        }

        ListItemView menuItem = this.menuItemView;
        // With no account, the accessory is cleared, and the loops below, which read the account's
        // lists, are skipped.
        if (paymentAccount == null) {
            menuItem.setAccessoryView(null);
            return;
        }

        // Check for critical cases where profiles are expired.
        boolean isProfileCriticalState = false;
        // A profile whose certificate is EXPIRED, NOT_VALID or NOT_UPLOADED makes the state
        // critical. Certificate previews are checked only when no profile matched, and for them
        // only NOT_VALID counts.
        for (PaymentAccountProfile profile : paymentAccount.profiles) {
            PaymentCertificateStatus status = profile.certificateStatus;
            if (status == PaymentCertificateStatus.EXPIRED || status == PaymentCertificateStatus.NOT_VALID || status == PaymentCertificateStatus.NOT_UPLOADED) {
                isProfileCriticalState = true;
                break;
            }
        }

        if (!isProfileCriticalState) {
            for (PaymentAccountCertificatePreview certificatePreview : paymentAccount.certificatePreviews) {
                PaymentCertificateStatus status = certificatePreview.status;
                if (status == PaymentCertificateStatus.NOT_VALID) {
                    isProfileCriticalState = true;
                    break;
                }
            }
        }

        // Accessory order of preference: the CRITICAL badge first, then the account's own badge,
        // then text describing a payment method.
        if (isProfileCriticalState) {
            applyBadgeIcon(menuItem, PaymentAccountBadgeType.CRITICAL);
        } else if (paymentAccount.badgeType != null) {
            applyBadgeIcon(menuItem, paymentAccount.badgeType);
        } else {
            // Prefer the default payment method, otherwise the first one.
            PaymentMethod paymentMethodRep = null;
            if (paymentAccount.paymentMethods != null) {
                for (PaymentMethod paymentMethod : paymentAccount.paymentMethods) {
                    if (paymentMethod.isDefault) {
                        paymentMethodRep = paymentMethod;
                        break;
                    }
                }
            }
            // When no default method is found, or the list is null, the first method is used
            // instead. That may still be none, which the null check below covers.
            if (paymentMethodRep == null) {
                paymentMethodRep = CollectionUtils.first(paymentAccount.paymentMethods);
            }

            String paymentMethodDesc = null;
            if (paymentMethodRep != null) {
                paymentMethodDesc = paymentMethodRep.accept(descriptionVisitor, null);
            }

            // A null description, as returned for card, bank and external methods, is passed on as
            // it is.
            menuItem.setAccessoryText(paymentMethodDesc);
        }
    }

    /**
     * Maps each listed badge type to its accessory drawable. A type outside the four cases leaves
     * the accessory unchanged.
     */
    public static void applyBadgeIcon(@NonNull ListItemView menuItemView, @NonNull PaymentAccountBadgeType type) {
        switch (type) {
            case INFO:
                menuItemView.setAccessoryDrawable(DrawableIds.ic_service_info_16_info);
                break;

            case POSITIVE:
                menuItemView.setAccessoryDrawable(DrawableIds.ic_service_regular_16_good);
                break;

            case ALERT:
                menuItemView.setAccessoryDrawable(DrawableIds.ic_alert_pending_full_16_problem);
                break;

            case CRITICAL:
                menuItemView.setAccessoryDrawable(DrawableIds.ic_alert_circ_16_critical);
                break;
        }
    }

    public final void refresh() {
        // Nothing happens until the fragment is ready and the app data has loaded. A later
        // onStart, broadcast or click runs this again.
        if (ready && appData.isLoaded()) {
            final AppConfiguration configuration = (AppConfiguration) appData.get("CONFIGURATION");

            // When payments are disabled, both views are hidden and no account load is started.
            if (!configuration.get(TicketingKeys.FLAG_PAYMENT_ENABLED).booleanValue()) {
                UiUtils.setVisibility(View.GONE, titleView, menuItemView);
                return;
            }

            // A failed load is shown the same way as having no account: the item falls back to the
            // signup or reconnect entry and the accessory is cleared.
            PaymentAccountManager.get().loadPaymentAccount(false).addOnSuccessListener(requireActivity(), value -> {
                updateMenuItem(value);
            }).addOnFailureListener(requireActivity(), ex -> {
                updateMenuItem(null);
            });
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutIds.payment_account_fragment, container, false);

        titleView = layout.findViewById(ViewIds.title);
        menuItemView = layout.findViewById(ViewIds.payment_menu_item);

        return layout;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The refresh right after registering gives the current state, and the receiver covers any
        // changes that follow until onStop.
        PaymentAccountManager.registerReceiver(requireContext(), accountReceiver);
        refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();

        PaymentAccountManager.unregisterReceiver(requireContext(), accountReceiver);
    }

    @Override
    public final void onClick(@NonNull View v) {
        // A click only reloads the account and redraws the item.
        refresh();
    }

    @NonNull
    @Override
    public final Set<String> getConfigurationKeys() {
        // Declares the one app-data part this fragment needs, which refresh and updateMenuItem
        // read as CONFIGURATION.
        return Collections.singleton("CONFIGURATION");
    }
}
