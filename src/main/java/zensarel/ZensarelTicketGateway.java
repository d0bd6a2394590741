/*
 * Connects the wallet's generic ticketing calls to the ZensarelManager singleton. Cart reads and
 * quantity changes rebuild CartInfo from the basket the manager returns. purchaseCart validates
 * the cart, account and payment token before calling ZensarelManager.purchase. Ticket lists,
 * receipts and activation turn manager data into app objects through ZensarelTicketsProtocol.
 * Activation, receipt, cart and purchase calls first check that the request belongs here, by
 * server id or a "com.zensarel" providerConfigId prefix. The only mutable state is the lazily
 * created purchaseHandler.
 */
package zensarel;

import app.dispatch.ConverterCallbacks;

import app.dispatch3.ActivationResult;
import app.dispatch3.ProviderValidationTypes;
import app.dispatch3.PurchaseStepCompleteResponse;
import app.dispatch3.ReceiptActivationResponseHandler;
import app.dispatch3.ReceiptValidationResult;

import ticketingprovider.TicketingProvider;

import walletui.TicketingConfiguration;

import app.activation.Ticket2;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.ServerException;
import com.cytadex.zensarel.ZensarelException;
import com.cytadex.zensarel.ZensarelManager;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.gateway.PaymentGatewayToken;
import com.cytadex.payment.gateway.cash.CashGatewayToken;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGatewayToken;
import com.cytadex.payment.gateway.googlepay.GooglePayGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.providers.zensarel.ZensarelTicketingException;
import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;
import com.cytadex.ticketing.purchase.PurchaseStep;
import com.cytadex.ticketing.purchase.PurchaseStepResult;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.cytadex.ticketing.purchase.cart.CartItem;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFare;
import com.cytadex.ticketing.purchase.itinerary.TicketItineraryLegFare;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketClinetEngine;

import eu.zensarel.sdkticketing.nam.domain.entities.ovd.OvdStructureRequest;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.InspectionTariff;
import eu.zensarel.sdkticketing.nam.domain.entities.tariff.LoadedTariff;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources9.WalletTicketHelper;

import app.util3.StringUtils2;
import app.util3.CompatUtils;

import collections.CollectionUtils;
import collections.CollectionFilter;

import com.cytadex.core.model.image.ImageConverterTask;

import app.converter.PaymentAccountManager;

import app.ticketing.receipt.CachedReceipt;

import ticketing.cart.CartContentResponse;
import ticketing.cart.TicketSyncResult;
import ticketing.cart.UpdateCartQuantityResponse;

import purchasecart.PurchaseTicketsRequest;

import ticketing.purchase.state.PurchaseRequest;

import strings.StringFormatter;

/**
 * This class is responsible for purchasing Zensarel tickets.
 */
public final class ZensarelTicketGateway implements TicketingProvider, PaymentGatewayToken.PaymentGatewayTokenVisitor<String, Void> {

    /**
     * Compared against ticket server ids to decide whether a request belongs to this gateway; also
     * the key for looking up configured agencies.
     */
    @NonNull
    public static final ServerId providerId = ProviderValidationTypes.toServerId(MVTicketClinetEngine.ZENSAREL);

    /**
     * Created on the first perform call that passes ZensarelStepCondition and kept afterwards, so
     * later calls reuse the context and configuration from that first call even when different
     * ones are passed.
     */
    public FlatFarePurchaseStep purchaseHandler;

    @Override
    public final ActivationResult activateTicket(@NonNull RequestContext reqCtx, @NonNull TicketingConfiguration ticketingConfig, @NonNull Ticket2 ticket2) throws ServerException {
        // A ticket from another server gets null without any ZensarelManager call.
        if (!providerId.equals(ticket2.ticketId.serverId)) {
            return null;
        }

        // Dispatches on the ticket's own type through visitZensarel; the handler receives only the
        // Android context from the request.
        return ticket2.visitZensarel(new ZensarelActivationRequestHandler(reqCtx.context));
    }

    @Override
    public final ReceiptActivationResponseHandler activateTicketReceipt(@NonNull RequestContext reqCtx, @NonNull TicketingConfiguration ticketingConfig, @NonNull Ticket2 ticket2) throws ServerException {

        return null;
    }

