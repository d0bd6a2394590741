/*
 * Shows the onboarding screen for setting up favorites. It inflates its layout, registers two
 * activity result launchers, and wires the home favorite widget and the skip button to click
 * listeners, each built from this fragment and an integer code.
 */
package app.clicks8;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.cytadex.CytadexFragment2;
import com.cytadex.app.intro.onboarding.UserOnboardingActivity;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;

import camera.surface.DispatchingCallback;

import app.clicklisteners.ViewClickListener;
import app.ui.click.DispatchingClickListener;

import location.MultiCallback;

/**
 * Onboarding page that lets the user set up favorites.
 */
public class UserOnboardingFragment extends CytadexFragment2<UserOnboardingActivity> {

    /**
     * Both launchers are registered in field initializers, so registration happens during
     * construction, before the fragment is created, as the AndroidX result API requires.
     */
    @NonNull
    public final ActivityResultLauncher<Intent> favoriteWidgetLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 1));

    @NonNull
    public final ActivityResultLauncher<Intent> favoritesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchingCallback(this, 13));

    public UserOnboardingFragment() {
        super(UserOnboardingActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.onboarding_favorites_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(ViewIds.favorite_widget_home).setOnClickListener(new ViewClickListener(this, 3));
        findView(ViewIds.skip_button).setOnClickListener(new DispatchingClickListener(this, 11));
    }
}
