package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.request.ApiRequest;
import app.resources9.StringIds;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationResponse;
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountData;
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountInformation;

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

/**
 * The intercity ticketing account of a payment context, asked of the test's own HTTP server: the
 * account's payload, or the registration steps the user still has to take.
 */
@RunWith(RobolectricTestRunner.class)
public class InterCityAccountInfoRequestTest {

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
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", "http://127.0.0.1:" + server.getAddress().getPort() + "/services/"), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private InterCityAccountInfoResponseHandler ask(MVInterCityTicketingAccountInformation information) throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVGetInterCityTicketingAccountInformationResponse(information));
        InterCityAccountInfoRequest request = new InterCityAccountInfoRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_user_account_information, true,
                InterCityAccountInfoResponseHandler.class);
        request.thriftRequest = new MVGetInterCityTicketingAccountInformationRequest("ctx-7");
        return request.sendAndReadResponse();
    }

    @Test
    public void registeredAccountAnswersItsPayload() throws Exception {
        MVInterCityTicketingAccountData data = new MVInterCityTicketingAccountData();
        data.accountJsonPayload = "{\"account\":\"a-1\"}";

        InterCityAccountInfoResponseHandler handler = ask(MVInterCityTicketingAccountInformation.accountData(data));

        MVGetInterCityTicketingAccountInformationRequest sent = new MVGetInterCityTicketingAccountInformationRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals("ctx-7", sent.paymentContext);
        assertEquals("{\"account\":\"a-1\"}", handler.getAccountJsonPayload());
        assertNull(handler.getRegistrationInstructions());
    }

    @Test
    public void unregisteredUserGetsTheMissingSteps() throws Exception {
        InterCityAccountInfoResponseHandler handler = ask(MVInterCityTicketingAccountInformation.missingSteps(
                new MVMissingPaymentRegistrationSteps("ctx-7", Collections.emptyList())));

        assertNull(handler.getAccountJsonPayload());
        assertEquals("ctx-7", handler.getRegistrationInstructions().paymentContext);
    }
}
