package com.cytadex.app.actions.saferide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.q0_2
import androidx.compose.foundation.e0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.resources4.SimpleFragment
import app.clicks4.MultiActionClickListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import flags.FeatureConfigKeys
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lifecycle.SingleLiveEvent
import support.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import tracking.AnalyticsTarget

class SafeRideButtonFragment : SimpleFragment(LayoutIds.safe_ride_button_fragment) {

	private val analyticsParams: AnalyticsTarget? by lazyAnalyticsTarget<SafeRideButtonFragment>(this)

	private val viewModel: SafeRideButtonViewModel by viewModels<SafeRideButtonViewModel>()

	/**
	 * Read on first use. Throws when the fragment's arguments lack this key.
	 */
	private val navigableId: String by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getString("navigableId")
			?: throw IllegalStateException("Have you used ${SafeRideButtonFragment::class.java.simpleName} newInstance(...)?")
	}

	private val source: String by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getString("source")
			?: throw IllegalStateException("Have you used ${SafeRideButtonFragment::class.java.simpleName} newInstance(...)?")
	}

	public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
		eventBuilder.put(AnalyticsAttributeKey.TYPE, "safe_ride_button_impression")
		// One impression is logged each time the view is created.
		AnalyticsLogger.log(eventBuilder, AnalyticsAttributeKey.SOURCE, source, "build(...)", analyticsParams)

		// Emits only after both flows have produced a value, then again on every change of either.
		val configAndContext = viewModel.configuration.combine(viewModel.userContext) { cfg, ctx -> cfg to ctx }

		collectWithLifecycle(configAndContext, viewLifecycleOwner) { (configuration, context) ->
			val feature = configuration.getOrNull()?.let { config ->
				context.getOrNull()?.let { rctx ->
					FeatureAccess(rctx, config, FeatureConfigKeys.IS_SAFE_RIDE_FEATURE_SUPPORTED, SubscriptionPackageType.SAFE_RIDE, null, source)
				}
			}?.takeIf { it.evaluate().isNotDisallowed() }

			// The whole fragment view is shown only when the safe ride feature is available.
			view.visibility = if (feature != null) {
				view.findViewById<ExtendedFloatingActionButton>(ViewIds.safe_ride_fab).apply {
					setOnClickListener(MultiActionClickListener(1, this@SafeRideButtonFragment, feature))
					// Each emission attaches the click listener again and schedules another post
					// 10000 ms (10 s) later.
					Handler(Looper.getMainLooper()).postDelayed(
						q0_2(this, 14),
						10000L,
					)
				}
				View.VISIBLE
			} else {
				View.GONE
			}
		}
	}

	/**
	 * The request runs in viewModelScope. Its result arrives through the event observed with the
	 * view lifecycle.
	 */
	fun fetchShareMessage() {
		val scope = viewModel.viewModelScope
		val vm = viewModel
		// Reading navigableId here forces the lazy lookup, so missing arguments throw before
		// launch.
		val navigableId = navigableId
		val event = SingleLiveEvent<Any>()
		scope.launch {
			vm.requestShareMessage(event, navigableId)
		}
		event.observe(viewLifecycleOwner, e0_2(this, 7))
	}
}
