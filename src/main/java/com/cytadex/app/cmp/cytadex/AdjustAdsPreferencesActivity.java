package com.cytadex.app.cmp.cytadex;

import app.callbacks.MultiClickListener;

import android.os.Bundle;

import clicks.ActionClickListener;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.design.view.AlertMessageView;

import app.resource.TypeMarker;

/**
 * A screen allowing the user to adjust their ads preferences.
 */
@TypeMarker
public class AdjustAdsPreferencesActivity extends CytadexAppActivity {

    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        // The content view must be set before findViewById, or the alert view is not found.
        setContentViewWithWindowInsets(LayoutIds.adjust_ads_preferences_activity);
        // Both buttons act on this activity, with different action values.
        AlertMessageView alertMessageView = findViewById(ViewIds.alert_message);
        alertMessageView.setPositiveButtonClickListener(new ActionClickListener(this, 6));
        alertMessageView.setNegativeButtonClickListener(new MultiClickListener(this, 5));
    }
}
