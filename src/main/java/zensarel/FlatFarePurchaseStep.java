/*
 * Runs a flat-fare purchase as a visitor over purchase step results. A Zensarel step result
 * produces a list of fares. A chosen fare produces either a day picker or a cart step, and a
 * chosen day produces the cart step. The chosen fare is kept in selectedFare between calls, so
 * visitFareSelection must run on the same instance before visitDaySelection. Fare and basket
 * settings are parsed again from the fare's providerData each time they are needed. createTariffs
 * updates the SDK basket before cart items are built from the returned tariffs.
 */
package zensarel;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.resources9.StringIds;
import app.util3.ArrayUtils;
import app.util3.Preconditions2;
import app.util3.StringUtils2;
import com.cytadex.commons.request.ServerException;
import com.cytadex.zensarel.ZensarelManager;
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;
import com.cytadex.request.UserRequestError;
import com.cytadex.ticketing.providers.zensarel.ZensarelTicketingException;
import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;
import com.cytadex.ticketing.purchase.PurchaseStepResult;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.cytadex.ticketing.purchase.cart.CartItem;
import com.cytadex.ticketing.purchase.cart.PurchaseCartStep;
import com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStep;
import com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStepResult;
import com.cytadex.ticketing.purchase.fare.PurchaseTicketFareSelectionStep;
import com.cytadex.ticketing.purchase.fare.PurchaseTicketFareSelectionStepResult;
import com.cytadex.ticketing.purchase.fare.TicketFare;
import com.cytadex.ticketing.purchase.filter.QuareLinSelectionStepResult;
import com.cytadex.ticketing.purchase.filter.PurchaseFilters;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionStepResult;
import com.cytadex.ticketing.purchase.zensarel.PurchaseZensarelStep;
import com.cytadex.ticketing.purchase.zensarel.PurchaseZensarelStepResult;
import com.cytadex.ticketing.purchase.station.PurchaseStation;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStepResult;
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStepResult;
import com.cytadex.ticketing.ticket.TicketAgency;

import eu.zensarel.sdkticketing.nam.domain.entities.ovd.OvdFormat;
import eu.zensarel.sdkticketing.nam.domain.entities.ovd.OvdStructureRequest;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Tariff;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.TariffList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import walletui.TicketingConfiguration;
import collections.CollectionUtils;
import collections.ListTransformer;

/**
 * Handles the purchase steps of a Zensarel flat fare.
 * It retrieves the available fares and, once a fare is selected, continues to the {@link PurchaseDaySelectionStep}
 * if the fare needs it, or to the cart step otherwise.
 */
public final class FlatFarePurchaseStep implements PurchaseStepResult.PurchaseStepResultVisitor {
    /**
     * Used for every string resource and passed to each ZensarelManager and protocol call.
     */
    @NonNull
    public final Context context;
    /**
     * Only read when cart items are built from the basket tariffs.
     */
    @NonNull
    public final TicketingConfiguration ticketingConfiguration;

    /**
     * Set by visitFareSelection and read by visitDaySelection. It stays null until a fare is
     * chosen, and visitDaySelection throws while it is null. A later fare selection overwrites it.
     */
    public TicketFare selectedFare;

    /**
     * Both arguments are checked before assignment, so a null argument fails at construction
     * rather than at the first step.
     */
    public FlatFarePurchaseStep(@NonNull Context context, @NonNull TicketingConfiguration ticketingConfiguration) {
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
        Preconditions2.checkNotNullWithMessage(ticketingConfiguration, "ticketingConfiguration");
        this.ticketingConfiguration = ticketingConfiguration;
    }

