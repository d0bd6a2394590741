/*
 * Draws a button's trailing label as a localized minutes string built from the captured count. It
 * skips drawing when the composer reports that nothing changed.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import about.AboutScreenStyle;

import com.cytadex.feature.tripplan.StringResourceIds;

import app.converter.MultiTypeConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import layout.ButtonScope;

import res.StringResources;

// Trailing button label showing the captured number of minutes.
public final class TrailingLabelLambda implements Function4 {
    /**
     * Fixed when the label is built, so a new count needs a new instance.
     */
    public final int $minutes;

    public TrailingLabelLambda(int minutes) {
        this.$minutes = minutes;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object styleArg, Object composerArg, Object changedArg) {
        ButtonScope buttonScope = (ButtonScope) scopeArg;
        // The boxed changed mask is turned into an int, with the receiver scope and style passed
        // along under their parameter names.
        int changed = MultiTypeConverter.unboxChecked((Integer) changedArg, buttonScope, "$this$TrailingTextButtonLabel", (AboutScreenStyle) styleArg, "it");
        Composer composer = (Composer) composerArg;
        // Emits only when composer.p returns true. A changed value of 128 makes the second
        // argument false, and 129 makes it true.
        if (composer.p(changed & 1, (changed & 129) != 128)) {
            // The count is boxed as the only format argument of units_min. For example, 15 fills
            // that resource's placeholder with 15.
            String text = StringResources.stringResource(StringResourceIds.units_min, new Object[]{Integer.valueOf(this.$minutes)}, composer);
            TextKt.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            // When skipped, the label from the previous composition stays shown.
            composer.E();
        }
        return Unit.a;
    }
}
