/*
 * Top-level ComposableLambdaImpl around g1_2(16), built once and shared by every use.
 */
package app.compose.analytics

import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

@Suppress("LambdaName")
val ComposableLambdaHolder1 = ComposableLambdaImpl(false, -687193620, g1_2(16))
