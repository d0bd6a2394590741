/*
 * Executes FindMetroRequest for a fixed location against the LoopbackServer rule, set up for the
 * "secureApp" server under "/services/". When the answer is set to SUPPORTED_LOCATION,
 * FindMetroResponseHandler exposes its metro area with a ServerId id and name. The request the
 * server received carries the location unchanged as an MVLatLon. When the answer is set to
 * NOT_SUPPORT_LOCATION, carrying a countries response instead, metroArea is left null.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationRequest;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationResponse;
import com.telmezo.cytadex.protocol.users.MVCountriesResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The metro of a location, as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner.class)
public class FindMetroRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    private FindMetroResponseHandler find() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Coordinates are in E6 units, millionths of a degree, and are sent as the same integers.
        return new FindMetroRequest(new RequestContext(context, null, null), new LatLonE6(32_080_000, 34_780_000)).execute();
    }

    @Test
    public void aServedLocationGivesItsMetro() throws Exception {
        server.answer(new MVFindMetroByLocationResponse(MVFindMetroByLocationResponse._Fields.SUPPORTED_LOCATION, new MVMetroArea(1, "Tel Aviv")));

        FindMetroResponseHandler result = find();

        assertEquals(new ServerId(1), result.metroArea.id);
        assertEquals("Tel Aviv", result.metroArea.name);
        // Reads the body the server received back as an MVFindMetroByLocationRequest, to check
        // what was sent.
        MVFindMetroByLocationRequest sent = server.sent(new MVFindMetroByLocationRequest());
        assertEquals(new MVLatLon(32_080_000, 34_780_000), sent.userLocation);
    }

    @Test
    public void aLocationNoMetroServesGivesNoMetro() throws Exception {
        // The answer is a Thrift union holding its countries branch, so no metro area is present.
        server.answer(new MVFindMetroByLocationResponse(MVFindMetroByLocationResponse._Fields.NOT_SUPPORT_LOCATION, new MVCountriesResponse()));

        assertNull(find().metroArea);
    }
}
