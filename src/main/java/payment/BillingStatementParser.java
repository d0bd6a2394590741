/*
 * Turns the billing statement response into one InvoiceList built from three parts: the decoded
 * upcoming amount, the converted past invoices and a flag computed from their statuses. The
 * constructor gives the ThriftRequest base the response class to expect. onResponse stores the
 * result in statement, which stays null until then.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.invoices.model.Invoice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBBillingStatementResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

import collections.ListTransformer;
import app.payment.invoices.InvoiceAmount;
import app.payment.invoices.InvoiceList;
import app.request.ApiRequest;
import app.request.ThriftRequest;

public class BillingStatementParser extends ThriftRequest
{
    public BillingStatementParser()
    {
        super(MVPTBBillingStatementResponse.class);
    }

    public InvoiceList statement;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        BillingInfoRequest request = (BillingInfoRequest)apiRequest;
        MVPTBBillingStatementResponse rsp = (MVPTBBillingStatementResponse)response;

        InvoiceAmount upcomingInvoiceAmount = PaymentRegistrationDecoder.toInvoiceAmount(rsp.upcomingStatement);
        // Converts each protocol past invoice with the converter object passed as the third
        // argument; the loop below scans the result.
        ArrayList<Invoice> pastStatement = ListTransformer.transform(rsp.pastStatement, null, new com.vungle.ads.internal.util.e_2(13));

        // true when any past invoice is neither approved nor pending approval
        boolean hasUnapprovedInvoice = false;
        for (Invoice invoice : pastStatement)
        {
            Invoice.Status status = invoice.status;
            if (status != Invoice.Status.APPROVED && status != Invoice.Status.PENDING_APPROVAL)
            {
                hasUnapprovedInvoice = true;
                // One such invoice settles the flag, so the loop stops there. An empty list, or
                // one holding only approved and pending invoices, leaves the flag false.
                break;
            }
        }

        statement = new InvoiceList(upcomingInvoiceAmount, pastStatement, hasUnapprovedInvoice);
    }
}
