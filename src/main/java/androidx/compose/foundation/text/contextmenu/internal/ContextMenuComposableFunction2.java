/*
 * Packs a composable call and its captured arguments into a two-argument function that a Composer
 * invokes. mode picks which composable runs, first and second hold its two captured values, and
 * flags is forwarded after bit 0 is set and the result is run through t2_2.a. The two constructors
 * store their objects in different fields, so the mode has to match the constructor used: case 1
 * reads an array from second and a function from first, which is how the second constructor stores
 * them.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d2_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanMetadata;
import com.cytadex.feature.tripplan.model.WalkMetadata;
import com.cytadex.feature.tripplan.history.HistoryTripPlanScreenKt;

import app.tripplan.ui2.TextMetadata;
import app.tripplan.ui2.WalkJourneyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuComposableFunction2 implements Function2 {

    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Caller-supplied bits; most cases forward flags | 1 through t2_2.a rather than the raw value.
     */
    public final int flags;

    /**
     * Stores content in first and modifier in second; the int i becomes flags.
     */
    public ContextMenuComposableFunction2(Object content, int i, int mode, Object modifier) {
        this.mode = mode;
        this.first = content;
        this.second = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer; p2 is only checked to be a non-null Integer, and its value is
        // not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (mode) {
            case 0: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.second;

                h_2.a(modifier, content, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                d2_2[] content = (d2_2[]) this.second;
                Function2 values = (Function2) this.first;

                androidx.compose.runtime.z_2.b(content, values, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 content = (Function1) this.first;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.second;

                HistoryTripPlanScreenKt.showHistoryAction(t2_2.a(flags | 1), composer, modifier, content);
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;

                // Unlike the other cases, bit 0 is set on the result of t2_2.a instead of on flags
                // before the call.
                content.b(this.second, composer, t2_2.a(flags) | 1);
                return Unit.INSTANCE;
            }
            case 4: {
                TripPlanMetadata content = (TripPlanMetadata) this.first;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.second;

                TextMetadata.TextMetadataRow(content, modifier, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                WalkMetadata content = (WalkMetadata) this.first;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.second;

                WalkJourneyKt.WalkCaptionWithModifier(content, modifier, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores values in second and content in first, the reverse of their parameter order, which
     * matches what case 1 reads.
     */
    public ContextMenuComposableFunction2(Object values, Function2 content, int i, int mode) {
        this.mode = mode;
        this.second = values;
        this.first = content;
        this.flags = i;
    }
}
