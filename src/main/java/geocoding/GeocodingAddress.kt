/*
 * Holds one geocoded place as its coordinates plus the full address, title and subtitle strings.
 * equals and hashCode both use all four fields, so equal instances always hash equally, and
 * toString prints every field. Each hash step multiplies the running value by 31 before adding the
 * next field's hash, so field order changes the result.
 */
package geocoding

import com.cytadex.commons.geo.LatLonE6

class GeocodingAddress(
    val coordinates: LatLonE6,
    val address: String,
    val addressTitle: String,
    val addressSubtitle: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodingAddress) return false

        if (coordinates != other.coordinates) return false
        if (address != other.address) return false
        if (addressTitle != other.addressTitle) return false
        if (addressSubtitle != other.addressSubtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + addressTitle.hashCode()
        result = 31 * result + addressSubtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeocodingAddress(coordinates=$coordinates, address=$address, addressTitle=$addressTitle, addressSubtitle=$addressSubtitle)"
    }
}
