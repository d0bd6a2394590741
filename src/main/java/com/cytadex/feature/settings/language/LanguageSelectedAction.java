/*
 * Click action for one language row that reports a new choice to onSelected as a SearchResult.
 */
package com.cytadex.feature.settings.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import transit.metro.MetroLanguage;

public final class LanguageSelectedAction implements Function0<Unit> {
    public final boolean isSelected;
    public final Function1 onSelected;
    public final String selectedKey;
    public final MetroLanguage language;

    public LanguageSelectedAction(boolean isSelected, Function1 onSelected, String selectedKey, MetroLanguage metroLanguage) {
        this.isSelected = isSelected;
        this.onSelected = onSelected;
        this.selectedKey = selectedKey;
        this.language = metroLanguage;
    }

    @Override
    public final Unit invoke() {
        // Tapping the row that is already selected does nothing. When isSelected is false, each
        // tap sends SearchResult(selectedKey, language.key) once.
        if (!this.isSelected) {
            this.onSelected.invoke(new SearchResult(this.selectedKey, this.language.key));
        }
        return Unit.INSTANCE;
    }
}
