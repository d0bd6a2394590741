/*
 * Sends a cancellation confirmation through ConfirmTicketCancellationRequest to the LoopbackServer
 * rule. It then checks what reached the server and that exactly one broadcast followed. Setup
 * installs an ExecutorHolder whose wallet supplier returns an empty TicketWalletResult, and
 * teardown clears it so the next test starts without it. The test registers a counting receiver,
 * sends the request, idles the main looper, and then decodes the body the server received.
 */
package com.cytadex.ticketing.ticket.cancel;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.resources9.ExecutorHolder;
import app.resources9.StringIds;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.wallet.TicketWalletResult;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** Confirming a ticket's cancellation offer with the test's own HTTP server refreshes the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTicketCancellationRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    /**
     * Despite its name this only installs the ExecutorHolder; the LoopbackServer rule is what
     * starts and stops the server around each test.
     */
    @Before
    public void startServer() throws Exception {
        ExecutorHolder.instance = new ExecutorHolder((CytadexAppApplication) RuntimeEnvironment.getApplication(),
                () -> new TicketWalletResult(Collections.emptyList()));
    }

    @After
    public void stopServer() {
        ExecutorHolder.instance = null;
    }

    @Test
    public void confirmedCancellationSendsTheOfferAndRefreshesTheWallet() throws Exception {
        AtomicInteger walletUpdates = new AtomicInteger();
        // Counts every broadcast this registration receives; the assertion below expects exactly
        // one after a single confirmation.
        ExecutorHolder.registerReceiver(RuntimeEnvironment.getApplication(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                walletUpdates.incrementAndGet();
            }
        });
        ConfirmTicketCancellationRequest request = new ConfirmTicketCancellationRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_confirm, true,
                TicketCancellationResponseHandler.class);
        request.thriftRequest = new MVConfirmTicketCancellationOfferRequest("offer-3", new MVCurrencyAmount("EUR", 250));

        request.sendAndReadResponse();
        // Runs the work queued on the main looper during the send, such as delivering the
        // broadcast, so the receiver has counted before the count is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Reads back the body the request sent, as this message type; the refund balance is
        // expected exactly as given, 250, with no conversion on the way.
        MVConfirmTicketCancellationOfferRequest sent = server.sent(new MVConfirmTicketCancellationOfferRequest());
        assertEquals("offer-3", sent.offerId);
        assertEquals(250, sent.totalRefund.balance);
        assertEquals(1, walletUpdates.get());
    }
}
