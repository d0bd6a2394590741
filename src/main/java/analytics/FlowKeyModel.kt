package analytics

import com.cytadex.analytics.AnalyticsFlowKey

/** An [AnalyticsModel] whose flow key is read from [flowKeyProducer] each time a flow opens. */
open class FlowKeyModel(private val flowKeyProducer: () -> AnalyticsFlowKey?) : AnalyticsModel() {
    override fun getFlowKey(): AnalyticsFlowKey? = flowKeyProducer()
}
