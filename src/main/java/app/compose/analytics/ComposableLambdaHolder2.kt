package app.compose.analytics

import androidx.compose.runtime.internal.ComposableLambdaImpl
import composelambdas.ComposeLambdaFactory

/**
 * Top-level value, so every use shares one lambda instance.
 */
@Suppress("LambdaName")
val ComposableLambdaHolder2 = ComposableLambdaImpl(false, 1197535289, ComposeLambdaFactory(18))
