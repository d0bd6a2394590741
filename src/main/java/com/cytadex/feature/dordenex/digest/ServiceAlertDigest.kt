/*
 * Renders the most important service-alert digest of a line group as a clickable surface tinted by
 * its category. It renders nothing when the category is UNKNOWN or has no icon. A remembered
 * boolean state goes to the click handler and the click action, and decides whether the digests
 * dialog is shown. The dialog's dismiss callback clears that state. The navigator comes from the
 * Hilt entry point of the application context.
 */
package com.cytadex.feature.dordenex.digest

import app.service.alerts.iconRes
import analytics.flow.AnalyticsEventComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.LocalCytadexColors as LocalContentColors
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import androidx.compose.material3.Surface
import dagger.hilt.EntryPoints
import navigation.DeprecatedNavigator
import navigation.NavigatorEntryPoint

@Composable
fun ServiceAlertDigest(digests: TransitLineGroupDordeNexDigests, modifier: Modifier = Modifier) {
    val digest = digests.mostImportant
    val status = digest.status
    val preview = digest.preview
    val serviceAlertCategory = status.category
    val description = status.description

    // UNKNOWN returns before any colour, state or handler is built, so neither the surface nor the
    // dialog appears.
    if (serviceAlertCategory == ServiceAlertCategory.UNKNOWN) return

    val color = when (serviceAlertCategory) {
        ServiceAlertCategory.CRITICAL -> LocalContentColors.current.critical
        ServiceAlertCategory.MODIFIED -> LocalContentColors.current.problem
        ServiceAlertCategory.INFO -> LocalContentColors.current.info
        ServiceAlertCategory.REGULAR -> LocalContentColors.current.good
        // Keeps the when exhaustive; a null colour also ends at the check below.
        ServiceAlertCategory.UNKNOWN -> null
    }
    val iconRes = serviceAlertCategory.iconRes

    // Either missing value means no surface and no dialog, e.g. a category whose iconRes is null
    // draws nothing.
    if (color == null || iconRes == null) return

    val context = LocalContext.current
    val flowState = AnalyticsEventComposables.listenerLocal.current
    // The navigator is resolved once from the application component's entry point.
    val navigator: DeprecatedNavigator = remember {
        EntryPoints.get(context.applicationContext, NavigatorEntryPoint::class.java).navigator()
    }
    val showDigestsDialog = remember { mutableStateOf(false) }
    // Keyed on the digest and its lineGroupId, so a new most-important digest builds a new
    // handler, while the unkeyed dialog state survives the change.
    val digestClickHandler = remember(
        flowState,
        serviceAlertCategory,
        digest,
        navigator,
        context,
        digest.lineGroupId,
    ) {
        DigestClickHandler(
            flowState,
            navigator,
            context,
            digest.lineGroupId,
            showDigestsDialog,
            serviceAlertCategory,
            digest,
        )
    }
    // Also keyed on the handler, so the action is rebuilt whenever the handler is.
    val onClick = remember(
        digests,
        flowState,
        serviceAlertCategory,
        digest,
        digest.lineGroupId,
        navigator,
        context,
        digestClickHandler,
    ) {
        LineDigestClickAction(
            digests,
            flowState,
            digest.lineGroupId,
            digest,
            navigator,
            context,
            digestClickHandler,
            serviceAlertCategory,
            showDigestsDialog,
        )
    }
    // Accessibility text: the status description followed by the preview, if any.
    val semantics = remember(description, preview) {
        // E.g. description "Delays" with preview "Signal fault" gives "Delays Signal fault"; a
        // null or empty preview leaves only the description.
        if (preview.isNullOrEmpty()) description else "$description $preview"
    }
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { contentDescription = semantics },
    ) {
        DigestContent(color = color, iconRes = iconRes, status = status, digest = digest)
    }

    // Reading the state here recomposes when it changes; dismissing sets it to false, which
    // removes the dialog.
    if (showDigestsDialog.value) {
        DigestsDialog(digests, digestClickHandler) {
            showDigestsDialog.value = false
        }
    }
}