    @Override
    public final PurchaseTicketFareSelectionStep visitZensarel(@NonNull PurchaseZensarelStepResult result) throws ServerException {
        PurchaseZensarelStep userSelection = result.step;
        TicketAgency ticketAgency = userSelection.agency;
        PurchaseStation originStation = userSelection.originStation;
        // Stations are optional. A missing origin or destination is sent to the tariff query as a
        // null id.
        String originId = originStation != null ? originStation.id : null;
        PurchaseStation destinationStation = userSelection.destinationStation;
        String destinationId = destinationStation != null ? destinationStation.id : null;
        // The step's validation modes are converted into the OvdFormat expected by the tariff
        // query.
        OvdFormat validationModes = ZensarelTicketsProtocol.parseOvdFormat(userSelection.validationModes);

        // The returned list also reports how many empty contracts the wallet has, and that count
        // is checked before any fare is converted.
        TariffList tariffList = ZensarelManager.INSTANCE.getTariffList(context, ticketAgency.id, null, originId, destinationId, validationModes, userSelection.destinationLabel);

        int availableContracts = tariffList.getNbEmptyContracts();

        // With zero empty contracts nothing can be bought, so the wallet-full error is raised
        // before filtering. Otherwise the count is handed to the converter for each fare.
        if (availableContracts == 0) {
            String title = context.getString(StringIds.payment_wallet_full_error_title);
            String message = context.getString(StringIds.payment_wallet_full_error_message);
            throw new UserRequestError(-1, title, message);
        }

        // Tariffs rejected by ZensarelTariffFilter are dropped before conversion. An empty result
        // means none matched, so the user gets the no-tickets error with an empty message.
        List<TicketFare> flatFares = ListTransformer.transform(Arrays.asList(tariffList.getTariffList()), new ZensarelTariffFilter(), new TicketAgencyTariffConverter(ticketAgency, userSelection, availableContracts));
        if (flatFares.isEmpty()) {
            throw new UserRequestError(-1, context.getString(StringIds.no_avaliable_tickets), "");
        }

        PurchaseFilters purchaseFilters = null;
        // Filters are built only when both stations are known. If either is missing,
        // purchaseFilters stays null and the fare step gets none.
        if (originStation != null && destinationStation != null) {
            List<String> displayNames = Arrays.asList(context.getString(StringIds.belsavik_filter_origin_station), context.getString(StringIds.belsavik_filter_destination_station));
            // Arguments pair with displayNames by index: origin first, then destination.
            List<String> filterArguments = Arrays.asList(originStation.name, destinationStation.name);
            purchaseFilters = new PurchaseFilters(displayNames, filterArguments);
        }

        String title = context.getString(StringIds.purchase_ticket_selection_select_ticket);
        // The context id must keep the "com.zensarel.purchase" prefix, or ZensarelStepCondition
        // will not route the fare selection back here.
        return new PurchaseTicketFareSelectionStep("com.zensarel.purchase.flat.purchase", "zensarel_flat_purchase", flatFares, null, purchaseFilters, title, null, null);
    }

    @Override
    public final Object visitFareSelection(@NonNull PurchaseTicketFareSelectionStepResult result) throws Exception {
        // The fare is stored before its data is checked, so even a fare that then throws replaces
        // the previous selection.
        this.selectedFare = result.ticketFare;
        SparseArray<String> providerData = selectedFare.providerData;
        if (providerData == null) {
            throw new ZensarelTicketingException("No provider data found for ticket fare");
        }
        // Retrieve the tariffConfig information to determine if the fare needs the day selection flow
        TariffConfig tariffConfig = ZensarelTicketsProtocol.parseTariffConfig(providerData);
        // A fare without a parsable tariff config cannot be routed to either branch, so it stops
        // here.
        if (tariffConfig == null) {
            throw new ZensarelTicketingException("Zensarel tariff configuration data is invalid.");
        }

        // Validate if the selected fare requires the day selection flow
        if (tariffConfig.dayPickerFlag) {
            // Entry 12 is read as a comma-separated list of dates parsed as longs. Long.parseLong
            // throws NumberFormatException on any entry that is not a plain integer.
            String datesString = providerData.get(12);
            List<Long> allowedDates = null;
            // An absent or empty entry, or a split that yields nothing, leaves allowedDates null,
            // which leads to the no-operating-days error below.
            if (!StringUtils2.isEmpty(datesString)) {
                String[] dates = StringUtils2.split(datesString, ',');
                if (!ArrayUtils.isEmpty(dates)) {
                    allowedDates = new ArrayList<>(dates.length);
                    for (String date : dates) {
                        allowedDates.add(Long.parseLong(date));
                    }
                }
            }

            if (CollectionUtils.isEmpty(allowedDates)) {
                throw new UserRequestError(-1, context.getString(StringIds.no_avaliable_operating_days), "");
            }

            int lowestAllowedDateIndex;
            String defaultIndex = providerData.get(13);

            // Entry 13 is an optional index of the default date. An empty or non-numeric value
            // becomes -1.
            if (!StringUtils2.isEmpty(defaultIndex) && StringUtils2.isNumeric(defaultIndex)) {
                lowestAllowedDateIndex = Integer.parseInt(defaultIndex);
            } else {
                lowestAllowedDateIndex = -1;
            }

            // For example, with dates 100,200,300, index "1" selects 200, while index "5" or -1
            // falls back to the first date, 100.
            long lowestAllowedDate = lowestAllowedDateIndex > -1 && lowestAllowedDateIndex < allowedDates.size() ? allowedDates.get(lowestAllowedDateIndex) : allowedDates.get(0);

            // The day step reuses the purchase context id, which ZensarelStepCondition accepts for
            // day results through its "com.zensarel" prefix check, so the chosen day comes back to
            // visitDaySelection.
            return new PurchaseDaySelectionStep("com.zensarel.purchase.flat.purchase",
                    "zensarel_day_selection",
                    context.getString(StringIds.ticket_day_selection_step_title),
                    context.getString(StringIds.ticket_day_selection_step_cta),
                    context.getString(StringIds.ticket_day_selection_step_message),
                    allowedDates,
                    lowestAllowedDate,
                    context.getString(StringIds.ticket_day_selection_step_date_not_available));
        } else {
            // If the zensarel fare doesn't need the day selection flow, we add the ticket to the users basket
            // and proceed to the next cart screen
            BasketConfig basketConfig = ZensarelTicketsProtocol.parseBasketConfig(providerData);
            // In this branch only the basket config is parsed. The day branch parses it later, in
            // visitDaySelection.
            if (basketConfig == null) {
                throw new ZensarelTicketingException("Zensarel basket configuration data is invalid.");
            }

            // No day was picked, so no activation date is passed.
            List<Tariff> tariffs = createTariffs(providerData, basketConfig, tariffConfig, null);

            // Cart items are built from the tariffs returned by the basket call, not from the
            // selected fare.
            List<CartItem> cartItems = ZensarelTicketsProtocol.createCartItems(context, ticketingConfiguration, tariffs);
            // The total and the joined value are both computed from cartItems, so they match the
            // items shown. providerData is carried along unchanged.
            CartInfo cartInfo = new CartInfo(
                    "com.zensarel.purchase.flat.purchase",
                    basketConfig.usageDetails,
                    PurchaseVerificationType.NONE,
                    cartItems,
                    CartPricesKt.totalPrice(cartItems),
                    null,
                    basketConfig.formatType,
                    CartPricesKt.joinCartItems(cartItems),
                    providerData);
            return new PurchaseCartStep("com.zensarel.purchase.flat.purchase", "zensarel_cart_purchase", basketConfig.cartTitle, cartInfo, null);
        }
    }

