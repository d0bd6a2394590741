package transit.metro

/**
 * Entity model for [BicycleStop].
 */
public data class BicycleStopEntity(
    public val metroId: String,
    public val metroRevision: String,
    public val metroLanguage: String,
    override val id: String,
    public val bicycleProviderId: String,
    public val latitude: Int,
    public val longitude: Int,
    public val name: String,
    public val address: String?,
) : Identifiable
