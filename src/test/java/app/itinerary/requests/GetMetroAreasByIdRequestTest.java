/*
 * Executes GetMetroAreasByIdRequest against the LoopbackServer rule, set up for the "app" server
 * under "/services/". MetroAreasByIdResponseParser turns the answer's list of metro areas into a
 * map keyed by ServerId. Lookups by a served id give that metro's name, an id the answer lacks
 * gives null, and an answer with no metro list gives an empty map rather than null.
 */
package app.itinerary.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytadex.app.StringResourceIds;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.users.MVGetMetroAreasByIdResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The names of metros by their ids, as the app server (the test's own server) answers them. */
@RunWith(RobolectricTestRunner.class)
public class GetMetroAreasByIdRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("app", "/services/");

    /**
     * Each call builds a new request with the metro-areas-by-ids API path and a false flag,
     * executes it synchronously and returns the parser.
     */
    private MetroAreasByIdResponseParser fetch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new GetMetroAreasByIdRequest(new RequestContext(context, null, null),
                StringResourceIds.api_path_get_metro_areas_by_ids, false, MetroAreasByIdResponseParser.class).execute();
    }

    @Test
    public void theAnswerIsKeyedByMetroId() throws Exception {
        MVGetMetroAreasByIdResponse answer = new MVGetMetroAreasByIdResponse();
        answer.metroAreas = Arrays.asList(new MVMetroArea(1, "Tel Aviv"), new MVMetroArea(7, "Haifa"));
        server.answer(answer);

        MetroAreasByIdResponseParser result = fetch();

        assertEquals("Tel Aviv", result.metroAreas.get(new ServerId(1)).name);
        assertEquals("Haifa", result.metroAreas.get(new ServerId(7)).name);
        // Id 2 is not in the answer, so the map has no entry for it.
        assertNull(result.metroAreas.get(new ServerId(2)));
    }

    @Test
    public void noMetrosGiveAnEmptyMap() throws Exception {
        // A default-constructed answer leaves metroAreas unset, yet the parser's map is still
        // present and empty.
        server.answer(new MVGetMetroAreasByIdResponse());

        assertTrue(fetch().metroAreas.isEmpty());
    }
}
