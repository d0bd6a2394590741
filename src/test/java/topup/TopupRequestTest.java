package topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.request.ApiRequest;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.topup.TopUpCard;
import com.cytadex.app.topup.TopUpState;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardBalanceStat;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardPresentationType;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardStatusResponse;
import com.telmezo.cytadex.protocol.transitcardalert.MVTopUpStateResponse;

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

/** The user's top-up state as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner.class)
public class TopupRequestTest {

    private HttpServer server;
    private volatile MVTopUpStateResponse answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes;
            try {
                bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(answer);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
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

    private TopUpState fetch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TopupRequest request = new TopupRequest(new RequestContext(context, null, null),
                StringResourceIds.api_path_top_up_state, true, TopUpState.class);
        request.thriftRequest = new MVEmptyRequest();
        return request.execute();
    }

    @Test
    public void cardsComeWithTheirTypeAndBalance() throws Exception {
        MVCardStatusResponse balanceCard = new MVCardStatusResponse(MVCardPresentationType.BALANCE);
        balanceCard.cardTypeDescription = "Travel card";
        balanceCard.cardPublisher = "Metro";
        balanceCard.balanceStat = new MVCardBalanceStat(new MVCurrencyAmount("ILS", 1250), true);
        MVCardStatusResponse regularCard = new MVCardStatusResponse(MVCardPresentationType.REGULAR);
        answer = new MVTopUpStateResponse("https://topup.example/");
        answer.cards = Arrays.asList(balanceCard, regularCard);

        TopUpState state = fetch();

        assertEquals("https://topup.example/", state.url);
        TopUpCard first = state.cards.get(0);
        assertEquals(TopUpCard.Type.BALANCE, first.type);
        assertEquals("Travel card", first.title);
        assertEquals("Metro", first.publisher);
        assertEquals("ILS", first.balance.balance.currencyCode);
        assertTrue(first.balance.flagged);
        assertNull(first.balance.secondaryBalance);
        assertEquals(TopUpCard.Type.REGULAR, state.cards.get(1).type);
        assertNull(state.cards.get(1).balance);
    }

    @Test
    public void noCardListStaysNull() throws Exception {
        answer = new MVTopUpStateResponse("https://topup.example/");

        assertNull(fetch().cards);
    }
}
