/*
 * Holds up to three captured arguments and a kind code, and on invoke renders one of three
 * composables with them. Kind 0 shows a digests dialog, kind 1 calls LabelContent.a, and every
 * other kind calls the section's IconButton. Each branch casts the stored arguments to the types
 * it needs, so the kind given at construction must match what was stored or invoke fails with
 * ClassCastException. The second constructor fixes kind to 2 for the icon button.
 */
package com.cytadex.feature.dordenex.digest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import about.CytadexButtonColors;

import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.labeledcontent.LabelContent;
import app.ui.labeledcontent.LabelState;

import app.compose.widgets.SectionBase;

public final class DordeNexLambda implements Function2 {
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * Holds the data argument: the digests for kind 0, the label state for kind 1, the section for
     * the icon button.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * Holds the callable or content: onDismiss for kind 0, the content lambda for kind 1, onClick
     * for the icon button.
     */
    public final hd0.f_2 arg3;
    public final int changedFlags;
    public DordeNexLambda(Object arg1, Object arg2, hd0.f_2 arg3, int changedFlags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                TransitLineGroupDordeNexDigests alertDigests = (TransitLineGroupDordeNexDigests) this.arg1;
                Function1 onClick = (Function1) this.arg2;
                Function0 onDismiss = (Function0) this.arg3;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Each branch ors 1 into the stored flags before RecomposeScopeImplKt.a, so 6
                // becomes 7 and 7 stays 7.
                ServiceAlertDigestsKt.DigestsDialog(alertDigests, onClick, onDismiss, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
            case 1:
                LabelState state = (LabelState) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.arg3;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LabelContent.a(state, modifier, content, composer2, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
            default:
                SectionBase section = (SectionBase) this.arg1;
                Function0 onClick2 = (Function0) this.arg3;
                CytadexButtonColors colors = (CytadexButtonColors) this.arg2;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                section.IconButton(onClick2, colors, composer3, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
        }
    }

    public DordeNexLambda(SectionBase section, Function0 onClick, CytadexButtonColors colors, int changedFlags) {
        this.kind = 2;
        this.arg1 = section;
        // onClick goes to arg3 and colors to arg2, the slots the default branch reads them from.
        this.arg3 = onClick;
        this.arg2 = colors;
        this.changedFlags = changedFlags;
    }
}
