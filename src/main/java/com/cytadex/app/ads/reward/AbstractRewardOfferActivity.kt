/*
 * Runs a rewarded-ad offer screen: each time the activity reaches STARTED it records a view event,
 * blanks the positive button behind a spinner, loads a rewarded ad through AdManager, and then
 * wires the accept and decline buttons. Accepting stores the offer time, shows the ad and, in the
 * ad's callback, saves the reward, shows a toast and finishes. Declining stores the same time and
 * finishes. Subclasses supply the reward model, image and description, and every event sent here
 * carries the same session, A/B-test, consent-provider and initiator attributes.
 */
package com.cytadex.app.ads.reward

import app.ads.adfree.AdFreeRewardAd
import app.ads.AdManager
import ads.unit.RewardedAdUnit
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import analytics.AnalyticsFlowKeys
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.R
import com.cytadex.app.cmp.CmpManager
import com.cytadex.commons.utils.UiUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.util3.ButtonIconUtils

/**
 * Subclasses must make rewardModel, imageResId and description readable by the time onReady runs,
 * because it reads all three.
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

        val image = findViewById<ImageView>(R.id.image)!!
        UiUtils.setImage(image, imageResId)

        val descriptionTextView = findViewById<TextView>(R.id.description)!!
        UiUtils.setText(descriptionTextView, description)

        positiveButton = findViewById<Button>(R.id.positive_button)!!
        val negativeButton = findViewById<Button>(R.id.negative_button)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        // The spinner is tinted with the positive button's text colours so both share one colour.
        progressBar.indeterminateTintList = positiveButton.textColors

        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled when it
            // drops below. Coming back from the background therefore sends another view event and
            // loads the ad again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val adManager = AdManager.getInstance()
                val abTestContext = adManager.abTestingVariable
                // A missing initiator extra, or one of another type, gives null, and null is then
                // passed as the flow key attribute.
                val initiator = intent.getSerializableExtra("initiator") as? AnalyticsFlowKey
                val viewEvent = AnalyticsEvent.Builder(AnalyticsEventKey.AD).apply {
                    putString(AnalyticsAttributeKey.TYPE, "ad_reward_view")
                    putString(
                        AnalyticsAttributeKey.CMP_PROVIDER,
                        CmpManager.get().getConfig().provider.analyticType
                    )
                    putFlowKey(
                        AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID,
                        initiator?.let { AnalyticsFlowKeys.toProtocol(it) }
                    )
                    putOptionalString(AnalyticsAttributeKey.SESSION_ID, adManager.sessionId)
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestContext.first)
                    putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestContext.second)
                }.build()
                AnalyticsRecorder.sendFlowEvents(this@AbstractRewardOfferActivity, AnalyticsFlowKey.ADS, true, viewEvent)

                // While the ad loads, the button gets no label and ignores clicks and the spinner
                // shows. The steps after a successful load undo each of these.
                ButtonIconUtils.setIconFromResId(positiveButton, 0, 2)
                positiveButton.text = ""
                positiveButton.isClickable = false
                progressBar.visibility = View.VISIBLE

                val rewardAdResult = loadRewardedAd()
                // A failed load is logged and the screen closes, so no offer is shown without an
                // ad. Cancellation never reaches here because loadRewardedAd rethrows it.
                rewardAdResult.exceptionOrNull()?.let {
                    Logger.error(logTag, it, "Failed to load the reward ad!")
                    this@AbstractRewardOfferActivity.finish()
                    return@repeatOnLifecycle
                }

                // This cannot throw, because the failure case has already returned above.
                val rewardAd = rewardAdResult.getOrThrow()
                Logger.debug(logTag, "onRewardAdLoaded")

                sendRewardAnalytics("ad_reward_offered", rewardAd)

                // Listeners are attached only after the ad is loaded, so neither button can reach
                // a handler without an ad to pass it.
                findViewById<Button>(R.id.positive_button)!!.setOnClickListener { onRewardOfferClick(rewardAd) }
                findViewById<Button>(R.id.negative_button)!!.setOnClickListener { onRewardOfferDismissClick(rewardAd) }

                ButtonIconUtils.setIconFromResId(positiveButton, R.drawable.ic_play_16, 2)
                positiveButton.setText(R.string.remove_ads_rv_popup_cta1)
                positiveButton.isClickable = true

                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The offer time is saved before the ad is shown, so it is recorded even if the user leaves
     * the ad without earning the reward. The lambda passed to show is the reward callback.
     */
    fun onRewardOfferClick(rewardAd: RewardedAdUnit) {
        Logger.debug(logTag, "onRewardOfferClick")
        rewardModel.lastOfferTime.save(rewardModel.getPreferences(this), System.currentTimeMillis())
        sendRewardAnalytics("ad_reward_accepted", rewardAd)
        rewardAd.ad.show(this) {
            // The reward is marked before analytics, the toast and finish().
            rewardModel.saveReward(this)
            Logger.log(logTag, "onUserRewarded")
            sendRewardAnalytics("ad_reward_given", rewardAd)
            Toast.makeText(this, getString(R.string.remove_ads_rv_popup_toast), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Declining finishes without showing the ad. It updates lastOfferTime the same way accepting
     * does.
     */
    fun onRewardOfferDismissClick(rewardAd: RewardedAdUnit) {
        Logger.log(logTag, "onRewardOfferDismissClick")
        // Remember when the offer was declined
        rewardModel.lastOfferTime.save(rewardModel.getPreferences(this), System.currentTimeMillis())
        sendRewardAnalytics("ad_reward_declined", rewardAd)
        finish()
    }

    /**
     * A load error, or a result that is not a RewardedAdUnit (which fails the cast), becomes a
     * failed Result. CancellationException is rethrown so that leaving STARTED cancels the
     * coroutine instead of counting as a load failure that would finish the activity.
     */
    suspend fun loadRewardedAd(): Result<RewardedAdUnit> = runCatching {
        val adManager = AdManager.getInstance()
        adManager.getAdRef(rewardModel.adSource).await() as RewardedAdUnit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The type argument is one of the strings passed in this class: ad_reward_offered,
     * ad_reward_accepted, ad_reward_given or ad_reward_declined. The event adds the ad's unit, id
     * and adapter to the context attributes used by the view event.
     */
    fun sendRewardAnalytics(type: String, rewardedAd: RewardedAdUnit) {
        val adManager = AdManager.getInstance()
        val abTestContext = adManager.abTestingVariable
        val initiator = intent.getSerializableExtra("initiator") as? AnalyticsFlowKey
        val adSource = rewardModel.adSource

        val event = AnalyticsEvent.Builder(AnalyticsEventKey.AD).apply {
            putBoolean(AnalyticsAttributeKey.IS_TEST_DEVICE, rewardedAd.enabled)
            putString(AnalyticsAttributeKey.SOURCE, rewardedAd.adInitiator)
            putString(AnalyticsAttributeKey.TYPE, type)
            putString(AnalyticsAttributeKey.AD_ID, rewardedAd.adUnitId)
            putString(AnalyticsAttributeKey.AD_ID_KEY, adSource.adUnitIdKey)
            putString(AnalyticsAttributeKey.ID, rewardedAd.adId)
            putString(
                AnalyticsAttributeKey.CMP_PROVIDER,
                CmpManager.get().getConfig().provider.analyticType
            )
            putOptionalString(AnalyticsAttributeKey.PROVIDER, rewardedAd.getAdapterName())
            putFlowKey(
                AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID,
                initiator?.let { AnalyticsFlowKeys.toProtocol(it) }
            )
            putOptionalString(AnalyticsAttributeKey.SESSION_ID, adManager.sessionId)
            putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestContext.first)
            putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestContext.second)
        }.build()

        AnalyticsRecorder.sendFlowEvents(this, AnalyticsFlowKey.ADS, true, event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
