/*
 * Shows a dashboard ads section with a fixed-height banner and an optional rewarded-ad cell. After
 * the layout inflates, the banner is sized and given its ad source. setupRewardCell then uses
 * remote configuration and the stored reward to decide whether to show the cell, which title it
 * gets and what a click does. Every path either hides both the header and the cell or shows them
 * together. The companion's logAdEvent sends an ads-flow analytics event with the consent
 * provider, flow key, session id and A/B variable, and is reused here when the cell is shown.
 */
package app.ads

import com.cytadex.lib.ads.AdSource
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.cytadex.CytadexActivity
import com.cytadex.CytadexApplication
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.DimenRes
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.ads.CytadexBannerAdView
import app.ads.adfree.AdFreeRewardAd
import com.cytadex.app.ads.reward.RewardTimeUtils
import analytics.AnalyticsFlowKeys
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import com.cytadex.app.cmp.CmpManager
import app.util3.StringUtils2
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import config.ConfigComponents
import java.util.concurrent.TimeUnit

open class AdsSectionFragment : CytadexFragment2<CytadexAppActivity>(CytadexAppActivity::class.java) {
    /**
     * Reward settings object that supplies the ad source, mode keys, stored reward and its own
     * next offer time.
     */
    val rewardConfig = AdFreeRewardAd

    // MARK: Ad Setup
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutIds.ads_section_fragment, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewContext = view.context
        // Minimum height is the medium-rectangle ad height in pixels plus the screen_edge
        // dimension on both sides. For example, 250 dp at density 2 gives 500 px plus twice the
        // edge, so the slot holds its size before an ad fills it.
        val bannerHeight = AdSize.MEDIUM_RECTANGLE.getHeightInPixels(viewContext) +
            viewContext.resources.getDimensionPixelSize(DimenRes.screen_edge) * 2
        view.requireViewById<CytadexBannerAdView>(ViewIds.ad_view).apply {
            minimumHeight = bannerHeight
            setAdSource(AdSource.DASHBOARD_SECTION_BANNER)
        }

        setupRewardCell(view)
    }

    // MARK: Reward Ad Cell

    fun setupRewardCell(rootView: View) {
        val header = rootView.findViewById<View>(ViewIds.header)
        val adCell = rootView.requireViewById<ListItemView>(ViewIds.rewarded_ad_button)

        // Without a host activity or the expected application type, the section has nothing to act
        // on, so the header and cell are hidden and setup stops.
        val activity = host ?: run {
            UiUtils.setVisibility(View.GONE, header, adCell)
            return
        }

        val application = activity.application
        if (application !is CytadexApplication<*, *, *>) {
            UiUtils.setVisibility(View.GONE, header, adCell)
            return
        }

        val config = rewardConfig
        val configuration = ConfigComponents.getInstance()
        val rewardType = configuration.getString("ads_rewarded_ad_reward_type")

        // The cell appears only for the two ad-free reward types, and only when an ad unit id is
        // set for the reward ad source; any other type, including an unset one, hides it.
        val showCell = when (rewardType) {
            "ad_free", "full_screen_ad_free" ->
                !StringUtils2.isEmpty(
                    AdManager.getInstance().getAdUnitId(config.adSource)
                )
            else -> false
        }

        val modeKeys = config.modeKeys
        if (!showCell) {
            UiUtils.setVisibility(View.GONE, header, adCell)
            return
        } else {
            // Logged on every setup that shows the cell, so recreating the view logs the event
            // again.
            logAdEvent(activity, "ad_reward_cell_shown")
        }

        val reward = config.loadReward(activity)
        val lastReward = reward?.timestamp
        // Epoch millis when a new reward can next be offered, or -1 when there is no stored reward
        // or its period has passed. calendar_days moves to the start of a later day. time_interval
        // adds seconds, so lastReward 1_000_000 with periodValue 3_600 gives 4_600_000. An unknown
        // unit falls back to one day.
        val nextOfferTime =
            lastReward?.let {
                if (RewardTimeUtils.isWithinRewardPeriod(reward, modeKeys)) {
                    val periodUnit = configuration.getString(modeKeys.first)
                    val periodValue = configuration.getLong(modeKeys.second)
                    when (periodUnit) {
                        "calendar_days" -> RewardTimeUtils.addDaysToStartOfDay(
                            periodValue.toInt(),
                            lastReward
                        )
                        "time_interval" -> lastReward + TimeUnit.SECONDS.toMillis(
                            periodValue
                        )
                        else -> RewardTimeUtils.addDaysToStartOfDay(1, lastReward)
                    }
                } else {
                    -1L
                }
            } ?: -1L

        val currentConfigKey = config.modeKey
        // The reward is loaded and checked a second time here; the cell counts as removed only if
        // that check passes and a positive offer time was found.
        val isRemoved =
            RewardTimeUtils.isWithinRewardPeriod(config.loadReward(activity), modeKeys) &&
                nextOfferTime > 0L

        // The title format follows modeKey, not the period unit read above. For time_interval, a
        // removed cell shows the clock time of nextOfferTime; otherwise it shows whole hours until
        // rewardConfig's own nextOfferTime, so 5_400_000 ms left shows 1. Other modes use the
        // fixed tomorrow or daily titles.
        val cellTitle =
            when {
                isRemoved -> when {
                    "time_interval".equals(currentConfigKey) ->
                        getString(
                            StringResourceIds.remove_ads_rv_removed_title,
                            DateUtils.formatDateTime(
                                activity,
                                nextOfferTime,
                                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT
                            )
                        )
                    else -> getString(StringResourceIds.remove_ads_rv_removed_tomorrow_title)
                }
                else -> when {
                    "time_interval".equals(currentConfigKey) -> getString(
                        StringResourceIds.remove_ads_rv_hourly_title, TimeUnit.MILLISECONDS.toHours(
                            config.nextOfferTime - System.currentTimeMillis()
                        )
                    )
                    else -> getString(StringResourceIds.remove_ads_rv_daily_title)
                }
            }
        adCell.setTitle(cellTitle)

        // A new listener is attached on each setup, replacing any earlier one on the cell.
        adCell.setOnClickListener(
            RewardedAdClickListener(this, application, activity, adCell)
        )

        UiUtils.setVisibility(View.VISIBLE, header, adCell)
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on the fragment class.
         */
        @JvmStatic
        fun logAdEvent(
            activity: CytadexActivity,
            type: String
        ) {
            val adManager = AdManager.getInstance()
            val abTesting = adManager.getAbTestingVariable()

            val flowKey = activity.flowKey
            AnalyticsRecorder.sendFlowEvents(
                activity,
                AnalyticsFlowKey.ADS,
                true,
                with(AnalyticsEvent.Builder(AnalyticsEventKey.AD)) {
                    putString(AnalyticsAttributeKey.TYPE, type)
                    putString(AnalyticsAttributeKey.CMP_PROVIDER, CmpManager.get().getConfig().provider.analyticType)
                    // The activity's flow key is converted to its protocol form, or passed as null
                    // when the activity has no flow key.
                    putFlowKey(AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID, flowKey?.let {
                        AnalyticsFlowKeys.toProtocol(it)
                    })
                    putOptionalString(AnalyticsAttributeKey.SESSION_ID, adManager.getSessionId())
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTesting.first)
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTesting.second)
                    build()
                }
            )
        }
    }
}
