/*
 * Acts as a zero-argument function whose result depends only on the integer fixed at construction,
 * so one class can serve as many separate suppliers. Indices 0 to 26 each have their own branch:
 * most return the result of a static call, one returns a constant, one builds a new object, and
 * two read a static field and then return a fixed value. Every other index, including negatives,
 * reaches the default branch.
 */
package app.deferred;

import androidx.compose.runtime.n0_2;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.dispatch.c_2;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.f0_2;
import com.braze.managers.o_2;
import com.braze.managers.x_2;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.cytadex.core.analytics.model.AnalyticsFlowKey;

import composeui.ComposeHolder;
import settings.SettingsEntries;
import settings.SettingsEntry;

import kotlin.jvm.functions.Function0;

/**
 * Supplier whose result is selected by {@link #index}.
 */
public final class DeferredSupplier implements Function0<Object> {

    /**
     * Set once by the constructor and never changed, so a given instance takes the same branch on
     * every invoke call.
     */
    public final int index;

    public DeferredSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        // An index outside 0 to 26 does not throw; it falls through to the default branch and
        // yields InAppMessageModalView.i().
        switch (index) {
            case 0:  return BrazeActivityLifecycleCallbackListener.h();
            case 1:  return com.braze.triggers.actions.f_2.b();
            case 2:  return com.braze.communication.dust.g_2.b();
            case 3:  return BrazeConfigurationProvider.o();
            case 4:  return c_2.a();
            case 5:  return com.braze.dispatch.h_2.c();
            case 6: {
                // Reading the field forces its class to be initialized.
                n0_2 value = ComposeHolder.value;
                // The result is the autoboxed Integer 1, whatever value the field holds.
                return 1;
            }
            case 7:  return com.braze.events.a_2.n();
            case 8:  return com.braze.events.a_2.g();
            case 9:  return com.braze.events.a_2.P();
            case 10: return DefaultBrazeImageLoader.c();
            case 11: return com.braze.images.c_2.a();
            case 12: {
                // Reading the field forces its class to be initialized.
                SettingsEntry entry = SettingsEntries.entry;
                // As in case 6, the returned value is fixed and does not depend on the entry that
                // was read.
                return Boolean.FALSE;
            }
            case 13: return BrazeGeofenceManager.i();
            case 14: return BrazeGeofenceManager.m();
            case 15: return f0_2.f();
            case 16: return com.braze.managers.g_2.k();
            case 17: return com.braze.managers.m_2.a();
            case 18: return o_2.a();
            case 19: return o_2.s();
            case 20: return o_2.h();
            case 21: return x_2.a();
            // The only branch that makes no method call or allocation; it returns the constant as
            // it is.
            case 22: return AnalyticsFlowKey.WEB_VIEW_ACTIVITY;
            // Only this branch allocates, so each invoke with index 23 returns a new
            // GoogleMapOptions rather than a shared one.
            case 23: return new GoogleMapOptions();
            case 24: return DefaultInAppMessageModalViewFactory.a();
            case 25: return InAppMessageBase.c();
            case 26: return InAppMessageHtmlBaseView.h();
            default: return InAppMessageModalView.i();
        }
    }
}
