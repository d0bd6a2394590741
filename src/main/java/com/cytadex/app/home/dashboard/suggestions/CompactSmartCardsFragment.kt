/*
 * Shows suggestion cards in a horizontal ViewPager2 backed by a view model scoped to this
 * fragment, and asks that model to refresh on every start. onViewCreated sets layout direction,
 * clipping, spacing and a page transformer, then wires the adapter and the two view-model streams.
 * On each new suggestion list the adapter's items are swapped first, and only then is a DiffUtil
 * result dispatched, so the adapter already reads the new list when the notifications arrive. The
 * whole view is hidden while the home-page state is null.
 */
package com.cytadex.app.home.dashboard.suggestions

import adapters.FragmentPageAdapter
import analytics.flow2.AnalyticsRecorderProvider
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources4.BaseFragment
import app.resources4.SimpleFragment
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.home.homepage2.HomepageSuggestionsResult
import com.cytadex.commons.utils.RtlUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder

class CompactSmartCardsFragment :
    SimpleFragment(LayoutIds.compact_cards_fragment),
    AnalyticsRecorderProvider {
    
    /**
     * Assigned in onViewCreated; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SuggestionsAdapter
    lateinit var viewPager: ViewPager2
    var isRtl = false
    /**
     * Holds the latest state from the view model's home-page stream.
     */
    var homePage: HomepageSuggestionsResult? = null
    
    private val analyticsRecorderProvider: AnalyticsRecorderProvider by lazyAnalyticsRecorder()
    
    override val analyticsRecorder
        get() = analyticsRecorderProvider.analyticsRecorder
    
    private val suggestionsViewModel by viewModels<SuggestionsSectionViewModel>()
    
    override fun onStart() {
        super.onStart()
        suggestionsViewModel.refresh(false)
    }
    
    /**
     * RTL mirror of ltrItemDecoration: currentItem 0 gets only a left offset, currentItem equal to
     * state.b() - 1 only a right one, and any other value both; each offset is 48dp in pixels.
     */
    private val rtlItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Uses requireContext, so it only works while the fragment is attached.
            val space = UiUtils.dpToPx(requireContext(), 48f)
            val currentItem = RecyclerView.M(view)
            if (currentItem == 0) {
                outRect.left = space
            } else if (currentItem == state.b() - 1) {
                outRect.right = space
            } else {
                outRect.right = space
                outRect.left = space
            }
        }
    }
    
    /**
     * When currentItem is 0 only the right offset is set; when it is state.b() - 1, only the left;
     * otherwise both sides get 48dp.
     */
    private val ltrItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val space = UiUtils.dpToPx(requireContext(), 48f)
            val currentItem = RecyclerView.M(view)
            if (currentItem == 0) {
                outRect.right = space
            } else if (currentItem == state.b() - 1) {
                outRect.left = space
            } else {
                outRect.right = space
                outRect.left = space
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        isRtl = RtlUtils.isRtl(view.context)
        
        viewPager = view.findViewById(ViewIds.view_pager)
        
        viewPager.layoutDirection = if (isRtl) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        
        // Keeps up to 8 pages on each side alive, and the clipping flags below let neighbouring
        // pages draw outside the pager's bounds.
        viewPager.setOffscreenPageLimit(8)
        viewPager.setClipChildren(false)
        viewPager.clipToPadding = false
        
        viewPager.a(if (isRtl) {
            rtlItemDecoration
        } else {
            ltrItemDecoration
        })
        
        val peekMargin = UiUtils.dpToPx(view.context, 24f)
        
        val cardWidth = UiUtils.dpToPx(view.context, 80f)
        
        // Example: 24dp peek plus 80dp card gives 104dp, converted to pixels, passed to the
        // transformer along with direction 1 for RTL or -1 for LTR.
        val pageMargin = peekMargin + cardWidth
        
        val direction = if (isRtl) 1 else -1
        
        viewPager.setPageTransformer(SuggestionsPageTransformer(direction, pageMargin))
        
        adapter = SuggestionsAdapter(this)
        viewPager.adapter = adapter
        
        suggestionsViewModel.homePageSuggestionsStateLiveData.e(viewLifecycleOwner) { state ->
            homePage = state
            // Hides the whole fragment view when the state is null.
            view.visibility = if (state == null) View.GONE else View.VISIBLE
        }
        
        suggestionsViewModel.suggestions.e(viewLifecycleOwner) { suggestions ->
            val newItems = ArrayList<SuggestionCard>(suggestions)
            val oldItems = adapter.items
            adapter.items = newItems
            // On the first call oldItems is the adapter's empty default, so every card is reported
            // as inserted.
            DiffUtil.calculateDiff(SuggestionsDiffCallback(newItems, oldItems)).dispatchUpdatesTo(adapter)
        }
    }
    
    class SuggestionsAdapter(fragment: BaseFragment) : FragmentPageAdapter(fragment) {
        var items: List<SuggestionCard> = emptyList()
        
        override fun getItemCount() = items.size
        
        /**
         * getItemId and containsItemId both key on the id's most significant bits, so they agree
         * on which ids are present.
         */
        override fun getItemId(position: Int): Long {
            return items[position].id.mostSignificantBits
        }
        
        override fun containsItemId(itemId: Long): Boolean {
            return items.any { it.id.mostSignificantBits == itemId }
        }
        
        /**
         * Each card builds its own page fragment and is given its position.
         */
        override fun createFragment(position: Int): Fragment = items[position].createFragment(position)
    }
    
    class SuggestionsDiffCallback(
        private val newItems: ArrayList<SuggestionCard>,
        private val oldItems: List<SuggestionCard>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }
        
        override fun getNewListSize(): Int {
            return newItems.size
        }
        
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
        
        /**
         * Contents are compared by id as well, so any card whose id matches is reported as
         * unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }
}
