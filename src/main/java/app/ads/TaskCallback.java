/*
 * Acts as a Play services task step whose four untyped slots mean different things in each role.
 * As a success listener it takes a loaded banner unit and, if the banner view is still waiting for
 * the same ad source, installs the ad view, sets the remove-ads button and records analytics
 * events. As a continuation it takes a RequestContext and starts a network request on the IO
 * executor, choosing the request by kind. Callers must fill the slots with the types each role
 * casts them to.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexBannerAdView;
import com.cytadex.app.ads.reward.MultiActionClickListener;
import com.cytadex.app.cmp.CmpManager;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequest;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;
import app.ids.StringIds;
import app.request.AppDeepLinkConverter;
import fentetix.BatchRequest;
import fentetix.FenteTixActionRequest;
import fentetix.FenteTixActionResponseHandler;
import additionalinfo.AdditionalInfoProvider;
import logging.Logger;
import ads.unit.AdUnit;
import ads.unit.BannerAdUnit;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskCallback implements OnSuccessListener, SuccessContinuation {
	/**
	 * Read only by then: 1 selects the purchase action request, and any other value selects the
	 * batch request.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public TaskCallback(Object first, Object second, Object third, Object fourth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public void onSuccess(Object result) {
		CytadexBannerAdView banner = (CytadexBannerAdView) this.first;
		AdSource source = (AdSource) this.second;
		CytadexApplication application = (CytadexApplication) this.third;
		ComponentActivity activity = (ComponentActivity) this.fourth;
		AdUnit adUnit = (BannerAdUnit) result;
		AdManagerAdView adManagerAdView;
		AtomicReference loadingAdSource;
		FrameLayout adContainer;
		int padding;

		loadingAdSource = banner.loadingAdSource;
		while (true) {
			// Atomically clears the pending source if it is still this one, so a load is installed
			// once. If another source has replaced it, the loop ends at the check below and this
			// ad is dropped.
			if (loadingAdSource.compareAndSet(source, null)) {
				adContainer = banner.adContainer;
				Logger.log("CytadexBannerAdView", "onBannerAdLoaded: source=%s", source);
				adManagerAdView = (AdManagerAdView) adUnit.ad;
				padding = banner.adPadding;
				// Padding applies on both sides: with padding 8 and a banner 360 px wide, 344 px
				// remain for the ad.
				int doublePadding = padding * 2;
				AdSize adSize = adManagerAdView.getAdSize();
				if (adSize != null) {
					String adUnitId = adUnit.adUnitId;
					int width = adSize.getWidthInPixels(banner.getContext());
					int availableWidth = banner.getWidth() - doublePadding;
					if (banner.isWidthConstrained) {
						// A width-constrained banner with no laid-out width or no room removes its
						// ad view and stops here.
						if (!banner.isLaidOut() || availableWidth <= 0) {
							banner.removeAdView();
							return;
						}
						// An ad wider than the room, say 468 px against 344 px, is not shown, and
						// an AD_NOT_REQUESTED event with the reason and unit ids is sent first.
						if (width > availableWidth) {
							AnalyticsRecorder recorder = application.getAnalytics().recorder;
							AnalyticsFlowKey key = AnalyticsFlowKey.ADS;
							AnalyticsEvent[] events = new AnalyticsEvent[1];
							AnalyticsEvent.AnalyticsEventBuilder builder =
									new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.AD_NOT_REQUESTED);
							builder.putString(AnalyticsAttributeKey.REASON, "insufficient_screen_width");
							builder.putString(AnalyticsAttributeKey.TYPE, "ad_banner_initialization");
							builder.putString(AnalyticsAttributeKey.AD_ID, adUnitId);
							builder.putString(AnalyticsAttributeKey.AD_ID_KEY, source.adUnitIdKey);
							builder.putString(AnalyticsAttributeKey.CMP_PROVIDER, CmpManager.getInstance().getConfig().provider.getAnalyticType());
							builder.putValue(AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID, AnalyticsFlowKeys.getAnalyticsFlowKey(activity));
							events[0] = builder.build();
							recorder.getClass();
							AnalyticsRecorder.sendFlowEvents(application, key, false, events);
							banner.removeAdView();
							return;
						}
					}
				}
				// Android rejects adding a view that already has a parent, so a reused ad view is
				// detached from its old one first.
				ViewParent parent = adManagerAdView.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(adManagerAdView);
				}
				adManagerAdView.setAdListener(
						new BannerAdListener(application, activity, adUnit.enabled, source.adUnitIdKey, adManagerAdView, adUnit.adId));
				// -2 is WRAP_CONTENT on both axes and 17 is Gravity.CENTER, so the ad keeps its
				// own size, centred in the container.
				adManagerAdView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
				View removeAdsButton = banner.removeAdsButton;
				Logger.log("CytadexBannerAdView", "updateRemoveAdsButton");
				Intent adIntent = banner.adIntent;
				// The remove-ads button is shown only when the banner has an intent to open and
				// its flag allows it.
				int showButton = (adIntent != null && banner.showRemoveAdsButton) ? 1 : 0;
				// 0 is View.VISIBLE: the impression event and click listener are set only when the
				// button goes from hidden to shown, so an already visible button is not counted
				// again.
				if (showButton != 0 && removeAdsButton.getVisibility() != 0) {
					Context context = banner.getContext();
					AnalyticsEvent.AnalyticsEventBuilder builder =
							new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
					builder.putString(AnalyticsAttributeKey.TYPE, "go_ad_free_button_impression");
					AnalyticsBridgeExt.recordEventInContext(context, builder.build());
					removeAdsButton.setOnClickListener(new MultiActionClickListener(banner, context, adIntent));
				}
				removeAdsButton.setVisibility(showButton != 0 ? View.VISIBLE : View.GONE);
				adContainer.removeAllViews();
				adContainer.setPadding(padding, padding, padding, padding);
				adContainer.addView(adManagerAdView);
				if (banner.controlVisibility) {
					banner.setVisibility(View.VISIBLE);
				}
				AnalyticsRecorder recorder = application.getAnalytics().recorder;
				AnalyticsFlowKey key = AnalyticsFlowKey.ADS;
				AnalyticsEvent[] events = new AnalyticsEvent[1];
				AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
				builder.putString(AnalyticsAttributeKey.TYPE, "ads_section_shown");
				events[0] = builder.build();
				recorder.getClass();
				AnalyticsRecorder.sendFlowEvents(application, key, false, events);
				return;
			}
			// Ends without a retry once a different source or null is pending, meaning this result
			// is stale or already handled.
			if (loadingAdSource.get() != source) {
				break;
			}
		}
	}

	@Override
	public Task then(Object result) {
		switch (kind) {
		default:
			String appId = (String) this.first;
			String primaryId = (String) this.second;
			String secondaryId = (String) this.third;
			ArrayList fenteTixBatchRequest = (ArrayList) this.fourth;
			RequestContext context = (RequestContext) result;
			return Tasks.call(CytadexExecutors.IO, new BatchRequest(context, appId, primaryId, secondaryId, fenteTixBatchRequest));
		case 1:
			// Slots for kind 1: server id, action id, an optional additional-info provider and an
			// optional location.
			ServerId serverId = (ServerId) this.first;
			String actionId = (String) this.second;
			AdditionalInfoProvider additionalInfoProvider = (AdditionalInfoProvider) this.third;
			LatLonE6 location = (LatLonE6) this.fourth;
			RequestContext context2 = (RequestContext) result;
			ExecutorService executor = CytadexExecutors.IO;
			FenteTixActionRequest request = new FenteTixActionRequest(
					context2, StringIds.server_path_app_server_secured_url, StringIds.api_path_micro_mobility_purchase_action, true,
					FenteTixActionResponseHandler.class);
			MVFenteTixActionRequest telmezoRequest = new MVFenteTixActionRequest(serverId.id, actionId);
			// Additional info is built from the request itself, so the request object must exist
			// before its payload does.
			if (additionalInfoProvider != null) {
				telmezoRequest.additionalInfo = additionalInfoProvider.createAdditionalInfo(request);
			}
			if (location != null) {
				telmezoRequest.currentUserLocation = AppDeepLinkConverter.toProtocolLatLon(location);
			}
			// The payload must be set before Tasks.call hands the request to the IO executor.
			request.payload = telmezoRequest;
			return Tasks.call(executor, request);
		}
	}
}
