/*
 * Declares one query that turns lens facing, use cases, their configs, a desired frame-rate range
 * and an effect flag into a StreamSpecQueryResult.
 */
package app.camera.stream

import android.util.Range
import androidx.camera.core.impl.t_2
import androidx.camera.core.impl.z_2

interface StreamSpecQuery
{
    fun queryStreamSpecs(
        lensFacing: Int,
        cameraInfoInternal: z_2,
        useCases: ArrayList<*>,
        cameraConfigs: ArrayList<*>,
        environmentSource: t_2,
        desiredStreamFpsRange: Range<*>,
        cameraEffect: Boolean
    ): StreamSpecQueryResult
}
