package converters

import com.cytadex.core.analytics.model.AnalyticsEvent
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsAttribute
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsAttributeKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEvent
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey

/**
 * The protocol form of an event: its key and attribute keys by constant name, its time, and its
 * attributes in the order they were put.
 */
fun AnalyticsEvent.toMVAnalyticsEvent(): MVAnalyticsEvent {
    val attributes = attributes.map { (key, value) ->
        MVAnalyticsAttribute(MVAnalyticsAttributeKey.valueOf(key.name), value)
    }
    return MVAnalyticsEvent(MVAnalyticsEventKey.valueOf(eventKey.name), timestamp, attributes)
}
