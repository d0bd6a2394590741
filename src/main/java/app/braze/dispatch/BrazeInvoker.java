/*
 * A no-argument Function0 that returns the result of one of twenty-three suppliers, chosen by the
 * index it is built with. Twenty-two of them are static calls into Braze classes and one builds a
 * value directly. The index is final, so each instance runs the same branch on every call, and
 * callers choose what it produces only by the number they pass in.
 */
package app.braze.dispatch;

import com.braze.dispatch.c_2;
import com.braze.dispatch.h_2;
import com.braze.images.d_2;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0_2;
import com.braze.managers.f0_2;
import com.braze.managers.m_2;
import com.braze.managers.o_2;
import com.braze.managers.r0_2;
import com.braze.managers.w0_2;
import com.braze.managers.x0_2;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

import kotlin.jvm.functions.Function0;

import units.DpValueBox;

public final class BrazeInvoker implements Function0 {
    // Selects which supplier invoke() runs.
    public final int index;

    /**
     * No range check is made here, so an index matching no case is accepted silently and only
     * shows its effect at invoke time, through the default branch.
     */
    public BrazeInvoker(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return c_2.b();
            case 1:
                return h_2.b();
            case 2:
                return com.braze.events.a_2.a();
            case 3:
                return com.braze.events.a_2.h();
            case 4:
                return com.braze.events.a_2.Q();
            case 5:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 6:
                // The only branch that does not delegate: it builds a fresh DpValueBox around NaN
                // on every call, so two invocations never return the same instance.
                return new DpValueBox(Float.NaN);
            case 7:
                return d_2.a();
            case 8:
                return BrazeGeofenceManager.A();
            case 9:
                return BrazeGeofenceManager.n();
            case 10:
                return com.braze.managers.a_2.b();
            case 11:
                return a0_2.e();
            case 12:
                return f0_2.g();
            case 13:
                return f0_2.j();
            case 14:
                return com.braze.managers.g_2.c();
            case 15:
                return m_2.b();
            case 16:
                return o_2.t();
            case 17:
                return r0_2.a();
            case 18:
                return w0_2.j();
            case 19:
                return x0_2.a();
            case 20:
                return DefaultInAppMessageSlideupViewFactory.a();
            case 21:
                return InAppMessageImmersiveBase.m();
            // Every index above 21, and any negative index, ends up here.
            default:
                return InAppMessageSlideupView.c();
        }
    }
}
