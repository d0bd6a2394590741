/*
 * Reacts to a settings switch being toggled, either by saving the new value or by reporting it as
 * a button-click analytics event. Which of these happens is fixed when the listener is created.
 */
package app.settings.listeners;

import app.analytics2.AnalyticsEvent;
import com.cytadex.CytadexActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.general.settings.map.MapSettingsActivity;
import com.cytadex.app.general.settings.privacy.PrivacySettingsActivity;
import com.cytadex.design.view.list.AbstractListItemView;

public final class SettingsToggleListener implements AbstractListItemView.OnCheckedChangeListener {
    public final CytadexActivity activity;
    public final int type;

    public SettingsToggleListener(CytadexActivity cytadexActivity, int type) {
        this.type = type;
        this.activity = cytadexActivity;
    }

    @Override // com.cytadex.design.view.list.AbstractListItemView.OnCheckedChangeListener
    public final void onCheckedChanged(AbstractListItemView abstractListItemView, boolean checked) {
        // Type 0 handles the map settings toggle, any other type the privacy settings toggle
        switch (this.type) {
            case 0:
                // The cast means type 0 must be paired with a MapSettingsActivity, otherwise a
                // ClassCastException is thrown.
                MapSettingsActivity mapSettingsActivity = (MapSettingsActivity) this.activity;
                MapSettingsPrefs mapSettingsPrefs = MapSettingsPrefs.getInstance(mapSettingsActivity);
                // The checked state is written straight into the map settings preferences, and
                // nothing else is updated here.
                MapSettingsPrefs.taxiFloatingButtonKey.save(mapSettingsPrefs.prefs, checked);
                return;
            default:
                // In the same way, any other type must come with a PrivacySettingsActivity.
                PrivacySettingsActivity privacySettingsActivity = (PrivacySettingsActivity) this.activity;
                AnalyticsEvent.Builder analyticsEventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "background_location_tracking_clicked");
                // Only the analytics event is submitted; this listener does not save the switch
                // state itself.
                analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.BACKGROUND_LOCATION_TRACKING_STATE, checked);
                privacySettingsActivity.submitEvent(analyticsEventBuilder.build());
                return;
        }
    }
}
