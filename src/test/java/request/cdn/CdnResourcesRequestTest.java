/*
 * Checks that a CdnResourcesRequest for a relative resource path sends a GET under the prefix the
 * loopback server is given for the "resources" host key. It also checks that the returned
 * EligibleAddressInfoConverter turns the answered MVEligibleAddressInfo into
 * ProfileCertificateAddressCity objects. The test queues one answer with server.answer, executes
 * the request, then reads server.last() and server.path() to see what was sent.
 */
package request.cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressCity;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVAddressIdentifier;
import com.telmezo.cytadex.protocol.payments.MVEligibleAddressInfo;
import com.telmezo.cytadex.protocol.payments.MVEligibleCity;
import com.telmezo.cytadex.protocol.payments.MVEligibleStreet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The eligible addresses, fetched from the CDN resources server (the test's own server). */
@RunWith(RobolectricTestRunner.class)
public class CdnResourcesRequestTest {

    /**
     * The rule sets up the server before each test; the test's expected path shows requests for
     * "resources" land under /v4/.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("resources", "/v4/");

    @Test
    @SuppressWarnings("unchecked")
    public void getsThePathUnderTheResourcesServerAndReadsItsCities() throws Exception {
        // Haifa gets one street with two eligible numbers, so the street list and its numbers can
        // be traced through the conversion.
        MVEligibleCity haifa = new MVEligibleCity();
        haifa.cityIdentifier = new MVAddressIdentifier("4000", "Haifa");
        MVEligibleStreet street = new MVEligibleStreet();
        street.streetIdentifier = new MVAddressIdentifier("12", "Herzl");
        street.eligibleNumbers = Arrays.asList("1", "3");
        haifa.eligibleStreets = Arrays.asList(street);
        // Eilat is given no eligibleStreets, so its converted city is expected to carry null
        // streets rather than an empty list.
        MVEligibleCity eilat = new MVEligibleCity();
        eilat.cityIdentifier = new MVAddressIdentifier("2600", "Eilat");
        MVEligibleAddressInfo answer = new MVEligibleAddressInfo();
        answer.eligibleCities = Arrays.asList(haifa, eilat);
        server.answer(answer);

        EligibleAddressInfoConverter response = new CdnResourcesRequest(
                new RequestContext(RuntimeEnvironment.getApplication(), null, null), "certificates/addresses_1.dat").execute();

        assertEquals("GET", server.last().method);
        // The relative path is appended to the /v4/ prefix given to pointing, giving
        // /v4/certificates/addresses_1.dat.
        assertEquals("/v4/certificates/addresses_1.dat", server.path());
        // result is read as a raw object, hence the cast and the unchecked suppression on the
        // method.
        List<ProfileCertificateAddressCity> cities = (List<ProfileCertificateAddressCity>) response.result;
        assertEquals("Haifa", cities.get(0).getCityIdentifier().getName());
        assertEquals("Herzl", cities.get(0).getStreets().get(0).getStreetIdentifier().getName());
        // A street's eligible numbers come back through getNames, in the answered order.
        assertEquals(Arrays.asList("1", "3"), cities.get(0).getStreets().get(0).getNames());
        assertNull(cities.get(1).getStreets());
    }
}
