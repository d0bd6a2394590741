/*
 * Holds a timestamp and one of two targets and, when invoked as a Kotlin Function0, passes them to
 * the static helper matching the constructor used: kind 0 for an h_2, kind 1 for a k_2.
 */
package braze.tasks;

import com.braze.managers.k_2;
import com.braze.requests.framework.b_2;
import com.braze.requests.framework.h_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTimedTask implements Function0 {

    public final long processStartTimestamp;
    public final int kind;
    public final Object target;

    public BrazeTimedTask(long processStartTimestamp, k_2 target) {
        this.kind = 1;
        this.processStartTimestamp = processStartTimestamp;
        this.target = target;
    }
    public BrazeTimedTask(long processStartTimestamp, h_2 target) {
        this.kind = 0;
        this.target = target;
        this.processStartTimestamp = processStartTimestamp;
    }
    @Override
    public Object invoke() {

        switch (this.kind) {
            case 0:
                h_2 httpUtil = (h_2) this.target;
                long start = processStartTimestamp;
                return b_2.a(httpUtil, start);
            default:
                // Here the helper takes the timestamp before the target, the reverse of the kind 0
                // call.
                return k_2.b(processStartTimestamp, (k_2) this.target);
        }

    }

}
