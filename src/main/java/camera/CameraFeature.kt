/*
 * Abstract base for camera features: subclasses supply a feature type and may narrow isSupported,
 * and the companion initializer touches shared defaults once, during static initialization.
 */
package camera

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature
import androidx.camera.core.impl.CameraInfoInternal
import camera.surface.k0_2
import camera.surface.t_2
import k0.a_2
import k0.b_2
import k0.c_2

abstract class CameraFeature {

  /**
   * Holds whatever featureType returns on first access; later changes to featureType are not seen
   * here.
   */
  private val cachedFeatureType by lazy { featureType }

  abstract val featureType: FeatureTypeInternal

  open fun isSupported(
      cameraInfoInternal: CameraInfoInternal,
      sessionConfig: k0_2,
  ): Boolean = true

  companion object {
    init {
      // Initializes the shared default values and instances of the features
      a_2.c
      t_2.e
      a_2()
      b_2()
      VideoStabilizationFeature.c
      VideoStabilizationFeature(VideoStabilizationFeature.StabilizationMode.PREVIEW)
      c_2()
    }
  }
}
