/*
 * Captures two values and an int, and when a Composer invokes it, calls one of six composables
 * chosen by mode with the captured values and flags. Each constructor fixes the mode and the field
 * each argument lands in: the first takes the mode from its caller, and the others set it to 1, 4
 * or 5. Most cases pass flags with bit 0 set through t2_2.a; case 4 is the exception.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionUiState;
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionKt;
import com.cytadex.feature.tripplan.preferences.PersonalSection;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesScreenKt;
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesUiState;
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesScreenKt;
import com.cytadex.ui.gtfs.line.TransitLineListItemKt;

import com.cytadex.feature.tripplan.model.DocklessMetadata;
import app.tripplan.ui2.MetadataHeadline;

import handlers.PreferenceChangeHandler;
import template.separator.ListItemTemplateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuSectionFunction2 implements Function2 {

    public final int mode;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Stores content in second and handler in first, the reverse of their parameter order; cases 2
     * and 3 read second as the data and first as a Function1.
     */
    public ContextMenuSectionFunction2(Object content, PreferenceChangeHandler handler, int i, int mode) {
        this.mode = mode;
        this.second = content;
        this.first = handler;
        this.flags = i;
    }

    /**
     * Fixes mode 1, with state in second and the Function1 in first, as case 1 reads them.
     */
    public ContextMenuSectionFunction2(HistoryTripPlanCollectionUiState state, Function1 second, int flags) {
        this.mode = 1;
        this.second = state;
        this.first = second;
        this.flags = flags;
    }

    /**
     * Fixes mode 4; the int i is discarded and the last argument becomes flags.
     */
    public ContextMenuSectionFunction2(ListItemTemplateData item, androidx.compose.ui.h_2 modifier, int i, int flags) {
        this.mode = 4;
        this.first = item;
        this.second = modifier;
        this.flags = flags;
    }

    /**
     * Fixes mode 5 and keeps i as flags; the default branch reads first as DocklessMetadata and
     * second as a modifier.
     */
    public ContextMenuSectionFunction2(DocklessMetadata itemsList, androidx.compose.ui.h_2 contextMenu, int i) {
        this.mode = 5;
        this.first = itemsList;
        this.second = contextMenu;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is checked to be a non-null Integer and is otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (mode) {
            case 0: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;

                h_2.b((androidx.compose.ui.h_2) this.second, content, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                HistoryTripPlanCollectionUiState state = (HistoryTripPlanCollectionUiState) this.second;
                Function1 onClick = (Function1) this.first;

                HistoryTripPlanCollectionKt.HistoryTripPlanCollectionList(state, onClick, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                PersonalSection section = (PersonalSection) this.second;
                Function1 onChange = (Function1) this.first;

                // Cases 2 and 3 share one layout, with second carrying the data and first the
                // change callback, both as the first constructor fills them.
                TripPlanPreferencesScreenKt.PersonalSectionContent(section, onChange, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                WalkingPreferencesUiState state = (WalkingPreferencesUiState) this.second;
                Function1 onChange = (Function1) this.first;

                WalkingPreferencesScreenKt.WalkingPreferencesScaffold(state, onChange, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ListItemTemplateData item = (ListItemTemplateData) this.first;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.second;

                // This call passes the fixed t2_2.a(9) as the fourth argument and the raw flags as
                // a fifth, unlike the other cases.
                TransitLineListItemKt.TransitLineListItem(item, modifier, composer, t2_2.a(9), flags);
                return Unit.INSTANCE;
            }
            default: {
                DocklessMetadata itemsList = (DocklessMetadata) this.first;
                androidx.compose.ui.h_2 contextMenu = (androidx.compose.ui.h_2) this.second;

                MetadataHeadline.HeadlineRow(itemsList, contextMenu, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
