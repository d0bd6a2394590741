/*
 * Event subscriber that hands each triggered event to a static handler along with a stored target
 * object. kind picks the handler and the types that the target and the event are cast to.
 */
package app.braze2;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.y_2;
import com.braze.managers.a0_2;
import com.braze.managers.g_2;
import com.braze.managers.k_2;

public final class BrazeEventRouter implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public BrazeEventRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void trigger(Object object) {
        // kind 0 reaches a0_2.a after the switch, kind 1 calls g_2.a with a BrazeUserChangeEvent,
        // and any other value calls k_2.a with a y_2 event.
        switch (this.kind) {
            default: {
                k_2.a((k_2)this.target, (y_2)object);
                return;
            }
            case 1: {
                g_2.a((g_2)this.target, (BrazeUserChangeEvent)object);
                return;
            }
            case 0: 
        }
        // The event type is written with its full package because the imported manager class has
        // the same simple name, a0_2.
        a0_2.a((a0_2)this.target, (com.braze.events.internal.a0_2)object);
    }
}
