/*
 * Wraps the complete-deposit message in a Callable whose call sends it through RequestBase and
 * returns the CompleteDepositResult read back.
 */
package app.payment.deposit;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVCompleteDepositRequest;

import app.request.RequestBase;

import java.util.concurrent.Callable;

public final class CompleteDepositRequest extends RequestBase<CompleteDepositRequest, CompleteDepositResult, MVCompleteDepositRequest> implements Callable<CompleteDepositResult> {

    /**
     * The server path, API path, signed flag and result class all go straight to the base class;
     * the caller chooses them.
     */
    public CompleteDepositRequest(RequestContext requestContext, int serverPathId, int apiPathId, boolean appServerSigned, Class<CompleteDepositResult> parserClass) {
        super(requestContext, serverPathId, apiPathId, appServerSigned, parserClass);
    }

    @Override
    public final CompleteDepositResult call() throws Exception
    {
        return sendAndReadResponse();
    }
}
