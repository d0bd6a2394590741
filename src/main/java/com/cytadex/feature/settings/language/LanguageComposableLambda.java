/*
 * Re-runs either the language error screen or the loading indicator with the modifier captured at
 * construction.
 */
package com.cytadex.feature.settings.language;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.settings.metro.MetroSelectionContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageComposableLambda implements Function2<l_2, Integer, Unit> {
    /** 0 recomposes the error screen, anything else the loading indicator. */
    public final int kind;
    public final androidx.compose.ui.h_2 modifier;

    /**
     * The changed argument is taken but not kept; invoke passes the constant t2_2.a(1) whatever
     * flags it receives.
     */
    public LanguageComposableLambda(int changed, int kind, androidx.compose.ui.h_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        // Only 0 selects the error screen; any other value, including a negative one, shows the
        // loading indicator.
        switch (this.kind) {
            case 0:
                LanguageSettingsKt.ErrorScreen(this.modifier, composer, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                MetroSelectionContentKt.LoadingIndicator(this.modifier, composer, t2_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
