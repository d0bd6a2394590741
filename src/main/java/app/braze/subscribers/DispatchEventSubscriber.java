/*
 * Routes an event from the subscriber callback to one of five static handlers, picked by the index
 * given at construction. Indexes 0 to 3 cast the target to the events a_2 type, while the default
 * branch casts it to the dispatch f_2 type. Pairing an index with the wrong target or event type
 * throws ClassCastException.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;

public final class DispatchEventSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    /**
     * Held as a plain Object because its class depends on which index the subscriber was built
     * with.
     */
    public final Object target;

    public DispatchEventSubscriber(Object objRef, int index) {
        this.index = index;
        this.target = objRef;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        Object objRef = this.target;
        switch (index) {
            case 0:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.events.internal.a_2) obj);
                return;
            case 1:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.exceptions.b_2) obj);
                return;
            case 2:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.events.internal.f_2) obj);
                return;
            case 3:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.events.internal.d_2) obj);
                return;
            // Any index outside 0 to 3 lands here, so its target and event are cast to the
            // dispatch pair.
            default:
                com.braze.dispatch.f_2.a((com.braze.dispatch.f_2) objRef, (a0_2) obj);
                return;
        }
    }
}
