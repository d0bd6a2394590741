/*
 * Event subscriber that always calls the overloaded static g_2.a with the same stored manager.
 * kind only chooses which event type the object is cast to, and so which overload runs.
 */
package app.braze2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b_2;
import com.braze.events.internal.c_2;
import com.braze.events.internal.q_2;
import com.braze.managers.g_2;

public final class SdkEventDispatcher implements IEventSubscriber {
    public final int kind;
    public final g_2 manager;

    public SdkEventDispatcher(g_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object object) {
        // kind 0 casts to q_2 after the switch, kind 1 to c_2, and any other value to b_2. An
        // event of another type throws ClassCastException.
        switch (this.kind) {
            default: {
                g_2.a(this.manager, (b_2)object);
                return;
            }
            case 1: {
                g_2.a(this.manager, (c_2)object);
                return;
            }
            case 0: 
        }
        g_2.a(this.manager, (q_2)object);
    }
}
