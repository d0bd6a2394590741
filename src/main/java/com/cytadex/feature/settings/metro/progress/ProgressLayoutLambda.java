package com.cytadex.feature.settings.metro.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import about.AboutScreenStyle;
import about.StyledButtonColors;
import about.StyledButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays a composable call with its saved arguments, in one of two modes fixed by the constructor
 * used. Kind 0 calls MetroChangeDialog and kind 1 calls StyledSurface. The fields source, handler
 * and slot hold different types in each mode, so the casts in invoke only hold for the kind that
 * set them. Both modes force bit 0 of the changed flags before the call and pass changedExtra
 * unchanged.
 */
public final class ProgressLayoutLambda implements Function2 {
    public final int kind;
    public final Object source;
    public final Object handler;
    public final Function slot;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedExtra;

    public ProgressLayoutLambda(AboutScreenStyle style, StyledButtonColors colors, Modifier modifier, ComposableLambdaImpl slot, int changedFlags, int changedExtra) {
        // This constructor stores the style, colors, modifier and content lambda for
        // StyledSurface.
        this.kind = 1;
        this.source = style;
        this.handler = colors;
        this.modifier = modifier;
        this.slot = slot;
        this.changedFlags = changedFlags;
        this.changedExtra = changedExtra;
    }

    public ProgressLayoutLambda(Modifier modifier, ChangeMetroProgressState result, Function1 onAction, Function0 onSecondaryAction, int changedFlags, int changedExtra) {
        // This constructor stores the dialog state and its two callbacks for MetroChangeDialog.
        this.kind = 0;
        this.modifier = modifier;
        this.source = result;
        this.handler = onAction;
        this.slot = onSecondaryAction;
        this.changedFlags = changedFlags;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object item, Object dayTime) {
        switch (this.kind){
            case 0:
                ChangeMetroProgressState result = (ChangeMetroProgressState) this.source;
                Function1 onAction = (Function1) this.handler;
                Function0 onSecondaryAction = (Function0) this.slot;

                Composer p5 = (Composer) item;
                // ORing 1 sets bit 0 before updateChangedFlags. For example, changedFlags 6
                // becomes 7. The second invoke argument is ignored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChangeMetroProgressKt.MetroChangeDialog(modifier, result, onAction, onSecondaryAction, p5, updatedFlags, this.changedExtra);
                break;

            default:
                // The default branch covers kind 1, the only other value either constructor sets.
                AboutScreenStyle source = (AboutScreenStyle) this.source;
                StyledButtonColors spec = (StyledButtonColors) this.handler;
                ComposableLambdaImpl p2 = (ComposableLambdaImpl) this.slot;

                Composer composer = (Composer) item;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StyledButtonKt.StyledSurface(source, spec, modifier, p2, composer, changedFlags, this.changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }
}
