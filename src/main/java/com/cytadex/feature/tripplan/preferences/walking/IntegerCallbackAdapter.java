package com.cytadex.feature.tripplan.preferences.walking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Wraps a selected minutes value into a UI event for the callback.
public final class IntegerCallbackAdapter implements Function1 {
    public final Function1 callback;

    public IntegerCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object minutesArg) {
        // Anything other than an Integer fails this cast before the callback runs.
        Integer minutes = (Integer) minutesArg;
        // Each call builds a fresh event and invokes the callback exactly once.
        this.callback.invoke(new WalkingPreferencesUiEvent.SetMaxWalkingMinutes(minutes));
        return Unit.INSTANCE;
    }
}
