/*
 * Composable callback that redraws the time picker by calling
 * TripPlanTimePickerKt.TripPlanTimePicker with the captured UTC time, option list, selection
 * handler and close handler.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import collections.StableList;

import com.cytadex.core.model.time.UtcTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanTimePickerWrapper implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final UtcTime time;
    public final StableList options;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final int changed;

    public TripPlanTimePickerWrapper(UtcTime time, StableList options, Function1 onSelect, Function0 onClose, int changed) {
        this.time = time;
        this.options = options;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // The picker gets the stored onSelect and onClose as they are, and changed with bit 0 set
        // through t2_2.a, so 10 becomes 11; the int passed to invoke plays no part.
        TripPlanTimePickerKt.TripPlanTimePicker(this.time, this.options, this.onSelect, this.onClose, composer, t2_2.a(this.changed | 1));
    }
}
