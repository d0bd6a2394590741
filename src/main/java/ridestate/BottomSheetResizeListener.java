package ridestate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytadex.app.tod.bottomsheet.TodRideBottomSheet;

/**
 * Run once the state view has been laid out again: when the sheet still shows that state view,
 * the sheet's collapsed height becomes the state view's (its own when the view gives -1).
 */
public final class BottomSheetResizeListener implements Runnable {

    @NonNull
    public final TodRideBottomSheet bottomSheet;
    @NonNull
    public final TodRideBottomSheet.StateViewHolder holder;
    @NonNull
    public final View view;

    public BottomSheetResizeListener(@NonNull TodRideBottomSheet bottomSheet, @NonNull TodRideBottomSheet.StateViewHolder holder, @NonNull View view) {
        this.bottomSheet = bottomSheet;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        if (bottomSheet.stateViewHolder != holder) {
            return;
        }
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            int peekHeight = holder.stateView.getPeekHeight();
            ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior())
                    .setPeekHeight(peekHeight == -1 ? BottomSheetBehavior.PEEK_HEIGHT_AUTO : peekHeight);
        }
    }
}
