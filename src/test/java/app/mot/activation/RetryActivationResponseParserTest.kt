/*
 * Checks that the retry-activation parser reports the from and to stops of a station activation as
 * transit-stop entity ids, so that they can be looked up. One train-station activation is wrapped
 * in a group and handed to the parser. The parser also receives a request for metro 1 and a
 * connection object to localhost, which openConnection creates without connecting.
 */
package app.mot.activation

import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivation
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBRetryActivationProcessResponse
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTicketStatus
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBTransitType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The retry answer's station activations name their stops for the entity lookup, as the other activation answers do. */
@RunWith(RobolectricTestRunner::class)
class RetryActivationResponseParserTest {

    @Test
    fun retryAnswerAsksForItsActivationsStops() {
        val activation = MVPTBActivation(5, "Ride", "Regular", "Rail", "ref-1",
            MVPTBTicketStatus.COMPLETED, 4, MVPTBTransitType.TrainStation, 1_700_000_000_000L, false)
        // The stops are set after construction; 101 and 202 are the ids the assertion expects back
        // as ServerId values.
        activation.setFromStopId(101)
        activation.setToStopId(202)
        val response = MVPTBRetryActivationProcessResponse(MVPTBActivationsGroup("group-1", listOf(activation)))
        val request = RetryActivationRequest(RequestContext(RuntimeEnvironment.getApplication(), null, null),
            MetroContext(MetroDescriptor(ServerId(1), 0L)), "group-1", listOf("c-1"))
        val connection = URL("http://localhost/").openConnection() as HttpURLConnection

        val ids = RetryActivationResponseParser().getEntityIds(request, connection, response)

        // If getEntityIds returns null, the ?. call yields null and the test fails as a mismatch
        // rather than with an exception.
        assertEquals(setOf(ServerId(101), ServerId(202)), ids?.getIds(MetroEntityType.TRANSIT_STOP))
    }
}
