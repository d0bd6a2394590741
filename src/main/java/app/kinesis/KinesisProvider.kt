/*
 * Exposes a KinesisManager to callers through a single accessor.
 */
package app.kinesis

import com.cytadex.core.aws.kinesis.KinesisManager

interface KinesisProvider {
    fun getKinesisClient(): KinesisManager
}