    @Override
    public final String visitCash(@NonNull CashGatewayToken token, Void param) {
        return null;
    }

    @Override
    public final Map<String, String> createProperties(@NonNull Context context, @NonNull TicketingConfiguration configuration, @NonNull List<TicketItineraryLegFare> legTicketFares) {
        return null;
    }

    @Override
    public final String visitClearanceProvider(@NonNull ClearanceProviderGatewayToken token, Void param) {
        // Of the four token types visited here, only a clearance provider token yields a string;
        // the others return null, which purchaseCart rejects.
        return token.paymentToken;
    }

    /**
     * Returns null unless providerConfigId starts with "com.zensarel". The items and total are
     * rebuilt from the basket held by ZensarelManager, not from prevCartInfo.items. Only the
     * config id, name, quantity limit and provider data are carried over.
     */
    @Override
    public final CartContentResponse getCartContent(@NonNull RequestContext reqCtx, @NonNull TicketingConfiguration ticketingConfig, @NonNull CartInfo prevCartInfo, String prevCartId) {
        @NonNull String prevProviderConfigId = prevCartInfo.providerConfigId;
        if (!prevProviderConfigId.startsWith("com.zensarel")) {
            return null;
        }

        Context context = reqCtx.context;

        ZensarelManager zensarelManager = ZensarelManager.INSTANCE;
        // The basket comes from the ZensarelManager singleton, so the items reflect the manager's
        // state rather than the caller's copy.
        List<CartItem> cartItems = ZensarelTicketsProtocol.createCartItemList(context, ticketingConfig, zensarelManager.getBasket(context));
        // Total and joined string are both derived from the rebuilt list, keeping them consistent
        // with the items stored below.
        CurrencyAmount totalPrice = ZensarelCartHelper.totalPrice(cartItems);
        String joinedCartItems = ZensarelCartHelper.joinCartItems(cartItems);
        CartInfo newCartInfo = new CartInfo(prevProviderConfigId, prevCartInfo.name, PurchaseVerificationType.NONE, cartItems, totalPrice, null, prevCartInfo.quantityLimit, joinedCartItems, prevCartInfo.providerData);

        // The previous cart id is returned unchanged.
        return new CartContentResponse(newCartInfo, prevCartId);
    }

    @Override
    public final CachedReceipt getReceipt(@NonNull RequestContext requestContext, @NonNull TicketId ticketId) throws ServerException {
        if (!providerId.equals(ticketId.serverId)) {
            return null;
        }
        // An anonymous account may have no payment account id; the manager calls below then
        // receive null with isAnonymousAccount set to true.
        String paymentAccountId = PaymentAccountManager.get().getPaymentAccountId();
        AccountType accountType = PaymentAccountManager.get().getAccountType();
        boolean isAnonymousAccount = AccountType.ANONYMOUS.equals(accountType);

        // Only a non-anonymous account without an id fails here.
        if (paymentAccountId == null && !isAnonymousAccount) {
            throw new ZensarelTicketingException("Couldn't find the payment account id");
        }
        // Loaded, in-use and inspection tariffs are fetched separately for the same ticket id; the
        // inspection lookup needs no account details.
        LoadedTariff loadedTariff = ZensarelManager.INSTANCE.getLoadedTariff(requestContext.context, paymentAccountId, ticketId.id, isAnonymousAccount);
        InspectionTariff inspectionTariff = ZensarelManager.INSTANCE.getInspectionTariff(requestContext.context, ticketId.id);
        return ZensarelTicketsProtocol.createQrTicketInfo(ticketId, loadedTariff,
                ZensarelManager.INSTANCE.getInUseTariff(requestContext.context, paymentAccountId, ticketId.id, isAnonymousAccount), inspectionTariff);
    }

    @Override
    public final String visitPaymentMethod(@NonNull PaymentMethodGatewayToken token, Void param) {
        return null;
    }

