/*
 * Binds a string argument to an int selector. On invoke it passes that same string to one of 24
 * handlers, most of them static methods on Braze URI, storage, user, configuration, trigger and
 * manager classes. Cases 0 to 22 pick a specific handler, and every other kind falls to k_2.d, so
 * the selector alone never causes an exception. The string is stored as given and passed through
 * as is.
 */
package app.callbacks2;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.f0_2;
import com.braze.managers.k_2;
import com.braze.p0_2;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.b1_2;
import com.braze.support.p_2;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

/**
 * Produces a value chosen by {@code kind} from the given string argument when invoked.
 */
public final class StringArgFactory implements Function0 {

    public final int kind;

    /**
     * Passed unchanged to whichever handler the kind selects. A null is stored as given, and how
     * it is treated is up to that handler.
     */
    public final String argument;

    /**
     * Stores both values once. Neither can change after construction, so repeated invoke calls
     * always route the same string to the same handler.
     */
    public StringArgFactory(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return UriUtils.a(argument);
            case 1: return com.braze.models.outgoing.event.a_2.d(argument);
            case 2: return BrazeNotificationUtils.S(argument);
            case 3: return JavascriptInterfaceBase.b(argument);
            case 4: return UserJavascriptInterfaceBase.E(argument);
            case 5: return BackgroundInAppMessagePreparer.r(argument);
            case 6: return ((ContentCardsDataStoreProvider.Companion) null).c(argument);
            case 7: return ((FeatureFlagsDataStoreProvider.Companion) null).f(argument);
            case 8: return b1_2.a(argument);
            case 9: return com.braze.storage.j_2.o(argument);
            case 10: return com.braze.storage.j_2.j(argument);
            case 11: return p_2.b(argument);
            case 12: return Braze.L(argument);
            case 13: return Braze.w0(argument);
            case 14: return BrazeUser.l(argument);
            case 15: return BrazeUser.d(argument);
            case 16: return p0_2.a(argument);
            case 17: return com.braze.communication.dust.h_2.c(argument);
            case 18: return BrazeConfigurationProvider.r(argument);
            case 19: return com.braze.configuration.e_2.c(argument);
            case 20: return com.braze.triggers.managers.b_2.d(argument);
            case 21: return f0_2.b(argument);
            case 22: return com.braze.managers.g_2.b(argument);
        }
        // Any kind outside 0 to 22, such as 23 or -1, sends the argument to k_2.d.
        return k_2.d(argument);
    }
}
