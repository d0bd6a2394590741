package com.cytadex.app.mot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.commons.utils.UiUtils;

/**
 * One activation as a card shows it: its title, the passenger's profile, the agency and, for a
 * passenger other than the user, the passenger's name. A missing text leaves its row out.
 */
public class MotActivationView extends LinearLayout {

    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView profileView;
    @NonNull
    private final TextView agencyView;
    @NonNull
    private final TextView passengerView;

    public MotActivationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        profileView = new TextView(context);
        agencyView = new TextView(context);
        passengerView = new TextView(context);
        addView(titleView);
        addView(profileView);
        addView(agencyView);
        addView(passengerView);
    }

    public void setActivation(@NonNull MotActivation activation) {
        UiUtils.setTextOrGone(titleView, activation.title);
        UiUtils.setTextOrGone(profileView, activation.profileName);
        UiUtils.setTextOrGone(agencyView, activation.agencyName);
        UiUtils.setTextOrGone(passengerView, activation.passengerName);
    }
}
