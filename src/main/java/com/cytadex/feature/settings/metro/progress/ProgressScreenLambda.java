/*
 * Holds every argument of a ConfirmDialog call and replays that call with the Composer that invoke
 * receives, forcing bit 0 of the changed flags. The stored fields go to ConfirmDialog in the order
 * the constructor takes them.
 */
package com.cytadex.feature.settings.metro.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressScreenLambda implements Function2 {
    public final int changedFlags;
    public final String title;
    public final Modifier modifier;
    public final String secondaryLabel;
    public final String message;
    public final Function2 icon;
    public final Function0 onAction;
    public final Function0 onSecondary;
    public final int changedExtra;
    public final String actionLabel;

    public ProgressScreenLambda(Modifier modifier, String title, String message, Function2 icon, String actionLabel, Function0 onAction, String secondaryLabel, Function0 onSecondary, int changedFlags, int changedExtra) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.secondaryLabel = secondaryLabel;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changedExtra) {
        // The invoke parameter named changedExtra is not read; the stored this.changedExtra is
        // passed instead, and changedFlags becomes changedFlags | 1, e.g. 4 becomes 5.
        ChangeMetroProgressKt.ConfirmDialog(this.modifier, this.title, this.message, this.icon, this.actionLabel, this.onAction, this.secondaryLabel, this.onSecondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedExtra);
        return Unit.INSTANCE;
    }
}
