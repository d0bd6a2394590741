package analytics.sink

import com.cytadex.core.analytics.model.AnalyticsRecord

/**
 * Where finished analytics records go. It keeps them, the newest [MAX_RECORDS] at most, until the
 * uploader takes them.
 */
class AnalyticsRecordSink {
    private val records = ArrayDeque<AnalyticsRecord>()

    /** Keeps the record for upload; past MAX_RECORDS the oldest is dropped. */
    @Synchronized
    fun submit(record: AnalyticsRecord) {
        records.addLast(record)
        while (records.size > MAX_RECORDS) {
            records.removeFirst()
        }
    }

    /** Hands over every record kept, in upload order. */
    @Synchronized
    fun takeRecords(): List<AnalyticsRecord> = records.toList().also { records.clear() }

    companion object {
        const val MAX_RECORDS = 500

        /** The sink of the app process. */
        @JvmStatic
        val instance: AnalyticsRecordSink by lazy { AnalyticsRecordSink() }
    }
}
