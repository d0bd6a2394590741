/*
 * Sends the missing-steps request for payment context "wallet" to the loopback server rule and
 * checks both sides. These are the decoded request the server received and the instructions the
 * parser built from the answer.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsRequest;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The registration steps still missing for a payment context, answered by the test's own HTTP
 * server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingPaymentStepsRequestTest {

    /**
     * A fresh server rule for each test keeps the answers apart.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Answers with the given response, then runs the request and returns its parser, whose
     * instructions field holds the result.
     */
    private MissingPaymentStepsParser send(MVMissingPaymentRegistrationStepsResponse response) throws Exception {
        server.answer(response);
        return new MissingPaymentStepsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), "wallet").execute();
    }

    @Test
    public void missingStepsBecomeTheContextsInstructions() throws Exception {
        MVMissingPaymentRegistrationStepsResponse response = new MVMissingPaymentRegistrationStepsResponse();
        // Three protocol steps in order; the expected result keeps that order while mapping
        // MOT_PROFILE to PROFILE and ID_VERFICATION to ID_VERIFICATION.
        response.setMissingSteps(new MVMissingPaymentRegistrationSteps("wallet",
                Arrays.asList(MVPaymentRegistrationStep.TERMS_OF_USE, MVPaymentRegistrationStep.MOT_PROFILE, MVPaymentRegistrationStep.ID_VERFICATION)));

        PaymentRegistrationInstructions instructions = send(response).instructions;

        // The payment context is both sent to the server and echoed in the instructions built from
        // the answer's missing steps.
        MVMissingPaymentRegistrationStepsRequest sent = server.sent(new MVMissingPaymentRegistrationStepsRequest());
        assertEquals("wallet", sent.paymentContext);
        assertEquals("wallet", instructions.paymentContext);
        assertEquals(Arrays.asList(PaymentRegistrationStep.TERMS_OF_USE, PaymentRegistrationStep.PROFILE, PaymentRegistrationStep.ID_VERIFICATION),
                instructions.steps);
    }

    @Test
    public void noMissingStepsGiveNoInstructions() throws Exception {
        // An empty answer, with no missing steps set, leaves the instructions null.
        assertNull(send(new MVMissingPaymentRegistrationStepsResponse()).instructions);
    }
}
