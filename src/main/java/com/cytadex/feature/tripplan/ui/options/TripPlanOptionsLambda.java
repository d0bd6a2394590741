/*
 * Builds the time shift row from explicit composer calls: an earlier outlined button, a column
 * with the shift label above a unit text, and a later outlined button. Each button's semantics
 * object and click action are read back through x and rebuilt only when their inputs change. The
 * click actions are EarlierButtonClickAction and LaterButtonClickAction, which send the shift as a
 * negative or positive event.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.foundation.layout.a_2$j;
import androidx.compose.material3.k9_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import about.ButtonColorsKt;
import buttons.StyledButtonColors;
import buttons.StyledButtonDefaults;
import about.StyledButtonKt;
import buttons.StyledButtonParams;

import collections.StableList;

import com.cytadex.feature.tripplan.StringResourceIds;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.content.misc.WorkSpecActions;

import errors.ServiceLocator2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.EdgePadding;
import layout.KeyCodeUtils;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import resources.StringResources;

import text.TextStyleSpec;

import theme.AppColors;
import theme.AppTypography;
import app.theme.ContentColors;
import theme.TypographyLocals;

/**
 * Row with the earlier button, the shift label with its unit and the later button.
 */
public final class TripPlanOptionsLambda implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final String earlierDescription;
    public final Function1 onEvent;
    public final TripPlanContentUiMode mode;
    public final StableList times;
    public final int shiftAmount;
    public final boolean earlierEnabled;
    public final String laterDescription;
    public final boolean laterEnabled;
    public final String shiftLabel;

    public TripPlanOptionsLambda(String earlierDescription, Function1 onEvent, TripPlanContentUiMode mode, StableList times, int shiftAmount, boolean earlierEnabled, String laterDescription, boolean laterEnabled, String shiftLabel) {
        this.earlierDescription = earlierDescription;
        this.onEvent = onEvent;
        this.mode = mode;
        this.times = times;
        this.shiftAmount = shiftAmount;
        this.earlierEnabled = earlierEnabled;
        this.laterDescription = laterDescription;
        this.laterEnabled = laterEnabled;
        this.shiftLabel = shiftLabel;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        // The check receives changed & 1 and whether the low two bits differ from 2; when it
        // fails, only E runs and no row is built.
        if (!composer.p(changed & 1, (changed & 3) != 2)) {
            composer.E();
            return;
        }
        androidx.compose.ui.h_2.a_2 modifier = androidx.compose.ui.h_2.a_2.a;
        // Only the row gets padAll 2; the buttons and the column start from the bare modifier.
        androidx.compose.ui.h_2 rowModifier = PaddingModifiers.padAll(modifier, 2);
        a_2$j arrangement = androidx.compose.foundation.layout.a_2.a;
        androidx.compose.ui.f_2.b_2 verticalAlignment = androidx.compose.ui.d_2.a_2.k;
        // The same verticalAlignment given to the row policy is later passed to the column through
        // KeyCodeUtils, so both receive one alignment value.
        androidx.compose.foundation.layout.k_2 rowPolicy = androidx.compose.foundation.layout.j_2.a(arrangement, verticalAlignment, composer, 48);
        int rowHash = Long.hashCode(composer.l());
        x1_2 compositionLocals = composer.n();
        androidx.compose.ui.h_2 composedModifier = ComposedModifierKt.c(composer, rowModifier);
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.b;
        // If j returns null, failMissingApplier runs; the throw null after it is reached only if
        // that call returns, so no row is built.
        if (composer.j() == null) {
            ServiceLocator2.failMissingApplier();
            throw null;
        }
        composer.C();
        // f decides between D with nodeFactory and o; the node setup that follows runs in both
        // cases.
        if (composer.f()) {
            composer.D(nodeFactory);
        } else {
            composer.o();
        }
        // Measure policy, locals, hash, init and modifier are applied in this order; the column
        // repeats the same sequence with its own values.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
        m2_2.d(composer, rowPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.e;
        m2_2.d(composer, compositionLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.g;
        Integer hashValue = Integer.valueOf(rowHash);
        m2_2.b(composer, hashValue, setHash);
        Function1 nodeInit = ComposeUiNode.Companion.h;
        m2_2.c(composer, nodeInit);
        Function2 setModifier = ComposeUiNode.Companion.d;
        m2_2.d(composer, composedModifier, setModifier);
        EdgePadding defaultPadding = StyledButtonDefaults.defaultPadding;
        // Both buttons use the same params, padding of 4 on all four edges and 32 twice; the later
        // button builds its own copy below with identical arguments.
        StyledButtonParams earlierParams = StyledButtonDefaults.createParams(null, null, new EdgePadding(4, 4, 4, 4), 32, 32, 0.0f, 0.0f, null, 483);
        StyledButtonColors earlierColors = ButtonColorsKt.defaultColors(composer);
        String earlierDescription = this.earlierDescription;
        boolean earlierDescriptionChanged = composer.L(earlierDescription);
        Object earlierSemantics = composer.x();
        l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
        // A new WorkSpecActions is built only when L reports a changed description or x returns
        // the empty marker; q then stores it. Otherwise the object read from x is reused.
        if (earlierDescriptionChanged || earlierSemantics == empty) {
            earlierSemantics = new WorkSpecActions(earlierDescription, 1);
            composer.q(earlierSemantics);
        }
        androidx.compose.ui.h_2 earlierModifier = androidx.compose.ui.semantics.t_2.b(modifier, false, (Function1) earlierSemantics);
        Function1 onEvent = this.onEvent;
        // The single | keeps every check running even after one is true, and mode is compared by
        // its ordinal. A change in any of the four values builds a new EarlierButtonClickAction;
        // otherwise the one from x is kept, and it sends the values it was built with.
        boolean earlierChanged = composer.L(onEvent) | composer.d(this.mode.ordinal()) | composer.L(this.times) | composer.d(this.shiftAmount);
        TripPlanContentUiMode mode = this.mode;
        StableList times = this.times;
        int shiftAmount = this.shiftAmount;
        Object earlierAction = composer.x();
        if (earlierChanged || earlierAction == empty) {
            Object earlierButtonClickAction = new EarlierButtonClickAction(onEvent, mode, times, shiftAmount);
            composer.q(earlierButtonClickAction);
            earlierAction = earlierButtonClickAction;
        }
        // The label content is TripPlanSheetLambdas.earlierButtonLabel, and the enabled argument
        // is earlierEnabled.
        StyledButtonKt.StyledOutlinedButton((Function0) earlierAction, earlierModifier, this.earlierEnabled, earlierParams, earlierColors, TripPlanSheetLambdas.earlierButtonLabel, composer, 196608, 0);
        // The middle column starts from the bare modifier, is sized with 44 and padded with 8 on
        // two edges, then gets KeyCodeUtils built from the row's verticalAlignment.
        androidx.compose.ui.h_2 columnModifier = PaddingModifiers.padEdges(SizeModifiers.sized(modifier, 44, 0.0f, 2), 8, 0.0f, 8, 0.0f, 10).l(new KeyCodeUtils(verticalAlignment));
        androidx.compose.ui.f_2.a_2 horizontalAlignment = androidx.compose.ui.d_2.a_2.n;
        androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c, horizontalAlignment, composer, 48);
        int columnHash = Long.hashCode(composer.l());
        x1_2 columnLocals = composer.n();
        androidx.compose.ui.h_2 columnComposed = ComposedModifierKt.c(composer, columnModifier);
        if (composer.j() == null) {
            ServiceLocator2.failMissingApplier();
            throw null;
        }
        composer.C();
        if (composer.f()) {
            composer.D(nodeFactory);
        } else {
            composer.o();
        }
        m2_2.d(composer, columnPolicy, setMeasurePolicy);
        m2_2.d(composer, columnLocals, setLocals);
        m2_2.b(composer, Integer.valueOf(columnHash), setHash);
        m2_2.c(composer, nodeInit);
        m2_2.d(composer, columnComposed, setModifier);
        o3_2 typographyLocal = TypographyLocals.localTypography;
        TextStyleSpec captionStrong = ((AppTypography) composer.N(typographyLocal)).captionStrong;
        o3_2 colorsLocal = ContentColors.localColors;
        long labelColor = ((AppColors) composer.N(colorsLocal)).onSurfaceDark;
        // The shift label comes first, in captionStrong with onSurfaceDark. The unit string from
        // StringResourceIds.min follows in supportive style. Typography and colors are read
        // through localTypography and localColors for each text.
        k9_2.b(this.shiftLabel, null, labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStrong, composer, 0, 0, 131066);
        String minLabel = StringResources.getString(composer, StringResourceIds.min);
        TextStyleSpec supportive = ((AppTypography) composer.N(typographyLocal)).supportive;
        // The unit text's color is emphasisHighColor applied to onSurfaceDark, so it differs from
        // the label color only by that adjustment.
        k9_2.b(minLabel, null, ContentColors.emphasisHighColor(((AppColors) composer.N(colorsLocal)).onSurfaceDark, composer), 0L, 0L, null, 0L, 0, false, 0, 0, supportive, composer, 0, 0, 131066);
        // This r pairs with the column setup above. It must stay between the unit text and the
        // later button to keep the row order the class comment gives.
        composer.r();
        StyledButtonParams laterParams = StyledButtonDefaults.createParams(null, null, new EdgePadding(4, 4, 4, 4), 32, 32, 0.0f, 0.0f, null, 483);
        StyledButtonColors laterColors = ButtonColorsKt.defaultColors(composer);
        String laterDescription = this.laterDescription;
        boolean laterDescriptionChanged = composer.L(laterDescription);
        Object laterSemantics = composer.x();
        // This uses the same rebuild rule as the earlier description, but the object here is
        // com.braze.ui.e_2 with 4 rather than WorkSpecActions with 1.
        if (laterDescriptionChanged || laterSemantics == empty) {
            laterSemantics = new com.braze.ui.e_2(laterDescription, 4);
            composer.q(laterSemantics);
        }
        androidx.compose.ui.h_2 laterModifier = androidx.compose.ui.semantics.t_2.b(modifier, false, (Function1) laterSemantics);
        // This reuses the local copies read above, so both buttons check and capture the same four
        // values; only the event direction differs.
        boolean laterChanged = composer.L(onEvent) | composer.d(mode.ordinal()) | composer.L(times) | composer.d(shiftAmount);
        Object laterAction = composer.x();
        if (laterChanged || laterAction == empty) {
            laterAction = new LaterButtonClickAction(onEvent, mode, times, shiftAmount);
            composer.q(laterAction);
        }
        StyledButtonKt.StyledOutlinedButton((Function0) laterAction, laterModifier, this.laterEnabled, laterParams, laterColors, TripPlanSheetLambdas.laterButtonLabel, composer, 196608, 0);
        // The final r follows the later button and pairs with the row setup at the top.
        composer.r();
    }
}
