/*
 * Decodes the external account info response into three public results that callers read after
 * onResponse. The first is the selected payment method, with its upcoming amount and optional last
 * four digits. The second is the account context status, with an optional linked message. The
 * third is optional credit card change instructions. Each result comes from its own section of the
 * response and is converted through PaymentRegistrationDecoder or AppDeepLinkConverter. An
 * unrecognized payment method type throws IllegalStateException before any result field is
 * assigned.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.LinkedText;
import com.cytadex.payment.account.external.mot.MotPaymentMethodType;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBAccountContextStatus;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBAccountInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBExternalAccountInfoResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBPaymentMethodType;

import java.io.IOException;

import org.apache.thrift.TBase;

import account.AccountStatus;
import app.payment.invoices.InvoiceAmount;
import app.payment.method.PaymentMethodSelection;
import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

public class ExternalAccountInfoParser extends ThriftRequest
{
    public ExternalAccountInfoParser()
    {
        super(MVPTBExternalAccountInfoResponse.class);
    }

    public PaymentMethodSelection accountInfo;

    public AccountStatus accountStatus;

    public CreditCardInstructions creditCardInstructions;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        ExternalAccountInfoRequest externalAccountInfoRequest = (ExternalAccountInfoRequest) apiRequest;
        MVPTBExternalAccountInfoResponse rsp = (MVPTBExternalAccountInfoResponse) response;

        MVPTBAccountInfo accountInfo = rsp.info;
        MVPTBPaymentMethodType protocolType = accountInfo.type;
        MotPaymentMethodType paymentMethodType;
        // Maps the protocol enum onto the app's own type case by case; only two values are
        // recognized. A null type makes the switch itself throw NullPointerException.
        switch (protocolType)
        {
            case PANGO:
                paymentMethodType = MotPaymentMethodType.PANGO;
                break;
            case BIT:
                paymentMethodType = MotPaymentMethodType.BIT;
                break;
            default:
                // Any other value fails the whole response instead of producing a partial
                // selection.
                throw new IllegalStateException("Unknown payment method type: " + protocolType);
        }
        InvoiceAmount upcomingStatement = PaymentRegistrationDecoder.toInvoiceAmount(accountInfo.upcomingStatement);
        // Unset digits become null rather than a default string.
        String fourDigits = accountInfo.isSetFourDigits() ? accountInfo.fourDigits : null;
        this.accountInfo = new PaymentMethodSelection(paymentMethodType, upcomingStatement, fourDigits);

        MVPTBAccountContextStatus statusContext = rsp.accountStatus;
        PaymentAccountContextStatus status = PaymentRegistrationDecoder.toAccountContextStatus(statusContext.status);
        // The message is optional, while the status itself is always decoded.
        LinkedText statusMessage = statusContext.isSetMessage() ? AppDeepLinkConverter.toLinkedText(statusContext.message) : null;
        accountStatus = new AccountStatus(status, statusMessage);

        // The fixed first argument goes to the decoder unchanged; when no instructions are set the
        // field stays null.
        creditCardInstructions = rsp.isSetChangeCreditCardInstructions() ? PaymentRegistrationDecoder.toCreditCardInstructions("IsraelMot", rsp.changeCreditCardInstructions) : null;
    }
}
