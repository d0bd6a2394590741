/*
 * Provides a composable that hooks a suspending back-event handler into an available back
 * dispatcher. It prefers the navigation-event owner, falls back to the activity's back-pressed
 * owner, and throws IllegalArgumentException if neither exists. The handler is remembered,
 * registered in a disposable effect, and removed through s_2.
 */
@file:JvmName("t_2")

package androidx.activity.compose

import android.annotation.SuppressLint
import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.e_2
import app.backnav.BackDispatcher
import kotlinx.coroutines.flow.Flow
import navcompose.LocalNavigationEventDispatcherOwner

@SuppressLint("RememberReturnType")
@Composable
public fun a(
    enabled: Boolean,
    content: suspend (Flow<BackEventCompat>) -> Unit,
) {
    val navDispatcherOwner = LocalNavigationEventDispatcherOwner.current()
    val activityOnBackDispatcherOwner = l_2.a()
    val navDispatcherOwnerOrBackActivity = navDispatcherOwner ?: activityOnBackDispatcherOwner

    val dispatcherOwner = requireNotNull(navDispatcherOwnerOrBackActivity) {
        "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner" +
            " and no OnBackPressedDispatcherOwner was provided via" +
            " LocalOnBackPressedDispatcherOwner. Please provide one of the two."
    }

    // Initialize BackDispatcher with whichever of the two dispatchers is available.
    val currentDispatcher = remember {
        // remember has no keys, so the dispatcher is built from the owners seen on first
        // composition and later owner changes do not rebuild it.
        BackDispatcher(
            navDispatcherOwner?.navigationEventDispatcher,
            activityOnBackDispatcherOwner?.onBackPressedDispatcher,
        )
    }
    val compositeScope = rememberCoroutineScope()
    val id = currentCompositeKeyHashCode
    // The handler keeps the dispatcherOwner captured at creation; a new one is built only when the
    // dispatcher or composite key hash changes.
    val handler = remember(currentDispatcher, id) {
        ComposePredictiveBackHandler(
            compositeScope,
            m_2(dispatcherOwner, id),
        )
    }
    SideEffect(remember(handler, content) { n_2(0, handler, content) })

    // Lifecycle-aware effect that applies the enabled state to the handler.
    e_2.b(enabled, handler, null, remember(handler, enabled) { o_2(handler, enabled) })

    // When a key changes, Compose runs the previous s_2 dispose first, so the old handler is
    // removed before the new one is added.
    DisposableEffect(currentDispatcher, handler) {
        currentDispatcher.addCallback(handler)
        s_2(currentDispatcher, handler)
    }
}
