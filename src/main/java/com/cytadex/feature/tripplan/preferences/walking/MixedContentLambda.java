/*
 * Redraws one of three composable targets from three captured arguments, using the variant to cast
 * them back. Variant 0 passes a UI state, an event callback and padding to
 * WalkingPreferencesContent. Variant 1 calls a composable lambda with two arguments. Variant 2
 * runs animated content against a transition and scope. The general constructor takes the variant
 * as given, and the second one always sets variant 2.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import animation.AnimatedContentContent;
import animation.AnimatedContentScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

// Restarts the walking preferences content (variant 0), a composable lambda (variant 1)
// or animated content (variant 2) with the captured arguments.
public final class MixedContentLambda implements Function2 {
    /**
     * The types of the first, second and third fields depend on the variant, so any caller must
     * supply the arguments that branch casts them to.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Variants 0 and 1 treat this as the base of the changed mask. Variant 2 passes it on as a
     * plain argument.
     */
    public final int changed;
    public final int variant;

    public MixedContentLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The lowest bit is ORed in before conversion, so a captured changed of 4 becomes
                // 5.
                WalkingPreferencesScreenKt.WalkingPreferencesContent((WalkingPreferencesUiState) this.first, (Function1) this.second, (PaddingValues) this.third, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            // In this branch, the OR with 1 is applied to the result of RecomposeScopeImplKt.a,
            // not to the captured changed value.
            case 1:
                ((ComposableLambdaImpl) this.first).c(this.second, this.third, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed) | 1);
                return Unit.a;
            // Reached for variant 2 and any other value outside 0 and 1. The changed mask here
            // comes from RecomposeScopeImplKt.a(1).
            default:
                ((AnimatedContentContent) this.first).content((Transition) this.second, (AnimatedContentScope) this.third, this.changed, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    /**
     * The variant is always 2 and flags is not stored.
     */
    public MixedContentLambda(AnimatedContentContent content, Transition transition, AnimatedContentScope scope, int changed, int flags) {
        this.variant = 2;
        this.first = content;
        this.second = transition;
        this.third = scope;
        this.changed = changed;
    }
}
