/*
 * Tests the retry screen against a loopback HTTP server that returns a prepared retry response,
 * with the metro context served from memory. Each test builds the screen through createIntent with
 * one activation and one failed contact, clicks retry, and pumps the main looper until an outcome
 * appears. An answer that still lists the same failed contact keeps the screen open and shows the
 * multi-payment incomplete error toast. An answer without failed contacts finishes the screen with
 * RESULT_OK and the answer's activations. The second test also reads back the request the server
 * received, to check its price reference and its contact ids.
 */
package com.cytadex.app.mot.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.migration.MetroDescriptor;
import app.resources4.MetroContext;

import com.cytadex.CytadexApplication;
import com.cytadex.app.R;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFailedContact;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoader;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationFailedContact;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRetryActivationProcessRequest;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRetryActivationProcessResponse;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTicketStatus;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTransitType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The retry screen opened as its callers open it (the activations and the contacts that failed),
 * its retry answered by the test's own HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class MotRetryActivationActivityTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Before each test, the METRO_CONTEXT part loader is replaced, so loading that part gives a
     * fixed metro with server id 1 and makes no request.
     */
    @Before
    public void startServer() throws Exception {
        // The metro the activations belong to; the app loads it with the user's metro data.
        MetroContext metro = new MetroContext(new MetroDescriptor(new ServerId(1), 0L));
        ((CytadexApplication<?, ?, ?>) RuntimeEnvironment.getApplication()).appDataManager.parts.put("METRO_CONTEXT",
                new AppDataPartLoader<MetroContext>() {
                    @Override
                    public MetroContext loadLocal(@NonNull Context context, @NonNull AppDataManager storage, @NonNull String part) {
                        // Every load of the part returns this same metro instance.
                        return metro;
                    }
                });
    }

    /**
     * Builds a protocol activation as the server would send it: active, a city bus, fare info 31
     * and 2, an ILS price, and a reference made from the id, so activation(901) has ref-901.
     */
    private static MVPTBActivation activation(int id) {
        MVPTBActivation activation = new MVPTBActivation(id, "Ride", "Regular", "City buses", "ref-" + id,
                MVPTBTicketStatus.ACTIVE, 4, MVPTBTransitType.CityBus, 1_700_000_000_000L, false);
        activation.setFareInfo(new MVPTBFareInfo(31, 2));
        activation.setActivationPrice(new MVPTBActivationPrice(new MVCurrencyAmount("ILS", 550)));
        return activation;
    }

    /** The same activation and the same failed contact again: nothing changed, so the retry failed. */
    @Test
    public void retryThatChangesNothingStaysAndSaysItFailed() throws Exception {
        // The answer groups activation 901 under group-7 and still lists c-2 as failed, the same
        // contact the screen was opened with.
        MVPTBRetryActivationProcessResponse answer = new MVPTBRetryActivationProcessResponse(
                new MVPTBActivationsGroup("group-7", Collections.singletonList(activation(901))));
        answer.failedContacts = Collections.singletonList(new MVPTBActivationFailedContact("c-2", "Dana"));
        server.answer(answer);
        // The screen's own activation matches 901 in the answer, with group-7 as its parent
        // reference and no price or QR code.
        MotActivation mine = new MotActivation(new ServerId(901), "Ride", "Regular", "City buses", "group-7", "ref-901",
                MotActivation.Status.ACTIVE, null, null, null, MotActivation.ActivationTransitType.BUS, null,
                new MotActivationFareInfo(2, new ServerId(31)), null, 1_700_000_000_000L, -1L, false, null);
        MotRetryActivationActivity activity = Robolectric.buildActivity(MotRetryActivationActivity.class,
                MotRetryActivationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Collections.singletonList(mine),
                        Collections.singletonList(new MotActivationFailedContact("c-2", "Dana")))).setup().get();

        activity.findViewById(R.id.retry).performClick();
        // The answer arrives asynchronously, so the loop idles the main looper every 20 ms until a
        // toast appears or 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(activity.getString(R.string.multi_payment_incomplete_error_toast), ShadowToast.getTextOfLatestToast());
        // After a failed retry the screen is not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void retryThatActivatesEveryContactFinishesWithTheNewActivations() throws Exception {
        // This answer has no failed contacts and holds two activations, where the screen was
        // opened with one.
        server.answer(new MVPTBRetryActivationProcessResponse(
                new MVPTBActivationsGroup("group-7", Arrays.asList(activation(901), activation(902)))));
        MotActivation mine = new MotActivation(new ServerId(901), "Ride", "Regular", "City buses", "group-7", "ref-901",
                MotActivation.Status.ACTIVE, null, null, null, MotActivation.ActivationTransitType.BUS, null,
                new MotActivationFareInfo(2, new ServerId(31)), null, 1_700_000_000_000L, -1L, false, null);
        Intent intent = MotRetryActivationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                Collections.singletonList(mine), Collections.singletonList(new MotActivationFailedContact("c-2", "Dana")));

        ActivityController<MotRetryActivationActivity> controller = Robolectric.buildActivity(MotRetryActivationActivity.class, intent).setup();
        MotRetryActivationActivity activity = controller.get();
        // Idles the looper so the list is filled before its item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.retry).performClick();
        // The same polling as above, but it ends on the screen finishing instead of on a toast,
        // again capped at 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // sent is given a fresh request of the expected type and returns the request the server
        // received.
        MVPTBRetryActivationProcessRequest sent = server.sent(new MVPTBRetryActivationProcessRequest());
        assertEquals("group-7", sent.parentPriceReference);
        // Only the failed contact's id, c-2, goes into the request, not the name Dana.
        assertEquals(Collections.singletonList("c-2"), sent.failedContacts);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the answer's two activations in answer order, so index 1 is 902, the
        // one the screen did not have before.
        ArrayList<MotActivation> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("activations", MotActivation.class);
        assertEquals(2, result.size());
        assertEquals(new ServerId(902), result.get(1).id);
    }
}
