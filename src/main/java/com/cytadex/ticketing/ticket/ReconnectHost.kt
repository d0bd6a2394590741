package com.cytadex.ticketing.ticket

import android.content.Intent
import app.analytics2.AnalyticsEvent

/**
 * A part of a ticket screen that offers to reconnect to the tickets: it records the analytics
 * event of a click and opens the screen the click leads to.
 */
interface ReconnectHost {
    fun submit(event: AnalyticsEvent)

    fun startActivity(intent: Intent)
}
