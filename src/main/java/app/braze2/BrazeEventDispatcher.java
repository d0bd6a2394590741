/*
 * Event subscriber that hands each triggered event to a static handler along with a stored target
 * object. kind picks the handler and the types that the target and the event are cast to.
 */
package app.braze2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.d_2;
import com.braze.events.internal.r_2;
import com.braze.managers.a0_2;
import com.braze.managers.e0_2;
import com.braze.managers.g_2;

public final class BrazeEventDispatcher implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public BrazeEventDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void trigger(Object object) {
        // kind 0 reaches a0_2.a after the switch, kind 1 calls e0_2.a, and any other value calls
        // g_2.a. A target or event of the wrong type for the chosen branch throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                g_2.a((g_2)this.target, (d_2)object);
                return;
            }
            case 1: {
                e0_2.a((e0_2)this.target, (r_2)object);
                return;
            }
            case 0: 
        }
        a0_2.a((a0_2)this.target, (b0_2)object);
    }
}
