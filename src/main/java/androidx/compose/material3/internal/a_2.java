/*
 * Replays one of three composable calls, chosen by the kind code a that each constructor fixes: 0
 * for the lifecycle-owner call to d_2.a, 1 for CompareOnMapImpression and 2 for WebViewContent.
 * The three Object fields hold a different type for each kind and are cast back in invoke.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.ui.common.web.WebViewActivity;

import app.tripplan.ui.SectionItemsKt;
import app.web.WebViewScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * Kind 0 does not store the changed argument, and invoke always passes t2_2.a(1).
     */
    public a_2(LifecycleOwner lifecycleOwner, Function1 onEvent, Function0 onDispose, int changed) {
        this.a = 0;
        this.c = lifecycleOwner;
        this.d = onEvent;
        this.b = onDispose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0:
                ((Integer) changedObject).intValue();
                d_2.a((LifecycleOwner) this.c, (Function1) this.d, (Function0) this.b, (Composer) composerObject, t2_2.a(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObject).intValue();
                // Kind 1 stored its second string in d and the click callback in b, so the fields
                // are read here as c, b, d to match CompareOnMapImpression.
                SectionItemsKt.CompareOnMapImpression((String) this.c, (Function0) this.b, (String) this.d, (Composer) composerObject, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                WebViewActivity activity = (WebViewActivity) this.c;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                int defaultValue = WebViewActivity.DEFAULT_VALUE;
                // The content runs only when composer.p returns true for the low bit and for
                // whether the two low bits differ from 2; otherwise composer.E() runs instead. For
                // changed = 2 that second argument is false, and for changed = 3 both arguments
                // are true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    WebViewScreen.WebViewContent(activity.webViewState, (String) this.d, (String) this.b, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 keeps the activity itself, so each invoke reads its webViewState field at that
     * moment.
     */
    public a_2(WebViewActivity webViewActivity, String first, String second) {
        this.a = 2;
        this.c = webViewActivity;
        this.d = first;
        this.b = second;
    }

    public a_2(String first, Function0 onClick, String second, int changed) {
        this.a = 1;
        this.c = first;
        this.b = onClick;
        this.d = second;
    }
}
