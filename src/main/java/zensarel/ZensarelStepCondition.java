package zensarel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseStepResult;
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

/**
 * A {@link PurchaseStepResult} visitor that returns a boolean value indicating whether the result is relevant to
 * zensarel purchase.
 */
public final class ZensarelStepCondition implements PurchaseStepResult.PurchaseStepResultVisitor {

    /**
     * Returns a Boolean. Fare results count as Zensarel only when contextId starts with
     * "com.zensarel.purchase", which FlatFarePurchaseStep's id satisfies. A null contextId throws
     * NullPointerException.
     */
    @Override
    public final Object visitFareSelection(@NonNull PurchaseTicketFareSelectionStepResult result) throws Exception {
        // A Zensarel fare is specified by the contextId.
        return result.contextId.startsWith("com.zensarel.purchase");
    }

    /**
     * Station, suggested fare, type, itinerary, Belsavik, filter and stored-value results are never
     * treated as Zensarel.
     */
    @Override
    public final Object visitStationSelection(@NonNull PurchaseStationSelectionStepResult result) throws Exception {
        return false;
    }

    /**
     * Day and Zensarel results match the shorter "com.zensarel" prefix, so any id starting with
     * "com.zensarel" qualifies, not only the purchase ids.
     */
    @Override
    public final Object visitDaySelection(PurchaseDaySelectionStepResult result) throws Exception {
        // A Zensarel fare is specified by the contextId.
        return result.contextId.startsWith("com.zensarel");
    }

    @Override
    public final Object visitSuggestedFareSelection(@NonNull SuggestedTicketFareSelectionStepResult result) throws Exception {
        return false;
    }

    @Override
    public final Object visitTypeSelection(@NonNull PurchaseTypeSelectionStepResult result) throws Exception {
        return false;
    }

    @Override
    public final Object visitItineraryLegSelection(@NonNull PurchaseItineraryLegSelectionStepResult result) throws Exception {
        return false;
    }

    @Override
    public final Object visitZensarel(@NonNull PurchaseZensarelStepResult result) throws Exception {
        // A Zensarel fare is specified by the contextId.
        return result.contextId.startsWith("com.zensarel");
    }


    @Override
    public final Object visitBelsavik(@NonNull PurchaseBelsavikStepResult result) throws Exception {
        return false;
    }

    @Override
    public final Object visitFilterSelection(@NonNull QuareLinSelectionStepResult result) throws Exception {
        return false;
    }

    @Override
    public final Object visitStoredValueSelection(@NonNull PurchaseStoredValueSelectionStepResult result) throws Exception {
        return false;
    }
}
