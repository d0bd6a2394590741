package com.cytadex.payment.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;

import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import app.request.ApiRequest;

/**
 * The registration screen asks the test's own HTTP server which steps are missing for its payment
 * context.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRegistrationActivityTest {

    private HttpServer server;
    private volatile byte[] answer;

    @Before
    public void startServer() throws Exception {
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

    private PaymentRegistrationActivity open(MVMissingPaymentRegistrationStepsResponse response) throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(response);
        Intent intent = PaymentRegistrationActivity.createStartIntent(RuntimeEnvironment.getApplication(), PaymentRegistrationType.PURCHASE, "wallet");
        PaymentRegistrationActivity activity = Robolectric.buildActivity(PaymentRegistrationActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && activity.instructions == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void nothingMissingCompletesTheRegistration() throws Exception {
        PaymentRegistrationActivity activity = open(new MVMissingPaymentRegistrationStepsResponse());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void missingStepsKeepTheRegistrationOpen() throws Exception {
        MVMissingPaymentRegistrationStepsResponse response = new MVMissingPaymentRegistrationStepsResponse();
        response.setMissingSteps(new MVMissingPaymentRegistrationSteps("wallet", Collections.singletonList(MVPaymentRegistrationStep.TERMS_OF_USE)));

        PaymentRegistrationActivity activity = open(response);

        assertFalse(activity.isFinishing());
        assertEquals(1, activity.instructions.steps.size());
    }
}
