/*
 * Shows a SectionTitle for a string resource id, or nothing when the id is 0.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;

import text.SectionTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalIconContent implements Function2 {

    public final int titleRes;

    public OptionalIconContent(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Content is built only when composer.p returns true for changed & 1 and (changed & 3) !=
        // 2; otherwise composer.E is called.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            int titleRes = this.titleRes;
            Integer numValueOf = titleRes;
            // A zero resource id means there is no title to show
            if (titleRes == 0) {
                numValueOf = null;
            }
            // Each branch calls composer.M with its own key, -1147105476 for no title and
            // -1147105475 for a title, and both are closed by the shared composer.G() below.
            if (numValueOf == null) {
                composer.M(-1147105476);
            } else {
                composer.M(-1147105475);
                SectionTitleKt.SectionTitle(0, composer, null, b3.d_2.b(composer, titleRes));
            }
            composer.G();
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
