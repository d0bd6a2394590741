/*
 * Packs one of four deferred calls into a single no-argument function, chosen by the int mode.
 * Modes 0 and 1 build a UI event from argument and value, hand it to the Function1 held in target,
 * and return Unit. Mode 2 forwards to the static d_2.a with the request in target. Any other mode
 * forwards to CachedConfigurationProvider.c.
 */
package com.cytadex.feature.accessibility;

import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.InAppMessageBase;
import com.cytadex.data.accessibility.AccessibilityBridge;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccessibilityActionLambda implements Function0 {
    public final int mode;
    public final Object target;
    public final Object value;
    public final Object argument;

    /**
     * The general constructor stores obj2 as argument and obj3 as value, which is the reverse of
     * the field order. In mode 0, for example, argument must be the String and value the
     * PaymentAccountStatus.
     */
    public AccessibilityActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
        this.value = obj3;
    }

    /**
     * This constructor always selects mode 2, so invoke returns d_2.a's result instead of Unit.
     */
    public AccessibilityActionLambda(com.braze.requests.d_2 request, InAppMessageBase inAppMessageBase, String str) {
        this.mode = 2;
        this.target = request;
        this.value = inAppMessageBase;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(new PaymentAccountClickEvent((String) this.argument, (AccessibilityBridge.PaymentAccountStatus) this.value));
                return Unit.a;
            case 1:
                ((Function1) this.target).invoke(new TripPlanUiEvent.ContentModeSelected((TripPlanContentUiMode) this.argument, (TripPlanParamLocation) this.value));
                return Unit.a;
            case 2:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) this.target, (IInAppMessage) this.value, (String) this.argument);
            default:
                // Every mode other than 0, 1 and 2 reaches this branch. It needs target to be the
                // configuration type and argument a String.
                return CachedConfigurationProvider.c((com.braze.configuration.d_2) this.target, (String) this.argument, this.value);
        }
    }
}
