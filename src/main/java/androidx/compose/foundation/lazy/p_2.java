/*
 * Replays one of several composable calls made from two captured objects and an int, selected by
 * kind. invoke casts p1 to Composer, makes the call and returns Unit; p2 is never read. Cases 0
 * and 1 call g back on a lazy list scope or a pager scope, and the remaining cases call screen
 * composables with captured0 and captured1 as their first two arguments. Cases 0, 1 and 6 pass
 * $$default as a leading argument, while the other cases use it as flags with bit 0 set.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.e0_2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import com.cytadex.app.home.homepage2.homechips.HomeChipsKt;
import com.cytadex.app.home.homepage2.homechips.HomeChipsViewModel;
import com.cytadex.feature.tripplan.model.SearchResult;
import com.cytadex.feature.tripplan.model.TripTimesMetadata;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingScreenKt;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingState;
import com.cytadex.feature.tripplan.preferences.RouteTypesSection;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesScreenKt;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiState;

import about.AboutScreenStyle;
import about.StyledButtonKt;

import app.tripplan.ui2.BicycleMetadata;
import app.tripplan.ui2.TripTimesMetadataKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2 {
    public final int kind;
    public final int $$default;
    public final Object captured0;
    public final Object captured1;

    /**
     * The kind comes from receiverType. The changed argument is not kept in any field.
     */
    public p_2(e0_2 staticScope, int $$default, Object lazyItemFactory, int changed, int receiverType) {
        this.kind = receiverType;
        this.captured0 = staticScope;
        this.$$default = $$default;
        this.captured1 = lazyItemFactory;
    }

    /**
     * The kind is fixed to 6, so invoke always calls PreferencesContent; the extra argument is not
     * kept.
     */
    public p_2(int $$default, Function1 callback, TripPlanPreferencesUiState uiState, int extra) {
        this.kind = 6;
        this.$$default = $$default;
        this.captured0 = callback;
        this.captured1 = uiState;
    }

    /**
     * The kind is fixed to 3, so invoke calls HomeChipsContent with this UI state and callback.
     */
    public p_2(HomeChipsViewModel.UiState.Show uiState, Function1 callback, int $$default) {
        this.kind = 3;
        this.captured0 = uiState;
        this.captured1 = callback;
        this.$$default = $$default;
    }

    /**
     * In this general form, first and second land in captured0 and captured1 in that order, and
     * each case casts them to its own types. A kind that does not match the captured objects fails
     * with a ClassCastException when invoked.
     */
    public p_2(Object first, int $$default, int receiverType, Object second) {
        this.kind = receiverType;
        this.captured0 = first;
        this.captured1 = second;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p1;
                // Cases 0 and 1 build fresh flags from t2_2.a(1) instead of deriving them from a
                // captured value, and they pass $$default as g's first argument.
                int flags = t2_2.a(1);
                ((q_2) this.captured0).g(this.$$default, this.captured1, $composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p1;
                int flags2 = t2_2.a(1);
                ((androidx.compose.foundation.pager.c0_2) this.captured0).g(this.$$default, this.captured1, $composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p1;
                // From this case on, except for case 6, $$default is treated as flags: its lowest
                // bit is set and the result goes through t2_2.a.
                androidx.compose.foundation.text.y_2.a((TextFieldSelectionManager) this.captured0, (ComposableLambdaImpl) this.captured1, $composer3, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) p1;
                HomeChipsKt.HomeChipsContent((HomeChipsViewModel.UiState.Show) this.captured0, (Function1) this.captured1, $composer4, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) p1;
                ItinerariesNoGroupingScreenKt.SuccessContent((ItinerariesNoGroupingState.Success) this.captured0, (androidx.compose.ui.h_2) this.captured1, $composer5, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            case 5:
                Composer $composer6 = (Composer) p1;
                TripPlanPreferencesScreenKt.RouteTypesSectionContent((RouteTypesSection) this.captured0, (Function1) this.captured1, $composer6, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) p1;
                int i2 = t2_2.a(1);
                // Unlike the neighbouring cases, this call takes $$default as its leading argument
                // and gets its flags from t2_2.a(1).
                TripPlanPreferencesScreenKt.PreferencesContent(this.$$default, (Function1) this.captured0, (TripPlanPreferencesUiState) this.captured1, $composer7, i2);
                return Unit.INSTANCE;
            case 7:
                Composer $composer8 = (Composer) p1;
                StyledButtonKt.StyledButton((AboutScreenStyle) this.captured0, (androidx.compose.ui.h_2) this.captured1, $composer8, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            case 8:
                Composer $composer9 = (Composer) p1;
                BicycleMetadata.SearchResultView((SearchResult) this.captured0, (androidx.compose.ui.h_2) this.captured1, $composer9, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
            // Kind 9 and any unrecognised kind end up here, with captured0 cast to
            // TripTimesMetadata.
            default:
                Composer $composer10 = (Composer) p1;
                TripTimesMetadataKt.TripTimesMetadataView((TripTimesMetadata) this.captured0, (androidx.compose.ui.h_2) this.captured1, $composer10, t2_2.a(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }
}
