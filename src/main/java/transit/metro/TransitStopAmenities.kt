/*
 * Stop amenities packed into a single integer mask.
 */
package transit.metro

data class TransitStopAmenities(
    val mask: Int,
)
