/*
 * Fills this fragment's root view with one child fragment per widget factory in the wallet
 * manager's config, in list order, using a single child transaction once the view exists. Each
 * child is tagged with its factory's class name.
 */
package com.cytadex.payment.wallet.center

import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.extension.createAnalyticsRecorder
import app.resources4.SimpleFragment
import app.resources.LayoutIds
import app.resources.ViewIds
import app.adapter.plugins.WalletManager

/**
 * A special Wallet implementation which is agnostic to the type of widgets that are shown.
 * Uses the walletWidgetFactories defined in the config.
 */
class WalletFragment2 : SimpleFragment(LayoutIds.wallet_fragment2), AnalyticsRecordable {

    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder { AnalyticsFlowKey.UNIFIED_WALLET_HOME_FRAGMENT }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.commit {
            val walletWidgetFactories = WalletManager.getInstance().config.walletWidgetFactories

            for (walletWidgetFactory in walletWidgetFactories) {
                // A restored child keeps its tag after recreation, so this lookup stops a
                // factory's fragment from being added a second time when onViewCreated runs again.
                if (childFragmentManager.findFragmentByTag(walletWidgetFactory.javaClass.name) == null) {
                    add(ViewIds.root_view, walletWidgetFactory.create(requireContext()), walletWidgetFactory.javaClass.name)
                }
            }
        }
    }
}
