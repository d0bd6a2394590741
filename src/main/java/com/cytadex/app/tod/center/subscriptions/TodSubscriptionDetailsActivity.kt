/*
 * Screen that shows one subscription. It hands the "subscriptionId" intent extra to the shared
 * view model, then observes the loaded subscription. It shows the weekly details fragment only for
 * a weekly shuttle subscription and finishes otherwise.
 */
package com.cytadex.app.tod.center.subscriptions

import android.os.Bundle
import androidx.activity.viewModels
import com.cytadex.CytadexActivity
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription

class TodSubscriptionDetailsActivity : CytadexActivity() {

    private val viewModel : TodSubscriptionDetailsViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(LayoutIds.tod_subscription_details_activity)

        initializeDefaultActionBar(ViewIds.tool_bar)

        // This is null if the extra is absent, and it is passed on unchanged.
        val id = intent.getStringExtra("subscriptionId")
        viewModel.subscriptionId.value = id

        // A failed load with no data closes the screen.
        viewModel.subscriptionResult.observe(this) { value ->
            if (!value.success && value.data == null) {
                finish()
            } else if (value.data is TodWeeklyShuttleSubscription) {
                // This uses replace, so a repeated result swaps the fragment rather than stacking
                // another.
                supportFragmentManager.beginTransaction()
                    .replace(ViewIds.fragment_container, TodWeeklySubscriptionDetailsFragment(), null)
                    .commit()
            } else {
                // Any other subscription kind has no details screen here.
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
