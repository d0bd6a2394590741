/*
 * When invoked with a Float, launches a coroutine in the captured scope that runs the wheel picker
 * semantics block with the pager state and that value.
 */
package com.cytadex.core.design.component.picker;

import androidx.compose.foundation.pager.o0_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.g0_2;

public final class PickerScrollLambda implements Function1 {
	public final g0_2 scope;
	public final o0_2 pagerState;

	public PickerScrollLambda(o0_2 pagerState, g0_2 scope) {
		this.scope = scope;
		this.pagerState = pagerState;
	}

	@Override
	public final Object invoke(Object obj) {
		kotlinx.coroutines.g_2.e(this.scope, null, null, new CytadexWheelPickerKt$wheelPickerSemantics$1$2$1(this.pagerState, ((Float) obj).floatValue(), null), 3);
		// TRUE is returned as soon as the coroutine is launched, without waiting for it to finish.
		return Boolean.TRUE;
	}
}
