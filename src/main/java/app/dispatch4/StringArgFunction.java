/*
 * Binds one string at construction and, on each invoke, passes it to the call chosen by the case
 * index, returning that call's result. Both fields are final, so a given instance repeats the same
 * call with the same string every time it is invoked. Indexes outside 0 to 18 reach the default
 * branch.
 */
package app.dispatch4;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.o0_2;
import com.braze.storage.y0_2;
import com.braze.support.PermissionUtils;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

/**
 * A `Function0` that captures a single string and returns, chosen by its case
 * index, the result of the matching call made with that string.
 */
public final class StringArgFunction implements Function0 {
    /**
     * Passed unchanged to whichever call the index selects; the constructor does not reject null,
     * so null handling rests with the called method.
     */
    public final String argument;
    public final int index;

    public StringArgFunction(String argument, int index) {
        this.argument = argument;
        // The index is not range-checked, so an unmatched value is stored as is and routed to the
        // default call.
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Negative or out-of-range indexes reach the default branch rather than failing.
        switch (index) {
            case 0:
                return BrazeProperties.d(argument);
            case 1:
                return com.braze.models.outgoing.event.a_2.j(argument);
            case 2:
                return com.braze.models.outgoing.event.a_2.f(argument);
            case 3:
                return BrazeFirebaseMessagingService.Companion.n(argument);
            case 4:
                return BrazePushReceiver.Companion.p(argument);
            case 5:
                return BrazePushReceiver.Companion.g(argument);
            case 6:
                return BrazeWebViewActivity$createWebViewClient$1.a(argument);
            case 7:
                return JavascriptInterfaceBase.a(argument);
            case 8:
                return UserJavascriptInterfaceBase.y(argument);
            case 9:
                return UserJavascriptInterfaceBase.A(argument);
            case 10:
                return ((FeatureFlagsDataStoreProvider.Companion) null).i(argument);
            case 11:
                return o0_2.f(argument);
            case 12:
                // The only case that supplies a second argument, a fixed string literal passed
                // alongside the captured one.
                return y0_2.a(argument, "39.0.0");
            case 13:
                return PermissionUtils.h(argument);
            case 14:
                return Braze.z1(argument);
            case 15:
                return Braze.o0(argument);
            case 16:
                return BrazeUser.S(argument);
            case 17:
                return com.braze.triggers.managers.f_2.a(argument);
            case 18:
                return DefaultBrazeImageLoader.j(argument);
            default:
                // Every index not matched above calls this with the captured string.
                return com.braze.managers.g_2.e(argument);
        }
    }
}
