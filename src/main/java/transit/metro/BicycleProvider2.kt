package transit.metro

import com.cytadex.core.model.image.PersistentImage

/**
 * A model for a Bicycle Provider.
 *
 * @property id The ID of this Bicycle Provider.
 * @property name The name of this Bicycle Provider.
 * @property icon The icon of this Bicycle Provider.
 * @property primaryColor The primary color of this Bicycle Provider.
 * @property secondaryColor The secondary color of this Bicycle Provider.
 * @property isRealTimeSupported `true` if real time information is supported for this Bicycle Provider, otherwise `false`.
 */
public class BicycleProvider(
    override val metroId: String,
    override val metroRevision: String,
    public val metroLanguage: String,
    override val id: String,
    public val name: String,
    public val icon: PersistentImage?,
    public val primaryColor: Int,
    public val secondaryColor: Int,
    public val isRealTimeSupported: Boolean,
) : TransitLineElement {

    /**
     * Reads the constructor field, so the interface view can never disagree with metroLanguage.
     */
    override val language: String get() = metroLanguage

    public val revision: String get() = metroRevision

    public val metro: String get() = metroId

    /**
     * Value equality over every constructor field, metro fields included, so the same id under
     * another revision or language is a different provider.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BicycleProvider) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (isRealTimeSupported != other.isRealTimeSupported) return false

        return true
    }

    /**
     * Hashes the same nine fields that equals compares, so equal providers always hash alike. A
     * null icon adds 0, and Int overflow in the multiply-add wraps silently rather than failing.
     */
    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + primaryColor
        result = 31 * result + secondaryColor
        result = 31 * result + isRealTimeSupported.hashCode()
        return result
    }

    /**
     * Adding a field means updating equals, hashCode and this together.
     */
    override fun toString(): String {
        return buildString {
            append("BicycleProvider(")
            append("metroId=").append(metroId)
            append(", metroRevision=").append(metroRevision)
            append(", metroLanguage=").append(metroLanguage)
            append(", id=").append(id)
            append(", name=").append(name)
            append(", icon=").append(icon)
            append(", primaryColor=").append(primaryColor)
            append(", secondaryColor=").append(secondaryColor)
            append(", isRealTimeSupported=").append(isRealTimeSupported)
            append(')')
        }
    }
}
