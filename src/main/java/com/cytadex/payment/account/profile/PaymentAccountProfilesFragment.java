/*
 * Lists the payment account's profiles as rows under a header, loading the account through
 * PaymentAccountManager. Rows are reloaded when the presenter is set up, on every start, and on
 * every broadcast the receiver gets between onStart and onStop. Each reload reuses the container's
 * row views: setChildCount trims or inflates rows to the profile count, and bindProfileItem fills
 * each one. A reload runs only when the fragment has a view and its app data includes
 * "CONFIGURATION", the one key getConfigurationKeys declares.
 */
package com.cytadex.payment.account.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.format.DateUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;

import app.analytics2.AnalyticsEvent;
import app.converter.PaymentAccountManager;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PaymentAccountProfilesFragment extends CytadexFragment2<CytadexActivity> {

    /**
     * Both views are assigned in onCreateView, and reloadProfiles checks getView() before and
     * after loading, so they are set whenever rows are bound.
     */
    public ListItemView headerView;
    public LinearLayout profilesContainer;

    /**
     * One instance is kept so that the object unregistered in onStop is the same one registered in
     * onStart.
     */
    public final ProfilesChangedReceiver changeReceiver = new ProfilesChangedReceiver();

    public PaymentAccountProfilesFragment() {
        super(CytadexActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.payment_account_profiles_fragment, container, false);

        headerView = view.findViewById(ViewIds.header);
        profilesContainer = view.findViewById(ViewIds.profiles);

        return view;
    }

    @Override
    public final void initPresenter(@NonNull View view) {
        // onStart also reloads, so the rows may be bound twice; setChildCount reuses the existing
        // rows, so the second pass only rebinds them.
        reloadProfiles();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering before the reload means a change broadcast after this point triggers another
        // reload.
        PaymentAccountManager.register(requireContext(), changeReceiver);
        reloadProfiles();
    }

    @Override
    public final void onStop() {
        super.onStop();
        PaymentAccountManager.unregister(requireContext(), changeReceiver);
    }

    @Override
    public final @NonNull Set<String> getConfigurationKeys() {
        // This string must match the one reloadProfiles looks for in appDataParts, or no profiles
        // are ever loaded.
        return Collections.singleton("CONFIGURATION");
    }

    public final void reloadProfiles() {
        // Without a view there is nothing to bind; without the configuration data the call does
        // nothing and waits for the next trigger.
        if (getView() != null && appDataParts.contains("CONFIGURATION")) {
            // The listener is tied to the activity, so the Tasks library removes it when the
            // activity stops.
            PaymentAccountManager.getInstance().getPaymentAccount(false)
                    .addOnCompleteListener(requireActivity(), task -> {
                        // The view may have been destroyed while the account was loading.
                        if (getView() == null) {
                            return;
                        }
                        // A failed load, a null account or null profiles all give an empty list,
                        // which removes every row and hides the header.
                        PaymentAccount paymentAccount = task.isSuccessful() ? task.getResult() : null;
                        List<PaymentAccountProfile> profiles = paymentAccount != null && paymentAccount.profiles != null
                                ? paymentAccount.profiles : Collections.emptyList();
                        // For example, with 3 rows shown and 1 profile loaded, the last two rows
                        // are removed and the first is rebound.
                        setChildCount(profilesContainer, profiles.size());
                        for (int i = 0; i < profiles.size(); i++) {
                            bindProfileItem((ListItemView) profilesContainer.getChildAt(i), profiles.get(i));
                        }
                        // The header is shown only while at least one row is present.
                        headerView.setVisibility(profilesContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    });
        }
    }

    /**
     * A profile's row: its name, and its certificate's state as a decoration and a subtitle (an
     * approved one with the date it is valid to; -1 means no end date). A read-only profile is not
     * clickable and gets no arrow.
     */
    public final void bindProfileItem(@NonNull ListItemView listItemView, @NonNull PaymentAccountProfile profile) {
        PaymentCertificateStatus status = profile.certificateStatus;
        listItemView.setIcon(DrawableIds.ic_identification_24_on_surface_emphasis_low);
        // Pending gets the pending icon, approved gets none (0), and every other status (expired,
        // not valid, not uploaded) gets the critical ring.
        listItemView.setIconTopEndDecorationDrawable(status == PaymentCertificateStatus.PENDING ? DrawableIds.ic_alert_pending_16_problem
                : status == PaymentCertificateStatus.APPROVED ? 0 : DrawableIds.ic_alert_ring_16_critical);
        listItemView.setTitle(profile.paymentProfile.name);
        String subtitle;
        switch (status) {
            case PENDING:
                subtitle = getString(StringIds.payment_mot_profile_pending_short);
                break;
            case EXPIRED:
                subtitle = getString(StringIds.payment_mot_profile_expired_short);
                break;
            case NOT_VALID:
                subtitle = getString(StringIds.payment_mot_profile_unapproved_short);
                break;
            case NOT_UPLOADED:
                subtitle = getString(StringIds.payment_mot_profile_missing_short);
                break;
            case APPROVED:
                // formatDateTime takes milliseconds and prints a numeric date with the year; a
                // null subtitle leaves the row with the title only.
                subtitle = profile.validToTimestamp == -1 ? null
                        : getString(StringIds.payment_mot_profile_validto, DateUtils.formatDateTime(requireContext(), profile.validToTimestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE));
                break;
            default:
                // A status with no case here, or a null status (a switch on a null enum throws
                // NullPointerException), fails the binding.
                throw new IllegalStateException("Unknown profile status: " + status);
        }
        listItemView.setSubtitle(subtitle);
        // Clickability follows readOnly on every bind; the arrow and listener are only added,
        // never cleared, here.
        listItemView.setClickable(!profile.paymentProfile.readOnly);
        if (!profile.paymentProfile.readOnly) {
            listItemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium);
            // A tap opens the profile's edit screen (SelectionCallback case 0).
            listItemView.setOnClickListener(v -> {
                // The click is logged with the profile id before the edit screen is started for
                // that same id.
                submit(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .put(AnalyticsAttributeKey.TYPE, "payment_account_edit_profile_clicked")
                        .putValue(AnalyticsAttributeKey.ID, profile.paymentProfile.id).build());
                startActivity(PaymentAccountEditProfileActivity.createStartIntent(requireContext(), profile.paymentProfile.id, null, null));
            });
        }
    }

    /**
     * Any broadcast delivered here triggers a full reload; the intent's contents are not read.
     */
    private final class ProfilesChangedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            reloadProfiles();
        }
    }

    // Inflates or removes item views so that the container holds exactly expectedChildCount children.
    public static void setChildCount(@NonNull ViewGroup container,
                                     int expectedChildCount) {
        // Rows are removed from the end, so the first rows keep their views and are rebound in
        // order; an expected count of 0 removes every row.
        int currChildCount = container.getChildCount();
        if (currChildCount != expectedChildCount) {
            if (currChildCount > expectedChildCount) {
                container.removeViews(expectedChildCount, currChildCount - expectedChildCount);
            } else {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                // Post-increment counts the rows still to add: with 1 present and 3 expected, it
                // compares 1<3 and 2<3, adding two rows, then stops at 3<3.
                while (currChildCount++ < expectedChildCount)
                    container.addView(inflater.inflate(LayoutIds.payment_account_profile_item, container, false));
            }
        }
    }
}
