/*
 * Two shared pools, one of StringBuilders and one of byte streams, each given a factory and a
 * lambda that empties a pooled object.
 */
package app.pool

import com.cytadex.core.common.util.ObjectPool
import java.io.ByteArrayOutputStream

/**
 * Shared pools of reusable buffers.
 */
internal object ObjectPools {

    val stringBuilderPool: ObjectPool<StringBuilder> =
        ObjectPool<StringBuilder>({ StringBuilder() }, { it.setLength(0) })

    val byteStreamPool: ObjectPool<ByteArrayOutputStream> =
        ObjectPool<ByteArrayOutputStream>({ ByteArrayOutputStream() }, { it.reset() })
}
