/*
 * Builds the parts of the max-walking-time dialog: a title, a vertical wheel of option labels, a
 * confirm button and a close button. The wheel and the confirm button must get the same
 * PagerState, so the page the user scrolls to on the wheel is the page the confirm action works
 * with. That action also receives the options list, whose indices must match the wheel's pages one
 * to one. The close button only logs a click event and dismisses the dialog.
 */
package com.cytadex.feature.tripplan.preferences.walking

import analytics.AnalyticsEventListener
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.R

/** The max walking time dialog's title. */
@Composable
fun WalkingOptionsTitle(title: String) {
    Text(title)
}

/**
 * A wheel of the options: the pager's current page sits in the middle row, with one row of its
 * neighbours above and below.
 */
@Composable
fun WalkingPickerContent(stringsToDisplay: List<String>, pagerState: PagerState, dialogTitleForAccessibility: String) {
    // The sizes add up to one row on each side: the pager is 144 dp tall, each row is 48 dp, and
    // the 48 dp top and bottom padding centers the current page in the middle band (48 + 48 + 48 =
    // 144). The pager's page count must not exceed stringsToDisplay's size, or indexing the list
    // throws. The current page's style is read from pagerState, so the larger titleLarge style
    // moves with the wheel.
    VerticalPager(
        state = pagerState,
        modifier = Modifier.height(144.dp).semantics { contentDescription = dialogTitleForAccessibility },
        contentPadding = PaddingValues(vertical = 48.dp),
    ) { page ->
        Text(
            text = stringsToDisplay[page],
            modifier = Modifier.fillMaxWidth().height(48.dp).wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = if (page == pagerState.currentPage) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge,
        )
    }
}

/** Saves the option under the wheel, through [WalkingOptionsConfirmAction]. */
@Composable
fun WalkingOptionsPositiveButton(
    maxWalkingMinutesOptions: List<Int?>,
    pagerState: PagerState,
    analyticsEventListener: AnalyticsEventListener,
    onMaxWalkingMinutesChanged: (Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    // CompositionLocals can only be read during composition, so the context is captured here and
    // passed on for use when the click runs later.
    val context = LocalContext.current
    // A new confirm action is built on each recomposition with the current options, pager state
    // and callbacks.
    TextButton(
        onClick = WalkingOptionsConfirmAction(
            maxWalkingMinutesOptions, pagerState, analyticsEventListener, onMaxWalkingMinutesChanged, context, onDismiss,
        ),
    ) {
        Text(stringResource(R.string.ok))
    }
}

/** Closes the dialog and keeps the stored value. */
@Composable
fun WalkingOptionsNegativeButton(
    analyticsEventListener: AnalyticsEventListener,
    onMaxWalkingMinutesChanged: (Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The analytics event is sent before onDismiss, so the click is logged before the dialog is
    // closed.
    IconButton(
        onClick = {
            analyticsEventListener.onEvent(
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .apply { put(AnalyticsAttributeKey.TYPE, "dialog_negative_btn") }
                    .build(),
            )
            onDismiss()
        },
    ) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.walk_options_title))
    }
}
