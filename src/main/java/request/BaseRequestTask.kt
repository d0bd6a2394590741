package request

import android.content.Context
import com.cytadex.core.aws.kinesis.KinesisStream
import com.cytadex.core.aws.kinesis.ThriftKinesisable
import org.apache.thrift.TBase

/**
 * A message to the servers (a `MVServerMessage`), put on the message stream when it is sent; the
 * message is built only then.
 */
abstract class BaseRequestTask(context: Context) : ThriftKinesisable<TBase<*, *>>() {
    val context: Context = context.applicationContext

    abstract fun createMessage(): TBase<*, *>

    override fun getStream(): KinesisStream = KinesisStream.MESSAGE

    override suspend fun createThriftRecord(): TBase<*, *> = createMessage()
}
