/*
 * Puts a text banner at the bottom centre of a map's overlay layout and shows or hides messages in
 * it. The constructor inflates the banner into the map fragment's overlays parent at full width.
 * It registers a type 0 LayoutListener, which offsets the banner down by its measured height, and
 * a map listener that can hide it on map state changes. showMessage first removes any pending
 * hideTask. Then it either animates the banner down by its height, or sets the text, posts
 * hideTask and announces the text for accessibility.
 */
package app.prefs2;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.p0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.accessibility.AccessibilityHelper;
import app.clicks2.DispatchRunnable;

import com.cytadex.app.LayoutIds;
import com.cytadex.app.tod.bookingflow.TodBookingOrderActivity;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapOverlaysLayout;

/**
 * A helper class for displaying a banner on top of the TOD booking map that is hosted in {@link TodBookingOrderActivity}
 */
public final class TodBookingBanner {

    /**
     * Posted for each non-null message and removed at the start of each showMessage call, so at
     * most one posting from this class is pending.
     */
    @NonNull
    public final p0_2 hideTask = new p0_2(this, 10);

    @NonNull
    public final TextView bannerView;

    public TodBookingBanner(@NonNull TodBookingOrderActivity activity, @NonNull MapFragment mapFragment) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup overlaysLayout = mapFragment.overlaysParent;
        bannerView = (TextView) inflater.inflate(LayoutIds.tod_booking_order_map_banner, overlaysLayout, false);
        ViewGroup.MarginLayoutParams bannerParams = new MapOverlaysLayout.LayoutParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bannerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        overlaysLayout.addView(bannerView, bannerParams);

        // Sets translationY to the measured height on global layout, which starts the banner
        // shifted down by its own height from its bottom-gravity position.
        UiUtils.addGlobalLayoutListener(bannerView, new LayoutListener(this, 0));

        mapFragment.addMapListener(new MapVisibilityListener());
    }

    public final void showMessageResource(int textResId) {
        // A resource id of 0 counts as no message and hides the banner.
        showMessage(textResId != 0 ? bannerView.getResources().getText(textResId) : null);
    }

    public final void showMessage(CharSequence text) {
        bannerView.removeCallbacks(hideTask);
        if (text == null) {
            // Hiding only animates translationY down by the measured height, so the view's
            // visibility is left as it was.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(bannerView);
            animator.translationY(bannerView.getMeasuredHeight());
            animator.withEndAction(new DispatchRunnable(this, 14));
        } else {
            bannerView.setText(text);
            bannerView.post(hideTask);
            AccessibilityHelper.announceText(bannerView, text);
        }
    }

    public final class MapVisibilityListener extends MapFragment.MapFragmentListener {

        public boolean bannerShown;

        MapVisibilityListener() {
            bannerShown = false;
        }

        @Override
        public final void onMapStateChanged(int state) {
            // On the first state with flag 1, a visible banner is hidden. bannerShown blocks a
            // repeat until a state without flag 85 resets it.
            if (MapFragment.MapFragmentListener.hasFlag(state, 1) && !bannerShown) {
                if (bannerView.getVisibility() == View.VISIBLE) {
                    showMessage(null);
                }
                bannerShown = true;
            }

            if (!MapFragment.MapFragmentListener.hasFlag(state, 85) && bannerShown) {
                bannerShown = false;
            }
        }
    }

}
