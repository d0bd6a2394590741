/*
 * Declares a config option whose value is a CaptureRequestConfigurator, keyed by a fixed string
 * id.
 */
package app.camera.config

import androidx.camera.core.impl.Config

object CameraConfigs {

    val CAPTURE_REQUEST_CONFIGURATOR = Config.a_2.create<CaptureRequestConfigurator>(
        CaptureRequestConfigurator::class.java,
        "camerax.core.appConfig.captureRequestConfigurator"
    )
}
