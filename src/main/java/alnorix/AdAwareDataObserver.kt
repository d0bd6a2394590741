package alnorix

import androidx.recyclerview.widget.RecyclerView

/**
 * A data observer that updates the ad position, according to the state of the delegate adapter.
 *
 *
 * This implementation is based on the fact we only have single item of ads.
 */
class AdAwareDataObserver(@JvmField val adapter: AdInjectingAdapter) :
    RecyclerView.AdapterDataObserver() {

    companion object {

        /**
         * Split an item range report into two item range reports by the ad position.
         *
         * @return a list of item ranges given tuples of (pos, count) values.
         */
        @JvmStatic
        fun splitRange(positionStart: Int, itemCount: Int, position: Int): List<Pair<Int, Int>> {
            // Example: positionStart 2, itemCount 5 gives last 6. With the ad at 4 the result is
            // (2, 2) and (5, 3), so delegate items 4..6 are reported at adapter positions 5..7.
            val last = positionStart + itemCount - 1 // inclusive
            when {
                // An ad at positionStart itself also shifts the whole range by one, since the ad
                // sits before delegate item positionStart.
                position <= positionStart -> {
                    // range starting after the ad
                    return listOf(positionStart + 1 to itemCount)
                }
                position > last -> {
                    // range is ending before the ad
                    return listOf(positionStart to itemCount)
                }
                else -> {
                    // range split in the middle by an ad
                    return mutableListOf<Pair<Int, Int>>().apply {
                        // first part
                        add(positionStart to position - positionStart)
                        // second part
                        add(position + 1 to last - position + 1)
                    }
                }
            }

        }
    }

    /**
     * Ranges are mapped with the current ad position before updateAdPosition moves the ad, so each
     * notification matches the positions the RecyclerView already knows.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        for ((pos, count) in splitRange(positionStart, itemCount, adapter.adPosition)) {
            adapter.notifyItemRangeChanged(pos, count)
        }

        // Update the ad position after every range changed event.
        AdInjectingAdapter.updateAdPosition(adapter)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        for ((pos, count) in splitRange(positionStart, itemCount, adapter.adPosition)) {
            adapter.notifyItemRangeInserted(pos, count)
        }

        // Just make sure we place the ad in the right position.
        AdInjectingAdapter.updateAdPosition(adapter)
    }

    /**
     * Each index at or after the ad is shifted by one. The ad position itself is updated only
     * afterwards.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val position = adapter.adPosition
        val from = if (position <= fromPosition) fromPosition + 1 else fromPosition
        val to = if (position <= toPosition) toPosition + 1 else toPosition
        adapter.notifyItemMoved(from, to)
        AdInjectingAdapter.updateAdPosition(adapter)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        for ((pos, count) in splitRange(positionStart, itemCount, adapter.adPosition)) {
            adapter.notifyItemRangeRemoved(pos, count)
        }

        // Just make sure we place the ad in the right position.
        AdInjectingAdapter.updateAdPosition(adapter)
    }
}
