/*
 * Shows a floating safe ride button whose visibility follows the configuration and user context
 * flows from the view model. When both values are present and the feature is not disallowed, the
 * button is wired up. A click records an event and evaluates access again, which leads to the
 * share flow or to a subscription offer. The share flow asks the view model for a message through
 * a one-shot event, then opens a text share chooser or logs the failure. The "navigableId" and
 * "source" arguments are required.
 */
package com.cytadex.app.actions.saferide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import app.resources4.SimpleFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.CytadexBaseComponentActivity
import app.converters.ConfigKeys
import app.subscription.freemium.resolveSubscription
import logging.Logger
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import kotlinx.coroutines.flow.combine
import app.lifecycle.SingleLiveEvent
import app.analytics2.AnalyticsEvent

class SafeRideButtonFragment : SimpleFragment(LayoutIds.safe_ride_button_fragment) {

	private val viewModel: SafeRideButtonViewModel by viewModels<SafeRideButtonViewModel>()

	/**
	 * Read from the arguments on first access, with no synchronization. A missing value throws
	 * IllegalStateException.
	 */
	private val navigableId: String by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getString("navigableId")
			?: throw IllegalStateException("Have you used ${SafeRideButtonFragment::class.java.simpleName} newInstance(...)?")
	}

	/**
	 * Used in every analytics event here. Its first read is in onViewCreated, so a missing
	 * argument fails there.
	 */
	private val source: String by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getString("source")
			?: throw IllegalStateException("Have you used ${SafeRideButtonFragment::class.java.simpleName} newInstance(...)?")
	}

	public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The impression is recorded once per view creation, before either flow emits.
		val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
		eventBuilder.put(AnalyticsAttributeKey.TYPE, "safe_ride_button_impression")
		eventBuilder.put(AnalyticsAttributeKey.SOURCE, source)
		recordEventInFragment(eventBuilder.build())

		// combine emits only after both flows have emitted at least once, then again whenever
		// either flow emits.
		val configAndContext = viewModel.configuration.combine(viewModel.userContext) { cfg, ctx -> cfg to ctx }

		// Collection is tied to the view lifecycle. The feature is null if either value is a
		// failure or if evaluation returns Disallowed.
		configAndContext.collectWithLifecycle(viewLifecycleOwner) { (configuration, context) ->
			val feature = configuration.getOrNull()?.let { config ->
				context.getOrNull()?.let { rctx ->
					FeatureAccess(rctx, config, ConfigKeys.SAFE_RIDE_FEATURE_FLAG, SubscriptionPackageType.SAFE_RIDE, null, source)
				}
			}?.takeIf { it.evaluate().isNotDisallowed() }

			// The whole fragment view is shown only when the safe ride feature is available.
			view.visibility = if (feature != null) {
				// The !! throws if the layout has no safe_ride_fab.
				view.findViewById<ExtendedFloatingActionButton>(ViewIds.safe_ride_fab)!!.apply {
					setOnClickListener { onSafeRideClick(feature) }
					// Each emission attaches the click listener again and schedules another
					// shrink of the button 10000 ms (10 s) later.
					Handler(Looper.getMainLooper()).postDelayed(
						{ shrink() },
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
	 * The click is reported before access is evaluated. Allowed fetches the share message; a
	 * required resolution offers the subscription (the freemium presenter, whose counted try fetches
	 * the message, or the plus popup); disallowed does nothing.
	 */
	private fun onSafeRideClick(access: FeatureAccess) {
		val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
		builder.put(AnalyticsAttributeKey.TYPE, "safe_ride_button_clicked")
		builder.put(AnalyticsAttributeKey.SOURCE, source)
		recordEventInFragment(builder.build())
		when (val result = access.evaluate()) {
			FeatureAccessResult.Allowed -> fetchShareMessage()
			is FeatureAccessResult.ResolutionRequired -> {
				// If the host is not a CytadexBaseComponentActivity, the click is recorded but no
				// resolution is offered.
				val activity = activity as? CytadexBaseComponentActivity ?: return
				result.resolution.resolveSubscription({ it.showPlusPopup(activity) }, SafeRideFreemiumAction(activity, this))
			}
			FeatureAccessResult.Disallowed -> Unit
		}
	}

	/**
	 * Each call creates a new one-shot event and a new observer bound to the view lifecycle.
	 */
	fun fetchShareMessage() {
		val navigableId = navigableId
		val event = SingleLiveEvent<Result<String>>()
		viewModel.fetchShareMessage(event, navigableId)
		event.observe(viewLifecycleOwner) { result ->
			// A success that carries null also takes the error branch.
			val message = result.getOrNull()
			if (message != null) {
				val sendIntent = Intent().apply {
					action = Intent.ACTION_SEND
					type = "text/plain"
					putExtra(Intent.EXTRA_TEXT, message)
				}
				// The chooser is created with a null title.
				startActivity(Intent.createChooser(sendIntent, null))
			} else {
				val error = result.exceptionOrNull()
				Logger.error("SafeRideButtonFragment", error, "Safe ride share error!")
				val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
				builder.put(AnalyticsAttributeKey.TYPE, "error")
				// The error message is null when a success carried a null value.
				builder.put(AnalyticsAttributeKey.ERROR_MESSAGE, error?.message)
				builder.put(AnalyticsAttributeKey.SOURCE, source)
				recordEventInFragment(builder.build())
			}
		}
	}
}
