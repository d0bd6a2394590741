package com.cytadex.app.cmp.google;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.CytadexBaseComponentActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fragment.onPersonalizationChangeClick(activity, continuation));
    }
}
