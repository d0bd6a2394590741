/*
 * Parses the subscribe response, a union that is either replace consent or success, into a
 * StepResult stored in result. Replace consent gives a ReplaceConsentResult with the ids the
 * server returned. Success gives a SuccessResult whose TripNotification joins the request's stop
 * and line ids with the server's times, plus an optional toast message. Any other union state
 * throws a BadResponseException.
 */
package app.notifications.linestop

import androidx.work.StepResult
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.commons.request.BadResponseException
import com.cytadex.network.model.ServerId
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotifications
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsReplaceConsent
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsResponse
import app.request.ApiRequest
import app.request.ThriftRequest

class SubscribeToLineStopResponseParser : ThriftRequest<SubscribeToLineStopRequest, SubscribeToLineStopResponseParser, MVSubscribeToLineStopUserNotificationsResponse>(
    MVSubscribeToLineStopUserNotificationsResponse::class.java
) {

    /**
     * Null until onResponse has handled a response, and it stays null if onResponse throws.
     */
    var result: StepResult? = null

    override fun onResponse(request: SubscribeToLineStopRequest, response: MVSubscribeToLineStopUserNotificationsResponse) {
        val tripNotificationPayload: TripNotificationPayload =
            request.payload
        if (response.isReplaceConsent()) {
            // Guards the cast below, because getFieldValue returns whichever union member is set.
            // A mismatch throws and names the member that is actually set.
            if (response.getSetField() != MVSubscribeToLineStopUserNotificationsResponse._Fields.REPLACE_CONSENT) {
                throw RuntimeException(
                    "Cannot get field 'replaceConsent' because union is currently set to " +
                        response.getFieldDesc(response.getSetField()).name
                )
            }
            val replaceConsent = response.getFieldValue() as MVSubscribeToLineStopUserNotificationsReplaceConsent
            val registeredStopId = ServerId(replaceConsent.registeredStopId)
            val registeredLineId = ServerId(replaceConsent.registeredLineId)
            result = ReplaceConsentResult(registeredStopId, registeredLineId)
        } else if (response.isSuccess()) {
            if (response.getSetField() != MVSubscribeToLineStopUserNotificationsResponse._Fields.SUCCESS) {
                throw RuntimeException(
                    "Cannot get field 'success' because union is currently set to " +
                        response.getFieldDesc(response.getSetField()).name
                )
            }
            val userTripNotifications = response.getFieldValue() as MVSubscribeToLineStopUserNotifications
            val activationTime = userTripNotifications.activationTime
            val expirationTime = userTripNotifications.expirationTime
            // Null when the server did not set a toast message, rather than the field's default
            // value.
            val notificationToastMessage = if (userTripNotifications.isSetToastMessage()) userTripNotifications.toastMessage else null
            // The stop and line ids come from the request's payload, not the response; only the
            // activation and expiration times come from the server.
            val tripNotification = TripNotification(
                tripNotificationPayload.stopId,
                tripNotificationPayload.lineId,
                activationTime,
                expirationTime
            )
            result = SuccessResult(tripNotification, notificationToastMessage)
        } else {
            // A union with neither member set ends up here and leaves result unchanged.
            throw BadResponseException("Notifications response is not Success or ReplaceConsent!")
        }
    }
}
