/*
 * Base class for ride-state views whose content is a MotionLayout driven by the bottom sheet's
 * slide. On first measure it measures the layout in its start state and its end state. It keeps
 * the start height as the peek height and fixes the layout's height at the end height. Subclasses
 * bind texts through the static helpers, which report whether visibility changed, and call
 * requestResize so the cached height is dropped and the sheet is resized after the next layout.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.cytadex.app.tod.bottomsheet.TodRideBottomSheet;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.FormatTextView;

import ridestate.BottomSheetResizeListener;
import ridestate.RideStateView;

import realtime.RealTimeInfo;

import app.util3.CommonUtils2;

public abstract class TodMotionLayoutView extends FrameLayout implements RideStateView {
    // -1 means the height has not been measured yet
    public int collapsedHeight = -1;

    /**
     * Set by every bindRide that reaches this class, because subclasses must call super.
     */
    public TodRide currentRide;

    public TodMotionLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodMotionLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public abstract MotionLayout getMotionLayout();

    /**
     * Hides the view if any argument is matched as null by CommonUtils2.equals. Otherwise it
     * applies all arguments and shows the view. It returns whether visibility changed. For
     * example, a VISIBLE view given (null) becomes GONE and returns true, while an empty argument
     * list counts as having no null and shows the view.
     */
    public static boolean updateFormattedText(@NonNull FormatTextView formatTextView, final Object ... arguments) {
        final int oldVisibility = formatTextView.getVisibility();
        int nullIndex = -1;
        for (int i = 0; i < arguments.length; i++) {
            if (CommonUtils2.equals(arguments[i], null)) {
                nullIndex = i;
                break;
            }
        }
        boolean hasNullArgument = nullIndex >= 0;
        if (hasNullArgument) {
            formatTextView.setVisibility(GONE);
        } else {
            formatTextView.setArguments(arguments);
            formatTextView.setVisibility(VISIBLE);
        }
        return oldVisibility != formatTextView.getVisibility();
    }

    /**
     * Delegates to UiUtils.setTextOrHide with GONE as the hidden state. It returns true only if
     * that call changed the view's visibility.
     */
    public static boolean updateText(@NonNull TextView view, final CharSequence text) {
        final int oldVisibility = view.getVisibility();
        UiUtils.setTextOrHide(view, text, GONE);
        return oldVisibility != view.getVisibility();
    }

    @NonNull
    @Override
    public final View asView() {
        return this;
    }

    @Override
    public void setSlideOffset(final float slideOffset) {
        // Maps the sheet's slide offset directly onto the transition progress, where 0 is the
        // start state and 1 is the end state.
        getMotionLayout().setProgress(slideOffset);
    }

    /**
     * Defaults to false, which gives no bottom padding in onMeasure. Subclasses override it.
     */
    public boolean isActionHidden() {
        return false;
    }

    @CallSuper
    @Override
    public void bindRide(@NonNull final TodRide ride, @Nullable RealTimeInfo realTimeInfo) {
        currentRide = ride;
    }

    public final void requestResize() {
        // Resetting to -1 makes the next onMeasure measure both motion states again.
        collapsedHeight = -1;
        @Nullable ViewParent viewParent = getParent();
        // Only a TodRideBottomSheet parent with a current holder gets a resize. Otherwise only the
        // cached height is dropped.
        if (viewParent instanceof TodRideBottomSheet) {
            TodRideBottomSheet bottomSheet = (TodRideBottomSheet) viewParent;
            TodRideBottomSheet.StateViewHolder holder = bottomSheet.stateViewHolder;
            if (holder != null) {
                View view = holder.stateView.asView();
                // Waits for the next layout of the holder's state view, so the resize listener
                // sees the newly measured heights.
                UiUtils.runOnLayout(view, new BottomSheetResizeListener(bottomSheet, holder, view));
            }
        }
    }

    public TodRide getCurrentRide() {
        return currentRide;
    }

    @Override
    public int getPeekHeight() {
        // Returns -1 until the first onMeasure has run, or after requestResize until the next
        // measure.
        return collapsedHeight;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (collapsedHeight == -1) {
            // Measure the start state for the collapsed height and the end state for the full height
            MotionLayout motionLayout = getMotionLayout();
            final FrameLayout.LayoutParams motionLayoutLayoutParams = (LayoutParams) motionLayout.getLayoutParams();
            // Wrap_content lets each state be measured at its natural height, rather than at the
            // fixed height set on an earlier pass.
            motionLayoutLayoutParams.height = LayoutParams.WRAP_CONTENT;
            int startState = motionLayout.getStartState();
            int endState = motionLayout.getEndState();

            // Setting a start-to-start transition holds the layout in its start state for
            // measuring. The start-to-end transition is restored afterwards so that slide progress
            // still animates.
            motionLayout.setTransition(startState, startState);
            measureChild(motionLayout, widthMeasureSpec, heightMeasureSpec);
            collapsedHeight = motionLayout.getMeasuredHeight();
            motionLayout.setTransition(startState, endState);

            motionLayout.setTransition(endState, endState);
            measureChild(motionLayout, widthMeasureSpec, heightMeasureSpec);
            final int expandedHeight = motionLayout.getMeasuredHeight();
            motionLayout.setTransition(startState, endState);

            // Fixing the height at the expanded size keeps the layout from changing size while the
            // transition runs. collapsedHeight keeps the smaller start height for the peek.
            motionLayoutLayoutParams.height = expandedHeight;
            motionLayout.setLayoutParams(motionLayoutLayoutParams);
        }

        // Unlike the height cache, this padding is recomputed on every measure: 40dp at the bottom
        // when the action is hidden, otherwise 0.
        final int defaultPadding = (int) UiUtils.dpToPx(getContext(), 40.0f);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), isActionHidden() ? defaultPadding : 0);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
