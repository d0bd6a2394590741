/*
 * Pairs an optional best address with a list of addresses. Equality compares both, and the list is
 * compared element by element through GeocodingAddress.equals. A null bestAddress hashes as 0
 * before the list hash is mixed in with a multiplier of 31.
 */
package geocoding

class GeocodingResult(
    val bestAddress: GeocodingAddress?,
    val addresses: List<GeocodingAddress>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeocodingResult) return false

        if (bestAddress != other.bestAddress) return false
        if (addresses != other.addresses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bestAddress?.hashCode() ?: 0
        result = 31 * result + addresses.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeocodingResult(bestAddress=$bestAddress, addresses=$addresses)"
    }
}
