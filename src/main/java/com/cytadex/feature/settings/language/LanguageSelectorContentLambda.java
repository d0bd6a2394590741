/*
 * Re-runs LanguageOptionItem with the language, selected key, selection callback and modifier
 * captured when the item was first composed.
 */
package com.cytadex.feature.settings.language;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import transit.metro.MetroLanguage;

public final class LanguageSelectorContentLambda implements Function2<l_2, Integer, Unit> {
    public final MetroLanguage language;
    public final String selectedKey;
    public final Function1 onSelected;
    public final androidx.compose.ui.h_2 modifier;

    /**
     * Argument order matches LanguageOptionItem except for the trailing changed value, which is
     * not stored.
     */
    public LanguageSelectorContentLambda(MetroLanguage metroLanguage, String selectedKey, Function1 onSelected, androidx.compose.ui.h_2 modifier, int changed) {
        this.language = metroLanguage;
        this.selectedKey = selectedKey;
        this.onSelected = onSelected;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        // Flags are the constant t2_2.a(1), independent of both the constructor and invoke
        // arguments.
        LanguageSettingsKt.LanguageOptionItem(this.language, this.selectedKey, this.onSelected, this.modifier, composer, t2_2.a(1));
        return Unit.INSTANCE;
    }
}
