/*
 * Adapts one of four static handlers to the IEventSubscriber callback. Kind, fixed at
 * construction, decides how target and the incoming event are cast and which handler gets both.
 */
package braze.tasks;

import com.braze.events.IEventSubscriber;
import com.braze.events.a_2;
import com.braze.events.internal.c0_2;
import com.braze.events.internal.o_2;
import com.braze.events.internal.v_2;
import com.braze.events.internal.w_2;
import com.braze.requests.framework.g_2;
import com.braze.triggers.managers.f_2;

public final class BrazeEventForwarder implements IEventSubscriber {


    public final int kind;
    public final Object target;

    /**
     * Kind must agree with target and event: 0 pairs a framework g_2 with o_2 events, 1 a triggers
     * f_2 with c0_2, 2 an events a_2 with w_2, and any other value a managers o_2 with v_2; a
     * mismatch throws ClassCastException on trigger.
     */
    public BrazeEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void trigger(Object object) {
        switch (this.kind) {
            case 0:
                g_2 requestManager = (g_2) this.target;
                o_2 feedUpdatedEvent = (o_2) object;
                g_2.a(requestManager, feedUpdatedEvent);
                break;
            case 1:
                f_2 triggerManager = (f_2) this.target;
                c0_2 triggerReEligibilityEvent = (c0_2) object;
                f_2.a(triggerManager, triggerReEligibilityEvent);
                break;
            case 2:
                a_2 brazeContentCardEventBroadcastReceiver = (a_2) this.target;
                w_2 feedUpdatedEvent2 = (w_2) object;
                a_2.a(brazeContentCardEventBroadcastReceiver, feedUpdatedEvent2);
                break;
            default:
                // Written fully qualified because the simple name o_2 already refers to the
                // imported events.internal type.
                com.braze.managers.o_2 brazeManagerStateManager = (com.braze.managers.o_2) this.target;
                v_2 geofenceUpdateEvent = (v_2) object;
                com.braze.managers.o_2.a(brazeManagerStateManager, geofenceUpdateEvent);
                break;
        }
    }
}
