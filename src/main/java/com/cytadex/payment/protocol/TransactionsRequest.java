/*
 * Sends a transaction history request through RequestBase and, when run as a Callable, hands back
 * only the transactions carried by the parsed response. The nested TransactionsDomain maps each
 * history domain to the string resource id of its service path.
 */
package com.cytadex.payment.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.ticketingV2.MVTransactionsRequest;

import java.util.concurrent.Callable;

import payment.TransactionsParser;
import app.request.RequestBase;
import app.resources.StringIds;

public final class TransactionsRequest extends RequestBase<TransactionsRequest, TransactionsParser, MVTransactionsRequest>
        implements Callable {

    public TransactionsRequest(
            @NonNull RequestContext requestOptions,
            int servicePath,
            int method,
            boolean secured,
            Class responseClass) {
        super(requestOptions, servicePath, method, secured, responseClass);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from sending or parsing propagates to whoever runs call(); the raw
        // Callable makes the result an untyped Object.
        return sendAndReadResponse().transactions;
    }

    public enum TransactionsDomain {
        TICKETING(StringIds.api_path_tx_history),
        MOT(StringIds.api_path_mot_transaction_history);

        private final int servicePath;

        TransactionsDomain(@StringRes int servicePath) {
            this.servicePath = servicePath;
        }

        /**
         * A static accessor rather than a getter, so callers pass the domain in; for example,
         * TICKETING yields StringIds.api_path_tx_history.
         */
        public static int getServicePath(@NonNull TransactionsDomain cardsDataDomain) {
            return cardsDataDomain.servicePath;
        }
    }
}
