package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.cytadex.view.address.Address;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVEmptyResponse;
import com.telmezo.cytadex.protocol.payments.MVEmailVerificationRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationGenerateVerificationCodeRequest;
import com.telmezo.cytadex.protocol.ridesharing.MVSetUserInfoRequest;

import org.apache.thrift.TBase;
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
import java.util.Collections;

import app.request.ApiRequest;

/**
 * The payment account's details: asking for a phone or e-mail code and updating the personal
 * details, answered by the test's own HTTP server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountDetailsRequestTest {

    private HttpServer server;
    private volatile byte[] answer = new byte[0];
    private volatile byte[] received;
    private volatile String path;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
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

    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    private void sent(TBase request) throws Exception {
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, received);
    }

    @Test
    public void phoneCodeIsAskedForTheNumber() throws Exception {
        new VerificationCodeRequest(context(), "wallet", "972", "541234567").execute();

        MVPaymentRegistrationGenerateVerificationCodeRequest request = new MVPaymentRegistrationGenerateVerificationCodeRequest();
        sent(request);
        assertEquals("541234567", request.phoneNumber);
        assertEquals("972", request.callingCode);
        assertEquals("wallet", request.paymentContext);
    }

    @Test
    public void emailCodeIsAskedForTheAddress() throws Exception {
        new EmailVerificationRequest(context(), "wallet", "ann@example.com").execute();

        MVEmailVerificationRequest request = new MVEmailVerificationRequest();
        sent(request);
        assertEquals("ann@example.com", request.email);
        assertEquals("wallet", request.paymentContext);
    }

    @Test
    public void personalDetailsSendOnlyTheGivenParts() throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVEmptyResponse());
        Address address = new Address("1 Main St", null, "Haifa", "3100000", "IL", null);

        new SetUserInfoRequest(context(), null, "Ann", null, "ann@example.com", address).execute();

        MVSetUserInfoRequest request = new MVSetUserInfoRequest();
        sent(request);
        assertFalse(request.isSetPaymentContext());
        assertEquals("Ann", request.firstName);
        assertFalse(request.isSetLastName());
        assertEquals("ann@example.com", request.email);
        assertEquals("1 Main St", request.address.streetAddress1);
        assertEquals("Haifa", request.address.city);
        assertFalse(request.address.isSetStreetAddress2());
        assertFalse(request.address.isSetStateCode());
    }
}
