/*
 * Composable body for a button label that shows the stored text with default text settings, or
 * skips its group when the change check fails.
 */
package com.cytadex.feature.settings.metro.progress;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.Composer;

import app.converter.MultiTypeConverter;

import about.AboutScreenStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import layout.ButtonScope;

public final class ButtonLabelContent implements Function4 {
    public final String text;

    public ButtonLabelContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object thisObj, Object updateAction, Object item, Object dayTime) {
        ButtonScope this$Surface = (ButtonScope) thisObj;
        AboutScreenStyle it = (AboutScreenStyle) updateAction;
        Composer $composer = (Composer) item;

        // Turns the boxed Integer into the int change flags; the scope and style arguments go in
        // only with their parameter names and are not used further here.
        int $dirty = MultiTypeConverter.unboxChecked((Integer) dayTime, this$Surface, "$this$Button", it, "it");
        // Mask 0x81 keeps bits 0 and 7, so the second argument is false only when bit 7 is set and
        // bit 0 clear, e.g. $dirty = 128 gives 128 & 0x81 = 128.
        if ($composer.p($dirty & 1, ($dirty & 0x81) != 128)) {
            k9_2.b(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
        }
        else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
