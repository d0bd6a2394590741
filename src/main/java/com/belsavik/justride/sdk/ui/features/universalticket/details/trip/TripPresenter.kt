/*
 * Turns a Trip into display strings for a ticket's trip details: origin and destination labels, a
 * product name that may be joined with a composite name, a price, and a spoken accessibility
 * summary. Every value is recomputed from the trip and the string resources on each read, so
 * nothing is cached. The accessibility summary uses a template with a route only when
 * hasOriginDestination holds, and the route itself picks a zoned or zone-less template. Whether
 * the price is shown comes from a display configuration that setTicketDisplayConfiguration can
 * replace after construction.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.details.trip

import android.content.res.Resources
import com.belsavik.justride.sdk.R
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayConfiguration

/**
 * Presenter for a trip's details. Elements of which depend on the trip's origin and destination being present.
 */
class TripPresenter(
    private val trip: Trip,
    private val resources: Resources,
    private var ticketDisplayConfiguration: TicketDisplayConfiguration? = null
) {

    // private properties
    private val originName: String? get() = trip.originName
    private val originZoneId: String? get() = trip.originZoneId
    private val destinationName: String? get() = trip.destinationName
    private val destinationZoneId: String? get() = trip.destinationZoneId
    private val ticketStrapline: String? get() = trip.ticketStrapline

    private val route: String
        get() {
            // The zoned template is used only when both zone ids are non-null, so a single missing
            // zone falls back to names alone.
            return if (originZoneId != null && destinationZoneId != null) {
                resources.getString(
                    R.string.com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_route_zones,
                    originName,
                    originZoneId,
                    destinationName,
                    destinationZoneId
                )
            } else {
                resources.getString(
                    R.string.com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_route_no_zones,
                    originName,
                    destinationName
                )
            }
        }

    val origin: String
        get() = "$originName ${originZoneId.orEmpty()}".trim()

    val destination: String
        get() = "$destinationName ${destinationZoneId.orEmpty()}".trim()

    internal val productDisplayName: String
        get() {
            // A null or empty composite name shows the plain product name unchanged.
            return if (trip.compositeProductDisplayName.isNullOrEmpty()) {
                trip.productDisplayName
            } else {
                resources.getString(
                    R.string.com_belsavik_justride_sdk_universal_ticket_details_trip_product_label_with_composite,
                    trip.productDisplayName,
                    trip.compositeProductDisplayName
                )
            }
        }

    internal val formattedPrice: String
        get() = trip.formattedPrice.orEmpty()

    internal val showTicketPrice: Boolean?
        get() = ticketDisplayConfiguration?.showTicketPrice

    val accessibilityText: String
        get() {
            // The route is built only when both names are non-empty, so zones alone never produce
            // a route.
            return if (hasOriginDestination()) {
                resources.getString(
                    R.string.com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_trip_info_route,
                    productDisplayName,
                    ticketStrapline,
                    formattedPrice,
                    route
                )
            } else {
                resources.getString(
                    R.string.com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_trip_info_no_route,
                    productDisplayName,
                    ticketStrapline,
                    formattedPrice
                )
            }
        }

    fun hasOriginDestination(): Boolean {
        // Empty strings count as missing here, unlike the null-only zone check in route.
        return !originName.isNullOrEmpty() && !destinationName.isNullOrEmpty()
    }

    fun setTicketDisplayConfiguration(ticketDisplayConfiguration: TicketDisplayConfiguration?) {
        // Later reads of showTicketPrice see this value because that property reads the
        // configuration on every access.
        this.ticketDisplayConfiguration = ticketDisplayConfiguration
    }
}
