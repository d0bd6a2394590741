/*
 * Lists activation suggestions for a scanned code. Once the view exists, it runs a task chain: the
 * first step runs on the IO executor, using the request context, configuration and scan location.
 * Three further success steps run on the computation executor, and success and failure listeners
 * are scoped to the host activity. The route and fare buttons are wired to click listeners bound
 * to this fragment. SuggestionsAdapter renders a header at position 0 and one row per suggestion
 * after it.
 */
package activation;

import app.dispatch3.ActionRunnable;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.purchase.MotPurchaseCallback;
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.app.mot.purchase.model.MotQrCodeStationFare;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.commons.view.FormatTextView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.l10n.LinePresentationType;
import com.cytadex.l10n.LinePresenters;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitLine;
import com.cytadex.util.DistanceUtils;
import com.cytadex.util.time.TimeFormats;
import com.cytadex.view.PriceView;

import app.dialog.ActivationDecodeFunction;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import presentation.LinePresenter;

import app.util3.Preconditions2;
import app.clicks6.ClickListener;
import routes.ClickDispatchListener;
import listeners.SuggestionClickListener;
import app.payment.deposit.TaskCallbacks;
import failures.FailureListener;
import app.mot.activation2.NearbyMapItemsTask;
import app.resources4.MetroContext;
import suggestions.MotQrCodeSuggestion;
import suggestions.MotQrCodeFareSuggestion;
import adapters.BaseAdapter2;
import config.AppConfiguration;
import app.crypto.adapters.MotQrCodeActivator;
import ticketholder.SparseViewHolder;

public class MotQrCodeSuggestionsFragment extends MotQrCodeActivationFragment {

	@Override
	public final void onViewCreated(@NonNull View v) {
		RecyclerView recyclerView = v.findViewById(ViewIds.recycler_view);
		BaseAdapter2 adapter = new BaseAdapter2();
		recyclerView.setAdapter(adapter);

		MetroContext metroContext = (MetroContext) appDataParts.get("METRO_CONTEXT");
		MotQrCodeScanResult scanResult = getScanResult();

		RequestContext requestContext = getRequestContext();
		MetroContext metroContext2 = (MetroContext) appDataParts.get("METRO_CONTEXT");
		AppConfiguration configuration = (AppConfiguration) appDataParts.get("CONFIGURATION");
		Task task = Tasks.call(CytadexExecutors.IO,
		                       new NearbyMapItemsTask(requestContext, configuration, scanResult.location));
		ExecutorService computeExecutor = CytadexExecutors.COMPUTATION;
		task.onSuccessTask(computeExecutor, new ActivationDecodeFunction(requestContext, metroContext2, scanResult, 4))
		    .onSuccessTask(computeExecutor, new ActionRunnable(15, this, scanResult))
		    .onSuccessTask(computeExecutor, new TaskCallbacks(requestContext, metroContext2, configuration, scanResult, 2))
		    .addOnSuccessListener(requireActivity(), new MotPurchaseCallback(this, metroContext, recyclerView, 3))
		    .addOnFailureListener(requireActivity(), new FailureListener(this, 6));
	}

