package androidx.camera.core.impl;

/**
 * A retry strategy with a fixed delay that decides only by the error type.
 */
public final class f0_2$a implements androidx.camera.core.m_2 {
    public final long val$b;

    /**
     * Creates a strategy with a constant delay
     *
     * @param delayMillis the delay for retrying
     */
    public f0_2$a(long delayMillis) {
        this.val$b = delayMillis;
    }

    @Override
    public final long a() {
        return val$b;
    }

    @Override
    public final androidx.camera.core.m_2.a_2 c(AttemptErrorInfo errorInfo) {
        // Only category 1 maps to d. Categories 0 and 2 both map to e.
        if (errorInfo.errorCode == 1) {
            return androidx.camera.core.m_2.a_2.d;
        }

        return androidx.camera.core.m_2.a_2.e;
    }
}
