/*
 * Declares one boolean config flag, false by default, under the given key.
 */
package com.cytadex.app.braze

import app.config3.BooleanConfig

internal object BrazeRecoveryConstants {

    val shouldRecoverBrazeProblematicUsers: BooleanConfig = BooleanConfig("SHOULD_RECOVER_BRAZE_PROBLEMATIC_USERS", false)
}
