/*
 * Supplies the onboarding step at index 2, where the user picks transit types, by overriding the
 * base step's hooks. It reports transit_types as its preference key and reads its options from the
 * availableTransportTypes list of the shared onboarding configuration.
 */
package app.clicks8;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;

import java.util.List;

/**
 * Onboarding step for selecting the transit types.
 */
public class TransitTypesOnboardingStep extends OnboardingStep {

    private static final String PREFERENCE_KEY = "transit_types";

    @NonNull
    @Override
    public final List<TripPlannerTransportTypeInfo> getTransportTypes() {
        // The cast is unchecked, so a config of any other type throws ClassCastException here.
        TripPlannerTransportConfig config = (TripPlannerTransportConfig) ConfigManager.getConfig("ONBOARDING_CONFIGURATION");
        return config.availableTransportTypes;
    }

    @NonNull
    @Override
    public final String getPreferenceKey() {
        return PREFERENCE_KEY;
    }

    @Override
    public final int getStepIndex() {
        return 2;
    }

    @Override
    public final int getTitleResId() {
        return StringResourceIds.onboarding_tt_preferences_title;
    }

    @Override
    public final int getSubtitleResId() {
        // The inherited optOut flag selects the opt-out subtitle.
        return optOut
            ? StringResourceIds.onboarding_tt_preferences_optout_subtitle
            : StringResourceIds.onboarding_tt_preferences_subtitle;
    }
}