    /**
     * Supported only from API level 23 and when ZensarelManager can be loaded. Catching Throwable
     * also covers linkage errors, such as a class missing from the build, which then report
     * unsupported.
     */
    @Override
    public final boolean isSupported(@NonNull Context context) {
        boolean isSupported = false;
        if (CompatUtils.isSdkAtLeast(23)) {
            try {
                Class.forName("com.cytadex.zensarel.ZensarelManager");
                isSupported = true;
            } catch (Throwable ignored) {
            }
        }
        return isSupported;
    }

    @Override
    public final Boolean isValid(@NonNull Context context, @NonNull SuggestedTicketFare suggestedTicketFare) {
        return null;
    }

    @Override
    public final PurchaseStepCompleteResponse perform(@NonNull Context context, @NonNull TicketingConfiguration ticketingConfiguration, @NonNull PurchaseStepResult previousPurchaseStepResult) throws ServerException {

        // Quit if the previous step is not supported
        if (!(previousPurchaseStepResult.accept(new ZensarelStepCondition()))) {
            return null;
        }

        // Built only once, from the arguments of the first call that gets this far.
        if (purchaseHandler == null) {
            purchaseHandler = new FlatFarePurchaseStep(context, ticketingConfiguration);
        }

        // The previous result accepts the handler, so FlatFarePurchaseStep, not this class,
        // decides the next step.
        PurchaseStep purchaseStep = previousPurchaseStepResult.accept(purchaseHandler);

        return new PurchaseStepCompleteResponse(purchaseStep);
    }

    @Override
    public final void populateHistoryUserTickets(@NonNull RequestContext requestContext, @NonNull TicketingConfiguration ticketingConfiguration, @NonNull List<Ticket> outUserTickets, boolean includeRemoteTickets) throws ZensarelException {
        // With no Zensarel agency configured, nothing is loaded and no account lookup or manager
        // call happens.
        if (CollectionUtils.isEmpty(ticketingConfiguration.getAgencies(providerId))) {
            return;
        }
        String paymentAccountId = PaymentAccountManager.get().getPaymentAccountId();
        AccountType accountType = PaymentAccountManager.get().getAccountType();
        boolean isAnonymousAccount = AccountType.ANONYMOUS.equals(accountType);

        if (paymentAccountId == null && !isAnonymousAccount) { // allow going forward when uses anonymous account.
            return;
        }

        Context context = requestContext.context;
        ZensarelManager zensarelManager = ZensarelManager.INSTANCE;
        // The wallet pair holds two collections, passed in order as the two inputs to
        // createTickets; the raw casts mean a wrong element type shows up only later.
        Pair userWallet = zensarelManager.getWallet(context, paymentAccountId, isAnonymousAccount);
        Collection<Ticket> tickets = ZensarelTicketsProtocol.createTickets(context, ticketingConfiguration, (Collection) userWallet.getFirst(), (Collection) userWallet.getSecond());

        // Results are appended without clearing outUserTickets. populateUserTickets runs the same
        // pipeline and differs only in the filter used here.
        outUserTickets.addAll(CollectionFilter.filter(tickets, new ImageConverterTask(7)));
    }

    @Override
    public final void populateUserTickets(@NonNull RequestContext requestContext, @NonNull TicketingConfiguration ticketingConfiguration, @NonNull List<Ticket> outUserTickets, boolean includeRemoteTickets) throws ZensarelException {
        // The agency check, account checks and wallet load match populateHistoryUserTickets.
        if (CollectionUtils.isEmpty(ticketingConfiguration.getAgencies(providerId))) {
            return;
        }

        String paymentAccountId = PaymentAccountManager.get().getPaymentAccountId();
        AccountType accountType = PaymentAccountManager.get().getAccountType();
        boolean isAnonymousAccount = AccountType.ANONYMOUS.equals(accountType);

        if (paymentAccountId == null && !isAnonymousAccount) { // allow going forward when uses anonymous account.
            return;
        }

        Context context = requestContext.context;
        ZensarelManager zensarelManager = ZensarelManager.INSTANCE;
        Pair userWallet = zensarelManager.getWallet(context, paymentAccountId, isAnonymousAccount);
        Collection<Ticket> tickets = ZensarelTicketsProtocol.createTickets(context, ticketingConfiguration, (Collection) userWallet.getFirst(), (Collection) userWallet.getSecond());

        // This filter is the only difference from the history list.
        outUserTickets.addAll(CollectionFilter.filter(tickets, new ConverterCallbacks(29)));
    }

