/*
 * User actions on the about screen, each a singleton event object.
 */
package com.cytadex.feature.settings.about

sealed interface AboutEvent {
    data object AcknowledgementsClicked : AboutEvent
    data object PrivacyPolicyClicked : AboutEvent
    data object TermsOfUseClicked : AboutEvent
}
