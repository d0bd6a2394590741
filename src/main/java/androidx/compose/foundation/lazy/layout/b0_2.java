/*
 * Adapts five different composable calls to a two-argument (Composer, Int) function, and kind
 * picks the body for each instance. Each instance stores a receiver, an argument and an int, and
 * invoke casts the receiver and argument to the types its kind expects. Pairing a kind with the
 * wrong objects therefore fails with ClassCastException, but only when invoke runs. The first
 * constructor always gives kind 0 with an e0_2 receiver, while the second takes any kind directly.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.accessibility.AccessibilityPreferencesUiState;
import com.cytadex.feature.accessibility.AccessibilityScreenKt;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementScreenKt;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState;
import com.cytadex.feature.tripplan.model.TripTimesMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.tripplan.ui2.TripTimesMetadataKt;
import app.compose.widgets.SectionBase;

public final class b0_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object receiver;
    /**
     * Its role depends on kind. Kinds 1, 2 and 4 pass number | 1 on as the flag word, kind 3 keeps
     * only number & 8, and kind 0 hands number to itemProvider.g as a plain value.
     */
    public final int number;
    public final Object argument;

    public b0_2(int number, e0_2 receiver, Object argument) {
        this.kind = 0;
        this.receiver = receiver;
        this.number = number;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                e0_2 itemProvider = (e0_2) this.receiver;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The item is drawn only when composer.p returns true. Its inputs are bit 0 of
                // changed and whether the low two bits differ from 2: changed 2 gives 0 and false,
                // and changed 3 gives 1 and true. On false, composer.E() is called instead of the
                // body.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    itemProvider.g(this.number, this.argument, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.a;
            }
            case 1: {
                AccessibilityPreferencesUiState state = (AccessibilityPreferencesUiState) this.receiver;
                Function1 onEvent = (Function1) this.argument;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // number | 1 forces bit 0 on, so a stored 6 becomes 7 and a stored 1 stays 1.
                AccessibilityScreenKt.AccessibilityScreen(state, onEvent, composer, t2_2.a(this.number | 1));
                return Unit.a;
            }
            case 2: {
                AcknowledgementUiState.Error error = (AcknowledgementUiState.Error) this.receiver;
                s1.d1_2 padding = (s1.d1_2) this.argument;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AcknowledgementScreenKt.AcknowledgementError(error, padding, composer, t2_2.a(this.number | 1));
                return Unit.a;
            }
            case 3: {
                Function3 function3 = (Function3) this.receiver;
                SectionBase sectionBase = (SectionBase) this.argument;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // Only bit 3 of number survives, so 14 & 8 gives 8 and 6 & 8 gives 0.
                    function3.invoke(sectionBase, composer, this.number & 8);
                } else {
                    composer.E();
                }
                return Unit.a;
            }
            // Every kind outside 0 to 3 lands here, negative values included.
            default: {
                TripTimesMetadata metadata = (TripTimesMetadata) this.receiver;
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                TripTimesMetadataKt.TripTimesMetadataRow(metadata, modifier, composer, t2_2.a(this.number | 1));
                return Unit.a;
            }
        }
    }

    /**
     * Unlike the first constructor, this one accepts any kind, so receiver and argument are not
     * checked until invoke casts them.
     */
    public b0_2(Object receiver, int number, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.number = number;
    }
}
