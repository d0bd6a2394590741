/*
 * Holds one top-level ComposableLambdaImpl, created once when the file's class initializes,
 * wrapping j0_2(12).
 */
package com.cytadex.feature.accessibility

import androidx.compose.foundation.lazy.j0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

val composableLambda: ComposableLambdaImpl = ComposableLambdaImpl(false, 1589026084, j0_2(12))
