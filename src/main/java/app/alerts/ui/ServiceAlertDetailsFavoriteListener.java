/*
 * Handles the favorite switch on a service alert details screen. Checking it adds the line as a
 * manual favorite group. Unchecking it runs a TodLoadTask for the line when the line is currently
 * a favorite group. Either way a short toast confirms the change. Each change is then reported
 * through the activity as a button-click analytics event carrying the alert id, the new state and
 * the alert's status category.
 */
package app.alerts.ui;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;
import com.cytadex.app.favorites.FavoritesManager;
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity;
import com.cytadex.app.tod.TodLoadTask;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.ServiceAlert;

public final class ServiceAlertDetailsFavoriteListener implements CompoundButton.OnCheckedChangeListener {

    public final FavoritesManager favoritesManager;
    public final ServiceAlert alert;
    /**
     * The line whose favorite state the switch controls; the same id is used for adding and for
     * the favorite-group lookup on uncheck.
     */
    public final ServerId lineId;
    public final ServiceAlertDetailsActivity activity;

    public ServiceAlertDetailsFavoriteListener(ServiceAlertDetailsActivity activity, FavoritesManager favoritesManager, ServiceAlert alert, ServerId lineId) {
        this.activity = activity;
        this.favoritesManager = favoritesManager;
        this.alert = alert;
        this.lineId = lineId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean favorite) {
        int requestCode = ServiceAlertDetailsActivity.REQUEST_CODE;
        Context context = compoundButton.getContext();
        final FavoritesManager favoritesManager = this.favoritesManager;
        final ServerId lineId = this.lineId;
        if (favorite) {
            favoritesManager.addFavoriteLineGroup(lineId, FavoriteSource.MANUAL);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, StringResourceIds.line_added_favorite, 0).show();
        } else {
            if (favoritesManager.findFavoriteLineGroup(lineId) != null) {
                // Tasks.call runs the task on the IO executor, so the work stays off the main
                // thread. The removal toast below is shown whether or not a group was found.
                Tasks.call(CytadexExecutors.IO, new TodLoadTask(3, favoritesManager, lineId));
            }

            Toast.makeText(context, StringResourceIds.line_removed_favorite, 0).show();
        }

        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "favorite_action_switched");
        analyticsEventBuilder.put(AnalyticsAttributeKey.ALERT_ID, this.alert.id);
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.STATUS, favorite);
        // The alert type attribute is the alert's service status category, converted by
        // AnalyticsUtils.toAnalyticsValue before it goes into the event.
        analyticsEventBuilder.put(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, AnalyticsUtils.toAnalyticsValue(this.alert.serviceStatus.category));
        this.activity.reportEvent(analyticsEventBuilder.build());
    }
}
