/*
 * Base class for the parcelable results that purchase steps produce, each tagged with the context
 * id of the step it came from. Callers handle a result through accept, which dispatches to one
 * method of PurchaseStepResultVisitor. The visitor's type parameter E lets a handler throw a
 * checked exception that accept passes on to its caller.
 */
package com.cytadex.ticketing.purchase;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStepResult;
import com.cytadex.ticketing.purchase.fare.PurchaseTicketFareSelectionStepResult;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStepResult;
import com.cytadex.ticketing.purchase.filter.QuareLinSelectionStepResult;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionStepResult;
import com.cytadex.ticketing.purchase.massabi.PurchaseBelsavikStepResult;
import com.cytadex.ticketing.purchase.zensarel.PurchaseZensarelStepResult;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStepResult;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStepResult;
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStepResult;

import app.util3.Preconditions2;

public abstract class PurchaseStepResult implements Parcelable {

	/**
	 * The context id of from which this step result was acquired.
	 */
	@NonNull
	public final String contextId;

	/**
	 * Create a new instance of a step result.
	 *
	 * @param contextId the context id of the step.
	 */
	public PurchaseStepResult(@NonNull String contextId) {
		Preconditions2.checkNotNull(contextId, "contextId");
		this.contextId = contextId;
	}


	/**
	 * Declaring E here lets a visitor's checked exception propagate through accept without being
	 * wrapped.
	 */
	public abstract <R, E extends Exception> R accept(@NonNull PurchaseStepResultVisitor<R, E> visitor) throws E;

	/**
	 * Station, type, itinerary leg and filter selections are abstract and must be handled by every
	 * visitor. The other kinds have defaults that throw UnsupportedOperationException, so a
	 * visitor overrides only the kinds its flow expects, and any other result fails at runtime
	 * rather than at compile time.
	 */
	public interface PurchaseStepResultVisitor<R, E extends Exception> {
		R visitStationSelection(@NonNull PurchaseStationSelectionStepResult stepResult) throws E;

		R visitTypeSelection(@NonNull PurchaseTypeSelectionStepResult stepResult) throws E;

		R visitItineraryLegSelection(@NonNull PurchaseItineraryLegSelectionStepResult stepResult) throws E;

		R visitFilterSelection(@NonNull QuareLinSelectionStepResult stepResult) throws E;

		/**
		 * UnsupportedOperationException is unchecked, so it escapes accept whatever E is.
		 */
		default R visitStoredValueSelection(@NonNull PurchaseStoredValueSelectionStepResult stepResult) throws E {
			throw new UnsupportedOperationException("Stored value selection does not supported!");
		}

		default R visitFareSelection(@NonNull PurchaseTicketFareSelectionStepResult stepResult) throws E {
			throw new UnsupportedOperationException("Ticket fare selection does not supported!");
		}

		default R visitBelsavik(@NonNull PurchaseBelsavikStepResult stepResult) throws E {
			throw new UnsupportedOperationException("Belsavik does not supported!");
		}

		default R visitSuggestedFareSelection(@NonNull SuggestedTicketFareSelectionStepResult result) throws E {
			throw new UnsupportedOperationException("Suggestions does not supported!");
		}

		default R visitZensarel(@NonNull PurchaseZensarelStepResult stepResult) throws E {
			throw new UnsupportedOperationException("Zensarel does not supported!");
		}

		default R visitDaySelection(PurchaseDaySelectionStepResult stepResult) throws E {
			throw new UnsupportedOperationException("Day selection is not supported!");
		}
	}
}
