/*
 * Provides a quick action button that stops live navigation, styled as a critical rounded button.
 * A click records analytics, sends a stop intent to the navigation service and closes the hosting
 * activity. The host must implement SubtitleProvider, whose subtitle serves as the navigable id
 * for both the event and the stop intent.
 */
package app.navigation.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.TripPlanPreferencesEvent;
import com.cytadex.app.actions.QuickActionButtonFragment;
import com.cytadex.app.actions.SubtitleProvider;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.navigation.NavigationService;
import com.cytadex.navigation.NavigationStopReason;

import app.analytics2.AnalyticsEvent;
import app.util3.ButtonIconUtils;

public class StopNavigationAction extends QuickActionButtonFragment {
    @Override
    public final void setupButton(@NonNull Button button) {
        app.ui.tint.ButtonStyles.applyMaterialButtonStyle(button, TripPlanPreferencesEvent.ThemeOverlay_Cytadex_Button_Critical, AttrIds.roundedButtonMediumStyle, TripPlanPreferencesEvent.Widget_Cytadex_RoundedButton_Medium);
        button.setText(StringResourceIds.quick_action_stop);
        ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_stop_16, 2);
    }

    @Override
    public final void onButtonClick(@NonNull View view) {
        String subtitle = findHost(SubtitleProvider.class).getSubtitle();
        // With a null subtitle nothing is recorded, stopped or closed.
        if (subtitle != null) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
            analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "stop_clicked");
            analyticsEventBuilder.putString(AnalyticsAttributeKey.NAVIGABLE_ID, subtitle);
            // The event is recorded while the fragment is still attached, before the activity is
            // finished below.
            AnalyticsBridgeExt.recordEventInFragment(this, analyticsEventBuilder.build());
            Context context = view.getContext();
            // The manual stop reason and the "user_terminated" tag mark this as a stop the user
            // asked for.
            context.startService(NavigationService.createStopIntent(context, subtitle, NavigationStopReason.MANUAL_STOP, "user_terminated"));
            Activity activity = getActivity();
            // A detached fragment has no activity, so the finish step is skipped in that case.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
