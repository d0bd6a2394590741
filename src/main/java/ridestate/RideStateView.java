package ridestate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.tod.model.TodRide;

import realtime.RealTimeInfo;

/** One state of the ride screen's bottom sheet (future, active, cancelled, ...). */
public interface RideStateView {

    @NonNull
    View asView();

    /** How far the sheet is open, from 0 (collapsed) to 1 (expanded). */
    void setSlideOffset(float slideOffset);

    /** Shows the ride, with its live information when there is any. */
    void bindRide(@NonNull TodRide ride, @Nullable RealTimeInfo realTimeInfo);

    /** The sheet's collapsed height in pixels, or -1 to keep the sheet's own. */
    int getPeekHeight();
}
