/*
 * Dispatches a subscribed event to a static handler on one of three target classes, selected by
 * the constructor's index. Index 0 goes to the events a_2 handler, 1 to the managers a0_2 handler
 * and any other value to the managers e0_2 handler. The target is typed as Object so one class can
 * serve all three, and each branch casts both target and event.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.h_2;
import com.braze.events.internal.k_2;
import com.braze.events.internal.l_2;
import com.braze.managers.a0_2;
import com.braze.managers.e0_2;

public final class ManagerEventSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    public final Object target;

    public ManagerEventSubscriber(Object objRef, int index) {
        this.index = index;
        this.target = objRef;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        Object objRef = this.target;
        switch (index) {
            case 0:
                com.braze.events.a_2.a((com.braze.events.a_2) objRef, (l_2) obj);
                return;
            case 1:
                a0_2.a((a0_2) objRef, (h_2) obj);
                return;
            default:
                e0_2.a((e0_2) objRef, (k_2) obj);
                return;
        }
    }
}
