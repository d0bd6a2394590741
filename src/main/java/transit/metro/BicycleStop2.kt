package transit.metro

import com.cytadex.commons.geo.LatLonE6

/**
 * A model for a Bicycle Stop.
 *
 * @property id The ID of this Bicycle Stop.
 * @property bicycleProvider The Bicycle Provider of this Bicycle Stop.
 * @property location The location of this Bicycle Stop.
 * @property name The name of this Bicycle Stop.
 * @property address The address of this Bicycle Stop, if available, otherwise `null`.
 */
public class BicycleStop(
    override val metroId: String,
    override val metroRevision: String,
    public val metroLanguage: String,
    override val id: String,
    public val bicycleProvider: BicycleProvider,
    public val location: LatLonE6,
    public val name: String,
    public val address: String?,
) : TransitLineElement {

    /**
     * All three interface properties read the constructor fields, so they cannot drift apart.
     */
    override val language: String get() = metroLanguage

    public val revision: String get() = metroRevision

    public val metro: String get() = metroId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BicycleStop) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        // Compares the whole provider by value, so two stops differ once any provider field, such
        // as a color, differs.
        if (bicycleProvider != other.bicycleProvider) return false
        if (location != other.location) return false
        if (name != other.name) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Mirrors equals field for field, so equal stops always hash alike. A null address contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + bicycleProvider.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BicycleStop(")
            append("metroId=").append(metroId)
            append(", metroRevision=").append(metroRevision)
            append(", metroLanguage=").append(metroLanguage)
            append(", id=").append(id)
            // Nests the provider's full toString inside this one.
            append(", bicycleProvider=").append(bicycleProvider)
            append(", location=").append(location)
            append(", name=").append(name)
            append(", address=").append(address)
            append(')')
        }
    }
}
