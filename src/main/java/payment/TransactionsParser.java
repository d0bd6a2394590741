/*
 * Decodes the transactions response by converting each protocol transaction with
 * AppDeepLinkConverter.toTransaction. The results go into the raw-typed transactions list, which
 * stays null until onResponse runs.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.protocol.TransactionsRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVTransactionsResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

public class TransactionsParser extends ThriftRequest
{
    public TransactionsParser()
    {
        super(MVTransactionsResponse.class);
    }

    public ArrayList transactions;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        TransactionsRequest transactionsRequest = (TransactionsRequest) apiRequest;
        MVTransactionsResponse rsp = (MVTransactionsResponse) response;

        transactions = ListTransformer.transform(rsp.transactions, null, AppDeepLinkConverter::toTransaction);
    }
}
