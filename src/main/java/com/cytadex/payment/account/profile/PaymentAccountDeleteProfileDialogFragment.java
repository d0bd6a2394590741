/*
 * Inflates the delete-profile layout and wires its delete button to an ActionClickListener built
 * from this fragment and the number 0. Each time the fragment starts, it sends a content-shown
 * analytics event with the type "dismiss_dialog". It also declares a one-method
 * DeleteProfileListener callback.
 */
package com.cytadex.payment.account.profile;

import listeners.ActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.cytadex.CytadexActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.CytadexFragment;

import app.analytics2.AnalyticsEvent;

public class PaymentAccountDeleteProfileDialogFragment extends CytadexFragment<CytadexActivity> {

    public PaymentAccountDeleteProfileDialogFragment() {
        super(CytadexActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.payment_account_delete_profile_dialog_fragment, container, false);

        // The listener gets this fragment and the fixed value 0; no other button in the layout is
        // wired here.
        view.findViewById(ViewIds.delete_button).setOnClickListener(new ActionClickListener(this, 0));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The event is sent from onStart rather than onCreateView, so it is sent again each time
        // the fragment returns to the started state, not only on first inflation.
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        builder.put(AnalyticsAttributeKey.TYPE, "dismiss_dialog");
        sendAnalyticsEvent(builder.build());
    }

    public interface DeleteProfileListener {
        void onProfileDeleted();
    }
}
