/*
 * Holds a wheel picker's items, pager state, modifier and text style, and when invoked with a
 * Composer passes them to WheelPickerContent.wheelPicker. The constructor's trailing int is not
 * stored.
 */
package com.cytadex.core.design.component.picker;

import androidx.compose.foundation.pager.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
	public final ArrayList items;
	public final o0_2 pagerState;
	public final h_2 modifier;
	public final androidx.compose.ui.text.b_2 textStyle;

	public PickerContentLambda(ArrayList items, o0_2 pagerState, h_2 modifier, androidx.compose.ui.text.b_2 textStyle, int i) {
		this.items = items;
		this.pagerState = pagerState;
		this.modifier = modifier;
		this.textStyle = textStyle;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).getClass();
		// The second argument is only cast and dereferenced, so a null or non-Integer value
		// throws. The value t2_2.a(1) is passed in its place.
		WheelPickerContent.wheelPicker(this.items, this.pagerState, this.modifier, this.textStyle, (Composer) obj, t2_2.a(1));
		return Unit.a;
	}
}
