/*
 * Routes an IEventSubscriber trigger to one of four static handlers, chosen by the kind given at
 * construction, passing the stored target and the event, each cast to the types that branch
 * expects.
 */
package braze.tasks;

import com.braze.events.IEventSubscriber;
import com.braze.events.a_2;
import com.braze.events.internal.dispatchmanager.c_2;
import com.braze.events.internal.m_2;
import com.braze.events.internal.t_2;
import com.braze.events.internal.u_2;
import com.braze.managers.o_2;
import com.braze.managers.w0_2;
import com.braze.requests.framework.g_2;

public final class BrazeEventSubscriber implements IEventSubscriber {

    public final int kind;
    public final Object target;

    /**
     * Kind must agree with target and event: 0 pairs a framework g_2 with c_2 events, 1 an events
     * a_2 with m_2, 2 a managers o_2 with u_2, and any other value a w0_2 with t_2; a mismatch
     * throws ClassCastException when the event arrives.
     */
    public BrazeEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void trigger(Object object) {
        switch (this.kind) {
            case 0:
                g_2 triggerManager = (g_2) target;
                c_2 storageResetEvent = (c_2) object;
                g_2.a(triggerManager, storageResetEvent);
                break;
            case 1:
                a_2 dispatchManager = (a_2) target;
                m_2 triggeredEvent = (m_2) object;
                a_2.a(dispatchManager, triggeredEvent);
                break;
            case 2:
                o_2 brazeManagerUtils = (o_2) target;
                u_2 sdkDataWipeEvent = (u_2) object;
                o_2.a(brazeManagerUtils, sdkDataWipeEvent);
                break;
            default:
                w0_2 brazeInboxManager = (w0_2) this.target;
                t_2 inboxUpdatedEvent = (t_2) object;
                w0_2.a(brazeInboxManager, inboxUpdatedEvent);
                break;
        }
    }

}
