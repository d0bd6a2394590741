/*
 * Composable callback that draws an option container by passing its click handler, leading and
 * trailing composable content, title, height and flags to TripPlanOptionsKt2.optionContainer.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripPlanOptionsBarWrapper implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final Function0 onClick;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl trailingContent;
    public final String title;
    public final float height;
    public final int changed;

    public TripPlanOptionsBarWrapper(Function0 onClick, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, String title, float height, int changed) {
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.title = title;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // The argument order must match optionContainer: onClick, leading, trailing, title,
        // height, composer, then the stored changed flags with bit 0 set (for example, 4 becomes
        // 5) through t2_2.a. The int passed to invoke is dropped, so the flags come only from
        // construction.
        TripPlanOptionsKt2.optionContainer(this.onClick, this.leadingContent, this.trailingContent, this.title, this.height, composer, t2_2.a(this.changed | 1));
    }
}
