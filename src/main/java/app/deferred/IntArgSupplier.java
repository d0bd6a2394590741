/*
 * Stores a reference and an int for a call made later; the constructor that was used fixes kind,
 * and invoke uses kind to choose the BrazeUser or the StepData static call.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

/**
 * Supplier holding one reference and one integer argument; the constructor used selects the call.
 */
public final class IntArgSupplier implements Function0<Object> {

    public final Object arg;
    public final int code;
    /**
     * kind is 0 from the (String, int) constructor and 1 from the (int, StepData) constructor;
     * invoke treats any value other than 0 as the StepData case.
     */
    public final int kind;

    public IntArgSupplier(String arg, int code) {
        this.arg = arg;
        this.code = code;
        this.kind = 0;
    }

    public IntArgSupplier(int code, StepData arg) {
        this.code = code;
        this.arg = arg;
        this.kind = 1;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Only the String constructor sets kind to 0, so here arg was stored from a String
            // parameter.
            case 0: return BrazeUser.G(code, (String) arg);
            default: return StepData.f(code, (StepData) arg);
        }
    }
}
