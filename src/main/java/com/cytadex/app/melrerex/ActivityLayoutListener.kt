package com.cytadex.app.melrerex

import android.view.ViewTreeObserver
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.stopdetail.StopDetailActivity

/**
 * ActivityLayoutListener updates views of a [CytadexAppActivity] on global layout changes.<br/>
 * <br/>
 * Type 0 updates the visible region of [MelreRexActivity] from the stop header and view pager heights,
 * any other type starts refreshing the enabled SwipeRefreshLayout of [StopDetailActivity].
 *
 * @param activity An instance of [CytadexAppActivity]
 * @param type An Int to indicate which activity this [ActivityLayoutListener] is used on
 */
class ActivityLayoutListener(private val activity: CytadexAppActivity, private val type: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every layout pass. A type that does not match the activity throws
     * ClassCastException.
     */
    override fun onGlobalLayout() {
        when (type) {
            0 -> (activity as MelreRexActivity).also {
                it.visibleRect.top = it.stopHeader.height
                it.visibleRect.bottom = it.viewPager.height
            }
            else ->
                (activity as StopDetailActivity).swipeRefreshLayout.also { if (it.isEnabled) it.isRefreshing = true }
        }
    }

}
