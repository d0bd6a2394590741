/*
 * Serves two unrelated actions selected by kind. Kind 0 is a placement step: given a placement
 * scope, it places every a0_2 in primaryItems and then every a0_2 in secondaryItems with the same
 * enabled flag, sets the scope's a to true only while doing so, and finally reads the captured
 * state. Any other kind forwards the captured interface object, the two captured strings, the flag
 * and the user object passed as p1 to UserJavascriptInterfaceBase.f and returns its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n3_2;
import androidx.compose.ui.layout.e1_2;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class y_2 implements Function1 {
    public final int kind;
    public final Object state;
    public final boolean enabled;
    public final Object secondaryItems;
    public final Serializable primaryItems;

    public y_2(Object state, Serializable primaryItems, Object secondaryItems, boolean z, int receiverType) {
        this.kind = receiverType;
        this.state = state;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                n3_2 stateValue = (k1_2) this.state;
                ArrayList arrayList = (ArrayList) this.primaryItems;
                List list = (List) this.secondaryItems;
                e1_2.a_2 placementScope = (e1_2.a_2) p1;
                // The scope's a is true only while both loops run and is set back to false once
                // they finish.
                placementScope.a = true;
                int size = arrayList.size();
                // Items in primaryItems are placed before those in secondaryItems, and each item
                // receives the same enabled flag. Either list may be empty, in which case its loop
                // does nothing.
                for (int i = 0; i < size; i++) {
                    ((a0_2) arrayList.get(i)).l(placementScope, this.enabled);
                }
                int size2 = list.size();
                for (int i = 0; i < size2; i++) {
                    ((a0_2) list.get(i)).l(placementScope, this.enabled);
                }
                placementScope.a = false;
                // The state's value is read after placement, and the value itself is discarded.
                stateValue.getValue();
                return Unit.INSTANCE;
            default:
                // state is cast to the interface object and the two captured Serializable values
                // to strings, so this kind requires them to hold those types.
                return UserJavascriptInterfaceBase.f((UserJavascriptInterfaceBase) this.state, (String) this.primaryItems, (String) this.secondaryItems, this.enabled, (BrazeUser) p1);
        }
    }
}
