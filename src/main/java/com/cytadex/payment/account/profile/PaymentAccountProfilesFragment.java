package com.cytadex.payment.account.profile;

import app.callbacks.TaggedCallbackDispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.design.view.list.ListItemView;

import app.converter.PaymentAccountManager;

import java.util.Collections;
import java.util.Set;

/**
 * Lists the payment account's profiles and reloads them whenever the receiver registered with
 * PaymentAccountManager fires.
 */
public class PaymentAccountProfilesFragment extends CytadexFragment2<CytadexActivity> {

    public ListItemView headerView;
    public LinearLayout profilesContainer;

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
    public final void onViewCreated(@NonNull View view) {
        reloadProfiles();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver is only registered between onStart and onStop, so broadcasts sent while
        // stopped are missed; the reload right after registering catches up on them.
        PaymentAccountManager.registerReceiver(requireContext(), changeReceiver);
        reloadProfiles();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, using the same receiver instance, so no receiver
        // stays registered after the stop.
        PaymentAccountManager.unregisterReceiver(requireContext(), changeReceiver);
    }

    @Override
    public final @NonNull Set<String> getConfigKeys() {
        return Collections.singleton("CONFIGURATION");
    }

    public final void reloadProfiles() {
        // Until the fragment is ready and its preconditions hold, the call does nothing.
        if (isReady && preconditions.areSatisfied()) {
            PaymentAccountManager.get().getPaymentAccount(false)
                    .addOnCompleteListener(requireActivity(), new TaggedCallbackDispatcher(this, 1));
        }
    }

    private final class ProfilesChangedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            reloadProfiles();
        }
    }

    // Inflates or removes item views so that the container holds exactly expectedChildCount children.
    public static void setChildCount(@NonNull ViewGroup container,
                                     int expectedChildCount) {
        int currChildCount = container.getChildCount();
        if (currChildCount != expectedChildCount) {
            // Extra children are removed from the end, e.g. 5 children with 3 expected removes 2
            // views starting at index 3.
            if (currChildCount > expectedChildCount) {
                container.removeViews(expectedChildCount, currChildCount - expectedChildCount);
            } else {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                // The comparison uses the count before incrementing, so going from 1 to 3 inflates
                // exactly two items.
                while (currChildCount++ < expectedChildCount)
                    container.addView(inflater.inflate(LayoutIds.payment_account_profile_item, container, false));
            }
        }
    }
}
