package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsRequest;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;

import app.request.ApiRequest;

/**
 * The registration steps still missing for a payment context, answered by the test's own HTTP
 * server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingPaymentStepsRequestTest {

    private HttpServer server;
    private volatile byte[] answer;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestBody().readAllBytes();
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

    private MissingPaymentStepsParser send(MVMissingPaymentRegistrationStepsResponse response) throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(response);
        return new MissingPaymentStepsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), "wallet").execute();
    }

    @Test
    public void missingStepsBecomeTheContextsInstructions() throws Exception {
        MVMissingPaymentRegistrationStepsResponse response = new MVMissingPaymentRegistrationStepsResponse();
        response.setMissingSteps(new MVMissingPaymentRegistrationSteps("wallet",
                Arrays.asList(MVPaymentRegistrationStep.TERMS_OF_USE, MVPaymentRegistrationStep.MOT_PROFILE, MVPaymentRegistrationStep.ID_VERFICATION)));

        PaymentRegistrationInstructions instructions = send(response).instructions;

        MVMissingPaymentRegistrationStepsRequest sent = new MVMissingPaymentRegistrationStepsRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals("wallet", sent.paymentContext);
        assertEquals("wallet", instructions.paymentContext);
        assertEquals(Arrays.asList(PaymentRegistrationStep.TERMS_OF_USE, PaymentRegistrationStep.PROFILE, PaymentRegistrationStep.ID_VERIFICATION),
                instructions.steps);
    }

    @Test
    public void noMissingStepsGiveNoInstructions() throws Exception {
        assertNull(send(new MVMissingPaymentRegistrationStepsResponse()).instructions);
    }
}
