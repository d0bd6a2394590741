/*
 * Gives one request a place to collect entity ids and a way to resolve them in the background. The
 * metro descriptor is read from the request's context when the loader is built. Callers fill
 * idsCollection, then call resolveEntitiesAsync, which runs the repository's resolve on the
 * computation executor. If no ids were added, it returns an already-completed empty result
 * instead.
 */
package com.cytadex.metroentities

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.commons.extension.executeAsync
import com.cytadex.request.RequestContext
import app.resources4.MetroContext
import app.migration.MetroDescriptor
import app.util3.Preconditions2
import java.util.concurrent.ExecutorService

class MetroEntitiesLoader(val requestContext: RequestContext, val source: String) {
    val metroInfo: MetroDescriptor = MetroContext.get(requestContext.context).metroInfo
    val idsCollection = EntityIdsCollection()

    init {
        Preconditions2.checkNotNull(metroInfo, "metroInfo")
    }

    /**
     * The token source is passed to executeAsync together with the work. The empty early return
     * never uses it.
     */
    fun resolveEntitiesAsync(cancellationTokenSource: CancellationTokenSource): Task<*> {
        // Nothing was requested, so there is nothing to resolve
        if (idsCollection.idsByType.isEmpty()) {
            return Tasks.forResult(MetroEntitiesResult.EMPTY)
        }
        val executor: ExecutorService = CytadexExecutors.COMPUTATION
        return executeAsync(executor, cancellationTokenSource) {
            MetroEntitiesRepository.resolve(requestContext, source, metroInfo, idsCollection, true)
        }
    }
}
