/*
 * Content of the trip time button. When the date-time picker is off, it draws a StyledSurface with
 * disabled colors and a plain time label. When the picker is on, it draws a toggle button whose
 * label adds a drop-down arrow driven by an animated angle. The toggle's click action captures the
 * analytics listener, the expanded state and the mode, and is kept in the composer until one of
 * those changes. Both label bodies get the same TripPlanTime and label text.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n3_2;

import about.ButtonColorsKt;
import about.CytadexButtonDefaults;
import about.CytadexButtonParams;
import about.StyledButtonKt;

import analytics.AnalyticsEventListener;
import analytics.flow.AnalyticsEventComposables;

import app.theme.CytadexShapes;
import app.theme.CytadexShapesKt;

import com.cytadex.data.tripplan.model.TripPlanTime;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripPlanDateTimeContent implements Function2 {
    public final TripPlanContentUiMode $mode;
    public final TripPlanTime $this_SelectableButton;
    public final String label;
    /**
     * Boolean state for whether the picker is open. Its value sets the arrow's target angle, and
     * the same object is handed to the click action.
     */
    public final k1_2 rotationState;
    public final boolean showDateTimePicker;

    public TripPlanDateTimeContent(boolean showDateTimePicker, k1_2 rotationState, TripPlanContentUiMode mode, TripPlanTime tripPlanTime, String label) {
        this.showDateTimePicker = showDateTimePicker;
        this.rotationState = rotationState;
        this.$mode = mode;
        this.$this_SelectableButton = tripPlanTime;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int intValue = (Integer) num;
        // The gate takes bit 0 of num and whether its low two bits differ from 2: num 3 gives (1,
        // true) and num 2 gives (0, false). When composer.p returns false, only composer.E runs.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            boolean showPicker = this.showDateTimePicker;
            TripPlanTime tripPlanTime = this.$this_SelectableButton;
            String label = this.label;
            if (!showPicker) {
                // Each composer.M in this method is matched by a composer.G before its branch
                // ends, including the nested pair below; keep them paired when adding branches.
                composer.M(-1443097221);
                CytadexShapes cytadexShapes = (CytadexShapes) composer.N(CytadexShapesKt.LocalCytadexShapes);
                CytadexButtonParams cytadexButtonParams = cytadexShapes.buttonParams;
                // Button params are created once and cached on the shapes
                if (cytadexButtonParams == null) {
                    composer.M(-982853844);
                    float size = CytadexButtonDefaults.defaultSize;
                    cytadexButtonParams = CytadexButtonDefaults.createParams(null, new n3.g_2(size), null, 0.0F, CytadexButtonDefaults.defaultStyle, 0.0F, 0.0F, null, 493);
                    // The params are written back onto the shared shapes object, so later readers
                    // of LocalCytadexShapes reuse them instead of building new ones.
                    cytadexShapes.buttonParams = cytadexButtonParams;
                    composer.G();
                } else {
                    composer.M(-982856076);
                    composer.G();
                }
                // The label body is wrapped under a fixed key through j2.p_2.b, and
                // TripPlanTimeButtonLabel reads the time and label it was built with.
                StyledButtonKt.StyledSurface(cytadexButtonParams, ButtonColorsKt.cachedDisabledColors(composer), null, j2.p_2.b(1964589342, new TripPlanTimeButtonLabel(tripPlanTime, label), composer), composer, 3072, 4);
                composer.G();
                return Unit.INSTANCE;
            }
            composer.M(-1447063516);
            composer.G();
            AnalyticsEventListener analyticsEventListener = (AnalyticsEventListener) composer.N(AnalyticsEventComposables.listenerLocal);
            n3_2 expanded = this.rotationState;
            // The target is 180 when the expanded state holds true and 0 otherwise; the animated
            // value follows it and is passed to the icon content.
            n3_2 rotation = androidx.compose.animation.core.d_2.b(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F,
                    null, "timeSelectorRotation", composer, 3072, 22);
            boolean analyticsChanged = composer.z(analyticsEventListener);
            TripPlanContentUiMode mode = this.$mode;
            // Bitwise OR rather than || makes all three composer checks run on every pass; the
            // mode is compared by its ordinal.
            boolean invalid = analyticsChanged | composer.d(mode.ordinal()) | composer.L(expanded);
            Object onClick = composer.x();
            // A new click action is built and stored when any input changed or the stored slot
            // equals l_2.a_2.a; otherwise the stored action is reused.
            if (invalid || onClick == androidx.compose.runtime.l_2.a_2.a) {
                onClick = new androidx.compose.foundation.relocation.f_2(analyticsEventListener, expanded, mode, 3);
                composer.q(onClick);
            }
            // The toggle is enabled only while the trip time is not locked.
            StyledButtonKt.StyledToggleButton((Function0) onClick, null, false, !tripPlanTime.isLocked(), null, null, null,
                    j2.p_2.b(-744592983, new TripPlanTimeIconContent(tripPlanTime, label, rotation), composer), composer, 12582912);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
