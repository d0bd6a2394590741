/*
 * Replays one of six composables with the arguments captured when an instance was built. This lets
 * one class act as the re-run callback for acknowledgement content, metro language content, a trip
 * plan history item, trip plan preferences content, a titled value and a section item. The
 * constructor records two opaque arguments, a selector and stored change flags. invoke casts the
 * two arguments to the types the chosen composable needs and forwards the composer it was given.
 */
package com.cytadex.feature.settings.about.acknowledgement;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.tripplan.model.TripPlan;
import com.cytadex.feature.settings.language.LanguageSettingsKt;
import com.cytadex.feature.settings.language.UiState;
import com.cytadex.feature.tripplan.history.TripPlanHistoryKt;
import com.cytadex.feature.tripplan.model.TripPlanResultItem;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesScreenKt;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiState;
import com.cytadex.feature.tripplan.ui.content.misc.TripSummaryComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.d1_2;

import app.tripplan.ui.SectionItemsKt;

/** Restart lambda shared by several composables; {@link #kind} selects which one is recomposed. */
public final class AcknowledgementContentLambda implements Function2<l_2, Integer, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Stored flags from the original call; every branch ORs in 1 before passing them through
     * t2_2.a, so a stored 6 is sent as t2_2.a(7).
     */
    public final int changed;

    public AcknowledgementContentLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changedFlags) {
        // first and second must hold the types the selected branch casts to; a mismatched pair
        // fails with ClassCastException when invoke runs, not at construction.
        switch (this.kind) {
            case 0:
                AcknowledgementScreenKt.AcknowledgementContent((AcknowledgementUiState) this.first, (d1_2) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                LanguageSettingsKt.ChangeMetroLanguageContent((UiState) this.first, (Function1) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                TripPlanHistoryKt.TripPlanHistoryItem((TripPlan) this.first, (androidx.compose.ui.h_2) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                TripPlanPreferencesScreenKt.TripPlanPreferencesContent((TripPlanPreferencesUiState) this.first, (Function1) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                TripSummaryComposables.TitledValue((String) this.first, (String) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here, so both 5 and an out-of-range number such as
            // 9 render a section item.
            default:
                SectionItemsKt.SectionItem((TripPlanResultItem.Section) this.first, (Function1) this.second, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
