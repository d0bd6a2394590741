/*
 * A banner ad container that owns one AdManagerAdView at a time inside adContainer. Styled
 * attributes read once in the constructor fix the padding, the width check and whether the whole
 * view hides itself. Calls to setAdSource, a local "updated" broadcast while the view is attached,
 * and width changes on width-constrained views all go through requestAd. requestAd initializes
 * AdManager and hands the result to callbacks bound to the hosting activity. showAd builds the
 * request, checks the source and the width, swaps in a new ad view and records an analytics event.
 * Each path that cannot show an ad ends in removeAdView, which destroys and clears the current ad
 * view.
 */
package com.cytadex.app.ads

import com.cytadex.lib.ads.AdSource
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cytadex.CytadexApplication
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.app.StyleableIds
import com.cytadex.app.ViewIds
import com.cytadex.app.cmp.CmpManager
import com.cytadex.app.home.dashboard.DashboardCallbackAdapter
import com.cytadex.app.home.lines.favorites.ResultDispatcher
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.ContextExtensions
import com.cytadex.location.LocationHelper
import app.ads.AdManager
import ads.AdRequestParams
import ads.AdSourceRules
import app.ads.AnalyticsFlowKeys
import ads.BannerAdListener
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import app.clicks.CallbackDispatcher
import logging.Logger
import themes.StyleContextHelper
import upsell.MoovitPlusIntentFactory
import app.util3.AppUtils
import app.util3.NetworkUtils
import app.util3.StringUtils2

/**
 * Provides a consistent layout for banner ads.
 */
open class CytadexAdView : ConstraintLayout {

    /**
     * Re-runs requestAd on every local broadcast it receives, but it is only registered between
     * attach and detach.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestAd()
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
     * Holds at most one ad view after showAd or removeAdView, because both clear all children
     * before any new view is added.
     */
    private val adContainer: FrameLayout
    private val removeAdsButton: Button

    /**
     * False iis if actual ad size should be used for views layout.
     */
    private val isWidthConstrained: Boolean

    /**
     * True iis if remove ads button should be shown on top when ad is visible.
     */
    val showRemoveAdsButton: Boolean

    /**
     * True iff this view should be shown/hidden as part of ad loading.
     */
    private val controlVisibility: Boolean

    /**
     * Controls the space around the ads.
     */
    private val adPadding: Int

