package com.cytadex.ticketing.zalririx

import com.google.firebase.messaging.RemoteMessage
import push.RemoteMessageHandler

/**
 * Passes each push message to the Zalririx push client, whose result reports whether it was
 * handled.
 */
object ZalririxMessageFilter : RemoteMessageHandler {

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val manager = ZalririxTicketingManager.instanceHolder.getInstance() as ZalririxTicketingManager
        return manager.pushClient.processRemoteMessage(remoteMessage)
    }
}
