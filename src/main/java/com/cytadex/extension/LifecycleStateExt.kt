/*
 * Checks whether the owner's current lifecycle state is at or above the given state.
 */
package com.cytadex.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.isAtLeast(state: Lifecycle.State) = lifecycle.currentState.isAtLeast(state)
