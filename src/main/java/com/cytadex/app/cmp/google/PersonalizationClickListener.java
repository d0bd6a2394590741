package com.cytadex.app.cmp.google;

import android.view.View;

import androidx.lifecycle.u_2;

import com.cytadex.CytadexBaseComponentActivity;

import kotlinx.coroutines.g_2;

/** A click listener that handles click on "personalization option change" by the user. */
public final class PersonalizationClickListener implements View.OnClickListener {

    public final GoogleCmpPrivacySettingsFragment fragment;

    public PersonalizationClickListener(GoogleCmpPrivacySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GoogleCmpPrivacySettingsFragment fragment = this.fragment;
        CytadexBaseComponentActivity activity = fragment.getCytadexActivity();
        // If the fragment has no Cytadex activity, the click is ignored.
        if (activity == null) {
            return;
        }
        // The activity is passed only after the null check, so the launched work always gets a
        // non-null one.
        g_2.e(u_2.a(fragment), null, null, new GoogleCmpPrivacySettingsFragment$onPersonalizationChangeClick$1(fragment, activity, null), 3);
    }
}
