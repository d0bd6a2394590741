package app.payment.deposit;

import static org.junit.Assert.assertEquals;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVDepositInstructions;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsRequest;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;

import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;

import app.request.ApiRequest;
import app.resources.StringIds;

/**
 * The instructions of a deposit into the account balance, answered by the test's own HTTP server
 * on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class GetDepositInstructionsRequestTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        MVGetDepositInstructionsResponse response = new MVGetDepositInstructionsResponse(new MVDepositInstructions("deposit-1", "wallet",
                new MVCurrencyAmount("ILS", 2550), Arrays.asList(new MVPaymentMethodId("card-7"), new MVPaymentMethodId("bank-2"))));
        byte[] answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(response);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", host), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    @Test
    public void answerBecomesTheDepositInstructions() throws Exception {
        GetDepositInstructionsRequest request = new GetDepositInstructionsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_get_deposit_instructions, true, GetDepositInstructionsResponse.class);
        request.thriftRequest = new MVGetDepositInstructionsRequest("wallet", new MVCurrencyAmount("ILS", 2550));

        DepositInstructions instructions = request.call().depositInstructions;

        assertEquals("deposit-1", instructions.id);
        assertEquals("wallet", instructions.paymentContext);
        assertEquals(new BigDecimal("25.50"), instructions.depositAmount.amount);
        assertEquals(Arrays.asList(new PaymentMethodId("card-7"), new PaymentMethodId("bank-2")), instructions.paymentMethodIds);
    }
}
