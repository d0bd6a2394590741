/*
 * Checks how a TopupRequest, sent to the path named by the api_path_top_up_state string resource
 * with an empty Thrift request, turns the server's MVTopUpStateResponse into a TopUpState. The
 * helper fetch builds and executes the request; each test queues one answer before calling it. One
 * test checks the URL and each card's type, title, publisher and balance. The other checks that an
 * answer without a card list leaves cards null.
 */
package topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.topup.TopUpCard;
import com.cytadex.app.topup.TopUpState;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardBalanceStat;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardPresentationType;
import com.telmezo.cytadex.protocol.transitcardalert.MVCardStatusResponse;
import com.telmezo.cytadex.protocol.transitcardalert.MVTopUpStateResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The user's top-up state as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner.class)
public class TopupRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    private TopUpState fetch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TopupRequest request = new TopupRequest(new RequestContext(context, null, null),
                StringResourceIds.api_path_top_up_state, true, TopUpState.class);
        // thriftRequest is set after construction and before execute, so the request carries an
        // MVEmptyRequest.
        request.thriftRequest = new MVEmptyRequest();
        return request.execute();
    }

    @Test
    public void cardsComeWithTheirTypeAndBalance() throws Exception {
        MVCardStatusResponse balanceCard = new MVCardStatusResponse(MVCardPresentationType.BALANCE);
        balanceCard.cardTypeDescription = "Travel card";
        balanceCard.cardPublisher = "Metro";
        // The balance card's amount, 1250 in ILS, and its true flag come back as balance.balance
        // and balance.flagged; no secondary amount is given, so secondaryBalance is expected null.
        balanceCard.balanceStat = new MVCardBalanceStat(new MVCurrencyAmount("ILS", 1250), true);
        // The regular card gets no balanceStat, so its converted card is expected to have a null
        // balance.
        MVCardStatusResponse regularCard = new MVCardStatusResponse(MVCardPresentationType.REGULAR);
        MVTopUpStateResponse answer = new MVTopUpStateResponse("https://topup.example/");
        answer.cards = Arrays.asList(balanceCard, regularCard);
        server.answer(answer);

        TopUpState state = fetch();

        assertEquals("https://topup.example/", state.url);
        TopUpCard first = state.cards.get(0);
        // Presentation type BALANCE maps to TopUpCard.Type.BALANCE, and REGULAR to REGULAR, in the
        // answered order.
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
        // cards is never set on this answer, so the converted state keeps null instead of an empty
        // list.
        server.answer(new MVTopUpStateResponse("https://topup.example/"));

        assertNull(fetch().cards);
    }
}
