/*
 * Packages one of four deferred static calls as a Kotlin Function0; invoke switches on kind to
 * cast the stored target and pass it with the stored timestamp. The three-argument constructor
 * leaves kind to the caller, while the f_2 constructor fixes it at 3.
 */
package braze.tasks;

import com.braze.Braze;
import com.braze.dispatch.f_2;
import com.braze.requests.framework.b_2;
import com.braze.requests.framework.h_2;
import com.braze.requests.framework.queue.i_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatchTask implements Function0 {


    public final long processStartTimestamp;
    public final int kind;
    public final Object target;

    /**
     * Kind must match the target type: 0 needs a b_2, 1 an h_2, 2 a Braze, and any other value an
     * f_2, or invoke throws ClassCastException.
     */
    public BrazeDispatchTask(Object target, long processStartTimestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.processStartTimestamp = processStartTimestamp;
    }

    public BrazeDispatchTask(long processStartTimestamp, f_2 target) {
        this.kind = 3;
        this.processStartTimestamp = processStartTimestamp;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(kind) {
            case 0:
                return b_2.b((b_2) target, processStartTimestamp);
            case 1:
                return i_2.b((h_2) target, processStartTimestamp);
            case 2:
                return Braze.o1((Braze) target, processStartTimestamp);
            default:
                f_2 sdkCoreController = (f_2) target;
                long currentTime = processStartTimestamp;
                return f_2.a(currentTime, sdkCoreController);
        }

    }
}
