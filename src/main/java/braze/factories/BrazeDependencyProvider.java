/*
 * Returns a value chosen by a fixed integer: the index passed to the constructor decides which
 * single accessor invoke() calls, and the object that call gives back is returned as is. Most
 * indexes call one static or companion method, index 4 returns Unit, index 5 builds a new object,
 * and every other value goes to the default branch.
 */
package braze.factories;

import android.os.Build;

import com.braze.Braze;
import com.braze.BrazeBootReceiver;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.dispatch.h_2;
import com.braze.requests.framework.d_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.i_2;
import com.braze.requests.x_2;
import com.braze.storage.a1_2;
import com.braze.storage.g0_2;
import com.braze.storage.p_2;
import com.braze.storage.y0_2;
import com.braze.support.JsonUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.triggers.managers.f_2;
import com.braze.ui.actions.UriAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeDependencyProvider implements Function0<Object> {

    /**
     * Set once and read on every invoke(). Nothing checks its range, so a negative value or one
     * above 28 runs the default branch instead of failing.
     */
    public final int index;

    public BrazeDependencyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index selects which body this instance runs.
        switch (this.index) {
            case 0:
                return i_2.l();
            case 1:
                return x_2.l();
            case 2:
                return d_2.a();
            case 3:
                return g_2.d();
            case 4:
                // Index 4 calls nothing and returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 5:
                return new io.ktor.client.plugins.auth.a_2();
            case 6:
                return a1_2.a();
            case 7:
                return g0_2.a();
            case 8:
                return p_2.a();
            case 9:
                return y0_2.b();
            case 10:
                return JsonUtils.e();
            case 11:
                return ValidationUtils.g();
            case 12:
                return WebContentUtils.d();
            case 13:
                return com.braze.support.d_2.b();
            case 14:
                return Braze.t0();
            case 15:
                return Braze.s0();
            case 16:
                return Braze.F1();
            case 17:
                return Braze.m();
            case 18:
                {
                    String model = Build.MODEL;
                    return Braze.i();
                }
            case 19:
                return Braze.t1();
            case 20:
                return Braze.n();
            case 21:
                return Braze.Companion.y();
            case 22:
                return BrazeBootReceiver.d();
            case 23:
                return com.braze.communication.dust.g_2.d();
            case 24:
                return BrazeConfigurationProvider.m();
            case 25:
                return f_2.f();
            case 26:
                return f_2.d();
            case 27:
                return com.braze.triggers.utils.c_2.b();
            case 28:
                return h_2.d();
            // Covers every index without its own case, including negative values.
            default:
                return UriAction.l();
        }
    }
}