    /**
     * Returns null unless providerConfigId starts with "com.zensarel". Checks run in order:
     * quantity limit, payment account id, provider data, context server id, payment token. Any
     * failure throws before ZensarelManager.purchase is reached.
     */
    @Override
    public final TicketSyncResult purchaseCart(@NonNull RequestContext reqCtx, @NonNull String prevCartId, @NonNull CartInfo prevCartInfo, @NonNull PurchaseTicketsRequest purchaseTicketsReq) throws ServerException {
        if (prevCartInfo.providerConfigId.startsWith("com.zensarel")) {
            Context context = reqCtx.context;

            // Sums quantities rather than counting items: quantities 2 and 3 give 5, which passes
            // a limit of 5 and fails a limit of 4.
            int numberOfItems = 0;
            List<CartItem> cartItems = prevCartInfo.items;
            for (CartItem cartItem : cartItems) {
                numberOfItems += cartItem.quantity;
            }

            if (numberOfItems > prevCartInfo.quantityLimit) {
                throw WalletTicketHelper.createWalletError(context, prevCartInfo.quantityLimit);
            }

            String paymentAccountId = PaymentAccountManager.get().getPaymentAccountId();

            // Unlike getReceipt and the ticket lists, there is no anonymous exception here, so
            // purchase requires a payment account id.
            if (paymentAccountId == null) {
                throw new ZensarelTicketingException("Couldn't find the payment account id");
            }

            SparseArray<String> providerData = prevCartInfo.providerData;
            if (providerData == null) {
                throw new ZensarelTicketingException("Missing basket provider data");
            }
            // An empty value at key 2 is treated like a missing one, so both throw below.
            String contextServerId = StringUtils2.isEmpty(providerData.get(2)) ? null : providerData.get(2);
            if (contextServerId == null) {
                throw new ZensarelTicketingException("Missing server context id.");
            }

            // Uses the token at key 1; the cast means any other object there throws
            // ClassCastException.
            PaymentGatewayToken paymentGatewayToken = (PaymentGatewayToken) purchaseTicketsReq.paymentInfo.gatewayTokens.get(1);
            String paymentTokenString = null;
            if (paymentGatewayToken != null) {
                // Visiting with this gateway means only a clearance provider token produces a
                // string.
                paymentTokenString = paymentGatewayToken.accept(this, null);
            }
            if (paymentTokenString == null) {
                throw new ZensarelTicketingException("Failed to extract payment token");
            }
            try {
                // A malformed string, or one missing either field, raises JSONException. That is
                // reported as ZensarelTicketingException.
                JSONObject obj = new JSONObject(paymentTokenString);
                String purchaseToken = obj.getString("purchaseToken");
                String transactionId = obj.getString("transactionId");
                boolean isDefaultPaymentMethod = PaymentAccountManager.get().isDefaultPaymentMethod();

                // The cart id, both JSON fields and the server context id go to the manager; any
                // failure inside purchase propagates, since only JSONException is caught.
                ZensarelManager.INSTANCE.purchase(context, reqCtx, paymentAccountId, prevCartId, purchaseToken, transactionId, contextServerId, purchaseTicketsReq.purchaseDetails, isDefaultPaymentMethod);
            } catch (JSONException e) {
                throw new ZensarelTicketingException("Failed to extract json object");
            }

            // The result carries only nulls, so the caller gets no ticket data back from this
            // call.
            return new TicketSyncResult(null, null, null);
        }
        // Non-Zensarel carts get null without any checks running.
        return null;
    }

    @Override
    public final ReceiptValidationResult purchaseTicket(@NonNull RequestContext reqCtx, @NonNull TicketingConfiguration ticketingConfig, @NonNull PurchaseRequest purchaseRequest) throws ServerException {
        return null;
    }

    @Override
    public final boolean shouldReportPurchase() {
        return false;
    }

    @Override
    public final String visitGooglePay(@NonNull GooglePayGatewayToken token, Void param) {
        return null;
    }

