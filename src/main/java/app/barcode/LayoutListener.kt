/*
 * Handles a global layout pass in one of two ways chosen by kind: 0 pins a guideline to the top of
 * the overlay's viewport, and any other value makes the bottom sheet peek at the view's height.
 */
package app.barcode

import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.Guideline
import app.ids2.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.app.tod.order.extras.TodOrderExtrasSelectionDialogFragment
import com.cytadex.barcode.scan.BarcodeOverlayView
import kotlin.math.roundToInt

class LayoutListener(val view: View, val kind: Int, val target: Any?) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val overlay = target as BarcodeOverlayView
                val f = RectF()
                f.set(overlay.viewport)
                // The top is rounded to whole pixels, so 120.6 gives an offset of 121.
                view.findViewById<Guideline>(ViewIds.guideline).setGuidelineBegin(f.top.roundToInt())
            }
            else -> {
                val dialog = (target as TodOrderExtrasSelectionDialogFragment).dialog
                (dialog as BottomSheetDialog).behavior.peekHeight = view.height
            }
        }
    }
}
