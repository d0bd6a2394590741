/*
 * Handles taps on rows of the favorite lines list: it maps the tapped view's holder to a section
 * of the adapter and acts by view type. Stop rows that can be opened log a stop-from-favorites
 * button-click event and start the stop detail screen. Type 14 opens the stop show-me-how help,
 * types 20 to 22 do nothing, and any other type throws.
 */
package com.cytadex.app.home.lines.favorites;

import android.view.View;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.transit.TransitStop;

import app.analytics2.AnalyticsEvent;

import sections.SectionedAdapter;

import ticketholder.SparseViewHolder;

public final class FavoriteLineItemClickListener implements View.OnClickListener {
    public final FavoriteLinesFragment.FavoriteLinesAdapter adapter;

    public FavoriteLineItemClickListener(FavoriteLinesFragment.FavoriteLinesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        FavoriteLinesFragment.FavoriteLinesAdapter adapter = this.adapter;
        FavoriteLinesFragment fragment = adapter.fragment;
        // The view's tag must be the SparseViewHolder for that row; any other tag throws
        // ClassCastException.
        SparseViewHolder holder = (SparseViewHolder) view.getTag();
        int adapterPosition = holder.getAdapterPosition();
        // -1 marks a holder with no adapter position, so the tap is ignored; a negative section
        // index is ignored the same way.
        if (adapterPosition != -1) {
            int itemPosition = adapter.getSectionIndex(adapterPosition);
            if (itemPosition >= 0) {
                SectionedAdapter.Section item = adapter.getSection(itemPosition);
                int itemViewType = holder.getItemViewType();
                switch (itemViewType) {
                    case 13: case 17:
                        // View types 13 and 17 are expected to belong to StopSection entries; the
                        // analytics event is submitted before the activity starts.
                        FavoriteLinesFragment.StopSection lineItem = (FavoriteLinesFragment.StopSection) item;
                        if (FavoriteLinesFragment.canOpenStop(lineItem)) {
                            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                            event.put(AnalyticsAttributeKey.TYPE, "stop_from_favorites_clicked");
                            fragment.submit(event.build());
                            TransitStop stop = lineItem.stop;
                            fragment.startActivity(StopDetailActivity.createIntent(fragment.requireContext(), stop.serverId, null, null, null));
                        }
                        break;
                    case 14:
                        FavoriteLinesFragment.showMeHow(fragment, FavoriteLinesFragment.ShowMeHowType.FAVORITE_LINE_STOP);
                        break;
                    case 20: case 21: case 22:
                        break;
                    default:
                        throw new IllegalStateException(com.google.android.gms.internal.mlkit_common.a_2.h(itemViewType,
                                "Unknown favorite line section view type: "));
                }
            }
        }
    }
}
