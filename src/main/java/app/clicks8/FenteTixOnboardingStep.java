/*
 * Supplies the first onboarding step (index 0), where the user picks micro-mobility transport
 * types, by overriding the base step's hooks. The option list is read from the shared onboarding
 * configuration, and the subtitle changes with the inherited opt-out flag. The skip button is
 * always shown and gets its own click handler.
 */
package app.clicks8;

import app.clicks.ClickHandler;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;

import java.util.List;

/**
 * Onboarding step for selecting the micro-mobility transport types.
 */
public class FenteTixOnboardingStep extends OnboardingStep {

    private static final String PREFERENCE_KEY = "micro_mobility_types";

    @NonNull
    @Override
    public final List<TripPlannerTransportTypeInfo> getTransportTypes() {
        // The config entry is cast without a check, so it must be a TripPlannerTransportConfig or
        // this throws ClassCastException; the field's list is returned directly.
        TripPlannerTransportConfig config = (TripPlannerTransportConfig) ConfigManager.getConfig("ONBOARDING_CONFIGURATION");
        return config.availableFenteTixTypes;
    }

    @NonNull
    @Override
    public final String getPreferenceKey() {
        return PREFERENCE_KEY;
    }

    @Override
    public final int getStepIndex() {
        return 0;
    }

    @Override
    public final int getTitleResId() {
        return StringResourceIds.onboarding_mm_preferences_title;
    }

    @Override
    public final int getSubtitleResId() {
        // When the inherited optOut flag is set, the opt-out wording is used instead of the normal
        // subtitle.
        return optOut
            ? StringResourceIds.onboarding_mm_preferences_optout_subtitle
            : StringResourceIds.onboarding_mm_preferences_subtitle;
    }

    @Override
    public final void setupSkipButton() {
        // The base setup runs first, so the visibility and listener set below override whatever it
        // configured for the same button.
        super.setupSkipButton();

        Button skipButton = (Button) findView(ViewIds.skip_button);
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(new ClickHandler(this, 28));
    }
}
