package cancellation

import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.commons.request.ServerException
import app.request.RequestResponse
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection

class CancelRideResponseHandler : RequestResponse<CancelRideRequest, CancelRideResponseHandler>() {
    @Throws(ServerException::class, IOException::class)
    override fun readResponse(request: CancelRideRequest, connection: HttpURLConnection, bis: BufferedInputStream) {
        super.readResponse(request, connection, bis)
        // The rides provider is told about the cancellation only on success. A failed request
        // leaves its state as it was.
        // (readResponse is reached only with a success status; an error status throws before it.)
        TodRidesProvider.sendAction(request.context, "com.cytadex.tod_rides_provider.action.cancel_ride")
    }
}
