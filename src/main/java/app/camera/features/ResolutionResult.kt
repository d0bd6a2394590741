/*
 * Outcomes of feature group resolution. Supported carries the accepted group, Unresolvable means
 * no candidate passed, and UseCaseMissing names the use cases a feature still needs.
 */
package app.camera.features

import androidx.camera.core.UseCase
import camera.CameraFeature
import featuregroup.ResolvedUseCaseGroup

sealed interface ResolutionResult {
    data class Supported(val resolvedFeatureGroup: ResolvedUseCaseGroup) : ResolutionResult

    object Unresolvable : ResolutionResult

    data class UnsupportedUseCase(val unsupportedUseCase: UseCase) : ResolutionResult

    data class UseCaseMissing(
        val requiredUseCases: String,
        val featureRequiring: CameraFeature,
    ) : ResolutionResult
}
