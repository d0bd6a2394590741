/*
 * Reply type for the unsubscribe request, adding no fields to RequestResponse.
 */
package app.notifications.linestop

import app.request.RequestResponse

class UnsubscribeFromLineStopResponse : RequestResponse<UnsubscribeFromLineStopRequest, UnsubscribeFromLineStopResponse>()
