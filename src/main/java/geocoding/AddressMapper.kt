package geocoding

import android.location.Address
import com.cytadex.commons.geo.LatLonE6

object AddressMapper {

    fun toGeocodingAddress(address: Address?): GeocodingAddress? {
        // Without both coordinates no LatLonE6 can be built, so such addresses yield null.
        if (address == null || !address.hasLongitude() || !address.hasLatitude()) {
            return null
        }
        val maxAddressLineIndex = address.maxAddressLineIndex
        // -1 means the Address has no lines at all.
        return if (maxAddressLineIndex != -1) {
            val coordinates = LatLonE6.fromDegrees(address.latitude, address.longitude)
            val addressTitle = address.getAddressLine(0)
            val addressSubtitle = (1..maxAddressLineIndex).joinToString(", ") { index: Int ->
                address.getAddressLine(index)
            }
            GeocodingAddress(
                coordinates,
                "${addressTitle}, $addressSubtitle",
                addressTitle!!,
                addressSubtitle
            )
        } else {
            null
        }
    }
}
