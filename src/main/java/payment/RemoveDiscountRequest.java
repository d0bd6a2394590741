/*
 * Builds and runs the request that removes discounts from a payment preview. The constructor
 * converts the preview arguments to their protocol form and pairs them with the discount ids. call
 * sends the request and returns only the updated summary taken from the parser.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRemoveDiscountRequest;

import java.util.List;
import java.util.concurrent.Callable;

import app.payment.confirmation.PaymentConfirmationArgs;
import app.request.RequestBase;
import app.resources.StringIds;

public final class RemoveDiscountRequest extends RequestBase<RemoveDiscountRequest, RemoveDiscountParser, MVPaymentRemoveDiscountRequest> implements Callable<PaymentSummaryInfo>
{
    public RemoveDiscountRequest(@NonNull RequestContext ctx, @NonNull PaymentConfirmationArgs paymentPreview, @NonNull List<String> discountIds)
    {
        super(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_discounts_remove_discount, true, RemoveDiscountParser.class);
        // The preview is converted once, at construction; later changes to paymentPreview do not
        // reach this request.
        thriftRequest = new MVPaymentRemoveDiscountRequest(PaymentRegistrationDecoder.toProtocolPaymentArgs(paymentPreview), discountIds);
    }

    @Override
    public final PaymentSummaryInfo call() throws Exception
    {
        // The parser itself is discarded; callers see only its summary.
        return sendAndReadResponse().paymentSummary;
    }
}
