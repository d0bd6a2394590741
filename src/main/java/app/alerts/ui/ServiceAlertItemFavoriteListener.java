/*
 * Handles the favorite toggle on a service alert list item. The holder's line is added as a manual
 * favorite group when checked. When unchecked and found among favorite groups, a TodLoadTask is
 * run on the IO executor instead, and a toast confirms either way. Each toggle then reports a
 * button-click analytics event through the holder, carrying the alert id, the new state and the
 * alert's status category.
 */
package app.alerts.ui;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;
import com.cytadex.app.favorites.FavoritesManager;
import com.cytadex.app.tod.TodLoadTask;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.ServiceAlert;

public final class ServiceAlertItemFavoriteListener implements AbstractListItemView.OnCheckedChangeListener {

    public final ServiceAlertBottomSheet holder;
    public final FavoritesManager favoritesManager;
    public final ServiceAlert alert;

    public ServiceAlertItemFavoriteListener(ServiceAlertBottomSheet holder, FavoritesManager favoritesManager, ServiceAlert alert) {
        this.holder = holder;
        this.favoritesManager = favoritesManager;
        this.alert = alert;
    }

    @Override
    public final void onFavoriteToggled(AbstractListItemView itemView, boolean favorite) {
        Context context = itemView.getContext();

        final ServiceAlertBottomSheet holder = this.holder;
        // The line id is read from the holder on every toggle rather than stored here, so it
        // follows whatever line the holder holds at that moment.
        final ServerId lineId = holder.lineId;
        final FavoritesManager favoritesManager = this.favoritesManager;
        if (favorite) {
            favoritesManager.addFavoriteLineGroup(lineId, FavoriteSource.MANUAL);
            Toast.makeText(context, StringResourceIds.line_added_favorite, 0).show();
        } else {
            // Nothing is queued when the line is not a favorite group, but the removal toast is
            // still shown.
            if (favoritesManager.findFavoriteLineGroup(lineId) != null) {
                Tasks.call(CytadexExecutors.IO, new TodLoadTask(3, favoritesManager, lineId));
            }
            Toast.makeText(context, StringResourceIds.line_removed_favorite, 0).show();
        }
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsEventBuilder.put(AnalyticsAttributeKey.TYPE, "favorite_action_switched");
        analyticsEventBuilder.put(AnalyticsAttributeKey.ALERT_ID, this.alert.id);
        // STATUS carries the new toggle state, so one event type covers both adding and removing.
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.STATUS, favorite);
        analyticsEventBuilder.put(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, AnalyticsUtils.toAnalyticsValue(this.alert.serviceStatus.category));
        holder.reportEvent(analyticsEventBuilder.build());
    }
}
