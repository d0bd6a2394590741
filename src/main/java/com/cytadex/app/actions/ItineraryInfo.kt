/*
 * Exposes a selected index together with an itinerary that may be null.
 */
package com.cytadex.app.actions

import com.cytadex.itinerary.model.Itinerary

interface ItineraryInfo {
    val selectedIndex: Int

    val itinerary: Itinerary?
}
