/*
 * Holds one shared, untracked ComposableLambdaImpl wrapping an EnvironmentButtonContent built with
 * argument 2.
 */
package app.tripplan.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytadex.feature.environment.EnvironmentButtonContent

internal val contentLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    false,
    -1682736561,
    EnvironmentButtonContent(2)
)
