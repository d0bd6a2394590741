/*
 * Renders the pay floating button from the view model's state. The widget gathers that state, the
 * analytics listener, the context and the haptics, builds one remembered click action, and hands
 * them to the stateless content composable. The content draws nothing when the state is collapsed.
 * Otherwise it draws the button, adds a wallet animation badge in the top-right corner when the
 * state carries an animation, and logs a content-shown impression. The indicator plays its
 * animated vector once, from its start to its end.
 */
package com.cytadex.feature.payment.ui

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.payment.viewmodel.PayFabViewModel
import com.cytadex.feature.payment.viewmodel.UiState
import app.res.WalletBridge
import analytics.flow.AnalyticsEventComposables

@Composable
fun PayFabWidget(
    modifier: Modifier = Modifier,
    walletBridge: WalletBridge,
    viewModel: PayFabViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below started, so the state only updates while the
    // screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val analyticsReporter = AnalyticsEventComposables.listenerLocal.current
    val context = LocalContext.current
    val hapticFeedback = LocalHapticFeedback.current

    // The action is rebuilt only when one of its four inputs changes, so the button keeps the same
    // callback across recompositions.
    val onClick = remember(analyticsReporter, hapticFeedback, walletBridge, context) {
        PayFabClickAction(
            analyticsReporter = analyticsReporter,
            hapticFeedback = hapticFeedback,
            walletBridge = walletBridge,
            context = context,
        )
    }

    PayFabContent(
        modifier = modifier,
        uiState = state,
        onClick = onClick,
    )
}

@Composable
fun PayFabContent(
    modifier: Modifier,
    uiState: UiState,
    onClick: () -> Unit,
) {
    // Returning here also skips the impression event below, so a collapsed button logs nothing.
    if (uiState == UiState.Collapsed) return

    // This is null for any state that is not Expanded, and the button is then shown without the
    // badge.
    val animationResource = (uiState as? UiState.Expanded)?.animationResource

    val fabModifier = modifier
        .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)

    Box(
        modifier = fabModifier,
    ) {
        // The top padding leaves room inside the Box for the badge, which is aligned to the Box's
        // top-end corner and so sits above the button.
        ExtendedFloatingActionButton(
            text = PayFabComposables.compactLambda,
            icon = PayFabComposables.expandedLambda,
            onClick = { onClick() },
            modifier = Modifier.padding(top = 20.dp),
            expanded = true,
            shape = CircleShape,
        )

        if (animationResource != null) {
            WalletAnimationIndicator(
                animationResource = animationResource,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }

    // A new event is built on every recomposition of a visible button. Because the type attribute
    // is fixed, the remember below normally keeps returning the first instance built.
    val impressionBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
    impressionBuilder.put(AnalyticsAttributeKey.TYPE, "pay_fab_impression")
    val builtImpressionEvent: AnalyticsEvent = impressionBuilder.build()
    // Keeps the same event instance while its key and attributes are unchanged
    val impressionEvent = remember(builtImpressionEvent.eventKey, builtImpressionEvent.attributes) {
        builtImpressionEvent
    }
    AnalyticsEventComposables.TrackAnalyticsEventEffect(impressionEvent)
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun WalletAnimationIndicator(
    animationResource: Int,
    modifier: Modifier,
) {
    val animatedVector = AnimatedImageVector.animatedVectorResource(animationResource)
    // Starting at false and then flipping to true makes the painter run from the start state to
    // the end state.
    var atEnd by remember { mutableStateOf(false) }
    val painter = rememberAnimatedVectorPainter(animatedVector, atEnd)
    // Plays the animation once, on first composition
    LaunchedEffect(Unit) {
        atEnd = true
    }
    // There is no content description, so accessibility services treat the badge as decorative.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
    )
}
