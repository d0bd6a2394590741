/*
 * Maps an int selector to one of thirty no-argument static calls and makes that call afresh each
 * time invoke runs, returning its result. The class holds no other state, so two instances with
 * the same selector act the same. Values 0 to 28 each have their own case, and any other value
 * falls to the last call.
 */
package app.deferred2;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

import kotlin.jvm.functions.Function0;

public final class StaticCallFn implements Function0 {
    public final int selector;

    /**
     * Not range-checked: a selector outside 0 to 28 is not rejected and takes the default branch.
     */
    public StaticCallFn(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Several cases share a class: 5 to 7 all call a_2 in the events package, 11 to 13
        // BrazeGeofenceManager, 14 and 15 a0_2, 17 and 18 f0_2, 19 and 20 g_2, 21 and 22 o_2.
        switch (this.selector) {
            case 0:
                return com.braze.triggers.managers.f_2.l();
            case 1:
                return com.braze.triggers.managers.f_2.h();
            case 2:
                return com.braze.dispatch.e_2.a();
            case 3:
                return com.braze.dispatch.f_2.g();
            case 4:
                return com.braze.ui.actions.brazeactions.BrazeActionParser.e();
            case 5:
                return com.braze.events.a_2.d0();
            case 6:
                return com.braze.events.a_2.i();
            case 7:
                return com.braze.events.a_2.Y();
            case 8:
                return com.zalririx.sdk.internal.domains.events.CheckoutReason.c();
            case 9:
                return com.braze.images.d_2.b();
            case 10:
                // This is the only case that reads a field instead of calling a method. The field
                // is read at invoke time, so the result is whatever defaults.value holds at that
                // moment.
                return app.theme.AppTheme.defaults.value;
            case 11:
                return com.braze.managers.BrazeGeofenceManager.a();
            case 12:
                return com.braze.managers.BrazeGeofenceManager.r();
            case 13:
                return com.braze.managers.BrazeGeofenceManager.C();
            case 14:
                return com.braze.managers.a0_2.b();
            case 15:
                return com.braze.managers.a0_2.c();
            case 16:
                return com.braze.managers.e0_2.b();
            case 17:
                return com.braze.managers.f0_2.h();
            case 18:
                return com.braze.managers.f0_2.k();
            case 19:
                return com.braze.managers.g_2.g();
            case 20:
                return com.braze.managers.g_2.d();
            case 21:
                return com.braze.managers.o_2.f();
            case 22:
                return com.braze.managers.o_2.g();
            case 23:
                return com.braze.managers.r0_2.b();
            case 24:
                return com.braze.managers.t_2.b();
            case 25:
                return com.braze.managers.x0_2.b();
            case 26:
                return com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent.Type.c();
            case 27:
                return InAppMessageImmersiveBase.l();
            case 28:
                return InAppMessageHtmlBaseView.a();
            // Reached by 29 and by every value outside 0 to 28, negatives included.
            default:
                return InAppMessageImageView.a();
        }
    }
}
