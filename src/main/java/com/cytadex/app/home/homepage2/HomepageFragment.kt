/*
 * Inflates the homepage layout, supplies its toolbar to HomeToolbarFragment, and routes incoming
 * URIs to the line search or wallet screens.
 */
package com.cytadex.app.home.homepage2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.home.lines.search.DefaultPagerEmptySearchLineViewFactory
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import app.home.HomeToolbarFragment

class HomepageFragment : HomeToolbarFragment() {
    override fun getToolbar(): Toolbar = viewById(ViewIds.tool_bar)

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.homepage_2_home_fragment, container, false)

    /**
     * Matches the host or the whole path, ignoring case, so a host of "LINES" or a path of exactly
     * "/lines" opens line search, while "/lines/12" matches nothing and false is returned so the
     * caller can handle the URI.
     */
    override fun handleUri(data: Uri): Boolean {
        return when {
            "lines".equals(data.host, true) || "/lines".equals(data.path, true) -> {
                openLineSearch()
                true
            }
            "payments".equals(data.host, true) || "/payments".equals(data.path, true) -> {
                startActivity(WalletActivity2.createIntent(requireContext()))
                true
            }
            else -> false
        }
    }

    /**
     * Starts the line search pager with a fresh default empty-search view factory and adapter
     * decorator; it is also reached from handleUri for "lines" links.
     */
    fun openLineSearch() =
        startActivity(
            SearchLinePagerActivity.createStartIntent(
                requireContext(),
                null,
                DefaultPagerEmptySearchLineViewFactory(),
                DefaultSearchLinesPagedListAdapterDecorator(),
                true,
                false
            ),
        )
}
