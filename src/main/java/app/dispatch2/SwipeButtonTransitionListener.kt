/*
 * Logs MotionLayout transition events for a SwipeButton using resource entry names. While a
 * transition runs, it fades one of the button's two containers by the transition progress and
 * keeps the other fully transparent.
 */
package app.dispatch2

import androidx.constraintlayout.motion.widget.MotionLayout
import com.cytadex.design.view.swipebutton.SwipeButton
import logging.Logger

/**
 * A listener that handles the morphing transitions for the swipe button state changes.
 *
 * @param swipeButton The parent SwipeButton instance.
 */
class SwipeButtonTransitionListener(
    val swipeButton: SwipeButton,
) : MotionLayout.h_2 {
    override fun a(currentId: Int) {
        val id = swipeButton.resources.getResourceEntryName(currentId)
        Logger.debug("SwipeButton", "onTransitionCompleted: currentId=$id")
    }

    override fun b(startId: Int, endId: Int) {
        val startId2 = swipeButton.resources.getResourceEntryName(startId)
        val endId2 = swipeButton.resources.getResourceEntryName(endId)
        Logger.debug("SwipeButton", "onTransitionStarted: startId=$startId2, endId=$endId2")
    }

    override fun c(progress: Float, startId: Int, endId: Int) {
        val startId2 = swipeButton.resources.getResourceEntryName(startId)
        val endId2 = swipeButton.resources.getResourceEntryName(endId)
        Logger.debug("SwipeButton", "onTransitionChange: startId=$startId2, endId=$endId2, progress=$progress")

        val value = progress
        with(swipeButton) {
            // Going forward, outContainer fades in with progress while inContainer stays hidden.
            // Going back, inContainer fades out instead: progress 0.25 gives it alpha 0.75, while
            // outContainer stays hidden.
            if (isForward) {
                outContainer.alpha = value
                inContainer.alpha = 0f
            } else {
                outContainer.alpha = 0f
                inContainer.alpha = 1f - value
            }
        }
    }
}
