/*
 * Runs a back-and-forth sweep on a barcode overlay from a TimeAnimator's ticks. Each frame moves
 * the view's animationPercent by the elapsed time, keeps it within 0 to 100, and flips
 * barcodeDisplayed at either end. It then asks the view to redraw. The view's two public fields
 * are the state this listener changes.
 */
package app.barcode.animation;

import android.animation.TimeAnimator;

import com.cytadex.barcode.scan.BarcodeOverlayView;

public final class BarcodeOverlayAnimator implements TimeAnimator.TimeListener {

    public final BarcodeOverlayView overlayView;

    public BarcodeOverlayAnimator(BarcodeOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        // The speed is 50 percent per second, so a 16 ms frame moves 0.8 percent and a full pass
        // from 0 to 100 takes two seconds.
        float deltaPercent = deltaTime / 1000f * 50f;
        // Move back and forth between 0 and 100 percent, flipping direction at each end
        overlayView.animationPercent += overlayView.barcodeDisplayed ? deltaPercent : -deltaPercent;
        // Clamping brings back a frame that overshoots, such as 99.5 plus 0.8, and flipping
        // barcodeDisplayed makes the next frames count down.
        if (overlayView.animationPercent >= 100f) {
            overlayView.animationPercent = 100f;
            overlayView.barcodeDisplayed = false;
        }
        if (overlayView.animationPercent <= 0f) {
            overlayView.animationPercent = 0f;
            overlayView.barcodeDisplayed = true;
        }
        overlayView.invalidate();
        overlayView.invalidate();
    }
}
