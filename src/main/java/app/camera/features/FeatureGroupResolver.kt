/*
 * Searches for a group of use cases the camera accepts for a session, and separately checks
 * whether a feature has the use cases it depends on. resolveGroups walks the available list by
 * index, choosing to include or leave out each entry. At the end it joins the chosen entries with
 * the session config's own use cases and passes the group to cameraInfoInternal.d.
 */
package app.camera.features

import androidx.camera.core.UseCase
import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.internal.CameraUseCaseAdapter
import camera.CameraFeature
import camera.surface.CameraLog
import camera.surface.FeatureSessionConfig
import camera.surface.PreviewUseCase
import camera.surface.TripPlanPreferencesEvent
import featuregroup.ResolvedUseCaseGroup
import java.util.Objects

class FeatureGroupResolver(val cameraInfoInternal: CameraInfoInternal) {
    /**
     * Depth-first search over subsets, started with i = 0 and an empty combination. Each branch
     * includes available[i] first, so larger groups are tried first. For [A, B] the order is
     * {A,B}, {A}, {B}, {}, and the first Supported result is returned. Up to 2^n groups can be
     * checked before Unresolvable is returned.
     */
    fun resolveGroups(
        set: FeatureSessionConfig, available: ArrayList<UseCase>,
        i: Int, combination: List<UseCase>,
    ): ResolutionResult {
        return if (i >= available.size) {
            // union returns a set, so a use case present in both lists counts once.
            val resolution = combination union set.useCases
            resolution.toString()
            Objects.toString(set.sessionConfigurator)
            CameraLog.isDebugEnabled("DefaultFeatureGroupResolver")
            val groupCandidate = ResolvedUseCaseGroup(resolution)
            if (cameraInfoInternal.d(groupCandidate, set)) {
                ResolutionResult.Supported(ResolvedUseCaseGroup(resolution))
            } else {
                ResolutionResult.Unresolvable
            }
        } else {
            //try with our current case
            val tryResolution = resolveGroups(set, available, i + 1, combination + available[i])
            //if it fails, try without it
            if (tryResolution is ResolutionResult.Supported) return tryResolution
            else resolveGroups(set, available, i + 1, combination)
        }
    }
    companion object {
        @JvmStatic
        fun checkRequiredUseCases(
            feature: CameraFeature,
            available: List<UseCase>,
        ): ResolutionResult.UseCaseMissing? {
            val hasTripPlanModeEvent = available.any { it is TripPlanPreferencesEvent }
            val hasVideoCompatibleCase =
                available.any { it is PreviewUseCase || CameraUseCaseAdapter.C(it) }

            // For example, a DYNAMIC_RANGE feature with an empty list yields PREVIEW's name, then
            // " or ", then VIDEO_CAPTURE's name; a null result means nothing is missing.
            val requiredUseCases = when (feature.getFeatureType()) {
                FeatureTypeInternal.IMAGE_FORMAT -> {
                    if (!hasTripPlanModeEvent) UseCaseType.IMAGE_CAPTURE.toString() else null
                }
                FeatureTypeInternal.DYNAMIC_RANGE,
                FeatureTypeInternal.FPS_RANGE,
                FeatureTypeInternal.VIDEO_STABILIZATION ->
                    if (!hasVideoCompatibleCase) UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE
                    else null
            }

            return requiredUseCases?.let { req ->
                ResolutionResult.UseCaseMissing(
                    req,
                    feature
                )
            }
        }
    }
}
