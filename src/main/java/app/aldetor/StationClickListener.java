/*
 * Handles taps on map items, acting only on transit stops. Each such tap logs a station click
 * event and then opens the stop's detail screen by its server id.
 */
package app.aldetor;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.map.MapFragment;
import com.cytadex.transit.TransitStop;

import app.analytics2.AnalyticsEvent;

public final class StationClickListener implements MapFragment.MapItemClickListener {

    public final TaxiFragment fragment;

    public StationClickListener(TaxiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapItemClick(MapFragment mapFragment, Object markerTag) {
        // instanceof is also false for a null tag, so taps without a tag are ignored.
        if (!(markerTag instanceof TransitStop)) {
            return;
        }

        TransitStop station = (TransitStop) markerTag;

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "station_on_map_clicked");
        builder.putBoolean(AnalyticsAttributeKey.IS_FAVORITE, true);
        AnalyticsEvent event = builder.build();
        // The event is submitted before the activity is started.
        fragment.submit(event);
        fragment.startActivity(StopDetailActivity.createIntent(fragment.requireContext(), station.serverId, null, null, null));
    }
}
