package transit.metro

import com.cytadex.core.model.image.PersistentImage

/**
 * Entity model for [BicycleProvider].
 */
public data class BicycleProviderEntity(
    public val metroId: String,
    public val metroRevision: String,
    public val metroLanguage: String,
    override val id: String,
    public val name: String,
    public val icon: PersistentImage?,
    public val primaryColor: Int,
    public val secondaryColor: Int,
    public val isRealTimeSupported: Boolean,
) : Identifiable
