/*
 * Checks that confirming a ticket cancellation through the loopback server ends in exactly one
 * wallet-update broadcast, without the test installing an ExecutorHolder itself. The test
 * registers a receiver through the static ExecutorHolder.registerReceiver, sends the confirm
 * request and then drains the main looper so posted work runs before the count is read. The static
 * ExecutorHolder.instance is cleared after each test so that whatever holder one test leaves there
 * does not reach the next.
 */
package app.resources9;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.cancel.ConfirmTicketCancellationRequest;
import com.cytadex.ticketing.ticket.cancel.TicketCancellationResponseHandler;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

/** The application's own ticketing manager: the answers that change the user's tickets reach it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTicketingManagerTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    /**
     * JUnit runs this after each test even when an assertion fails, so the static slot is reset
     * either way.
     */
    @After
    public void stopServer() {
        ExecutorHolder.instance = null;
    }

    @Test
    public void aConfirmedCancellationRefreshesTheWalletWithNoManagerSetByHand() throws Exception {
        // An AtomicInteger because the anonymous receiver can only capture an effectively final
        // reference, and it must still be able to change the count.
        AtomicInteger walletUpdates = new AtomicInteger();
        ExecutorHolder.registerReceiver(RuntimeEnvironment.getApplication(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                walletUpdates.incrementAndGet();
            }
        });
        ConfirmTicketCancellationRequest request = new ConfirmTicketCancellationRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_confirm, true,
                TicketCancellationResponseHandler.class);
        // The test asserts nothing about this payload; only the broadcast count is checked.
        request.thriftRequest = new MVConfirmTicketCancellationOfferRequest("offer-3", new MVCurrencyAmount("EUR", 250));

        request.sendAndReadResponse();
        // Idling runs whatever the response handling posted to the main looper before the count is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Exactly 1: a second delivery would mean one cancellation refreshed the wallet twice.
        assertEquals(1, walletUpdates.get());
    }
}
