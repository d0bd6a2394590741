/*
 * Top-level ComposableLambdaImpl around PreferencesComposables(4), built once so every use shares
 * one instance.
 */
package app.compose.animation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytadex.feature.tripplan.preferences.PreferencesComposables

@Suppress("LambdaName")
val ComposableLambdaHolder3 = ComposableLambdaImpl(false, -869223072, PreferencesComposables(4))
