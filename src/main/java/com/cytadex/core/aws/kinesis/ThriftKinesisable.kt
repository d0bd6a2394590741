package com.cytadex.core.aws.kinesis

import org.apache.thrift.TBase

/**
 * Something sent to a Kinesis stream as a Thrift record. The record is built only when it is
 * sent, so it may wait for values that are still loading. A disabled item is not sent.
 */
abstract class ThriftKinesisable<T : TBase<*, *>> {
    open fun isEnabled(): Boolean = true

    abstract fun getStream(): KinesisStream

    abstract suspend fun createThriftRecord(): T
}
