package alnorix

import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.CytadexAdView
import com.cytadex.commons.utils.UiUtils
import com.cytadex.home.lines.search.LinesSearchAdapter
import com.cytadex.home.lines.search.LinesSearchResult
import com.cytadex.home.lines.search.SearchLineFragment
import ticketholder.SparseViewHolder
import android.view.ViewGroup

/**
 * Adapter that injects a single ad item into the items of the delegate adapter.
 *
 * To determine the ad position we use this rule:
 * If the second item of view type 0, 1 or 2 is found within the first 7 items, the ad is placed
 * right before it. Otherwise the ad is placed at position 7, or as the last item of a shorter list.
 */
class AdInjectingAdapter(adapter: SearchLineFragment.SearchLinesAdapter) : LinesSearchAdapter() {

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adPosition = 0
    @JvmField
    val delegate: SearchLineFragment.SearchLinesAdapter = adapter

    init {
        adapter.registerAdapterDataObserver(AdAwareDataObserver(this))
    }

    /**
     * The ad slot is always counted, so an empty delegate still yields one item: the ad at
     * position 0.
     */
    override fun getItemCount() = 1 + delegate.itemCount

    override fun getItemViewType(i: Int): Int {
        return when (i) {
            // Int.MAX_VALUE is reserved for the ad view type, so delegate view types must not use
            // it. Items after the ad map to delegate index i - 1; with the ad at 3, position 5 is
            // delegate item 4.
            adPosition -> Int.MAX_VALUE
            else -> delegate.getItemViewType(if (i > adPosition) i - 1 else i)
        }
    }

    override fun onBindViewHolder(holder: SparseViewHolder, i: Int) {
        if (holder.itemViewType == Int.MAX_VALUE) {
            (holder.itemView as CytadexAdView).adSource = AdSource.LINES_INLINE_BANNER
        } else {
            delegate.onBindViewHolder(holder, if (i > adPosition) i - 1 else i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SparseViewHolder {
        return if (i == Int.MAX_VALUE) {
            CytadexAdView(parent.context, null).apply {
                layoutParams = UiUtils.defaultLayoutParams()
            }.let { SparseViewHolder(it) }
        } else {
            delegate.onCreateViewHolder(parent, i)
        }
    }

    override fun submitItems(
        stopInfo: LinesSearchResult.Metadata?,
        items: PagedList<LinesSearchAdapter.LinesSearchItem>?
    ) {
        delegate.submitItems(stopInfo, items)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    companion object {
        // Upper bound of the ad position.
        private const val maxExclAdPosition = 7

        @JvmStatic
        fun updateAdPosition(adapter: AdInjectingAdapter) {
            val delegate = adapter.delegate
            // Example: 4 delegate items with fewer than two of types 0, 1 or 2 leave the ad at 4,
            // after the last item. An empty delegate puts it at 0.
            val max = maxExclAdPosition.coerceAtMost(delegate.itemCount)
            var targetAdPosition = max

            var numberOfTransitItems = 0
            val delegateMax = delegate.itemCount
            for (i in 0 until delegateMax) {
                // Reached only at i == max, so the ad goes at max.
                if (i >= max) {
                    // position >= max.
                    // numberOfTransitItems < 2
                    targetAdPosition = i
                    break
                }

                when (delegate.getItemViewType(i)) {
                    0, 1, 2 -> {
                        numberOfTransitItems++
                    }
                }

                // The ad takes index i, pushing the second matching item down by one. Example:
                // types 0, 3, 1 put the ad at 2.
                if (numberOfTransitItems == 2) {
                    // position < max.
                    // numberOfTransitItems >= 2
                    targetAdPosition = i
                    break
                }
            }

            val previousPosition = adapter.adPosition
            // A move is notified only when the position changes, and adPosition is written after
            // notifyItemMoved.
            if (previousPosition != targetAdPosition) {
                adapter.notifyItemMoved(previousPosition, targetAdPosition)
                adapter.recyclerView?.j0(0)
                adapter.adPosition = targetAdPosition
            }
        }
    }
}
