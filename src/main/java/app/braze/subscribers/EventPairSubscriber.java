/*
 * Passes each delivered event to one of two static handler overloads on the target, chosen by the
 * index supplied at construction. Index 0 casts the event to a0_2 and every other index to h0_2,
 * so a mismatched event throws ClassCastException.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.h0_2;

public final class EventPairSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    public final com.braze.events.a_2 target;

    public EventPairSubscriber(com.braze.events.a_2 aVar, int index) {
        this.index = index;
        this.target = aVar;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        com.braze.events.a_2 aVar = this.target;
        switch (index) {
            case 0:
                com.braze.events.a_2.a(aVar, (a0_2) obj);
                return;
            default:
                com.braze.events.a_2.a(aVar, (h0_2) obj);
                return;
        }
    }
}
