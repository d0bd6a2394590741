package com.cytadex.app.braze

import config.GenericConfigKey

internal object BrazeRecoveryConstants {

    /**
     * Defaults to false, so recovery stays off unless config sets it.
     */
    val shouldRecoverBrazeProblematicUsers: GenericConfigKey<Boolean> = GenericConfigKey("SHOULD_RECOVER_BRAZE_PROBLEMATIC_USERS", false)
}
