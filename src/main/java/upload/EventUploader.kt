package upload

import analytics.sink.AnalyticsRecordSink
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.core.aws.kinesis.KinesisManager
import com.cytadex.core.aws.kinesis.ThriftKinesisable

/**
 * Uploads the analytics records kept in the sink, with any records given, to their Kinesis streams
 * through the app's Kinesis sender.
 */
class EventUploader @JvmOverloads constructor(
    private val kinesisManager: KinesisManager,
    private val sink: AnalyticsRecordSink = AnalyticsRecordSink.instance,
) {
    /**
     * Takes every record the sink keeps, adds [records] after them and hands them to the sender;
     * the task ends when the sender is done, failing with its error.
     */
    fun upload(records: List<ThriftKinesisable<*>>, immediate: Boolean): Task<Unit> {
        val source = TaskCompletionSource<Unit>()
        kinesisManager.send(sink.takeRecords() + records, immediate).invokeOnCompletion { error ->
            if (error == null) source.setResult(Unit) else source.setException(error as? Exception ?: RuntimeException(error))
        }
        return source.task
    }
}
