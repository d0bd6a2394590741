/*
 * Deferred call with no stored state apart from an index. invoke calls one of eleven no-argument
 * static methods and returns its result. The methods are spread over Braze managers, models, and
 * in-app message view and factory classes.
 */
package app.braze2;

import com.braze.managers.o_2;
import com.braze.managers.p0_2;
import com.braze.managers.v_2;
import com.braze.managers.w0_2;
import com.braze.models.Banner;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.p_2;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    public final int index;

    public FactorySupplier(int index) {
        this.index = index;
    }

    public final Object invoke() {
        // Index 0 falls through to o_2.z, and indices 1 to 9 each have their own case. Any other
        // index, including negatives and values above 9, calls
        // InAppMessageHtmlBaseView$messageWebView$6.b. For example, index 4 returns Banner.b().
        switch (this.index) {
            default: {
                return InAppMessageHtmlBaseView$messageWebView$6.b();
            }
            case 9: {
                return InAppMessageFullView.k();
            }
            case 8: {
                return InAppMessageHtmlBase.k();
            }
            case 7: {
                return InAppMessageBase.h();
            }
            case 6: {
                return DefaultInAppMessageHtmlFullViewFactory.a();
            }
            case 5: {
                return p_2.b();
            }
            case 4: {
                return Banner.b();
            }
            case 3: {
                return w0_2.e();
            }
            case 2: {
                return v_2.g();
            }
            case 1: {
                return p0_2.a();
            }
            case 0: 
        }
        // Reached only for index 0, because every other case returns inside the switch.
        return o_2.z();
    }
}
