/*
 * Zero-argument callback that wraps its chip type and index in a new HomeChipClickEvent and
 * forwards it to the stored one-argument action, returning Unit.
 */
package com.cytadex.app.home.homepage2.homechips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowHomeChipsAction implements Function0 {
    public final Function1 action;
    public final ChipType state;
    public final int index;

    public ShowHomeChipsAction(Function1 action, ChipType state, int index) {
        this.action = action;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        HomeChipClickEvent event = new HomeChipClickEvent(state, index);
        action.invoke(event);
        return Unit.INSTANCE;
    }
}
