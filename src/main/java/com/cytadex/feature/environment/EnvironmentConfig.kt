/*
 * Holds the chosen environment option, user type option and custom file name together as one
 * immutable value that also serves as a UI event.
 */
package com.cytadex.feature.environment

import com.cytadex.feature.environment.EnvironmentOption
import com.cytadex.feature.environment.UserTypeOption

data class EnvironmentConfig(
    val environmentOption: EnvironmentOption,
    val userTypeOption: UserTypeOption,
    val customFileName: String,
) : UiEvent {

    /**
     * Log text carries the SaveUiEvent label followed by all three fields.
     */
    override fun toString(): String =
        "SaveUiEvent(environmentOption=$environmentOption, userTypeOption=$userTypeOption, customFileName=$customFileName)"
}
