/*
 * Explains station entrance before an MOT purchase and reports the user's choice to
 * MotEntranceExplanationListener implementations. onCreateView inflates the layout, then
 * onViewCreated reads the user location, contact ids and activation context from the fragment
 * arguments and gives them to the primary button's listener, so a confirmation carries the values
 * the dialog was opened with. Cancelling notifies the listeners through notifyListeners, and each
 * start records a content-shown impression.
 */
package com.cytadex.app.mot.purchase;

import app.analytics2.AnalyticsEvent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import app.clicks.ViewClickListener;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.commons.geo.LatLonE6;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.ObjectAdapter;

public class MotEntranceExplanationDialog extends CytadexFragment<CytadexActivity> {
    /**
     * Assigned in onViewCreated, so it is null until the view has been created.
     */
    public CheckBox dontShowAgainCheckBox;

    /**
     * Callbacks for the two outcomes; onPurchaseConfirmed receives the same three values that were
     * read from the arguments.
     */
    public interface MotEntranceExplanationListener {
        void onPurchaseConfirmed(@NonNull LatLonE6 userLocation, @NonNull List<String> contactIds, @NonNull String activationContext);

        void onPurchaseDeclined();
    }

    public MotEntranceExplanationDialog() {
        super(CytadexActivity.class);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // super.onCancel runs first, then the registered listeners of this interface are notified.
        notifyListeners(MotEntranceExplanationListener.class, new ObjectAdapter(23));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.mot_station_entrance_explanation_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
        // Runs on every onStart, so an impression is logged again each time the fragment becomes
        // visible after being stopped.
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "mot_station_entrance_explanation_dialog_impression");
        @NonNull AnalyticsEvent event = analyticsEventBuilder.build();
        recordEvent(event);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        Bundle args = getFragmentArgs();
        // The arguments must carry all three keys under these exact names; the values are
        // annotated non-null but are not checked here.
        @NonNull LatLonE6 userLocation = (LatLonE6) args.getParcelable("userLocation");
        @NonNull ArrayList<String> contactIds = args.getStringArrayList("contactIds");
        @NonNull String activationContext = args.getString("activationContext");
        dontShowAgainCheckBox = (CheckBox) rootView.findViewById(ViewIds.dont_show_again);
        // The listener is set right after the lookup, so the layout must contain this view id or
        // the call fails on null.
        dontShowAgainCheckBox.setOnCheckedChangeListener(new DontShowAgainListener(this));
        rootView.findViewById(ViewIds.primary_button).setOnClickListener(new PrimaryButtonListener(this, userLocation, contactIds, activationContext));
        rootView.findViewById(ViewIds.secondary_button).setOnClickListener(new ViewClickListener(this, 11));
    }
}