    /**
     * Delegates with defStyleAttr 0, so only the default style from the wrapped context applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The context is wrapped with Widget_CytadexAdView before super runs, so the inflated layout
     * and the attribute defaults come from that style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(StyleContextHelper.wrap(context, attrs, defStyleAttr, StyleIds.Widget_CytadexAdView), attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(LayoutIds.cytadex_ad_view, this, true)
        adContainer = findViewById(ViewIds.ad)
        removeAdsButton = findViewById(ViewIds.remove_ads)

        // Any attribute that is not set falls back to 0 padding or false. The array is recycled in
        // finally even if one of the reads throws.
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

        // Registration here pairs with the unregister call in onDetachedFromWindow, so broadcasts
        // never reach a detached view.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(updateReceiver, IntentFilter("com.cytadex.ads.action.updated"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only width-constrained views reload, because showAd compares the ad width against the
        // current width. Height-only changes are ignored.
        if (isWidthConstrained && w != oldw) {
            requestAd()
        }
    }

    open fun setAdSource(source: AdSource?) {
        // An equal source, including null after null, returns early, so no reload happens and
        // adIntent is kept.
        if (adSource.equals(source))
            return

        adSource = source
        // The upsell intent is rebuilt even for a null source, with a null ad unit key.
        adIntent =
            MoovitPlusIntentFactory.createCytadexPlusIntent(context, source?.adUnitIdKey, SubscriptionPackageType.AD_FREE)

        requestAd()
    }

    /**
     * Creates a banner ad view for the given ad unit and loads an ad into it.
     */
    fun showAd(
        application: CytadexApplication<*, *, *>,
        activity: CytadexBaseComponentActivity,
        source: AdSource,
        adUnitId: String?
    ) {
        // Each early exit calls removeAdView, so an earlier ad never stays visible after a
        // rejected request.
        if (!AdSourceRules.isAllowed(source, AppUtils.getAppConfiguration(application))) {
            Logger.d("CytadexAdView", "Ignore show request for not allowed source=%s", source)
            removeAdView()
            return
        }
        if (StringUtils2.isEmpty(adUnitId)) {
            Logger.d("CytadexAdView", "Missing ad unit for source=%s", source)
            removeAdView()
            return
        }

        val context = context
        val params = AdRequestParams()
        // The last known location is stored in the request extras and also passed directly to
        // createAdRequest.
        val location = LocationHelper.get(context).permissionAwareHighAccuracyFrequentUpdates.getLastLocation()
        params.extras.append(1, location)
        val request = AdManager.getInstance().createAdRequest(params, location, null)
        // A null request means no ad can be requested, so the view is cleared.
        if (request == null) {
            removeAdView()
            return
        }

        // The padding counts on both sides. For example, with adPadding 16 and width 300,
        // availableWidth is 268.
        val horizontalPadding = adPadding * 2
        val size = AdSize.MEDIUM_RECTANGLE
        val adWidth = size.width
        val availableWidth = width - horizontalPadding
        if (isWidthConstrained) {
            // Before the first layout the width is still 0, so nothing is requested yet;
            // onSizeChanged triggers a new request once the width is known.
            if (!isLaidOut || availableWidth <= 0) {
                removeAdView()
                return
            }
            // Continuing the example, if adWidth is 300 it exceeds 268, so an AD_NOT_REQUESTED
            // event is sent and the view is cleared.
            if (adWidth > availableWidth) {
                // The ad doesn't fit the available width, report it and skip the request
                val recorder = application.getAnalytics().recorder
                val event = AnalyticsEvent.Builder(AnalyticsEventKey.AD_NOT_REQUESTED)
                event.putString(AnalyticsAttributeKey.REASON, "insufficient_screen_width")
                event.putString(AnalyticsAttributeKey.TYPE, "ad_banner_initialization")
                event.putString(AnalyticsAttributeKey.AD_ID, adUnitId)
                event.putString(AnalyticsAttributeKey.AD_ID_KEY, source.adUnitIdKey)
                event.putString(
                    AnalyticsAttributeKey.CMP_PROVIDER,
                    CmpManager.getInstance().getConfiguration().provider.getAnalyticType()
                )
                event.putFlowKey(AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID, AnalyticsFlowKeys.getFlowKey(activity))
                recorder.sendFlowEvents(application, AnalyticsFlowKey.ADS, false, event.build())
                removeAdView()
                return
            }
        }

        val adView = AdManagerAdView(context)
        adView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        // Focus is blocked for the ad's descendants, so focus traversal skips the ad's inner
        // views.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        adView.adUnitId = adUnitId
        adView.setAdSize(size)
        adView.adListener = BannerAdListener(
            this,
            application,
            activity,
            request.isTestDevice(application),
            source.adUnitIdKey,
            adView,
            application
        )
        // Loading starts before the swap. The old views are destroyed and removed next, which
        // leaves this view as the container's only child.
        adView.loadAd(request)
        destroyAdViews()
        adContainer.removeAllViews()
        adContainer.addView(adView)

        // This event is sent only after the ad view is attached; the rejected paths above send
        // AD_NOT_REQUESTED or nothing.
        val adManager = AdManager.getInstance()
        val sessionId = adManager.getSessionId()
        val abTestingVariable = adManager.getAbTestingVariable()
        val recorder = application.getAnalytics().recorder
        val event = AnalyticsEvent.Builder(AnalyticsEventKey.AD)
        event.putString(AnalyticsAttributeKey.TYPE, "ad_banner_initialization")
        event.putString(AnalyticsAttributeKey.AD_ID, adView.adUnitId)
        event.putString(AnalyticsAttributeKey.AD_ID_KEY, source.adUnitIdKey)
        event.putString(
            AnalyticsAttributeKey.CMP_PROVIDER,
            CmpManager.getInstance().getConfiguration().provider.getAnalyticType()
        )
        event.putString(
            AnalyticsAttributeKey.NETWORK_TYPE,
            AnalyticsUtils.getNetworkTypeAnalyticValue(NetworkUtils.getNetworkType(context))
        )
        event.putInt(AnalyticsAttributeKey.BANDWIDTH, NetworkUtils.getDownstreamBandwidthKbps(context))
        event.putFlowKey(AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID, AnalyticsFlowKeys.getFlowKey(activity))
        // The session id and each half of the A/B testing pair are added only when they are not
        // null.
        event.putIfNotNull(AnalyticsAttributeKey.SESSION_ID, sessionId)
        event.putIfNotNull(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestingVariable.first)
        event.putIfNotNull(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestingVariable.second)
        recorder.sendFlowEvents(application, AnalyticsFlowKey.ADS, false, event.build())
    }

    /**
     * Destroying before removal releases each ad view's resources. The whole view is hidden only
     * when controlVisibility is set.
     */
    fun removeAdView() {
        Logger.d("CytadexAdView", "removeAdView")

        destroyAdViews()
        adContainer.removeAllViews()
        removeAdsButton.visibility = GONE
        if (controlVisibility) {
            visibility = GONE
        }
    }

    /**
     * Destroys the ad views currently held by the container.
     */
    private fun destroyAdViews() {
        // Only AdManagerAdView children are destroyed. The removeAllViews call that follows
        // removes every child regardless of type.
        for (i in 0 until adContainer.childCount) {
            (adContainer.getChildAt(i) as? AdManagerAdView)?.destroy()
        }
    }

    /**
     * Request an ad from [AdManager].
     */
    private fun requestAd() {
        // A hosting activity, a CytadexApplication and a source are all required. Missing any of
        // them clears the view.
        val activity = ContextExtensions.findActivity(context)
        // Without a hosting activity there is nothing to bind the callbacks to.
        if (activity == null) {
            removeAdView()
            return
        }
        // The callbacks need a CytadexApplication, so any other application type clears the view.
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

        val adManager = AdManager.getInstance()

        // Initialization finishes before the continuation runs on the computation executor. The
        // success and failure listeners are scoped to the activity, so they are removed when it
        // stops.
        adManager.initialize(false)
            .continueWith(CytadexExecutors.COMPUTATION, CallbackDispatcher(6, adManager, adSource))
            .addOnSuccessListener(
                activity,
                DashboardCallbackAdapter(this, application, activity, 2)
            )
            .addOnFailureListener(
                activity,
                ResultDispatcher(this, application, activity, 1)
            )
    }
}
