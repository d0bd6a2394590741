package com.cytadex.feature.settings.about

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R

/**
 * Each lambda is created once, on first access to this object, and shared by every caller.
 */
internal object AboutScreenComposables {
    val aboutTitleContent: @Composable () -> Unit = { Text(stringResource(R.string.terms_of_service_link)) }
    val contactSectionContent: @Composable () -> Unit = { Text(stringResource(R.string.terms_of_service_link)) }
    val versionSectionContent: @Composable () -> Unit = { Text(stringResource(R.string.privacy_text)) }
    val footerContent: @Composable () -> Unit = { Text(stringResource(R.string.partners_and_thanks)) }
}
