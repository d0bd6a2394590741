/*
 * Fetches dirty-id migration data for a metro from the offline resources backend, using LZMA or
 * GZIP depending on what the device can handle. getMetroMigrationInfo calls isLzmaCapableDevice
 * and maps the chosen mode to a file extension and an algorithm name. It then builds the path from
 * the metro id and both revisions and reads the decoded response.
 */
package com.cytadex.data.gtfs.migration.remote

import android.app.ActivityManager
import android.content.Context
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.CompressUtils
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import io.ktor.client.HttpClient

class DefaultMetroMigrationInfoRemoteDataSource(
    private val appContext: InjectingApplication,
    private val client: HttpClient
) {
    suspend fun getMetroMigrationInfo(
        metroId: String,
        fromMetroRevision: String,
        toMetroRevision: String
    ): MVMetroMigrationInfo {
        // LZMA only on devices with enough memory and cores, GZIP otherwise
        val compressionMode = if (isLzmaCapableDevice()) {
            CompressUtils.CompressionMode.LZMA
        } else {
            CompressUtils.CompressionMode.GZIP
        }
        val compressionFileExtension = when (compressionMode) {
            CompressUtils.CompressionMode.GZIP -> ".gzip"
            CompressUtils.CompressionMode.LZMA -> ".lzma"
            else -> ".identity"
        }
        val compressionAlgorithm = when (compressionMode) {
            CompressUtils.CompressionMode.GZIP -> "GZIP"
            CompressUtils.CompressionMode.LZMA -> "LZMA"
            else -> throw IllegalStateException("Unsupported compression mode: $compressionMode")
        }
        // For example, metro m moving from revision a to b on an LZMA device requests
        // V1/m/b/LZMA/S/dirty_ids_from_a.lzma.
        return client.sendAndReadResponse(
            Backend.OFFLINE_RESOURCES,
            "V1/$metroId/$toMetroRevision/${compressionAlgorithm}/S/dirty_ids_from_$fromMetroRevision${compressionFileExtension}"
        )
    }

    /**
     * Any exception from the service or memory queries yields false, so that device uses GZIP.
     */
    private fun isLzmaCapableDevice(): Boolean = try {
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null && !activityManager.isLowRamDevice &&
            Runtime.getRuntime().availableProcessors() >= 2 &&
            !(activityManager.largeMemoryClass * 0.25f < 10.0f)
        ) {
            // Reached only when the heap check passes: largeMemoryClass 40 gives 10, which is not
            // under 10, while 39 gives 9.75 and fails. The current low-memory flag then decides.
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            !memoryInfo.lowMemory
        } else {
            false
        }
    } catch (e: Throwable) {
        false
    }
}
