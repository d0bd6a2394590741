package com.cytadex.app.tod.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ridestate.RideStateView;

/**
 * The ride screen's bottom sheet. It holds one state view at a time (future, active, cancelled,
 * ...); a state view that changes its size asks the sheet to take its new collapsed height.
 */
public class TodRideBottomSheet extends FrameLayout {

    /** The state view the sheet shows. */
    public static final class StateViewHolder {
        @NonNull
        public final RideStateView stateView;

        public StateViewHolder(@NonNull RideStateView stateView) {
            this.stateView = stateView;
        }
    }

    /** The state view shown, or null before one is set. */
    @Nullable
    public StateViewHolder stateViewHolder;

    public TodRideBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the state view in place of the one shown before. */
    public void setStateView(@NonNull RideStateView stateView) {
        removeAllViews();
        addView(stateView.asView());
        stateViewHolder = new StateViewHolder(stateView);
    }
}
