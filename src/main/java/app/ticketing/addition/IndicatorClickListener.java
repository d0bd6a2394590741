/*
 * Makes a tapped row the adapter's single selection by storing its position. It then refreshes the
 * previously selected row, if there was one, and the new one.
 */
package app.ticketing.addition;

import android.view.View;

public final class IndicatorClickListener implements View.OnClickListener {
    public final TripAdditionOptionIndicatorsFragment.IndicatorAdapter adapter;
    public final int position;

    public IndicatorClickListener(TripAdditionOptionIndicatorsFragment.IndicatorAdapter indicatorAdapter, int position) {
        this.adapter = indicatorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int previousPosition = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.position;
        // -1 means nothing was selected, so there is no old row to redraw.
        if (previousPosition != -1) {
            this.adapter.notifyItemChanged(previousPosition);
        }
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);

    }
}
