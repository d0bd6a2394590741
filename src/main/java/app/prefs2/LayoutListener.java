package app.prefs2;

import android.view.ViewTreeObserver;

import com.cytadex.app.linedetail.ui.LineDetailFragment;

/**
 * Type 0 moves the booking banner below its measured height; any other type updates the line detail layout.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public LayoutListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0: {
                TodBookingBanner banner = (TodBookingBanner) target;
                // Shifts the bottom-aligned banner down by its own full height, taking it out of
                // view; before the first measure the height is 0.
                banner.bannerView.setTranslationY(banner.bannerView.getMeasuredHeight());
            } {
                break;
            }
            // Any type other than 0 requires a LineDetailFragment target; any other target throws
            // ClassCastException.
            default:
                ((LineDetailFragment) target).updateLayout();
                break;
        }
    }

}
