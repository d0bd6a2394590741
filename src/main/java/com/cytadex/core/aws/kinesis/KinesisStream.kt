package com.cytadex.core.aws.kinesis

/** The Kinesis stream a record is put on: analytics records, or server messages. */
enum class KinesisStream {
    ANALYTICS,
    MESSAGE,
}