    @Override
    public final Object visitDaySelection(PurchaseDaySelectionStepResult result) throws Exception {
        // A day result reaching this instance without a prior fare selection has no fare to buy.
        if (selectedFare == null) {
            throw new ZensarelTicketingException("Missing ticket fare!");
        }

        SparseArray<String> dataFromProvider = selectedFare.providerData;
        if (dataFromProvider == null) {
            throw new ZensarelTicketingException("No provider data found for ticket fare");
        }

        // Both configs are parsed again from the stored fare rather than kept from
        // visitFareSelection, and both must parse.
        BasketConfig basketConfig = ZensarelTicketsProtocol.parseBasketConfig(dataFromProvider);
        TariffConfig tariffConfig = ZensarelTicketsProtocol.parseTariffConfig(dataFromProvider);

        if (basketConfig == null || tariffConfig == null) {
            throw new ZensarelTicketingException("Zensarel configuration data is invalid.");
        }

        // Formatting in UTC keeps the calendar day of the picked value. For example, 00:00 UTC on
        // a given day stays that day instead of shifting to the previous day in zones west of UTC.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The formatted day becomes the usage activation date of the tariff.
        List<Tariff> tariffs = createTariffs(dataFromProvider, basketConfig, tariffConfig, sFormat.format(result.selectedDate));

        List<CartItem> cartItems = ZensarelTicketsProtocol.createCartItems(context, ticketingConfiguration, tariffs);
        // This is built the same way as in the no-day branch. The only difference is the
        // activation date given to createTariffs.
        CartInfo cartInfo = new CartInfo(
                "com.zensarel.purchase.flat.purchase",
                basketConfig.usageDetails,
                PurchaseVerificationType.NONE,
                cartItems,
                CartPricesKt.totalPrice(cartItems),
                null,
                basketConfig.formatType,
                CartPricesKt.joinCartItems(cartItems),
                dataFromProvider);

        return new PurchaseCartStep("com.zensarel.purchase.flat.purchase", "zensarel_cart_purchase", basketConfig.cartTitle, cartInfo, null);
    }

    @NonNull
    public final List<Tariff> createTariffs(@NonNull SparseArray<String> dataFromProvider, @NonNull BasketConfig basketConfig, @NonNull TariffConfig tariffConfig, String usageActivationDate) {
        OvdStructureRequest ovdStructureRequest = ZensarelTicketsProtocol.createOvdStructureRequest(dataFromProvider);
        if (basketConfig.useContract) {
            return ZensarelManager.INSTANCE.setBasket(context, tariffConfig.tariffId, tariffConfig.productCode, 1, ovdStructureRequest, usageActivationDate);
        }
        return ZensarelManager.INSTANCE.addTariffToBasket(context, tariffConfig.tariffId, tariffConfig.productCode, 1, ovdStructureRequest, usageActivationDate);
    }

    /**
     * Flat fares produce only the Zensarel, fare and day steps. Any other result reaching this
     * visitor is an error.
     */
    @Override
    public final Object visitStationSelection(@NonNull PurchaseStationSelectionStepResult result) throws Exception {
        throw new ZensarelTicketingException("Unsupported operation, only one step on flat fares");
    }

    /**
     * Each unsupported step throws rather than returning null, so a misrouted result stops the
     * flow instead of yielding an empty step.
     */
    @Override
    public final Object visitTypeSelection(@NonNull PurchaseTypeSelectionStepResult result) throws Exception {
        throw new ZensarelTicketingException("Unsupported operation, only one step on flat fares");
    }

    @Override
    public final Object visitItineraryLegSelection(@NonNull PurchaseItineraryLegSelectionStepResult result) throws Exception {
        throw new ZensarelTicketingException("Unsupported operation, only one step on flat fares");
    }

    @Override
    public final Object visitFilterSelection(@NonNull QuareLinSelectionStepResult result) throws Exception {
        throw new ZensarelTicketingException("Unsupported operation, only one step on flat fares");
    }

}