	@Override
	public final int getTitleResId() {
		return StringResourceIds.payment_mot_activation_suggestion_title;
	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.mot_qr_code_activation_suggestions_selection_fragment, container, false);
		v.<Button>findViewById(ViewIds.action_select_route).setOnClickListener(new ClickDispatchListener(this, 11));
		v.<Button>findViewById(ViewIds.action_select_fare).setOnClickListener(new ClickListener(this, 15));
		return v;
	}

	@NonNull
	@Override
	public final Set<String> getRequiredKeys() {
		HashSet<String> result = new HashSet<>(2);
		result.add("METRO_CONTEXT");
		result.add("CONFIGURATION");
		return result;
	}

	/**
	 * The adapter uses layout ids as view types, so onCreateViewHolder can inflate the view type
	 * directly.
	 */
	public final class SuggestionsAdapter
			extends RecyclerView.Adapter {

		@NonNull
		public final LinePresenter<LinePresenters.LineData, TransitLine> linePresenter;

		@NonNull
		public final List<MotQrCodeSuggestion> suggestions;

		/**
		 * Rejects a null suggestions list through Preconditions2; the list is kept as given.
		 */
		public SuggestionsAdapter(@NonNull MetroContext metroContext, @NonNull List<MotQrCodeSuggestion> suggestions) {
			this.linePresenter = metroContext.getLinePresenter(LinePresentationType.STOP_DETAIL);
			Preconditions2.checkNotNullWithMessage(suggestions, "suggestions");
			this.suggestions = suggestions;
		}

		@Override
		public final int getItemCount() {
			// One extra row for the header
			return suggestions.size() + 1;
		}

		@Override
		public final int getItemViewType(int position) {
			// Only position 0 is the header; every other position is a suggestion row.
			if (position == 0) {
				return LayoutIds.mot_qr_code_activation_suggestions_header_list_item;
			}

			return LayoutIds.mot_qr_code_activation_suggestions_list_item;
		}

		@Override
		public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			SparseViewHolder viewHolder = (SparseViewHolder) holder;

			if (viewHolder.getItemViewType() == LayoutIds.mot_qr_code_activation_suggestions_header_list_item) {
				return;
			}

			Context context = viewHolder.itemView.getContext();
			MotQrCodeSuggestion suggestion = suggestions.get(position - 1);

			ListItemView lineView = (ListItemView) viewHolder.findView(ViewIds.line);
			MotQrCodeStationFare stationFare = suggestion.stationFare;
			MotQrCodeFareSuggestion fareSuggestion = suggestion.fareSuggestion;
			// Each suggestion needs either a station fare or a fare suggestion; the station fare
			// wins when both are present.
			TransitLine transitLine = (stationFare != null ? stationFare.line : fareSuggestion.line);
			LinePresenters.bind(linePresenter, lineView, transitLine);

			View destinationGroup = viewHolder.findView(ViewIds.destination_group);
			// A destination is shown only for station fares; fare-only suggestions hide the group.
			if (stationFare != null) {
				TextView destinationView = (TextView) viewHolder.findView(ViewIds.destination);
				destinationView.setText(stationFare.destination.name);
				destinationGroup.setVisibility(View.VISIBLE);
			} else {
				destinationGroup.setVisibility(View.GONE);
			}

			MotQrCodeActivationFare activationFare = (stationFare != null
			                                          ? stationFare.fare : fareSuggestion.fare);

			Object[] formatParams = new Object[1];
			// The regional fare distance is converted to display units and truncated to an int
			// before formatting.
			int distanceMeters = (int) DistanceUtils.toDisplayUnits(context, activationFare.regionalFare.distance);
			formatParams[0] = DistanceUtils.formatDistance(context,
			                                       (MetroContext) context.getSystemService("metro_context"), distanceMeters);

			((TextView) viewHolder.findView(ViewIds.distance))
			   .setText(getString(StringResourceIds.payment_mot_cost_distance, formatParams));

			// The region fare's primary and secondary amounts are shown, with null as the last
			// argument.
			MotActivationPrice activationPrice = activationFare.regionFare.price;
			((PriceView) viewHolder.findView(ViewIds.price_view))
			   .setPrice(activationPrice.amount, activationPrice.secondaryAmount, null);

			Object[] timeParams = new Object[1];
			MotQrCodeActivator.ActivationInfo activationInfo = suggestion.activationInfo;
			// The formatted activation time is passed as the argument of the time view's format.
			FormatTextView timeView = (FormatTextView) viewHolder.findView(ViewIds.time);
			SimpleDateFormat dateFormat = TimeFormats.defaultDateFormat;
			// Abbreviated weekday and month, date and time, no year
			timeParams[0] = DateUtils.formatDateTime(context, activationInfo.time, 100891);
			timeView.setArguments(timeParams);

			// Each bind attaches a new click listener carrying this adapter and the row's
			// suggestion.
			viewHolder.itemView.setOnClickListener(new SuggestionClickListener(14,
			                                                                   this, suggestion));
		}

		@Override
		@NonNull
		public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// The holder is also stored as the view's tag.
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			View view = layoutInflater.inflate(viewType, parent, false);
			SparseViewHolder sparseViewHolder = new SparseViewHolder(view);
			view.setTag(sparseViewHolder);
			return sparseViewHolder;
		}
	}
}
