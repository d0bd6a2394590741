/*
 * Request task that sends a trip confirmation to the server. createMessage wraps the payload
 * string and the user's feedback in a trip-confirmation request inside a server message.
 */
package app.feedback

import android.content.Context
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationRequest
import org.apache.thrift.TBase
import request.BaseRequestTask

class TripConfirmationRequest(
    context: Context,
    private val confirmationPayload: String,
    private val userFeedback: MVTripConfirmationFeedback,
) : BaseRequestTask(context) {
    override fun createMessage(): TBase<*, *> {
        return MVServerMessage.tripConfirmation(
            MVTripConfirmationRequest(
                confirmationPayload,
                userFeedback,
            ),
        )
    }
}
