/*
 * Draws one of two button contents, picked by the variant given at construction. Variant 0 writes
 * the localized "done" text inside a positive button. Any other variant draws a close icon with an
 * accessibility label inside an icon button. Both paths turn the boxed changed argument into an
 * int and ask the composer whether to emit or skip.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import about.AboutScreenStyle;

import com.cytadex.feature.tripplan.StringResourceIds;

import app.converter.MultiTypeConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import layout.ButtonScope;

import res.PainterResources;
import res.StringResources;

import app.resources7.DrawableIds;
import resources.StringIds;

import theme.ContentColorsKt;
import app.theme.CytadexColors;

// Content of the positive "done" button (variant 0) and of the close icon button (other variants).
public final class ButtonContentLambda implements Function4 {
    /**
     * Only 0 is tested. Every other value gives the close icon.
     */
    public final int variant;

    public ButtonContentLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object styleArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) scopeArg;
                // The boxed changed mask is turned into an int, with the receiver scope and style
                // passed along under their parameter names.
                int changed = MultiTypeConverter.unboxChecked((Integer) changedArg, buttonScope, "$this$PositiveButton", (AboutScreenStyle) styleArg, "it");
                Composer composer = (Composer) composerArg;
                // Content is emitted only if composer.p returns true, and otherwise skipped. The
                // second argument checks bits 1 and 128. For example, changed = 128 gives (128 &
                // 129) == 128, so false, while changed = 129 gives 129, so true.
                if (composer.p(changed & 1, (changed & 129) != 128)) {
                    String text = StringResources.stringResource(composer, StringResourceIds.action_done);
                    TextKt.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // This skip path leaves the text from the previous composition in place.
                    composer.E();
                }
                return Unit.a;
            // Covers every variant except 0.
            default:
                ButtonScope buttonScope2 = (ButtonScope) scopeArg;
                int changed2 = MultiTypeConverter.unboxChecked((Integer) changedArg, buttonScope2, "$this$IconButton", (AboutScreenStyle) styleArg, "it");
                Composer composer2 = (Composer) composerArg;
                // Uses the same 1 and 128 bit check as the done button.
                if (composer2.p(changed2 & 1, (changed2 & 129) != 128)) {
                    // The string resource gives the icon an accessible label. The tint is the
                    // low-emphasis form of the on-surface color read from LocalCytadexColors.
                    IconKt.a(PainterResources.painterResource(DrawableIds.ic_close_circ_24, 0, composer2),
                            StringResources.stringResource(composer2, StringIds.voice_over_close_button), null,
                            ContentColorsKt.emphasisLowColor(ContentColorsKt.onSurfaceColor((CytadexColors) composer2.N(ContentColorsKt.LocalCytadexColors), composer2), composer2),
                            composer2, 8, 4);
                } else {
                    // On this skip path, no painter, label string or tint color is read again.
                    composer2.E();
                }
                return Unit.a;
        }
    }
}
