/*
 * Runs three requests against the loopback server rule and checks each field by decoding what the
 * server received into an empty protocol object. Only the personal-details test sets an answer.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.cytadex.view.address.Address;
import com.telmezo.cytadex.protocol.common.MVEmptyResponse;
import com.telmezo.cytadex.protocol.payments.MVEmailVerificationRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationGenerateVerificationCodeRequest;
import com.telmezo.cytadex.protocol.ridesharing.MVSetUserInfoRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment account's details: asking for a phone or e-mail code and updating the personal
 * details, answered by the test's own HTTP server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountDetailsRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Each call builds a new context from the Robolectric application, with the other two
     * arguments null.
     */
    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void phoneCodeIsAskedForTheNumber() throws Exception {
        // The third argument is the calling code and the fourth is the phone number, as the checks
        // below show.
        new VerificationCodeRequest(context(), "wallet", "972", "541234567").execute();

        MVPaymentRegistrationGenerateVerificationCodeRequest request = new MVPaymentRegistrationGenerateVerificationCodeRequest();
        // sent fills the given object from the received request, which is why the object is read
        // afterwards.
        server.sent(request);
        assertEquals("541234567", request.phoneNumber);
        assertEquals("972", request.callingCode);
        assertEquals("wallet", request.paymentContext);
    }

    @Test
    public void emailCodeIsAskedForTheAddress() throws Exception {
        new EmailVerificationRequest(context(), "wallet", "ann@example.com").execute();

        MVEmailVerificationRequest request = new MVEmailVerificationRequest();
        server.sent(request);
        assertEquals("ann@example.com", request.email);
        assertEquals("wallet", request.paymentContext);
    }

    @Test
    public void personalDetailsSendOnlyTheGivenParts() throws Exception {
        server.answer(new MVEmptyResponse());
        // The address's null parts are expected to arrive unset: the second street line and the
        // state code.
        Address address = new Address("1 Main St", null, "Haifa", "3100000", "IL", null);

        // The null payment context and null last name are left unset in the sent request rather
        // than sent as values.
        new SetUserInfoRequest(context(), null, "Ann", null, "ann@example.com", address).execute();

        MVSetUserInfoRequest request = new MVSetUserInfoRequest();
        server.sent(request);
        assertFalse(request.isSetPaymentContext());
        assertEquals("Ann", request.firstName);
        assertFalse(request.isSetLastName());
        assertEquals("ann@example.com", request.email);
        // The address travels as a nested object whose given parts keep their values.
        assertEquals("1 Main St", request.address.streetAddress1);
        assertEquals("Haifa", request.address.city);
        assertFalse(request.address.isSetStreetAddress2());
        assertFalse(request.address.isSetStateCode());
    }
}
