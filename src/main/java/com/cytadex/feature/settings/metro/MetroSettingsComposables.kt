package com.cytadex.feature.settings.metro

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.emphasisMediumColor

/**
 * Composable bodies of the metro settings screens: the titles of the search alert messages, two
 * section headers and the end arrow of a menu list item.
 */
object MetroSettingsComposables {

    /** The title of the empty metro search message. */
    val searchEmptyTitle: @Composable () -> Unit = {
        // Only this title passes an explicit alignment; the error title below keeps the default.
        Text(stringResource(metroui.R.string.search_metro_empty_title), textAlign = TextAlign.Center)
    }

    /** The title of the full-screen error message. */
    val errorTitle: @Composable () -> Unit = {
        Text(stringResource(com.cytadex.feature.tripplan.R.string.general_error_title))
    }

    /** The large section header over the transit preferences. */
    val transitPreferenceHeader: @Composable () -> Unit = {
        Text(
            stringResource(com.cytadex.feature.tripplan.R.string.tripplan_transit_preference_subtitle),
            style = MaterialTheme.typography.titleLarge,
        )
    }

    /** The end arrow of a menu list item, in the medium emphasis of the on-surface colour. */
    val menuItemArrow: @Composable () -> Unit = {
        Icon(
            painterResource(com.cytadex.feature.tripplan.R.drawable.ic_arrow_end_24),
            null,
            tint = emphasisMediumColor(MaterialTheme.colorScheme.onSurface),
        )
    }

    /** The small section header over the walking time options. */
    val walkTimeHeader: @Composable () -> Unit = {
        Text(
            stringResource(com.cytadex.feature.tripplan.R.string.walk_options_time_header),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
