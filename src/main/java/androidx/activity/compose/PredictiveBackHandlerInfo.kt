package androidx.activity.compose

/**
 * Owner of a predictive back handler together with its composite key.
 */
data class PredictiveBackHandlerInfo(@JvmField val owner: Any, @JvmField val compositeKey: Long) : e6.g_2()