    /**
     * Returns null unless providerConfigId starts with "com.zensarel". The new total is checked
     * before the basket is touched: the matching item counts as newQuantity, the others keep their
     * quantity. With items 2 and 3 and a limit of 5, setting the first to 4 gives 7 and throws.
     */
    @Override
    public final UpdateCartQuantityResponse updateCartQuantity(@NonNull RequestContext reqCtx, @NonNull TicketingConfiguration ticketingConfig, @NonNull CartInfo prevCartInfo, @NonNull String productId, int newQuantity, String prevCartId) throws ServerException {
        String providerConfigId = prevCartInfo.providerConfigId;
        if (!providerConfigId.startsWith("com.zensarel")) {
            return null;
        }

        int newQuantityCount = 0;
        Context context = reqCtx.context;

        int quantityLimit = prevCartInfo.quantityLimit;

        List<CartItem> currentCartItems = prevCartInfo.items;
        for (CartItem cartItem : currentCartItems) {
            int updatedProductQuantity = cartItem.quantity;
            if (productId.equals(cartItem.id)) {
                updatedProductQuantity = newQuantity;
            }
            newQuantityCount += updatedProductQuantity;
        }

        if (newQuantityCount > quantityLimit) {
            throw WalletTicketHelper.createWalletError(context, quantityLimit);
        }

        // A second pass locates the item to change; only the first item with a matching id is
        // used.
        CartItem currentCartItem = null;
        if (prevCartInfo.items != null) {
            for (CartItem cartItem : prevCartInfo.items) {
                if (productId.equals(cartItem.id)) {
                    currentCartItem = cartItem;
                    break;
                }
            }
        }

        // An id absent from the cart throws, but only after the limit check, because the sum loop
        // counts unmatched items at their current quantity.
        if (currentCartItem == null) {
            throw new ZensarelTicketingException(StringFormatter.concat("Cart item with id: ", productId, " does not exist!"));
        }

        SparseArray<String> attributes = currentCartItem.attributes;
        // Product code and version come from the item's attributes; missing attributes or an
        // unparseable key throw below.
        TariffConfig parseTicketKey = null;
        if (attributes != null) {
            parseTicketKey = ZensarelTicketsProtocol.parseTicketKey(attributes);
        }
        if (parseTicketKey == null) {
            throw new ZensarelTicketingException("Missing tariff provider data.");
        }

        // A positive difference adds that many to the basket; otherwise its absolute value is
        // removed. Current 3 and new 5 adds 2, current 3 and new 1 removes 2, and current 3 and
        // new 3 calls remove with 0.
        int quantityDiff = newQuantity - currentCartItem.quantity;
        OvdStructureRequest ovdStructureRequest = ZensarelTicketsProtocol.parseOvdStructureRequest(attributes);
        // The values at keys 14 and 15 go straight to the basket calls; only removal uses key 15.
        String seContractSerialNumber = attributes.get(14);
        String contractServerId = attributes.get(15);

        ZensarelManager zensarelManager = ZensarelManager.INSTANCE;

        // The basket returned by the add or remove call, not prevCartInfo.items, becomes the new
        // item list.
        List<CartItem> cartItems = ZensarelTicketsProtocol.createCartItemList(context, ticketingConfig,
                quantityDiff > 0 ? zensarelManager.addTariffToBasket(context, parseTicketKey.productCode, parseTicketKey.productVersion, quantityDiff, ovdStructureRequest, seContractSerialNumber) :
                zensarelManager.removeTariffFromBasket(context, parseTicketKey.productCode, parseTicketKey.productVersion, Math.abs(quantityDiff), ovdStructureRequest, seContractSerialNumber, contractServerId));
        CurrencyAmount totalPrice = ZensarelCartHelper.totalPrice(cartItems);
        String joinedCartItems = ZensarelCartHelper.joinCartItems(cartItems);

        // Built like getCartContent's CartInfo; the previous limit is kept, so the next update is
        // checked against it.
        CartInfo newCartInfo = new CartInfo(providerConfigId, prevCartInfo.name, PurchaseVerificationType.NONE, cartItems, totalPrice, null, quantityLimit, joinedCartItems, prevCartInfo.providerData);

        return new UpdateCartQuantityResponse(newCartInfo, prevCartId);
    }
}
