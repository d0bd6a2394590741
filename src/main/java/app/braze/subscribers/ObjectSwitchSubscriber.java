/*
 * Routes an incoming event by the constructor's index. Indexes 0 and 1 reach two overloads on an
 * events a_2 target with g_2 and e_2 events, and any other index reaches the dispatch f_2 handler
 * with a b0_2 event. Target and event are cast per branch, so each index needs a matching pair.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b0_2;

public final class ObjectSwitchSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    public final Object target;

    public ObjectSwitchSubscriber(Object objRef, int index) {
        this.index = index;
        this.target = objRef;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        Object objRef = this.target;
        switch (index) {
            case 0:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.events.internal.g_2) obj);
                return;
            case 1:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (com.braze.events.internal.e_2) obj);
                return;
            default:
                com.braze.dispatch.f_2.a((com.braze.dispatch.f_2) objRef, (b0_2) obj);
                return;
        }
    }
}
