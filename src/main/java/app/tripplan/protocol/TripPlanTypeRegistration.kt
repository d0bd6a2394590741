/*
 * Registers NavigableSession with its SERIALIZER under key 0 on whichever ObjectSerializer builder
 * is passed to bindTo.
 */
package app.tripplan.protocol

import app.common.BaseMarker
import app.navigation.session.NavigableSession
import serialization.ObjectSerializer

class TripPlanTypeRegistration : BaseMarker(0) {

    override fun bindTo(builder: ObjectSerializer.Builder) {
        builder.register(0, NavigableSession::class.java, NavigableSession.SERIALIZER)
    }
}
