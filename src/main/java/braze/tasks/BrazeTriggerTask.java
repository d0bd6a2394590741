/*
 * Defers one of three static calls behind Kotlin's Function0, storing a target, a timestamp and a
 * caller-chosen kind that invoke switches on to cast the target and select the helper.
 */
package braze.tasks;

import com.braze.requests.framework.b_2;
import com.braze.requests.framework.h_2;
import com.braze.requests.framework.queue.i_2;
import com.braze.triggers.actions.a_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerTask implements Function0 {


    public final long processStartTimestamp;
    public final int kind;
    public final Object target;


    /**
     * Nothing ties kind to target here: 0 needs a b_2, 1 an h_2 and every other value an actions
     * a_2, or invoke throws ClassCastException.
     */
    public BrazeTriggerTask(Object target, long processStartTimestamp, int kind) {
        this.kind = kind;
        this.processStartTimestamp = processStartTimestamp;
        this.target = target;
    }

    @Override
    public Object invoke() {

        switch (this.kind) {
            case 0:
                return b_2.d((b_2) target, processStartTimestamp);
            case 1:
                h_2 variationBatcherStrategy = (h_2) target;
                long currentTime = processStartTimestamp;
                return i_2.c(variationBatcherStrategy, currentTime);
            default:
                a_2 triggeredActionsProvider = (a_2) target;
                long currentTime2 = processStartTimestamp;
                return f_2.a(triggeredActionsProvider, currentTime2);
        }

    }
}
