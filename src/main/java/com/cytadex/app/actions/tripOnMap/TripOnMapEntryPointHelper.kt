/*
 * Decides whether a trip-on-map button is shown, styles it, and sends clicks to a stop chooser or
 * straight to MelreRexActivity. bind loads the user context and configuration off the main thread
 * and builds a FeatureAccess from them. canShow then combines an optional flag, the access result,
 * the host's availability and a snapshot from the provider. The snapshot is cached in configCache
 * and shared by canShow, showStopChooser and openMelreRex. The host is either an activity or a
 * fragment, and every host-dependent call uses whichever one is set.
 */
package com.cytadex.app.actions.tripOnMap

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AnimationResources
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.network.model.ServerId
import app.converters.ConfigKeys
import java.util.concurrent.atomic.AtomicReference
import app.resources4.BaseDialogFragment
import app.resources4.BaseFragment
import app.resources4.ComponentHolder
import app.subscription.freemium.FreemiumPresenter
import app.subscription.freemium.CytadexPlusPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AppConfiguration
import app.analytics2.AnalyticsEvent
import app.util3.ButtonIconUtils
import app.util3.CommonUtils2
import collections.CollectionUtils

class TripOnMapEntryPointHelper private constructor(
    private val host: HostHolder,
    private val snapshotProvider: TripOnMapItemProvider<out Any>,
    private val source: String,
    private val showLabel: Boolean,
    private val featureFlagKey: AppConfiguration.Key<Boolean>?
) {
    /**
     * Starts as an "empty" snapshot with no stops, so when the provider has no data, getConfig
     * returns this object without building anything.
     */
    private val configCache = AtomicReference(TripOnMapSnapshot("empty", emptyList(), emptyMap()))

    /**
     * The public constructors set exactly one of activity or fragment. If both are null, every
     * accessor throws ApplicationBugException.
     */
    class HostHolder(
        val activity: CytadexBaseComponentActivity?,
        val fragment: Fragment?
    ) {
        fun context(): Context {
            // The activity wins when present. For a fragment host, requireContext throws if the
            // fragment is not attached.
            return activity ?: fragment?.requireContext() ?: throw ApplicationBugException()
        }

        fun cytadexActivity(): CytadexBaseComponentActivity {
            // Only BaseFragment and BaseDialogFragment hosts resolve to an activity here. Any
            // other Fragment reaches the throw.
            return activity ?: (fragment as? BaseFragment)?.requireCytadexActivity()
            ?: (fragment as? BaseDialogFragment)?.requireCytadexActivity()
            ?: throw ApplicationBugException()
        }
    }

    @JvmOverloads
    constructor(
        activity: CytadexBaseComponentActivity,
        snapshotProvider: TripOnMapItemProvider<out Any>,
        source: String,
        showLabel: Boolean,
        featureFlagKey: AppConfiguration.Key<Boolean>? = null
    ) : this(HostHolder(activity, null), snapshotProvider, source, showLabel, featureFlagKey)

    constructor(
        fragment: BaseDialogFragment,
        snapshotProvider: TripOnMapItemProvider<out Any>,
        source: String,
        showLabel: Boolean
    ) : this(HostHolder(null, fragment), snapshotProvider, source, showLabel, null)

    constructor(
        fragment: BaseFragment,
        snapshotProvider: TripOnMapItemProvider<out Any>,
        source: String,
        showLabel: Boolean
    ) : this(HostHolder(null, fragment), snapshotProvider, source, showLabel, null)

    private suspend fun loadConfiguration(): Result<AppConfiguration?> = withContext(Dispatchers.IO) {
        // runCatching turns a failed load or a failed cast into a failure Result. bind turns that
        // into null with getOrNull, which hides the button.
        runCatching {
            getAppDataManager(host.context()).loadPart("CONFIGURATION") as AppConfiguration?
        }
    }

    private suspend fun loadUserContext(): Result<ComponentHolder?> = withContext(Dispatchers.IO) {
        runCatching {
            getAppDataManager(host.context()).loadPart("USER_CONTEXT") as ComponentHolder?
        }
    }

    /**
     * The work runs in the host's lifecycleScope, so it is cancelled with the host. The scope
     * resumes on the main dispatcher after each IO load, which is why the button can be changed
     * directly afterwards. The two loads run one after the other.
     */
    fun bind(button: Button) {
        val lifecycleCoroutineScope = host.activity?.lifecycleScope
            ?: host.fragment?.lifecycleScope
            ?: throw ApplicationBugException()

        lifecycleCoroutineScope.launch {
            val userContext = loadUserContext().getOrNull()
            val config = loadConfiguration().getOrNull()
            val feature = buildFeature(userContext, config)
            if (canShow(config, feature)) {
                styleButton(button, config)
                button.setOnClickListener { handleClick(userContext, config) }
                button.visibility = View.VISIBLE
            } else {
                // On the hidden path, a running animated icon is stopped and the listener is
                // removed, so a stale click cannot fire on a gone button.
                ButtonIconUtils.getIcon(button)?.also {
                    if (it is Animatable && it.isRunning) {
                        it.stop()
                    }
                }
                button.setOnClickListener(null)
                button.visibility = View.GONE
            }
        }
    }

    private fun buildFeature(userContext: ComponentHolder?, config: AppConfiguration?): FeatureAccess? {
        if (userContext == null || config == null) return null
        // A missing package type counts as TRIP_ON_MAP. Only VEHICLE_ON_MAP gets a popup title;
        // every other type passes null.
        val packageType = config[ConfigKeys.TOM_PACKAGE_TYPE] ?: SubscriptionPackageType.TRIP_ON_MAP
        val freemiumPopupTitle = if (packageType == SubscriptionPackageType.VEHICLE_ON_MAP) 584 else null
        return FeatureAccess(
            mvSession = userContext,
            config = config,
            freemiumConfigKey = ConfigKeys.IS_TOM_FEATURE_SUPPORTED,
            packageType = packageType,
            freemiumPopupTitle = freemiumPopupTitle,
            freemiumSource = source
        )
    }

    private fun getConfig(): TripOnMapSnapshot {
        @Suppress("UNCHECKED_CAST")
        val provider = snapshotProvider as TripOnMapItemProvider<Any>
        // For example, if buildKey returns "A" and the cached key is "A", the cached snapshot is
        // reused. If it returns "B", the snapshot is rebuilt below.
        val curTitle = provider.dataProvider()?.let { provider.buildKey(it) } ?: "empty"
        val cur = configCache.get()
        // The snapshot cache is keyed by the provider's title, with "empty" standing for no data.
        // A matching key returns the cached snapshot without calling buildSnapshot again.
        if (CommonUtils2.equalsNullSafe(curTitle, cur.key)) {
            return cur
        }
        synchronized(configCache) {
            // dataProvider is read again inside the lock, so the stored snapshot reflects the data
            // at that moment. Its key is whatever buildSnapshot assigns.
            val data = provider.dataProvider()
            val snapshot = if (data == null) {
                TripOnMapSnapshot("empty", emptyList(), emptyMap())
            } else {
                provider.buildSnapshot(data)
            }
            configCache.set(snapshot)
            return snapshot
        }
    }

    private fun canShow(config: AppConfiguration?, feature: FeatureAccess?): Boolean {
        // The flag is skipped when config is null. In that case feature is also null, because
        // buildFeature needs config, so the next check hides the button anyway.
        if (featureFlagKey != null && config != null && !config[featureFlagKey]) return false
        if (feature == null) return false
        // A null evaluation result counts the same as a disallowed one.
        if (feature.evaluate()?.isNotDisallowed != true) return false
        val activity = host.cytadexActivity()
        if (activity is TripOnMapAvailability && !activity.isAvailable) return false
        val snapshot = getConfig()
        // The button shows only when there is at least one stop and at least one stop-to-lines
        // entry with a non-empty line list.
        return snapshot.stopIds.isNotEmpty() && snapshot.lineIdsByStopId.values.any { it.isNotEmpty() }
    }

    /**
     * The analytics event is recorded on every click, even when the feature later turns out to be
     * null or disallowed.
     */
    fun handleClick(mvSession: ComponentHolder?, config: AppConfiguration?) {
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.addString(AnalyticsAttributeKey.TYPE, LIVE_LOCATION_CLICKED)
        builder.addString(AnalyticsAttributeKey.SOURCE, source)
        val event = builder.build()
        host.activity?.recordEventInContext(event)
            ?: host.fragment?.recordEventInFragment(event)
        val feature = buildFeature(mvSession, config) ?: return
        // Allowed opens the chooser directly. A CytadexPlusPopup is only shown. A
        // FreemiumPresenter gets showStopChooser as its callback. Other resolution types and
        // Disallowed do nothing.
        when (val result = feature.evaluate()) {
            FeatureAccessResult.Allowed -> {
                showStopChooser()
            }
            is FeatureAccessResult.ResolutionRequired -> {
                when (val resolution = result.resolution) {
                    is CytadexPlusPopup -> {
                        resolution.showPlusPopup(host.cytadexActivity())
                    }
                    is FreemiumPresenter -> {
                        resolution.requestFreemiumAccess(host.cytadexActivity()) { showStopChooser() }
                    }
                }
            }
            FeatureAccessResult.Disallowed -> {}
        }
    }

    private fun showStopChooser() {
        val stopIds = getConfig().stopIds
        // With exactly one stop, the chooser is skipped and that stop opens at once.
        if (stopIds.size == 1) {
            openMelreRex(stopIds.first())
            return
        }

        val fm = (host.activity?.supportFragmentManager ?: host.fragment?.childFragmentManager) ?: throw ApplicationBugException()
        val lo: LifecycleOwner = (host.activity ?: host.fragment) ?: throw ApplicationBugException()

        // The listener is registered before the chooser is shown and is bound to the host's
        // lifecycle. The result key "stopId" must match what the chooser sends, and a bundle
        // without a stop is ignored.
        fm.setFragmentResultListener("stopId", lo) { _, bundle ->
            val stopId = bundle.getParcelable<ServerId>("stopId") ?: return@setFragmentResultListener
            openMelreRex(stopId)
        }

        val fragment = TripOnMapTransitStopChooserFragment()
        fragment.arguments = Bundle().apply {
            // The chooser receives the stop ids as an ArrayList under the "stopIds" argument.
            putParcelableArrayList("stopIds", CollectionUtils.toArrayList(stopIds))
        }
        fragment.show(
            host.activity?.supportFragmentManager ?: host.fragment?.childFragmentManager ?: throw ApplicationBugException(),
            "transit_stop_chooser_fragment"
        )
    }

    private fun openMelreRex(id: ServerId) {
        // The cache is read again here, so a stop picked later is checked against the current
        // snapshot. A stop with no entry, or with an empty line list, opens nothing.
        val lineIds = getConfig().lineIdsByStopId[id] ?: return
        if (lineIds.isEmpty()) return

        val intent = Intent(host.context(), MelreRexActivity::class.java).apply {
            putExtra("stopId", id)
            putParcelableArrayListExtra("lineIds", CollectionUtils.toArrayList(lineIds))
        }

        // The new activity slides in from below while the current screen fades out.
        val options = ActivityOptions.makeCustomAnimation(
            host.context(),
            AnimationResources.slide_in_up,
            AnimationResources.animate_fade_out
        ).toBundle()

        // The activity is used when present. Otherwise the fragment starts the activity.
        host.activity?.startActivity(intent, options)
            ?: host.fragment?.startActivity(intent, options)
    }

    fun styleButton(button: Button, config: AppConfiguration?) {
        val packageType = config?.get(ConfigKeys.TOM_PACKAGE_TYPE)
        // VEHICLE_ON_MAP gets the bus icon and the live-location label. Any other type, including
        // a null config, gets the route icon and the route-view label.
        val (iconRes, labelRes) = if (packageType == SubscriptionPackageType.VEHICLE_ON_MAP) {
            DrawableResources2.ic_real_time_bus_16 to StringResourceIds.live_location_button
        } else {
            DrawableResources2.ic_live_route_16 to StringResourceIds.route_view_button
        }
        ButtonIconUtils.setIconFromResId(button, iconRes, 2)
        if (showLabel) {
            button.setText(labelRes)
        } else {
            button.text = ""
        }
        ButtonIconUtils.getIcon(button)?.also {
            // The animated icon is started here and stopped again by bind's hidden path.
            if (it is Animatable && !it.isRunning) {
                it.start()
            }
        }
    }

    companion object {
        private const val LIVE_LOCATION_CLICKED = "live_location_clicked"
    }
}
