/*
 * Wraps one of two deferred calls as a Kotlin Function0. The constructor used fixes kind and
 * target, and invoke casts target back and hands it, with the stored timestamp, to the matching
 * static helper. All three fields are final, so every invocation of an instance repeats the same
 * call.
 */
package braze.tasks;

import com.braze.requests.framework.e_2;
import com.braze.requests.framework.h_2;
import com.braze.triggers.config.a_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigTask implements Function0 {


    public final long processStartTimestamp;
    public final int kind;
    public final Object target;

    public BrazeConfigTask(long processStartTimestamp, h_2 target) {
        this.kind = 0;
        this.target = target;
        this.processStartTimestamp = processStartTimestamp;
    }
    public BrazeConfigTask(long processStartTimestamp, a_2 target) {
        this.kind = 1;
        this.processStartTimestamp = processStartTimestamp;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 comes only from the h_2 constructor; any other value falls to the default branch,
        // which casts target to a_2.
        switch (this.kind) {
            case 0:
                h_2 httpConnector2 = (h_2) this.target;
                long executionStartTimeMs = processStartTimestamp;
                return e_2.a(httpConnector2, executionStartTimeMs);
            default:
                a_2 inAppMessageManager = (a_2) target;
                long processStartTimestamp = this.processStartTimestamp;
                return g_2.b(processStartTimestamp, inAppMessageManager);
        }
    }
}
