/*
 * Shows or hides the metro entry in a menu by following the view model's state flow for the
 * lifetime of the fragment's view. A Visible state fills in the icon, title and click listener and
 * reports an impression event. A Hidden state only hides the item.
 */
package com.cytadex.app.metro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.resources4.SimpleFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.home.dashboard.ClaimClickListener
import com.cytadex.app.metro.MetroMenuItemViewModel.State
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import app.analytics2.AnalyticsEvent
import reporting.AnalyticsReporter

class MetroMenuItemFragment : SimpleFragment(LayoutIds.metro_menu_item_fragment) {
    /**
     * The analytics target is resolved lazily, on the first report.
     */
    private val analyticsProvider = lazyAnalyticsTarget()

    private val viewModel by viewModels<MetroMenuItemViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuItemView: ListItemView = view.findViewById(ViewIds.metro_menu_item)

        // Collection is tied to viewLifecycleOwner instead of the fragment, which matches the
        // lifetime of menuItemView.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                State.Hidden -> {
                    // Hiding leaves the earlier icon, title and click listener in place, and the
                    // next Visible state overwrites them.
                    menuItemView.visibility = View.GONE
                }

                is State.Visible -> {
                    // An impression is reported for each Visible state received, so repeated
                    // emissions report again.
                    AnalyticsReporter.report(
                        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN),
                        AnalyticsAttributeKey.TYPE,
                        "home_menu_item_metro_impression",
                        "build(...)",
                        analyticsProvider.value,
                    )
                    menuItemView.visibility = View.VISIBLE
                    menuItemView.setIcon(state.icon)
                    menuItemView.title = state.title
                    menuItemView.setOnClickListener(
                        ClaimClickListener(1, this, menuItemView),
                    )
                }
            }
        }
    }
}
