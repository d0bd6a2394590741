/*
 * Re-enters EnvironmentSection with a captured state holder, option list, title and subtitle,
 * supplying the Composer it receives each time.
 */
package com.cytadex.feature.environment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import collections.OptionList;

public final class EnvironmentSectionContent implements Function2 {
    public final k1_2 state;
    public final OptionList option;
    public final String title;
    public final String subtitle;

    /**
     * Only the state, option list and two strings are kept; the trailing int takes no part in
     * invoke.
     */
    public EnvironmentSectionContent(k1_2 mutableState, OptionList optionList, String str, String str2, int i) {
        this.state = mutableState;
        this.option = optionList;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from a fixed constant given to t2_2.a, not from the caller's
        // int, which is only null-checked by getClass.
        int updated = t2_2.a(28039);
        EnvironmentComponentsKt.EnvironmentSection(this.state, this.option, this.title, this.subtitle, composer, updated);
        return Unit.a;
    }
}
