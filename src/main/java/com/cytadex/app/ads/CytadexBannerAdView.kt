package com.cytadex.app.ads

import com.cytadex.lib.ads.AdSource
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cytadex.CytadexApplication
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.app.StyleableIds
import com.cytadex.app.ViewIds
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.utils.UiUtils
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import app.ads.AdManager
import logging.Logger
import upsell.MoovitPlusIntentFactory
import java.util.concurrent.atomic.AtomicReference

/**
 * Provides a consistent layout for banner ads.
 */
open class CytadexBannerAdView : ConstraintLayout {

    /**
     * Any ad update broadcast reloads. The receiver is registered only while the view is attached.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadAd()
        }
    }

    /**
     * The source of the ads shown in this view.
     */
    private var adSource: AdSource? = null

    /**
     * Used as intent for upsell on show remove ads button.
     */
    var adIntent: Intent? = null
        private set

    /**
     * The adSource currently loading an ad for.
     */
    private var loadingAdSource = AtomicReference<AdSource?>(null)

    private val adContainer: FrameLayout
    private val removeAdsButton: Button

    /**
     * False iis if actual ad size should be used for views layout.
     */
    private val isWidthConstrained: Boolean

    /**
     * True iis if remove ads button should be shown on top when ad is visible.
     */
    private val showRemoveAdsButton: Boolean

    /**
     * True iff this view should be shown/hidden as part of ad loading.
     */
    private val controlVisibility: Boolean

    /**
     * Controls the space around the ads.
     */
    private val adPadding: Int

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, StyleIds.Widget_CytadexAdView), attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.cytadex_ad_view, this, true)
        adContainer = findViewById<FrameLayout>(ViewIds.ad)!!
        removeAdsButton = findViewById<Button>(ViewIds.remove_ads)!!

        val a = UiUtils.obtainStyledAttributes(getContext(), attrs, StyleableIds.CytadexAdView, defStyleAttr)
        try {
            adPadding = a.getDimensionPixelSize(StyleableIds.CytadexAdView_adPadding, 0)
            isWidthConstrained = a.getBoolean(StyleableIds.CytadexAdView_isWidthConstrained, false)
            showRemoveAdsButton = a.getBoolean(StyleableIds.CytadexAdView_showRemoveAdsButton, false)
            controlVisibility = a.getBoolean(StyleableIds.CytadexAdView_controlVisibility, false)
        } finally {
            a.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Must stay paired with the unregister in onDetachedFromWindow.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(updateReceiver, IntentFilter("com.cytadex.ads.action.updated"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only width-constrained views depend on width, so only they reload when the width
        // changes.
        if (isWidthConstrained && w != oldw) {
            loadAd()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        Logger.d(
            "CytadexBannerAdView",
            "onWindowVisibilityChanged: adSource=%s, isVisible=%s, c=%s",
            adSource,
            visibility == VISIBLE,
            adContainer.childCount
        )
        // Visible with a source but no ad shown means an earlier load left nothing behind. Clear
        // the guard so loadAd retries instead of treating it as in progress.
        if (visibility == VISIBLE && adSource != null && adContainer.childCount == 0) {
            val source = adSource
            // Clears only if the guard still holds this source, so a different pending source is
            // left alone.
            loadingAdSource.compareAndSet(source, null)
            loadAd()
        }
    }

    open fun setAdSource(source: AdSource?) {
        if (adSource == source)
            return

        adSource = source
        // A new source starts with no load marked in progress.
        loadingAdSource.set(null)
        adIntent =
            MoovitPlusIntentFactory.createCytadexPlusIntent(context, source?.adUnitIdKey, SubscriptionPackageType.AD_FREE)

        loadAd()
    }

    fun removeAdView() {
        Logger.d("CytadexBannerAdView", "removeAdView")

        adContainer.removeAllViews()
        removeAdsButton.visibility = GONE
        if (controlVisibility) {
            visibility = GONE
        }
    }

    /**
     * Request an ad from [AdManager].
     */
    private fun loadAd() {
        // Unwrap the context until the hosting activity is found
        var current: Context? = context
        // Walks the ContextWrapper chain. It ends at null when no ComponentActivity is found.
        while (current != null && current !is ComponentActivity) {
            current = (current as? ContextWrapper)?.baseContext
        }
        val activity = current as ComponentActivity?
        if (activity == null) {
            removeAdView()
            return
        }
        val application = activity.application as? CytadexApplication<*, *, *>
        if (application == null) {
            removeAdView()
            return
        }
        val adSource = adSource
        if (adSource == null) {
            removeAdView()
            return
        }

        // The check compares identity, not equals. An equal but distinct source instance starts a
        // new load.
        if (loadingAdSource.getAndSet(adSource) === adSource) {
            Logger.d("CytadexBannerAdView", "Ad loading in progress: adSource=%s", this.adSource)
            return
        }

        Logger.d("CytadexBannerAdView", "Loading ad: adSource=%s", this.adSource)
        // Listeners are tied to the activity, so they are dropped once it stops. Attaching a loaded
        // ad (TaskCallback, kind 0) needs the ad network's view classes, which are not in the build:
        // the stand-in AdManager answers every request with "no ad".
        AdManager.getInstance().requestBannerAd(adSource)
            .addOnFailureListener(activity) { onBannerAdLoadFailure(adSource, it) }
    }

    private fun onBannerAdLoadFailure(source: AdSource, exception: Exception) {
        // Only a failure of the source still marked as loading clears it and removes the ad view.
        // A failure from a superseded source is ignored.
        while (!loadingAdSource.compareAndSet(source, null)) {
            if (loadingAdSource.get() !== source) {
                return
            }
        }
        Logger.d("CytadexBannerAdView", exception, "onBannerAdLoadFailure: source=%s", source)
        removeAdView()
    }
}
