/*
 * Acts as a zero-argument Kotlin function whose behaviour is fixed at construction by an integer
 * index, so one class can serve as many different suppliers. Each call to invoke switches on that
 * index and returns the result of one static call. Each instance holds only its index.
 */
package app.braze.lookup;

import androidx.compose.runtime.o3_2;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.images.d_2;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.f0_2;
import com.braze.managers.o_2;
import com.braze.managers.p_2;
import com.braze.managers.w0_2;
import com.braze.managers.x0_2;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.triggers.actions.c_2;
import com.braze.triggers.managers.f_2;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.zalririx.sdk.internal.adapters.json.pass.UnknownPassTypeRest;
import com.zalririx.sdk.internal.domains.events.TrackingEvent;

import kotlin.jvm.functions.Function0;

import app.compose.slots.ComposeStateHolder;

public final class LazyProviderFunction implements Function0 {
    /**
     * Set once by the constructor and never changed, so every call to invoke on an instance takes
     * the same branch.
     */
    public final int index;

    public LazyProviderFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indices 0 through 26 each map to one fixed call; any other value, including a negative
        // one, falls through to the default branch.
        switch (index) {
            case 0: return c_2.b();
            case 1:
                {
                    // Reads the holder's state into a local but returns null regardless, so index
                    // 1 always yields null.
                    o3_2 state = ComposeStateHolder.state;
                    return null;
                }
            // Index 2 never returns a value: every invocation throws IllegalStateException with
            // this message.
            case 2: throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3: return BrazeConfigurationProvider.p();
            case 4: return f_2.m();
            case 5: return com.braze.coroutine.f_2.b();
            case 6: return com.braze.triggers.utils.c_2.c();
            case 7: return com.braze.dispatch.f_2.e();
            case 8: return UnknownPassTypeRest.c();
            case 9: return TrackingEvent.b();
            case 10: return d_2.d();
            // Indices 11 and 12 call two different static members of the same geofence manager
            // class.
            case 11: return BrazeGeofenceManager.x();
            case 12: return BrazeGeofenceManager.f();
            case 13: return f0_2.i();
            case 14: return o_2.e();
            case 15: return o_2.q();
            case 16: return p_2.d();
            case 17: return w0_2.d();
            case 18: return x0_2.d();
            case 19: return ContentCardAdapter.k();
            case 20: return com.braze.models.a_2.b();
            case 21: return Card.d();
            case 22: return InAppMessageBase.g();
            case 23: return InAppMessageControl.l();
            case 24: return InAppMessageImmersiveBase.k();
            case 25: return IInAppMessageBackEventListener.a();
            case 26: return InAppMessageHtmlBaseView.d();
            default: return InAppMessageImmersiveBaseView.f();
        }
    }
}
