/*
 * Shows the fare summary for a scanned-code activation and sends the activation. onCreate reads
 * the activation context, fare, optional line and optional destination stop from the arguments.
 * onCreateView embeds a child price summary fragment and shows the line row, with or without a
 * change action. When the child reports a primary click, onPrimaryClick logs the click and, if no
 * request is in flight and app data is ready, sends a SetActivationRequest. A response with failed
 * contacts goes to a retry screen first; both paths end in onActivationConfirmed, which logs
 * purchase events and finishes the host activity.
 */
package activation;

import app.dispatch3.MultiConverter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.GetPricesIntent;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.model.MotQrCodeEstimation;
import com.cytadex.app.mot.purchase.MotPricesSummaryFragment;
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity;
import com.cytadex.app.mot.purchase.MotRetryActivationActivity;
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.l10n.LinePresentationType;
import com.cytadex.l10n.LinePresenters;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestOptions;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitType;
import com.cytadex.transit.TransitTypeResolver;
import com.cytadex.util.CurrencyAmount;

import app.request.ErrorCodes;

import app.util3.CsvUtils;
import app.util4.Vibration;
import app.converter.MultiTypeConverter;
import app.resources4.MetroContext;
import app.analytics.marketing.PostOnStartObserver;
import app.analytics.tap.MarketingEvent;
import app.analytics2.AnalyticsEvent;
import formats.AnalyticsTransitTypes;
import app.mot.activation.SetActivationRequest;
import app.mot.activation.SetActivationParser;
import app.async.cancel.Cancelable;
import app.ui.clicks.ClickActionListener;
import collections.CollectionUtils;
import collections.ListTransformer;
import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MotQrCodeFareSummaryFragment extends MotQrCodeActivationFragment implements MotPricesSummaryFragment.PrimaryClickListener {

	public static final String EXTRA_TRANSIT_LINE = "line";

	private static final String ACTIVATION_CONTEXT = "activationContext";

	private static final String ACTIVATION_FARE = "activationFare";

	private static final String EXTRA_DESTINATION_STOP_ID = "destinationStopId";

	private static final String EXTRA_ENABLE_LINE_CHANGE = "enableLineChange";

	/**
	 * Filled in onCreate from the arguments; line and destinationStopId stay null when
	 * newInstance3 got null for them, because their keys are then never written.
	 */
	public String activationContext;
	public MotQrCodeActivationFare activationFare;
	public TransitLine line;
	public ServerId destinationStopId;

	/**
	 * Holds the in-flight activation request. It is non-null only between sendRequest in
	 * onPrimaryClick and onRequestFinished, so repeated clicks cannot send a second request.
	 */
	public Cancelable activationRequest;

	/**
	 * Only non-null line and stop values are put, so onCreate reads null for absent ones.
	 * enableLineChange is always written, so onCreateView can read it with getMandatoryArguments.
	 */
	@NonNull
	public static MotQrCodeFareSummaryFragment newInstance3(@NonNull String activationContext, @NonNull MotQrCodeActivationFare fare,
	                                                        TransitLine transitLine, ServerId destinationStopId, boolean enableLineChange) {
		Bundle args = new Bundle();

		args.putString(ACTIVATION_CONTEXT, activationContext);

		args.putParcelable(ACTIVATION_FARE, fare);

		if (transitLine != null) {
			args.putParcelable(EXTRA_TRANSIT_LINE, transitLine);
		}

		if (destinationStopId != null) {
			args.putParcelable(EXTRA_DESTINATION_STOP_ID, destinationStopId);
		}

		args.putBoolean(EXTRA_ENABLE_LINE_CHANGE, enableLineChange);

		MotQrCodeFareSummaryFragment fragment = new MotQrCodeFareSummaryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@NonNull
	public final RequestCallback requestListener = new RequestCallback() {
		@Override
		public void onResponseReceived(Request2 request, Response2 response) {
			if (!isActive) {
				return;
			}

			SetActivationRequest activationRequest = (SetActivationRequest) request;

			SetActivationParser activationResponse = (SetActivationParser) response;

			ArrayList activations = activationResponse.activations;

			ArrayList failedContacts = activationResponse.failedContacts;

			// Any failed contact sends both the successful activations and the failed contacts to
			// the retry screen. Otherwise the activations are confirmed directly.
			if (!CollectionUtils.isEmpty(failedContacts)) {
				Intent intent = MotRetryActivationActivity.createIntent(
						requireContext(), activations, failedContacts);
				retryActivityLauncher.launch(intent);
			} else {
				onActivationConfirmed(activations);
			}
		}

		@Override
		public void onRequestFinished(Request2 request, boolean cancelled) {
			SetActivationRequest activationRequest = (SetActivationRequest) request;

			MotQrCodeFareSummaryFragment.this.activationRequest = null;

			hideWaitDialog();
		}

		@Override
		public boolean onRequestFailed(Request2 request, Exception ex) {
			SetActivationRequest activationRequest = (SetActivationRequest) request;

			// The error alert is shown only while the fragment is active, but true is returned in
			// either case.
			if (isActive) {
				showAlertDialog(ErrorCodes.createAlert(requireContext(), null, ex));
			}
			return true;
		}
	};

	@NonNull
	public final ActivityResultLauncher<Intent> retryActivityLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
				Intent data = result.getData();
				if (result.getResultCode() == Activity.RESULT_OK && data != null) {
					onActivationConfirmed((ArrayList<MotActivation>) data.getSerializableExtra(MotRetryActivationActivity.ARG_ACTIVATIONS));
				}
			});

	@Override
	public final int getTitleResId() {
		return StringResourceIds.payment_mot_passenger_title;
	}

	@NonNull
	@Override
	public final Set<String> getRequiredKeys() {
		// METRO_CONTEXT is read from appDataParts in onCreateView and onPrimaryClick.
		return Collections.singleton("METRO_CONTEXT");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The keys are literal strings equal to the constants above. enableLineChange is not
		// stored here; onCreateView reads it from the arguments.
		super.onCreate(savedInstanceState);
		Bundle args = requireArguments();
		activationContext = args.getString("activationContext");
		activationFare = args.getParcelable("activationFare");
		line = args.getParcelable("line");
		destinationStopId = args.getParcelable("destinationStopId");

	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.mot_qr_code_activation_fare_summery_fragment, viewGroup, false);

		Object creator = MotActivationFareInfo.CREATOR;
		// The child fragment is built from the regional fare's distance and id, the region fare,
		// the whole fare, the activation context and the scan location. It is placed in the
		// contacts_fragment container.
		MotPricesSummaryFragment fragment = MotPricesSummaryFragment
				.newInstance2(new GetPricesIntent.GetPricesBusIntent(
						new MotActivationFareInfo(activationFare.regionalFare.distance, activationFare.regionalFare.id),
						activationFare.regionFare, activationFare, activationContext, getScanResult().location), null);
		FragmentManager childFragmentManager = getChildFragmentManager();
		androidx.fragment.app.a_2 transaction = MultiConverter.newTransaction(childFragmentManager, childFragmentManager);
		transaction.g(ViewIds.contacts_fragment, fragment, null);
		transaction.e();

		ListItemView lineItemView = v.findViewById(ViewIds.line_view);

		// Without a line the row is hidden and no change action is offered.
		if (line == null) {
			lineItemView.setVisibility(View.GONE);
		} else {
			MetroContext metroContext = (MetroContext) appDataParts.get("METRO_CONTEXT");
			LinePresenters.bind(
					metroContext.getLinePresenter(LinePresentationType.STOP_DETAIL), lineItemView, line);

			// When change is enabled the row shows an accessory label and becomes clickable;
			// otherwise its accessory text is cleared.
			boolean enableLineChange = getMandatoryArguments().getBoolean(EXTRA_ENABLE_LINE_CHANGE);

			if (enableLineChange) {
				lineItemView.setAccessoryText(StringResourceIds.action_change);
				lineItemView.setOnClickListener(new ClickActionListener(this, 13));
			} else {
				lineItemView.setAccessoryText(null);
			}

			lineItemView.setVisibility(View.VISIBLE);
		}

		return v;
	}

	@Override
	public final void onPrimaryClick(@NotNull ArrayList contacts, int additionalVeteransCount,
	                                 CurrencyAmount totalAmount) {
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		Logger.debug("MotQrCodeFareSummaryFragment", "onValidateClicked: number of contacts= " + contacts.size());
		Long balanceValue = null;
		String currencyCode = null;
		if (totalAmount != null) {
			// The total is converted to minor units by shifting two decimal places and truncating;
			// for example 12.50 gives 1250, and 12.505 gives 1250 as well.
			balanceValue = totalAmount.amount.movePointRight(2).longValue();
			currencyCode = totalAmount.currencyCode;
		}

		// validate_clicked
		AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
		builder.setString(AnalyticsAttributeKey.TYPE, "validate_clicked");
		builder.setId(AnalyticsAttributeKey.ID, activationFare.regionalFare.id);
		builder.setId(AnalyticsAttributeKey.ITEM_ID, activationFare.regionFare.region.id);
		TransitLine transitLine = line;
		ServerId lineId = (transitLine != null) ? transitLine.serverId : null;
		builder.setOptionalId(AnalyticsAttributeKey.LINE_ID, lineId);
		builder.setOptionalId(AnalyticsAttributeKey.PREDICTED_LINE_ID, getScanResult().getPredictedLineId());
		// Reports all passengers: for example 3 selected contacts plus 1 additional veteran gives
		// 4.
		builder.setInt(AnalyticsAttributeKey.COUNT, contacts.size() + additionalVeteransCount);
		builder.setValue(AnalyticsAttributeKey.BALANCE, balanceValue);
		builder.setString(AnalyticsAttributeKey.CURRENCY_CODE, currencyCode);
		builder.setValue(AnalyticsAttributeKey.SELECTED_ID, contacts);
		submit(builder.build());

		// The send is skipped while a request is in flight or app data is not ready; the click
		// event above is still logged.
		if (activationRequest == null && appDataParts.isReady()) {
			showWaitDialog();

			MetroContext metroContext = (MetroContext) appDataParts.get("METRO_CONTEXT");

			RequestOptions requestOptions = getDefaultRequestOptions();
			requestOptions.forced = true;

			MotQrCodeScanResult scanResult = getScanResult();

			ServerId lineId2 = line != null ? line.serverId : null;

			// An estimation is attached only when the host auto-selected the line and has exactly
			// one estimation; otherwise null is sent.
			MotQrCodeEstimation estimation = null;
			MotQrCodeActivationActivity activity2 = activationActivity;
			if (activity2 != null && activity2.autoLineSelected) {
				if (activity2.estimations != null && activity2.estimations.size() == 1) {
					estimation = (MotQrCodeEstimation) activity2.estimations.get(0);
				}
			}

			SetActivationRequest request = new SetActivationRequest(getRequestContext(), metroContext, activationContext,
					scanResult.location, activationFare, additionalVeteransCount, lineId2, destinationStopId, estimation, contacts);
			// Storing the handle arms the duplicate-send guard until onRequestFinished clears it.
			activationRequest = sendRequest(request.requestId, request, requestOptions, requestListener);
		}
	}

	/**
	 * Called with the direct response or the retry screen's result. It does nothing if there is no
	 * host activation activity.
	 */
	public final void onActivationConfirmed(@NonNull List<MotActivation> activations) {
		MotQrCodeActivationActivity activity = activationActivity;
		if (activity == null) {
			return;
		}

		Logger.debug("MotQrCodeFareSummaryFragment", "onActivationConfirmed: number of activations= " + activations.size());

		// The purchase event describes the first activation only. Revenue is the price total for
		// the number of activations, and the currency, price and revenue are null when the
		// activation has no price.
		if (!CollectionUtils.isEmpty(activations)) {
			MotActivation activation = activations.get(0);
			MotActivationPrice price = activation.price;

			MarketingEvent.Builder builder1 = new MarketingEvent.Builder("purchase");
			builder1.put("mot", "feature");
			builder1.put("IsraelMot", "payment_context");
			builder1.put(Integer.toString(activation.id.value), "item_id");
			builder1.put(activation.name, "item_name");
			builder1.put(activations.size(), "number_of_items");
			builder1.put(AnalyticsTransitTypes.toAnalyticsValue(TransitTypeResolver.resolve(activation.getAgency())), "transit_type");
			builder1.put(activation.getAgencyName(), "agency_name");
			builder1.put((price != null) ? price.amount.currencyCode : null, "currency");
			builder1.put((price != null) ? price.amount.amount.doubleValue() : null, "price");
			builder1.put((price != null) ? price.getTotal(activations.size()).amount.doubleValue() : null, "revenue");
			builder1.log(requireContext());
		}

		TransitLine transitLine = line;

		// The 100 ms vibration happens before either exit path.
		Vibration.vibrate(activity, 100L);

		MotActivation activation = CollectionUtils.firstOrNull(activations);

		MotQrCodeScanResult scanResult = activity.scanResult;
		TransitType.VehicleType vehicleType = (scanResult != null) ? scanResult.info.vehicleType : null;

		// For a tram scan with at least one activation, the code viewer opens for the first
		// activation's QR code id. The host then finishes, and the step event and toast below are
		// skipped.
		if (TransitType.VehicleType.TRAM.equals(vehicleType) && activation != null) {
			Intent intent = MotQrCodeViewerActivity.createStartIntent(activity, null, activation.qrCodeId);
			activity.startActivity(intent);
			activity.finish();
			return;
		}

		// The scanned line group id and no-result reason come from the host's launch intent and
		// stay null if it has none.
		Intent intent = activity.getIntent();

		ServerId scannedLineGroupId = null;
		String reason = null;
		if (intent != null) {
			scannedLineGroupId = intent.getParcelableExtra("scannedLineGroupId");
			reason = intent.getStringExtra("noResultReason");
		}

		// Both lists are derived from the host's estimations. An empty list leaves the attribute
		// null; otherwise its items are joined as CSV.
		List predictedLines = ListTransformer.transform(activity.estimations, null, new com.google.android.gms.internal.ads.b_2(6));

		List source = ListTransformer.transform(activity.estimations, null, new MultiTypeConverter(26));

		AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.STEP_COMPLETED);
		builder.setOptionalId(AnalyticsAttributeKey.ID, (activation != null) ? activation.id : null);
		builder.setInt(AnalyticsAttributeKey.COUNT, activations.size());
		// This event reports the line's group id, while the click and impression events report the
		// line's own server id.
		builder.setOptionalId(AnalyticsAttributeKey.LINE_ID, (transitLine != null) ? transitLine.getGroup().serverId : null);
		builder.setOptionalString(AnalyticsAttributeKey.PREDICTED_LINE_ID, (predictedLines.isEmpty()) ? null : CsvUtils.join(predictedLines));
		builder.setOptionalId(AnalyticsAttributeKey.SCANNED_LINE_ID, scannedLineGroupId);
		builder.setOptionalString(AnalyticsAttributeKey.SOURCE, (!source.isEmpty()) ? CsvUtils.join(source) : null);
		builder.setOptionalString(AnalyticsAttributeKey.REASON, reason);
		builder.setBoolean(AnalyticsAttributeKey.AUTO_LINE_SELECTED, activity.autoLineSelected);
		activity.submit(builder.build());

		Toast.makeText(activity, StringResourceIds.purchase_confirmation_toast, Toast.LENGTH_LONG).show();

		// The host is finished after the toast, ending the activation flow.
		activity.finish();
	}

	@Override
	public final void onStart() {
		super.onStart();

		updateTitle();

		AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
		builder.setString(AnalyticsAttributeKey.TYPE, "mot_activation_fare_summary_impression");
		builder.setId(AnalyticsAttributeKey.ID, activationFare.regionalFare.id);
		builder.setId(AnalyticsAttributeKey.ITEM_ID, activationFare.regionFare.region.id);
		TransitLine transitLine = line;
		ServerId lineId = (transitLine != null) ? transitLine.serverId : null;
		builder.setOptionalId(AnalyticsAttributeKey.LINE_ID, lineId);
		builder.setOptionalId(AnalyticsAttributeKey.PREDICTED_LINE_ID, getScanResult().getPredictedLineId());
		submit(builder.build());

		MarketingEvent.Builder builder1 = new MarketingEvent.Builder("fare_confirmation_view");
		builder1.put("mot", "feature");

		MarketingEvent fareConfirmationEvent = builder1.build();
		IdentityHashMap observers = PostOnStartObserver.observers;
		PostOnStartObserver.Subscribe(requireContext(), this, fareConfirmationEvent);
	}
}
