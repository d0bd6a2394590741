package com.cytadex.app.tod.center.subscriptions

import android.os.Bundle
import androidx.activity.viewModels
import com.cytadex.CytadexActivity
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds

class TodSubscriptionDetailsActivity : CytadexActivity() {

    private val viewModel : TodSubscriptionDetailsViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(LayoutIds.tod_subscription_details_activity)

        initializeDefaultActionBar(ViewIds.tool_bar)

        // The key must match the one used by whoever starts this activity; a missing extra gives
        // null, which is still passed on.
        val id = intent.getStringExtra("subscriptionId")
        viewModel.subscriptionId.j(id)

        // Any emission closes the screen, whatever its value.
        viewModel.subscriptionResult.observe(this) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
