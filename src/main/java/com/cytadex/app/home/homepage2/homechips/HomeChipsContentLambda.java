/*
 * Supplies the Compose content for the home chips fragment: each call reads the fragment's view
 * model and gets a one-argument click callback bound to the fragment's onClickEvent. It reuses a
 * stored callback, or builds a new one when the fragment differs or nothing is stored, then
 * renders HomeChipsScreen with the view model and the callback.
 */
package com.cytadex.app.home.homepage2.homechips;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeChipsContentLambda implements Function2 {
    public final HomeChipsFragment fragment;

    public HomeChipsContentLambda(HomeChipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        int i2 = (Integer) changed;
        // Only the low two bits of changed affect the second argument: a value of 2 there, as with
        // changed 2 or 6, passes false, while 0, 1 or 3 pass true.
        if (it.p(i2 & 1, (i2 & 3) != 2)) {
            HomeChipsFragment fragment = this.fragment;
            HomeChipsViewModel vm = (HomeChipsViewModel) fragment.viewModel.getValue();
            boolean fragmentChanged = it.z(fragment);
            Object onClick = it.x();
            // Remember the click callback until the fragment instance changes
            if (fragmentChanged || onClick == Composer.Companion.a) {
                HomeChipsFragment$onCreateView$1$1$1 onClick2 = new HomeChipsFragment$onCreateView$1$1$1(1,
                        fragment, HomeChipsFragment.class, "onClickEvent",
                        "onClickEvent(Lcom/cytadex/app/home/homepage2/homechips/HomeChipClickEvent;)V", 0);
                it.q(onClick2);
                onClick = onClick2;
            }
            HomeChipsKt.HomeChipsScreen(vm, (Function1) onClick, null, it, 0);
        } else {
            it.E();
        }
        return Unit.INSTANCE;
    }
}
