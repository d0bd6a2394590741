/*
 * Converts tariff objects from the Zensarel ticketing SDK into the app's Ticket, CartItem,
 * TicketFare and TicketBarcodeInfo models, and reads numbered SparseArray slots back into SDK
 * configuration and request objects. The raw product type code drives most decisions:
 * toProductType groups codes into three ProductType values, and these choose how end times,
 * valid-until times and descriptions are computed. createTickets pairs each loaded tariff with an
 * agency configuration and an optional in-use tariff, then hands both to createTicket. Cart items
 * and fares store purchase parameters in numbered string slots, which parseTicketKey,
 * parseTicketInfo and createOvdStructureRequest later read by the same numbers. A missing date is
 * carried as -1 throughout.
 */
package com.cytadex.ticketing.providers.zensarel;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.cytadex.barcode.BarcodeFormat;
import com.cytadex.core.model.image.Image;
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;
import com.cytadex.ticketing.purchase.cart.CartItem;
import com.cytadex.ticketing.purchase.cart.CartItemTopSection;
import com.cytadex.ticketing.purchase.cart.QuantityInstructions;
import com.cytadex.ticketing.purchase.fare.TicketFare;
import com.cytadex.ticketing.purchase.zensarel.PurchaseZensarelStep;
import com.cytadex.ticketing.purchase.station.PurchaseStation;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.ticketing.ticket.TicketMultipleActivationsInfo;
import com.cytadex.util.CurrencyAmount;

import zensarel.BasketConfig;
import zensarel.ContextTariffConverter;
import zensarel.InUseTariffConverter;
import zensarel.ZensarelTicketGateway;
import zensarel.TariffConfig;

import eu.zensarel.sdkticketing.nam.domain.entities.ovd.OvdFormat;
import eu.zensarel.sdkticketing.nam.domain.entities.ovd.OvdStructureRequest;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Article;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.InUseTariff;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.InspectionTariff;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.LoadedTariff;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Tariff;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import barcode.TicketBarcodeInfo;

import collections.CollectionUtils;
import collections.ListUtils;

import logging.Logger;

import app.resources9.StringIds;

import app.util3.StringUtils2;

import walletui.TicketingConfiguration;
import walletui.TicketingConfigurations;

/**
 * All members are static and no fields are kept, so calls share no state and need no set-up or
 * order.
 */
public final class ZensarelTicketsProtocol {

    /**
     * Groups that toProductType maps raw type codes onto; the group decides how
     * computeEndTimeMillis, computeValidUntil and getLoadedTariffDescription treat a tariff.
     */
    public enum ProductType {
        TICKET,
        SUBSCRIPTION,
        SUBSCRIPTION_WITH_TRIP_COUNTER
    }

    /**
     * Returns null when the tariff fails isSupportedTariff, has no known product type, or lacks a
     * sale date; createTickets drops such nulls. A null inUseTariff makes the last-validation time
     * and, for trip-based types, the valid-until time -1.
     */
    public static Ticket createTicket(@NonNull Context context, @NonNull TicketAgency ticketAgency, @NonNull LoadedTariff loadedTariff, @Nullable InUseTariff inUseTariff) {
        Tariff tariff = loadedTariff.getTariff();

        if (!isSupportedTariff(tariff)) {
            return null;
        }

        ProductType productType = toProductType(tariff.getType());
        if (productType == null) {
            return null;
        }

        long saleDate = toEpochMillis(loadedTariff.getSaleDate());

        if (saleDate == -1) {
            Logger.log("ZensarelTicketsProtocol", "Sale date is missing in loaded tariff: " + loadedTariff.getContractSerialNumber());
            return null;
        }

        TicketId ticketId = createTicketId(loadedTariff, ticketAgency.id);
        String label = tariff.getName() != null ? tariff.getName() : "";
        String description = getLoadedTariffDescription(context, loadedTariff, productType);
        // A missing start of validity becomes -1, the same marker toEpochMillis uses.
        long activationTime = loadedTariff.getStartDateValidity() != null ? loadedTariff.getStartDateValidity().getTime() : -1;
        long endOfValidity = computeEndTimeMillis(loadedTariff, productType);
        Ticket.Status status = getTicketStatus(loadedTariff);
        Article[] articles = tariff.getArticles();
        // Only the first article supplies the price and the origin and destination;
        // isSupportedTariff has already required it to exist with an article code.
        Article article = articles != null && articles.length > 0 ? articles[0] : null;
        CurrencyAmount currencyAmount = toCurrencyAmount(article);
        long lastValiationDate = inUseTariff != null ? toEpochMillis(inUseTariff.getLastValidationDate()) : -1;
        long validUntilTime = computeValidUntil(inUseTariff, productType, endOfValidity);
        // The valid-until time is repeated as activeValidUntil only when getTicketStatus gave
        // ACTIVE, that is when the in-use indicator was set; otherwise it is -1.
        long activeValidUntil = status == Ticket.Status.ACTIVE ? validUntilTime : -1;
        String originName = article != null ? article.getFromOrigin() : null;
        String destinationName = article != null ? article.getToDestination() : null;
        // Null unless a multi-traveler tariff that is not in use still has more than one trip
        // left.
        TicketMultipleActivationsInfo multipleActivationsInfo = createMultipleActivationsInfo(loadedTariff);
        return new Ticket(ticketId, loadedTariff.getContractSerialNumber(), status, label, description, ticketAgency, currencyAmount,
                saleDate, activationTime, endOfValidity, lastValiationDate, validUntilTime, activeValidUntil,
                null, null, null, null, null, originName, destinationName, null, null, null, null, null, false, null, false,
                false, multipleActivationsInfo);
    }

