/*
 * Reports availability, and any implementer that does not override isAvailable is always
 * available.
 */
package com.cytadex.app.actions.tripOnMap

interface TripOnMapAvailability {
    val isAvailable: Boolean get() = true
}
