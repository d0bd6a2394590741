/*
 * Forwards either a raised Throwable or a z_2 event to static handlers on the target, switching on
 * the constructor's index. Index 0 expects a Throwable and any other index a z_2, so a mismatch
 * throws ClassCastException.
 */
package app.braze.subscribers;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.z_2;

public final class ErrorEventSubscriber implements IEventSubscriber {
    // Selects which handler the event is passed to
    public final int index;
    public final com.braze.events.a_2 target;

    public ErrorEventSubscriber(com.braze.events.a_2 aVar, int index) {
        this.index = index;
        this.target = aVar;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        com.braze.events.a_2 aVar = this.target;
        switch (index) {
            case 0:
                Throwable th = (Throwable) obj;
                // Null goes in the middle parameter, so the handler receives only the throwable.
                com.braze.events.a_2.a(aVar, null, th);
                return;
            default:
                com.braze.events.a_2.a(aVar, (z_2) obj);
                return;
        }
    }
}