    /**
     * The contract serial number is the per-ticket part of the id; createTickets uses the same
     * number to find the matching in-use tariff.
     */
    @NonNull
    public static TicketId createTicketId(@NonNull LoadedTariff loadedTariff, @NonNull String agencyKey) {
        return new TicketId(ZensarelTicketGateway.providerId, agencyKey, loadedTariff.getContractSerialNumber());
    }

    /**
     * For TICKET and SUBSCRIPTION_WITH_TRIP_COUNTER the result is first validation plus travel
     * duration in minutes, e.g. a 90 minute duration adds 5,400,000 ms; with no in-use tariff it
     * is -1. SUBSCRIPTION returns the endTime given, normally from computeEndTimeMillis.
     */
    public static long computeValidUntil(@Nullable InUseTariff inUseTariff, @NonNull ProductType productType, long endTime) {
        switch (productType) {
            case SUBSCRIPTION_WITH_TRIP_COUNTER:
            case TICKET: {
                if (inUseTariff != null) {
                    Integer travelDuration = inUseTariff.getTariff().getTravelDuration();
                    // A missing travel duration adds nothing, so the result equals the first
                    // validation time.
                    long travelDurationMillies = travelDuration != null ? TimeUnit.MINUTES.toMillis(travelDuration) : 0;
                    long firstValidationDate = toEpochMillis(inUseTariff.getFirstValidationDate());
                    return firstValidationDate + travelDurationMillies;
                } else {
                    return -1L;
                }
            }
            case SUBSCRIPTION: {
                return endTime;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * endOfValidityTime holds the end-usage date and endOfUsageTime the end-validity date. TICKET
     * returns the end-usage value alone; subscriptions take the earlier of the two, or whichever
     * is present. Example: end-usage 1,800,000,000,000 and end-validity 1,700,000,000,000 give
     * 1,700,000,000,000.
     */
    public static long computeEndTimeMillis(@NonNull LoadedTariff loadedTariff, @NonNull ProductType productType) {
        long endOfValidityTime = toEpochMillis(loadedTariff.getEndDateUsage());
        long endOfUsageTime = toEpochMillis(loadedTariff.getEndDateValidity());
        // Dates before 2000-01-01 UTC are treated as missing
        endOfUsageTime = endOfUsageTime < 946684800000L ? -1 : endOfUsageTime;
        switch (productType) {
            case TICKET: {
                return endOfValidityTime;
            }
            case SUBSCRIPTION:
            case SUBSCRIPTION_WITH_TRIP_COUNTER: {
                // If the end-validity value survived the cutoff, take the minimum with end-usage
                // when that is present, else end-validity alone; otherwise fall back to end-usage,
                // which may itself be -1.
                return endOfUsageTime != -1 ? endOfValidityTime != -1 ? Math.min(endOfValidityTime, endOfUsageTime) : endOfUsageTime : endOfValidityTime;
            }
            default: {
                return -1;
            }
        }
    }

    @Nullable
    public static String getLoadedTariffDescription(@NonNull Context context, @NonNull LoadedTariff loadedTariff, @NonNull ProductType productType) {
        // Trip-based types put the remaining trip count and the tariff description into a
        // localized string; plain subscriptions format only the description.
        switch (productType) {
            case TICKET:
            case SUBSCRIPTION_WITH_TRIP_COUNTER: {
                return context.getString(StringIds.ticket_remaining_description_label, loadedTariff.getRemainingTicket(), loadedTariff.getTariff().getTariffDescription());
            }
            case SUBSCRIPTION: {
                return context.getString(StringIds.ticket_description_label, loadedTariff.getTariff().getTariffDescription());
            }
            default: {
                return null;
            }
        }
    }

    @NonNull
    public static Ticket.Status getTicketStatus(@NonNull LoadedTariff loadedTariff) {
        // The in-use indicator wins over dates, so an in-use tariff is ACTIVE even when its start
        // date is still ahead.
        if (loadedTariff.getInUseIndicator()) {
            return Ticket.Status.ACTIVE;
        }

        // A missing start date becomes -1, which is never in the future, so such a tariff falls
        // through to VALID.
        if (toEpochMillis(loadedTariff.getStartDateValidity()) > System.currentTimeMillis()) {
            return Ticket.Status.NOT_YET_VALID;
        }

        return Ticket.Status.VALID;
    }

    @Nullable
    public static TicketMultipleActivationsInfo createMultipleActivationsInfo(@NonNull LoadedTariff loadedTariff) {
        if (loadedTariff.getTariff().getMultiTraveler() && !loadedTariff.getInUseIndicator()) {
            int remainingTrips = loadedTariff.getRemainingTicket();
            // Example: 3 remaining trips give info for 3; one trip or none gives null.
            if (remainingTrips > 1) {
                return new TicketMultipleActivationsInfo(remainingTrips);
            }
        }
        return null;
    }

    /**
     * Builds one purchasable line for a tariff and an optional article. Price is quantity times
     * the unit price from toCurrencyAmount; with no article the quantity is 0 and the price is the
     * zero placeholder. Throws when the article's validity date cannot be parsed.
     */
    @NonNull
    public static CartItem createContractCartItem(@NonNull Context context, @NonNull TicketingConfigurations configurations,
                                                  @NonNull Tariff tariff, @Nullable Article article, boolean supportsMultiplePurchase) throws ZensarelTicketingException {
        // Without a tariff id the key is a random UUID, so it differs on every call and never
        // matches an earlier cart item.
        String key = tariff.getId() != null ? tariff.getId().toString() : UUID.randomUUID().toString();
        String title = tariff.getName() != null ? tariff.getName() : "";
        String description = tariff.getTariffDescription();
        int quantity = article != null ? article.getQuantity() : 0;
        String articleCode = article != null ? article.getArticleCode() : null;
        CurrencyAmount price = CurrencyAmount.multiply(quantity, toCurrencyAmount(article));
        // Type code 8 alone sets this flag; it travels as text in slot 11, where parseTicketKey
        // reads it back.
        boolean flexibleSubscription = tariff.getType() != null && tariff.getType() == 8;

        String startValidityDate = article != null ? formatValidityDate(article.getStartValidityDate()) : null;
        String endValidityDate = article != null ? formatValidityDate(article.getEndValidityDate()) : null;
        // A start date keeps the articles of one tariff apart: the key becomes the id, an
        // underscore and the day, and the title shows the day in parentheses.
        if (startValidityDate != null) {
            key = StringUtils2.joinWith("_", key, startValidityDate);
            title = title + " (" + startValidityDate + ")";
        }

        String contractTariffProvider = String.valueOf(tariff.getContractTariffProvider());
        CartItemTopSection cartItemTopSection = createCartItemTopSection(context, configurations, contractTariffProvider, article);
        // Slots are appended in increasing key order, which SparseArray.append handles as an add
        // at the end, and the array grows past its initial size as needed. parseTicketKey reads
        // slot 1, filled here with the contract tariff provider, as an integer.
        SparseArray<String> ticketKey = new SparseArray<>(9);
        ticketKey.append(0, articleCode);
        ticketKey.append(1, contractTariffProvider);
        OvdStructureRequest ovd = tariff.getOvd();
        // Slots 7 to 10 are filled only when the tariff has an OVD structure;
        // createOvdStructureRequest reads the same slots and gets null for any slot left out.
        if (ovd != null) {
            ticketKey.append(7, ovd.getOriginCode());
            ticketKey.append(8, ovd.getDestinationCode());
            ticketKey.append(9, getOvdFormatName(ovd.getFormat()));
            ticketKey.append(10, ovd.getProvider());
        }
        ticketKey.append(11, String.valueOf(flexibleSubscription));
        ticketKey.append(14, startValidityDate);
        ticketKey.append(15, endValidityDate);

        // Integer.MAX_VALUE is given as the quantity limit, so no practical cap is set here.
        return new CartItem(key, null, title, null, quantity, description, price,
                null, supportsMultiplePurchase, null, new QuantityInstructions(Integer.MAX_VALUE), cartItemTopSection, ticketKey);
    }

    @Nullable
    public static String formatValidityDate(@Nullable String dateString) throws ZensarelTicketingException {
        if (dateString == null) {
            return null;
        }

        try {
            DateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            parseDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = parseDateFormat.parse(dateString);
            DateFormat formatDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            formatDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatDateFormat.format(date);
        } catch (ParseException e) {
            throw new ZensarelTicketingException("Unsupported date format of validityDate: " + dateString);
        }
    }

    @NonNull
    public static CartItemTopSection createCartItemTopSection(@NonNull Context context, @NonNull TicketingConfigurations configurations,
                                                              @NonNull String contractTariffProvider, @Nullable Article article) {
        // Agency image and name are looked up by provider id with the tariff provider as agency
        // key; an unknown provider leaves both null.
        TicketingConfiguration agencyConfig = configurations.findConfiguration(ZensarelTicketGateway.providerId, contractTariffProvider);
        TicketAgency ticketAgency = agencyConfig != null ? agencyConfig.agency : null;
        Image agencyImage = ticketAgency != null ? ticketAgency.getImage() : null;
        String agencyName = ticketAgency != null ? ticketAgency.getName() : null;
        String origin = article != null ? article.getFromOrigin() : null;
        String destination = article != null ? article.getToDestination() : null;
        // The origin-destination line is built only when both ends are known; one missing end
        // gives null.
        String originDestinationFormat = origin != null && destination != null ? context.getString(StringIds.origin_destination_message_format, origin, destination) : null;
        return new CartItemTopSection(agencyImage, agencyName, originDestinationFormat);
    }

    @Nullable
    public static String getOvdFormatName(@Nullable OvdFormat ovdFormat) {
        // The enum constant name, which parseOvdFormat turns back into the constant with valueOf.
        return ovdFormat != null ? ovdFormat.name() : null;
    }

    @NonNull
    public static List<CartItem> createContractCartItems(@NonNull Context context, @NonNull TicketingConfigurations configurations, @NonNull Tariff tariff, boolean supportsMultiplePurchase) throws ZensarelTicketingException {
        Article[] articles = tariff.getArticles();
        // A tariff with no articles still yields one cart item, built with a null article.
        if (articles == null || articles.length == 0) {
            return Collections.singletonList(createContractCartItem(context, configurations, tariff, null, supportsMultiplePurchase));
        }
        List<CartItem> contractCartItemList = new ArrayList<>(articles.length);
        for (Article article : articles) {
            // An article with an unparsable validity date ends the loop with an exception, so no
            // partial list is returned.
            contractCartItemList.add(createContractCartItem(context, configurations, tariff, article, supportsMultiplePurchase));
        }
        return contractCartItemList;
    }

    @NonNull
    public static List<CartItem> createContractCartItemList(@NonNull Context context, @NonNull TicketingConfigurations configurations, @NonNull List<Tariff> tariffList) {
        // Multiple purchase is allowed for several tariffs, or for one tariff with several
        // articles. Example: one tariff with two articles gives true; one tariff with one article
        // gives false.
        boolean supportsMultiplePurchase = tariffList.size() > 1 || tariffList.size() == 1 && hasMultipleArticles(tariffList.get(0));
        ArrayList cartItemLists = CollectionUtils.filterAndConvert(tariffList, null, new ContextTariffConverter(context, configurations, supportsMultiplePurchase));
        ArrayList<CartItem> cartItems = new ArrayList<>();
        // Each tariff converts into a list of cart items; flatten copies them into the single
        // result list.
        ListUtils.flatten(cartItemLists, cartItems);
        return cartItems;
    }

    @NonNull
    public static ArrayList<Ticket> createTickets(@NonNull Context context, @NonNull TicketingConfigurations configurations, @NonNull Collection<InUseTariff> inUseTariffs, @NonNull Collection<LoadedTariff> loadedTariffs) {
        ArrayList<Ticket> ticketList = new ArrayList<>();
        InUseTariffConverter converter = new InUseTariffConverter();
        // In-use tariffs are keyed by the converter's string; a later tariff with the same key
        // replaces the earlier one. Lookups below use each loaded tariff's contract serial number.
        SimpleArrayMap<String, InUseTariff> keyMappedTariffs = new ArrayMap<>(inUseTariffs.size());
        for (InUseTariff mappedTariff : inUseTariffs) {
            keyMappedTariffs.put(converter.convert(mappedTariff), mappedTariff);
        }

        for (LoadedTariff loadedTariff : loadedTariffs) {
            String agencyKey = String.valueOf(loadedTariff.getTariff().getContractTariffProvider());
            TicketingConfiguration ticketingConfiguration = configurations.findConfiguration(ZensarelTicketGateway.providerId, agencyKey);
            // A loaded tariff whose provider has no configured agency is logged and skipped rather
            // than failing the whole list.
            if (ticketingConfiguration == null) {
                Logger.logFormat("ZensarelTicketsProtocol", "Missing agency for agencyKey=%s", agencyKey);
                continue;
            }

            InUseTariff inUseTariff = keyMappedTariffs.get(loadedTariff.getContractSerialNumber());
            Ticket ticket = createTicket(context, ticketingConfiguration.agency, loadedTariff, inUseTariff);
            if (ticket != null) {
                ticketList.add(ticket);
            }
        }
        return ticketList;
    }

    public static boolean hasMultipleArticles(@NonNull Tariff tariff) {
        return tariff.getArticles() != null && tariff.getArticles().length > 1;
    }

    public static boolean isAvailable(@NonNull Tariff tariff) {
        return Boolean.TRUE.equals(tariff.getAvailable());
    }

    public static String getContractSerialNumber(InUseTariff inUseTariff) {
        return inUseTariff.getContractSerialNumber();
    }

    /**
     * Rebuilds a TariffConfig from slots 0, 1 and 11, as written by createContractCartItem and
     * createTicketFare. A missing or empty slot, or a slot 1 that is not an integer, returns null.
     */
    public static TariffConfig parseTicketKey(@NonNull SparseArray<String> ticketKey) {
        String productCode = ticketKey.get(0);
        if (StringUtils2.isEmpty(productCode)) {
            productCode = null;
        }
        if (productCode == null) {
            return null;
        }
        String productVersionValue = ticketKey.get(1);
        Integer productVersion = !StringUtils2.isEmpty(productVersionValue) && StringUtils2.isInteger(productVersionValue)
                ? Integer.valueOf(Integer.parseInt(productVersionValue)) : null;
        if (productVersion == null) {
            return null;
        }
        String flexibleSubscriptionValue = ticketKey.get(11);
        // parseBoolean gives true only for "true" in any letter case; any other non-empty text,
        // e.g. "yes", gives false rather than null.
        Boolean flexibleSubscription = StringUtils2.isEmpty(flexibleSubscriptionValue) ? null : Boolean.valueOf(Boolean.parseBoolean(flexibleSubscriptionValue));
        return flexibleSubscription != null ? new TariffConfig(productCode, productVersion, flexibleSubscription) : null;
    }

    /**
     * Needs all of slots 2 to 6: three non-empty texts, an integer cart limit in slot 5 and a
     * non-empty view flag in slot 6; any gap returns null. Example: "abc" in slot 5 fails the
     * integer check and returns null.
     */
    public static BasketConfig parseTicketInfo(@NonNull SparseArray<String> ticketInfo) {
        String loadStepTitle = ticketInfo.get(2);
        if (StringUtils2.isEmpty(loadStepTitle)) {
            loadStepTitle = null;
        }
        if (loadStepTitle == null) {
            return null;
        }
        String chargeStepTitle = ticketInfo.get(3);
        if (StringUtils2.isEmpty(chargeStepTitle)) {
            chargeStepTitle = null;
        }
        if (chargeStepTitle == null) {
            return null;
        }
        String noActiveTicketMessage = ticketInfo.get(4);
        if (StringUtils2.isEmpty(noActiveTicketMessage)) {
            noActiveTicketMessage = null;
        }
        if (noActiveTicketMessage == null) {
            return null;
        }
        String cartLimitValue = ticketInfo.get(5);
        Integer cartLimit = !StringUtils2.isEmpty(cartLimitValue) && StringUtils2.isInteger(cartLimitValue)
                ? Integer.valueOf(Integer.parseInt(cartLimitValue)) : null;
        if (cartLimit == null) {
            return null;
        }
        String viewValue = ticketInfo.get(6);
        Boolean view;
        if (!StringUtils2.isEmpty(viewValue)) {
            try {
                view = Boolean.parseBoolean(viewValue);
            } catch (Exception e) {
                view = null;
            }
        } else {
            view = null;
        }
        return view != null ? new BasketConfig(cartLimit, loadStepTitle, chargeStepTitle, noActiveTicketMessage, view) : null;
    }

    /**
     * Only an exact constant name matches; blank text or an unknown name gives null instead of an
     * exception.
     */
    public static OvdFormat parseOvdFormat(String input) {
        if (StringUtils2.isEmpty(input)) {
            return null;
        }
        try {
            return OvdFormat.valueOf(input);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * -1 marks a missing date, and callers compare against -1 to detect it.
     */
    public static long toEpochMillis(Date date) {
        return date != null ? date.getTime() : -1;
    }

    @NonNull
    public static CurrencyAmount toCurrencyAmount(@Nullable Article article) {
        if (article == null) {
            return new CurrencyAmount("M:Empty", new BigDecimal(0));
        } else {
            String currencyCode = article.getCurrency();
            Integer cost = article.getPrice();
            if (currencyCode != null) {
                int length = currencyCode.length();
                int codePoint;
                // A price is only used with a currency code that is not blank
                for (int offset = 0; offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = currencyCode.codePointAt(offset);
                    if (!Character.isWhitespace(codePoint)) {
                        if (cost != null) {
                            return new CurrencyAmount(currencyCode, new BigDecimal(cost).movePointLeft(2));
                        }
                        // A non-blank code with no price stops the scan and falls through to the
                        // zero amount below.
                        break;
                    }
                }
            }
            return new CurrencyAmount("M:Empty", new BigDecimal(0));
        }
    }

    @NonNull
    public static TicketFare createTicketFare(@NonNull TicketAgency ticketAgency, @NonNull Tariff tariff, @NonNull PurchaseZensarelStep step, int version) {
        String key = tariff.getId() != null ? tariff.getId().toString() : UUID.randomUUID().toString();
        String label = tariff.getName() != null ? tariff.getName() : "";
        String description = tariff.getTariffDescription();
        Article paymentArticle = tariff.getArticles() != null && tariff.getArticles().length > 0 ? tariff.getArticles()[0] : null;
        String articleCode = paymentArticle != null ? paymentArticle.getArticleCode() : null;
        CurrencyAmount price = toCurrencyAmount(paymentArticle);
        PurchaseStation startStation = step.startStation;
        // Station ids, not display names, are stored in slots 7 and 8.
        String startStationName = startStation != null ? startStation.id : null;
        PurchaseStation endStation = step.endStation;
        String endStationName = endStation != null ? endStation.id : null;
        String originLabel = step.originLabel;
        String destinationLabel = step.destinationLabel;
        boolean flexibleSubscription = tariff.getType() != null && tariff.getType() == 8;
        List<Long> referenceKeys = step.ticketIds;
        int priceCompatibilityVersion = step.version;

        SparseArray<String> ticketKey = new SparseArray<>(14);
        ticketKey.append(0, articleCode);
        ticketKey.append(1, String.valueOf(tariff.getContractTariffProvider()));
        ticketKey.append(2, step.contextId);
        ticketKey.append(3, step.paymentContext);
        ticketKey.append(4, step.cartContextId);
        ticketKey.append(5, String.valueOf(version));
        ticketKey.append(6, String.valueOf(step.flag));
        ticketKey.append(7, startStationName);
        ticketKey.append(8, endStationName);
        ticketKey.append(9, originLabel);
        ticketKey.append(10, destinationLabel);
        ticketKey.append(11, String.valueOf(flexibleSubscription));
        // Ticket ids are joined with commas, e.g. 5 and 9 become "5,9".
        ticketKey.append(12, StringUtils2.join(referenceKeys, ","));
        ticketKey.append(13, String.valueOf(priceCompatibilityVersion));

        return new TicketFare(key, ZensarelTicketGateway.providerId, label, null, description, price, price, 1, ticketAgency, tariff.getAlert(), null, PurchaseVerificationType.NONE, ticketKey, null, null);
    }

    @NonNull
    public static TicketBarcodeInfo createTicketBarcodeInfo(@NonNull TicketId ticketId, @NonNull LoadedTariff loadedTariff,
                                                            @NonNull InUseTariff inUseTariff, @NonNull InspectionTariff inspectionTariff) throws ZensarelTicketingException {
        Tariff tariff = loadedTariff.getTariff();
        ProductType productType = toProductType(tariff.getType());
        if (productType == null) {
            throw new ZensarelTicketingException("Unsupported product type");
        }
        long validUntilTime = computeValidUntil(inUseTariff, productType, computeEndTimeMillis(loadedTariff, productType));
        long firstValidationTime = toEpochMillis(inUseTariff.getFirstValidationDate());
        // The first article supplies origin and destination; a null articles array leaves both
        // null.
        Article article = tariff.getArticles() != null ? ListUtils.getFirst(Arrays.asList(tariff.getArticles())) : null;
        String originName = article != null ? article.getFromOrigin() : null;
        String destinationName = article != null ? article.getToDestination() : null;
        int numberOfPassengers = inUseTariff.getNumberOfPassengers();
        return new TicketBarcodeInfo(ticketId, BarcodeFormat.QR_CODE, inspectionTariff.getInspectionElement(), validUntilTime,
                tariff.getName(), firstValidationTime, originName, destinationName, numberOfPassengers);
    }

    /**
     * Example: 2 gives TICKET, 14 gives SUBSCRIPTION, and 9 logs and returns null; a null type
     * also logs and returns null.
     */
    public static ProductType toProductType(Integer type) {
        if (type == null) {
            Logger.log("ZensarelTicketsProtocol", "Missing product type");
            return null;
        }
        switch (type) {
            case 1:
            case 2:
                return ProductType.TICKET;
            case 3:
            case 4:
            case 5:
            case 14:
                return ProductType.SUBSCRIPTION;
            case 6:
            case 7:
            case 8:
                return ProductType.SUBSCRIPTION_WITH_TRIP_COUNTER;
            default:
                Logger.log("ZensarelTicketsProtocol", "Unsupported product type: " + type);
                return null;
        }
    }

    /**
     * Accepts type codes 1 to 8 or 14, the same set toProductType maps, a first article with an
     * article code, and a tariff id. All three checks run and each failure is logged, so one call
     * can log several reasons.
     */
    public static boolean isSupportedTariff(@NonNull Tariff tariff) {
        boolean supportedType = tariff.getType() != null
                && (1 <= tariff.getType() && tariff.getType() <= 8 || tariff.getType() == 14);
        boolean supportedArticle = tariff.getArticles() != null && tariff.getArticles().length > 0
                && tariff.getArticles()[0] != null && tariff.getArticles()[0].getArticleCode() != null;
        boolean hasTariffId = tariff.getTariffId() != null;
        if (!supportedType) {
            Logger.log("ZensarelTicketsProtocol", "Unsupported product type: " + String.valueOf(tariff.getType()));
        }
        if (!supportedArticle) {
            Logger.log("ZensarelTicketsProtocol", "Unsupported article");
        }
        if (!hasTariffId) {
            Logger.log("ZensarelTicketsProtocol", "Missing tariff id");
        }
        return supportedType && supportedArticle && hasTariffId;
    }

    @NonNull
    public static OvdStructureRequest createOvdStructureRequest(@NonNull SparseArray<String> ticketKey) {
        String originCode = ticketKey.get(7);
        String destinationCode = ticketKey.get(8);
        OvdFormat format = parseOvdFormat(ticketKey.get(9));
        String provider = ticketKey.get(10);
        return new OvdStructureRequest(originCode, destinationCode, format, provider);
    }
}
