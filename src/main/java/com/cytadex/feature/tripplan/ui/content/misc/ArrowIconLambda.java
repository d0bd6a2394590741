/*
 * Composable content that draws the arrow path held by ArrowIconPath.pathNodes, filled with the
 * stored color.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.f1_2;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazy.LazyValue;

public final class ArrowIconLambda implements Function2 {
    public final long color;

    public ArrowIconLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        int changed = (Integer) o1;
        // For changed = 0, p gets (0, true), and for changed = 2 it gets (0, false), in which case
        // the path is not drawn.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // pathNodes is cast to LazyValue and its value to ArrayList, so any other type there
            // throws ClassCastException.
            VectorComposeKt.b((ArrayList) ((LazyValue) ArrowIconPath.pathNodes).getValue(), 0, "arrow",
                    new f1_2(color), 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, composer, 384, 0, 16370);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
