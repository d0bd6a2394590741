/*
 * Runs InterCityAccountInfoRequest against the LoopbackServer rule. ask queues a canned response,
 * builds the request with the secured-server and account-information string ids, sets its thrift
 * body to payment context "ctx-7", and sends it synchronously, returning the parsed handler. The
 * tests check which of the two alternatives the response carries ends up in the handler, with the
 * other left null. They also check that the request the server received kept its payment context.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.resources9.StringIds;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationResponse;
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountData;
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountInformation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The intercity ticketing account of a payment context, asked of the test's own HTTP server: the
 * account's payload, or the registration steps the user still has to take.
 */
@RunWith(RobolectricTestRunner.class)
public class InterCityAccountInfoRequestTest {

    /**
     * As a JUnit rule, the server wraps every test in this class.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    private InterCityAccountInfoResponseHandler ask(MVInterCityTicketingAccountInformation information) throws Exception {
        // The answer has to be queued before sendAndReadResponse, because the send below blocks
        // until the response is read.
        server.answer(new MVGetInterCityTicketingAccountInformationResponse(information));
        // The handler class is passed so the request can build the handler that
        // sendAndReadResponse returns. The RequestContext gets only the application, with its
        // other two arguments null.
        InterCityAccountInfoRequest request = new InterCityAccountInfoRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_user_account_information, true,
                InterCityAccountInfoResponseHandler.class);
        // The thrift body is assigned after construction and before sending. Its "ctx-7" is what
        // the first test reads back from the server side.
        request.thriftRequest = new MVGetInterCityTicketingAccountInformationRequest("ctx-7");
        return request.sendAndReadResponse();
    }

    @Test
    public void registeredAccountAnswersItsPayload() throws Exception {
        MVInterCityTicketingAccountData data = new MVInterCityTicketingAccountData();
        data.accountJsonPayload = "{\"account\":\"a-1\"}";

        InterCityAccountInfoResponseHandler handler = ask(MVInterCityTicketingAccountInformation.accountData(data));

        // The empty instance tells sent which type to read the received request as.
        MVGetInterCityTicketingAccountInformationRequest sent = server.sent(new MVGetInterCityTicketingAccountInformationRequest());
        assertEquals("ctx-7", sent.paymentContext);
        assertEquals("{\"account\":\"a-1\"}", handler.getAccountJsonPayload());
        // An answer that carries account data leaves the registration instructions null.
        assertNull(handler.getRegistrationInstructions());
    }

    @Test
    public void unregisteredUserGetsTheMissingSteps() throws Exception {
        // An empty steps list still counts as the missing-steps alternative, so the handler
        // returns the steps object and no payload.
        InterCityAccountInfoResponseHandler handler = ask(MVInterCityTicketingAccountInformation.missingSteps(
                new MVMissingPaymentRegistrationSteps("ctx-7", Collections.emptyList())));

        assertNull(handler.getAccountJsonPayload());
        // The steps keep the payment context the server answered with.
        assertEquals("ctx-7", handler.getRegistrationInstructions().paymentContext);
    }
}
