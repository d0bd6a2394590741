package com.cytadex.app.ads.reward

import app.ads.adfree.AdFreeRewardAd
import app.ads.AdManager
import ads.unit.RewardedAdUnit
import app.analytics2.AnalyticsEvent
import analytics.AnalyticsFlowKeys
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.R
import com.cytadex.app.cmp.CmpManager
import com.cytadex.commons.utils.UiUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.util3.ButtonIconUtils

/**
 * Offer screen for a rewarded ad. It reloads the ad each time it is started and wires the buttons
 * only once an ad is ready.
 */
abstract class AbstractRewardOfferActivity<RE : RewardRecord, RM : RewardAdManager<RE>> : CytadexAppActivity() {

    lateinit var positiveButton: Button
    lateinit var progressBar: ProgressBar

    abstract val rewardModel: AdFreeRewardAd
    abstract val imageResId: Int
    abstract val description: String?

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)
        setContentView(R.layout.abstract_reward_offer_activity)

        val image = findViewById<ImageView>(R.id.image)
        UiUtils.setImage(image, imageResId)

        val descriptionTextView = findViewById<TextView>(R.id.description)
        UiUtils.setText(descriptionTextView, description)

        positiveButton = findViewById<Button>(R.id.positive_button)
        val negativeButton = findViewById<Button>(R.id.negative_button)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        // Tints the spinner with the positive button's text colours so it blends into the button
        // it replaces while loading.
        progressBar.indeterminateTintList = positiveButton.textColors

        // This block runs again each time the activity returns to STARTED, and is cancelled when
        // it stops. Each return sends another view event and loads a fresh ad.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val adManager = AdManager.getInstance()
                val abTestContext = adManager.abTestContext
                // Null when the extra is absent or is not an AnalyticsFlowKey. The flow-key
                // attribute is then given null.
                val initiator = intent.getSerializableExtra("initiator") as? AnalyticsFlowKey
                val recorder = AppContextWrapper.from(
                    this@AbstractRewardOfferActivity,
                    CytadexApplication::class.java
                ).analyticsRecorder
                val viewEvent = AnalyticsEvent.Builder(AnalyticsEventKey.AD).apply {
                    putString(AnalyticsAttributeKey.TYPE, "ad_reward_view")
                    putString(
                        AnalyticsAttributeKey.CMP_PROVIDER,
                        CmpManager.holder.get().currentConfig().provider.analyticType
                    )
                    putEnum(
                        AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID,
                        initiator?.let { AnalyticsFlowKeys.toProtocol(it) }
                    )
                    putOptionalString(AnalyticsAttributeKey.SESSION_ID, adManager.sessionId)
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestContext.first)
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestContext.second)
                }.build()
                recorder.send(this@AbstractRewardOfferActivity, AnalyticsFlowKey.ADS, true, viewEvent)

                // Loading state: no icon, no text and not clickable, so the offer cannot be
                // accepted before an ad exists.
                ButtonIconUtils.setIconFromResId(positiveButton, 0, 2)
                positiveButton.text = ""
                positiveButton.isClickable = false
                progressBar.visibility = View.VISIBLE

                val rewardAdResult = loadRewardedAd()
                // Without an ad there is nothing to offer, so the screen closes. Returning here
                // skips the listener and button setup below.
                rewardAdResult.exceptionOrNull()?.let {
                    Logger.error(logTag, it, "Failed to load the reward ad!")
                    this@AbstractRewardOfferActivity.finish()
                    return@repeatOnLifecycle
                }

                // Cannot throw, because a failed result returned above.
                val rewardAd = rewardAdResult.getOrThrow()
                Logger.debug(logTag, "onRewardAdLoaded")

                sendRewardAnalytics("ad_reward_offered", rewardAd)

                // Listeners are attached only after a successful load, so both receive a non-null
                // loaded ad.
                findViewById<Button>(R.id.positive_button).setOnClickListener(
                    MultiActionClickListener(0, this@AbstractRewardOfferActivity, rewardAd)
                )
                findViewById<Button>(R.id.negative_button).setOnClickListener(
                    ActionClickListener(0, this@AbstractRewardOfferActivity, rewardAd)
                )

                // Restores the play icon, label and clickability that were cleared for the loading
                // state.
                ButtonIconUtils.setIconFromResId(positiveButton, R.drawable.ic_play_16, 2)
                positiveButton.setText(R.string.remove_ads_rv_popup_cta1)
                positiveButton.isClickable = true

                // INVISIBLE rather than GONE keeps the spinner's space in the layout.
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A failed fetch and an ad that is not a RewardedAdUnit both end as a failed Result, because
     * the cast happens inside runCatching.
     */
    suspend fun loadRewardedAd(): Result<RewardedAdUnit> = runCatching {
        val adManager = AdManager.getInstance()
        adManager.getAdRef(rewardModel.adSource).await() as RewardedAdUnit
    }

    /**
     * Sends an AD event whose TYPE is the given string, tagged with the ad's ids, the ad source
     * key, the CMP provider, the session and A/B test context.
     */
    fun sendRewardAnalytics(type: String, rewardedAd: RewardedAdUnit) {
        val adManager = AdManager.getInstance()
        val abTestContext = adManager.abTestContext
        val initiator = intent.getSerializableExtra("initiator") as? AnalyticsFlowKey
        val adSource = rewardModel.adSource
        val recorder = AppContextWrapper.from(this, CytadexApplication::class.java).analyticsRecorder

        val event = AnalyticsEvent.Builder(AnalyticsEventKey.AD).apply {
            putBoolean(AnalyticsAttributeKey.IS_TEST_DEVICE, rewardedAd.enabled)
            putString(AnalyticsAttributeKey.SOURCE, rewardedAd.adInitiator)
            putString(AnalyticsAttributeKey.TYPE, type)
            putString(AnalyticsAttributeKey.AD_ID, rewardedAd.adUnitId)
            putString(AnalyticsAttributeKey.AD_ID_KEY, adSource.adUnitIdKey)
            putString(AnalyticsAttributeKey.ID, rewardedAd.adId)
            putString(
                AnalyticsAttributeKey.CMP_PROVIDER,
                CmpManager.holder.get().currentConfig().provider.analyticType
            )
            putOptionalString(AnalyticsAttributeKey.PROVIDER, rewardedAd.getAdapterName())
            putEnum(
                AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID,
                initiator?.let { AnalyticsFlowKeys.toProtocol(it) }
            )
            putOptionalString(AnalyticsAttributeKey.SESSION_ID, adManager.sessionId)
            putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestContext.first)
            putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestContext.second)
        }.build()

        recorder.send(this, AnalyticsFlowKey.ADS, true, event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
