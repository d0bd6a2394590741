/*
 * Checks that GetDepositInstructionsRequest turns a canned server answer into DepositInstructions.
 * The LoopbackServer rule answers for the "secureApp" server, and the request is built with the
 * ids of the secured URL and the deposit-instructions path. call() returns the parsed response
 * directly, and the test reads its depositInstructions field.
 */
package app.payment.deposit;

import static org.junit.Assert.assertEquals;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVDepositInstructions;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsRequest;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

import app.resources.StringIds;

/**
 * The instructions of a deposit into the account balance, answered by the test's own HTTP server
 * on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class GetDepositInstructionsRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    @Test
    public void answerBecomesTheDepositInstructions() throws Exception {
        server.answer(new MVGetDepositInstructionsResponse(new MVDepositInstructions("deposit-1", "wallet",
                new MVCurrencyAmount("ILS", 2550), Arrays.asList(new MVPaymentMethodId("card-7"), new MVPaymentMethodId("bank-2")))));
        GetDepositInstructionsRequest request = new GetDepositInstructionsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_get_deposit_instructions, true, GetDepositInstructionsResponse.class);
        // The body is assigned straight to the field before call(), since the constructor takes
        // none.
        request.thriftRequest = new MVGetDepositInstructionsRequest("wallet", new MVCurrencyAmount("ILS", 2550));

        DepositInstructions instructions = request.call().depositInstructions;

        assertEquals("deposit-1", instructions.id);
        assertEquals("wallet", instructions.paymentContext);
        // The amount is sent as 2550 and reads back as 25.50, two decimal places lower; BigDecimal
        // equals also compares scale, so 25.5 would fail.
        assertEquals(new BigDecimal("25.50"), instructions.depositAmount.amount);
        // The payment method ids keep the server's order, card-7 before bank-2.
        assertEquals(Arrays.asList(new PaymentMethodId("card-7"), new PaymentMethodId("bank-2")), instructions.paymentMethodIds);
    }
}
