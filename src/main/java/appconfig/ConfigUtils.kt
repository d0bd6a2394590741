package appconfig

import app.converters.ConfigKeys
import config.AppConfiguration

/** Questions the views ask of the metro's configuration. */
object ConfigUtils {

    /** Whether the metro's configuration turns the journey planner on. */
    @JvmStatic
    fun isTripPlanEnabled(configuration: AppConfiguration): Boolean = configuration.get(ConfigKeys.JOURNEY_PLANNER_ENABLED)
}
