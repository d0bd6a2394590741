/*
 * Base quick action that declares its need for the "TRIP_PLAN_SUPPORT_VALIDATOR" app data and
 * gives haptic feedback on click; subclasses that override onButtonClick lose the feedback unless
 * they call super.
 */
package app.navigation.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.app.actions.QuickActionButtonFragment;

import java.util.Collections;
import java.util.Set;

public abstract class TripPlanSupportAction extends QuickActionButtonFragment {
    @Override
    @NonNull
    public final Set<String> getAppDataKeys() {
        return Collections.singleton("TRIP_PLAN_SUPPORT_VALIDATOR");
    }

    @Override
    public void onButtonClick(@NonNull View view) {
        view.performHapticFeedback(1);
    }
}
