/*
 * One class serves as two composable callbacks, chosen by kind: kind 0, set by the first
 * constructor, renders a time picker, and kind 1, set by the second, renders a taxi provider
 * subtitle. Each keeps its two values in first and second.
 */
package com.cytadex.core.design.component.picker;

import androidx.compose.material3.ga_2;
import androidx.compose.material3.n9;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import app.tripplan.ui.TodBannerKt;

import com.cytadex.data.taxiconfig.model.TaxiButtonSpec;
import com.cytadex.data.tripplan.full.TripPlanTodBanner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerSlotLambda implements Function2 {
	public final int kind;
	public final Object first;
	public final h_2 modifier;
	/**
	 * Typed as Object because each kind stores different types here, and invoke casts them back.
	 */
	public final Object second;

	public PickerSlotLambda(ga_2 first, h_2 modifier, n9 second, int i) {
		this.kind = 0;
		this.first = first;
		this.modifier = modifier;
		this.second = second;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		h_2 modifier = this.modifier;
		switch (this.kind) {
			case 0:
				((Integer) obj2).getClass();
				// The stored values go in a different order from the constructor's: second is
				// passed before first.
				TimePickerWrapper.timePicker(t2_2.a(1), (n9) this.second, (ga_2) this.first, (Composer) obj, modifier);
				return Unit.a;
			// Only the second constructor sets a kind other than 0, so this branch handles the
			// banner message and taxi button spec it stored.
			default:
				((Integer) obj2).getClass();
				TodBannerKt.TaxiProviderSubtitle((TripPlanTodBanner2.TodBannerMessage) this.first, (TaxiButtonSpec) this.second, modifier, (Composer) obj, t2_2.a(1));
				return Unit.a;
		}
	}

	public PickerSlotLambda(TripPlanTodBanner2.TodBannerMessage todBannerMessage, TaxiButtonSpec taxiButtonSpec, h_2 modifier, int i) {
		this.kind = 1;
		this.first = todBannerMessage;
		this.second = taxiButtonSpec;
		this.modifier = modifier;
	}
}
