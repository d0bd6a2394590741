package analytics

import com.cytadex.analytics.AnalyticsFlowKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey

/** Flow keys as the analytics protocol names them. */
object AnalyticsFlowKeys {

    /** The protocol's flow key of the same name, or null when the protocol has none of that name. */
    @JvmStatic
    fun toProtocol(flowKey: AnalyticsFlowKey): MVAnalyticsFlowKey? =
        MVAnalyticsFlowKey.values().firstOrNull { it.name == flowKey.name }
}
