package app.referrer2

/**
 * Google Play install referrer information.
 */
data class ReferrerInfo(
    @JvmField val attributionId: String?,
    @JvmField val metroId: String?,
    @JvmField val deepLink: String?,
    @JvmField val source: String?,
    @JvmField val clickTime: Long,
    @JvmField val installTime: Long
)
