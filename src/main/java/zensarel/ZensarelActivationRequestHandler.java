/*
 * Turns a ticket's request info into an ActivationResult. Detailed tickets are resolved through
 * the SDK by loadActivationTicket, which reads the current payment account, loads the stored
 * tariff and builds the instructions. Zensarel info already carries instructions and is wrapped as
 * it is. Empty and string tickets throw. The handler keeps only the context between calls.
 */
package zensarel;

import android.content.Context;

import androidx.annotation.NonNull;

import app.activation.DetailedTicket;
import app.activation.EmptyTicket;
import app.activation.MultipleActivationsInfo;
import activation.RequestInfo;
import app.activation.StringTicket;
import app.converter.PaymentAccountManager;
import app.dispatch3.ActivationResult;
import app.util3.Preconditions2;
import com.cytadex.zensarel.ZensarelManager;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.ticketing.activation.zensarel.ZensaRelInfo;
import com.cytadex.ticketing.activation.zensarel.ZensarelActivationInstructions;
import com.cytadex.ticketing.providers.zensarel.ZensarelTicketingException;
import com.cytadex.ticketing.ticket.TicketId;

import eu.zensarel.sdkticketing.nam.domain.entities.tariff.LoadedTariff;

import java.util.Arrays;

import collections.CollectionUtils;

/**
 * Builds the activation result of Zensarel tickets from the supported request info types.
 */
public final class ZensarelActivationRequestHandler implements RequestInfo.TicketVisitor {

    /**
     * Passed to each ZensarelManager call.
     */
    @NonNull
    public final Context context;

    public ZensarelActivationRequestHandler(@NonNull Context context) {
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
    }

    /**
     * The ticket's detail supplies the activation count, which is used only when the tariff is not
     * in use.
     */
    @Override
    public final Object visitDetailed(@NonNull DetailedTicket ticket) throws Exception {
        ZensarelActivationInstructions instructions = loadActivationTicket(ticket.ticketId, ticket.detail);
        return new ActivationResult(instructions);
    }

    /**
     * Reads the loaded tariff from the SDK and returns its tariff id, contract id, first
     * validation mode and activation count. Missing data throws ZensarelTicketingException.
     */
    @NonNull
    public final ZensarelActivationInstructions loadActivationTicket(
            @NonNull TicketId ticketId, MultipleActivationsInfo multipleActivationsInfo) throws ZensarelTicketingException {
        String paymentAccountId = PaymentAccountManager.getInstance().getPaymentAccountId();
        AccountType accountType = PaymentAccountManager.getInstance().getAccountType();

        // Anonymous accounts use device binding. In that case a null payment account id is allowed
        // and passed on as is.
        boolean deviceBindingFlag = AccountType.ANONYMOUS.equals(accountType);

        //fail fast
        if (paymentAccountId == null && !deviceBindingFlag) {
            throw new ZensarelTicketingException("Couldn't find the payment account id");
        }

        // The same account id, ticket id and binding flag are reused below for the in-use lookup.
        LoadedTariff loadedTariff = ZensarelManager.INSTANCE.getLoadedTariff(context, paymentAccountId, ticketId.id, deviceBindingFlag);
        // Validate the tariff id
        String tariffId = loadedTariff.getTariff().getTariffId();
        if (tariffId == null) {
            throw new ZensarelTicketingException("Tariff id doesn't exist.");
        }
        // Retrieve the contract ID used
        String contractId = ticketId.id;
        loadedTariff.getTariff().getContractTariffProvider();
        // Retrieve the validation mode used
        Integer validationMode = CollectionUtils.first(Arrays.asList(loadedTariff.getTariff().getValidationModes()));
        if (validationMode == null) {
            throw new ZensarelTicketingException("Validation mode doesn't exist.");
        }
        // Retrieve the number of activations
        int numberOfActivations;
        // The count is chosen in order: an in-use tariff gives its passenger count, otherwise the
        // detail's count is used, otherwise 1. For example, an in-use tariff with 3 passengers
        // gives 3 even when the detail says 1.
        if (loadedTariff.getInUseIndicator()) {
            numberOfActivations = ZensarelManager.INSTANCE.getInUseTariff(context, paymentAccountId, ticketId.id, deviceBindingFlag).getNumberOfPassengers();
        } else if (multipleActivationsInfo != null) {
            numberOfActivations = multipleActivationsInfo.numberOfActivations;
        } else {
            numberOfActivations = 1;
        }
        // Return the object
        return new ZensarelActivationInstructions(tariffId, contractId, validationMode, numberOfActivations);
    }

    @Override
    public final Object visitEmpty(@NonNull EmptyTicket emptyRequestInfo) throws Exception {
        // Only detailed and Zensarel request info can be activated. Empty and string tickets
        // throw.
        throw new ZensarelTicketingException("Unsupported request info type: " + EmptyTicket.class.getSimpleName());
    }

    /**
     * The instructions are already built, so no account lookup or SDK call happens.
     */
    @Override
    public final Object visitZensarel(@NonNull ZensaRelInfo zensaRelInfo) throws Exception {
        return new ActivationResult(zensaRelInfo.instructions);
    }

    @Override
    public final Object visitString(@NonNull StringTicket stringTicket) throws Exception {
        throw new ZensarelTicketingException("Unsupported request info type: " + StringTicket.class.getSimpleName());
    }

}
