/*
 * Handles clicks on the sheet toolbar's navigation icon: it hides the sheet when it is hideable
 * and collapses it otherwise.
 */
package app.dialog;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.resources4.ViewIds;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final ToolBarBottomSheetDialog sheet;
    public final boolean isHideable;
    public final BottomSheetBehavior<?> sheetBehavior;

    public SheetToggleClickListener(ToolBarBottomSheetDialog sheet, boolean isHideable, BottomSheetBehavior<?> sheetBehavior) {
        this.sheet = sheet;
        this.isHideable = isHideable;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        // The target state is fixed at construction through isHideable and is not read from the
        // behavior on each click.
        int newState = isHideable ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED;

        final ToolBarBottomSheetDialog sheet = this.sheet;
        // When the content is scrolled, the target state and a target scroll of 0 are stored as
        // tags on the scroll view. ToolBarBottomSheetDialog's scrollListener reads these tags,
        // applies the state once scrollY equals 0, and then clears them.
        if (sheet.scrollView.getScrollY() > 0) {
            // Scroll to the top first; the state is applied once the scroll ends
            sheet.scrollView.setTag(ViewIds.view_tag_param1, newState);
            sheet.scrollView.setTag(ViewIds.view_tag_param2, 0);

            NestedScrollView scrollView = sheet.scrollView;
            // Scrolling by the negated current offsets lands exactly at (0, 0), which matches the
            // stored target of 0. The duration argument is 250.
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY(), 250, false);
        } else {
            final BottomSheetBehavior<?> sheetBehavior = this.sheetBehavior;
            sheetBehavior.setState(newState);
        }
    }
}
