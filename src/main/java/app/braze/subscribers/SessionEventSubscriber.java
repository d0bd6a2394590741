/*
 * Hands each delivered event to one of two static overloads on its events target, selected by the
 * construction-time index. Index 0 casts the event to n_2 and all other indexes cast it to g0_2,
 * throwing ClassCastException if the event type does not match.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.g0_2;
import com.braze.events.internal.n_2;

public final class SessionEventSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    public final com.braze.events.a_2 target;

    public SessionEventSubscriber(com.braze.events.a_2 aVar, int index) {
        this.index = index;
        this.target = aVar;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        com.braze.events.a_2 aVar = this.target;
        switch (index) {
            case 0:
                com.braze.events.a_2.a(aVar, (n_2) obj);
                return;
            default:
                com.braze.events.a_2.a(aVar, (g0_2) obj);
                return;
        }
    }
}
