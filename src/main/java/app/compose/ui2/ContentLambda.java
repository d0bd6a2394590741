/*
 * Holds every argument of a BadgedCount call so the call can be replayed later with only a
 * composer. Invoke takes the composer and an integer, adjusts the saved change mask, and calls
 * BadgedCount again with the stored count, modifier, limit, colours and content.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int count;
    public final h_2 modifier;
    public final int limit;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    /**
     * Change bitmask from the first call, which invoke adjusts before each replay.
     */
    public final int changed;
    /**
     * Bitmask of parameters that took defaults, passed through unchanged on every replay.
     */
    public final int defaults;

    public ContentLambda(int count, h_2 modifier, int limit, long containerColor, long contentColor, ComposableLambdaImpl content, int changed, int defaults) {
        this.count = count;
        this.modifier = modifier;
        this.limit = limit;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the saved mask before t2_2.a converts it. For example, a saved mask of 6
        // becomes 7 before that call.
        int updatedChanged = t2_2.a(this.changed | 1);
        BadgeCountKt.BadgedCount(this.count, this.modifier, this.limit, this.containerColor, this.contentColor, this.content, composer, updatedChanged, this.defaults);
        return unit;
    }
}
